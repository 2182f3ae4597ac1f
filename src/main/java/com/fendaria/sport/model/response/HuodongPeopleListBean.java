/*
 * Holds a server reply that lists people who joined something. Each entry gives a nickname, a head
 * picture, a phone number and a join time, all as text and read only through getters.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class HuodongPeopleListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String nickname;
        private String head_pic;
        private String phone_number;
        /**
         * The join time is kept as the text given, so any date parsing is left to the caller.
         */
        private String join_time;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getJoin_time() {
            return join_time;
        }
    }
}
