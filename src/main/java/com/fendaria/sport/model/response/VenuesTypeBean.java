/*
 * Groups three holder types for venue filtering: area options and order options, each an int code
 * with a name, and a sport category list. Only the category list extends CommonBean; the other two
 * are plain holders that callers build and edit through setters.
 */
package com.fendaria.sport.model.response;

import java.util.ArrayList;

public class VenuesTypeBean {

    /**
     * Same shape as OrderdataBean; code is an int, so an unset holder reads 0.
     */
    public static class AeradataBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CategorydataBean extends CommonBean {
        /**
         * Declared as ArrayList rather than List, so whatever fills it must supply an ArrayList.
         */
        private ArrayList<ResponseObjBean> responseObj;

        public ArrayList<ResponseObjBean> getResponseObj() {
            return responseObj;
        }

        public static class ResponseObjBean {
            private String sport_type_id;
            private String sport_type_name;
            /**
             * Selection state lives in each item, so calling setSelected on one entry doesn't
             * clear the others; a single-choice view has to clear them itself.
             */
            private boolean isSelected;

            public String getSport_type_id() {
                return sport_type_id;
            }

            public void setSport_type_id(String sport_type_id) {
                this.sport_type_id = sport_type_id;
            }

            public String getSport_type_name() {
                return sport_type_name;
            }

            public void setSport_type_name(String sport_type_name) {
                this.sport_type_name = sport_type_name;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }

    public static class OrderdataBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
