/*
 * Holds one item record with its own success flag and message, in the same shape as
 * TouPiaoHuodongDetailBean but with an item payload. It does not extend CommonBean. Every nested
 * field is a String, and each method only stores or returns a single field.
 */
package com.fendaria.sport.model.response;

public class TouPiaoItemDetailBean {

    private ResponseObjBean responseObj;
    /**
     * Starts false when never set. message and responseObj start null and are not tied to this
     * flag.
     */
    private boolean success;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResponseObjBean {

        /**
         * Spelled voting_dec here, while TouPiaoHuodongDetailBean uses voting_desc, so the two
         * classes do not share that name. Each getter and setter follows the spelling of its own
         * field.
         */
        private String voting_dec;
        private String voting_id;
        private String voting_item_id;
        private String voting_item_no;
        private String voting_item_pic;
        private String voting_item_title;
        /**
         * voting_rank and voting_ticket_num are Strings, so ordering by rank or by count needs
         * parsing. Compared as text, "10" sorts before "9".
         */
        private String voting_rank;
        private String voting_state;
        private String voting_ticket_num;
        private String voting_title;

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

        public String getVoting_item_title() {
            return voting_item_title;
        }

        public void setVoting_item_title(String voting_item_title) {
            this.voting_item_title = voting_item_title;
        }

        public String getVoting_rank() {
            return voting_rank;
        }

        public void setVoting_rank(String voting_rank) {
            this.voting_rank = voting_rank;
        }

        public String getVoting_state() {
            return voting_state;
        }

        public void setVoting_state(String voting_state) {
            this.voting_state = voting_state;
        }

        public String getVoting_ticket_num() {
            return voting_ticket_num;
        }

        public void setVoting_ticket_num(String voting_ticket_num) {
            this.voting_ticket_num = voting_ticket_num;
        }

        public String getVoting_title() {
            return voting_title;
        }

        public void setVoting_title(String voting_title) {
            this.voting_title = voting_title;
        }
    }
}
