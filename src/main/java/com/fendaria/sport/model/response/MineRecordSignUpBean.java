/*
 * Holds a list of sign-up records. Each entry gives a join id, a user name, a phone, a head
 * picture and a fee, all as text.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MineRecordSignUpBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String join_id;
        private String user_name;
        private String phone_number;
        private String head_pic;
        /**
         * The fee is text, so parse it as a decimal before any sum or comparison.
         */
        private String join_fee;

        public String getJoin_id() {
            return join_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getJoin_fee() {
            return join_fee;
        }
    }
}
