/*
 * Holds the reply to a login as one object. It carries a token, the user's ids and names, a
 * picture, identity document fields, phone, sex, birthday, region, a real-name flag and a state,
 * plus a nested sub-info object. The outer values are read only through getters, and every one but
 * the nested object is a string. Callers therefore compare flags and codes as text, never as
 * booleans or numbers.
 */
package com.fendaria.sport.model.response;

public class LoginResponseBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String token;
        private String user_id;
        private String user_type_id;
        private String user_name;
        private String nickname;
        private String head_pic;
        private String real_name;
        private String id_card;
        private String iDCard;
        private String documentType;
        private String documentNum;
        private String phone_number;
        private String sex;
        private String sex_desc;
        /**
         * The birthday is text in whatever form the reply gives, so parse it before doing any date
         * arithmetic.
         */
        private String birthday;
        private String countryArea;
        /**
         * is_real is a string, so a test against it is a string comparison, not a boolean check.
         */
        private String is_real;
        private String state;
        /**
         * A nested object reference, so it is null until something fills it; check it before
         * reading into it.
         */
        private SptUserSubInfoBean sptUserSubInfo;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_type_id() {
            return user_type_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getiDCard() {
            return iDCard;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getDocumentNum() {
            return documentNum;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getSex() {
            return sex;
        }

        public String getSex_desc() {
            return sex_desc;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCountryArea() {
            return countryArea;
        }

        public String getIs_real() {
            return is_real;
        }

        public String getState() {
            return state;
        }

        public SptUserSubInfoBean getSptUserSubInfo() {
            return sptUserSubInfo;
        }

        /**
         * Holds certification and real-name settings as text, and each of its three values is
         * written through its own setter.
         */
        public static class SptUserSubInfoBean {
            private String user_is_certification;
            private String realSetting;
            private String realFactor;

            public void setUser_is_certification(String user_is_certification) {
                this.user_is_certification = user_is_certification;
            }

            public void setRealSetting(String realSetting) {
                this.realSetting = realSetting;
            }

            public void setRealFactor(String realFactor) {
                this.realFactor = realFactor;
            }
        }
    }
}
