/*
 * Describes a sign-up form as a list of column definitions. Each column gives a code, name, title,
 * type, current value, hint, a required flag, a word limit and a list of key and value pairs. Both
 * nested classes implement Serializable, so a column and its value list can be written out as a
 * whole.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

public class SignFormBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /**
     * Serializable: form items travel inside a sign-up member passed as an intent extra.
     */
    public static class ResponseObjBean implements Serializable {
        private String column_code;
        private String column_name;
        private String column_title;
        private String column_type;
        private String column_value;
        private String column_tips;
        /**
         * is_required and word_limit are text; a caller that needs a number parses word_limit, so
         * "50" gives 50 while null throws NumberFormatException.
         */
        private String is_required;
        private String word_limit;
        private List<ValueBean> valueList;

        public String getColumn_code() {
            return column_code;
        }

        public String getColumn_name() {
            return column_name;
        }

        public String getColumn_title() {
            return column_title;
        }

        public String getColumn_type() {
            return column_type;
        }

        public String getColumn_value() {
            return column_value;
        }

        public String getColumn_tips() {
            return column_tips;
        }

        public String getIs_required() {
            return is_required;
        }

        public String getWord_limit() {
            return word_limit;
        }

        public List<ValueBean> getValueList() {
            return valueList;
        }

        /**
         * Must stay Serializable: serializing a ResponseObjBean also writes valueList, and an
         * element that isn't serializable would make that fail with NotSerializableException.
         */
        public static class ValueBean implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
