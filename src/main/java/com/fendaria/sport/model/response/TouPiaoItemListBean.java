/*
 * Holds a list of item entries plus a success flag and message, declared here rather than
 * inherited. The entry fields overlap with those of TouPiaoItemDetailBean, but this entry has
 * voting_item_ticket and lacks voting_rank, voting_ticket_num and voting_title. All accessors are
 * direct field reads and writes.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class TouPiaoItemListBean {

    /**
     * Defaults to false. It is independent of responseObj, which may be null or empty whatever
     * this flag holds.
     */
    private boolean success;
    /**
     * The getter returns this exact list object, so sorting or filtering it in place changes what
     * later callers see.
     */
    private List<ResponseObjBean> responseObj;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * A separate class from TouPiaoItemDetailBean.ResponseObjBean even though both are named
     * ResponseObjBean. Values must be copied field by field to move from one to the other.
     */
    public static class ResponseObjBean {

        private String voting_dec;
        private String voting_id;
        private String voting_item_id;
        private String voting_item_no;
        private String voting_item_pic;
        /**
         * Held as text, so counting or ranking by it needs parsing. In text order "100" comes
         * before "99".
         */
        private String voting_item_ticket;
        private String voting_item_title;
        private String voting_state;

        public String getVoting_dec() {
            return voting_dec;
        }

        public void setVoting_dec(String voting_dec) {
            this.voting_dec = voting_dec;
        }

        public String getVoting_id() {
            return voting_id;
        }

        public void setVoting_id(String voting_id) {
            this.voting_id = voting_id;
        }

        public String getVoting_item_id() {
            return voting_item_id;
        }

        public void setVoting_item_id(String voting_item_id) {
            this.voting_item_id = voting_item_id;
        }

        public String getVoting_item_no() {
            return voting_item_no;
        }

        public void setVoting_item_no(String voting_item_no) {
            this.voting_item_no = voting_item_no;
        }

        public String getVoting_item_pic() {
            return voting_item_pic;
        }

        public void setVoting_item_pic(String voting_item_pic) {
            this.voting_item_pic = voting_item_pic;
        }

        public String getVoting_item_ticket() {
            return voting_item_ticket;
        }

        public void setVoting_item_ticket(String voting_item_ticket) {
            this.voting_item_ticket = voting_item_ticket;
        }

        public String getVoting_item_title() {
            return voting_item_title;
        }

        public void setVoting_item_title(String voting_item_title) {
            this.voting_item_title = voting_item_title;
        }

        public String getVoting_state() {
            return voting_state;
        }

        public void setVoting_state(String voting_state) {
            this.voting_state = voting_state;
        }
    }
}
