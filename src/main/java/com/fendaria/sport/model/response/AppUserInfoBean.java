/*
 * A user profile response: CommonBean's success flag and message, plus a responseObj with head
 * picture, nickname, real name, id card, phone number, sex and a list of user types. Nothing in
 * these classes sets the fields. Each one therefore stays null until it is filled from outside,
 * for example by reflection. A response without a profile leaves getResponseObj null.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class AppUserInfoBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String head_pic;
        private String nickname;
        private String real_name;
        private String id_card;
        private String phone_number;
        private String sex;
        private List<SptUserTypeBean> sptUserType;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getSex() {
            return sex;
        }

        public List<SptUserTypeBean> getSptUserType() {
            return sptUserType;
        }

        /**
         * Each user type entry holds only a user_type_id string.
         */
        public static class SptUserTypeBean {
            private String user_type_id;

            public String getUser_type_id() {
                return user_type_id;
            }
        }
    }
}
