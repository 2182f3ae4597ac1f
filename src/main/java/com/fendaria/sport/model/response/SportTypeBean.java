/*
 * Holds a list of sport types, each an id and a name plus a selection flag. SportTypeBean extends
 * CommonBean and adds just the list, and all access goes through plain getters and setters.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class SportTypeBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    public static class ResponseObjBean {
        private String sport_type_id;
        private String sport_type_name;
        /**
         * The only non-text field, a primitive boolean that starts false. Its accessors isSelected
         * and setSelected follow the JavaBeans pattern for a property named selected, not
         * isSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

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
    }
}
