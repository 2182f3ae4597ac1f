/*
 * Mutable holder for a status message, a success flag and a list of nested ResponseObjBean items,
 * each a flat set of string fields with plain getters and setters. Nothing is validated or
 * converted: every value comes back exactly as it was set, and unset fields read as null, or false
 * for success.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VoteRecommendBean {

    private String message;
    private boolean success;
    /**
     * Stored and returned by reference, so a list passed to setResponseObj and the one from
     * getResponseObj are the same object and edits through either are shared; it stays null until
     * set.
     */
    private List<ResponseObjBean> responseObj;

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
     * Static, so instances need no enclosing VoteRecommendBean; the field names keep their
     * underscore spelling and the accessors mirror it, as in getVoting_title.
     */
    public static class ResponseObjBean {

        private String visit_num;
        private String voting_begin_time;
        private String voting_state_text;
        private String voting_pic;
        private String is_top;
        private String voting_id;
        private String voting_title;
        /**
         * Kept as text like every other field here, including counts, flags and times, so any
         * numeric or time parsing is up to the caller.
         */
        private String count_down_second;
        private String voting_state;

        public String getVoting_title() {
            return voting_title;
        }

        public void setVoting_title(String voting_title) {
            this.voting_title = voting_title;
        }

        public String getVoting_pic() {
            return voting_pic;
        }

        public void setVoting_pic(String voting_pic) {
            this.voting_pic = voting_pic;
        }

        public String getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }

        public String getCount_down_second() {
            return count_down_second;
        }

        public void setCount_down_second(String count_down_second) {
            this.count_down_second = count_down_second;
        }

        public String getVoting_state() {
            return voting_state;
        }

        public void setVoting_state(String voting_state) {
            this.voting_state = voting_state;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getVoting_state_text() {
            return voting_state_text;
        }

        public void setVoting_state_text(String voting_state_text) {
            this.voting_state_text = voting_state_text;
        }

        public String getVoting_id() {
            return voting_id;
        }

        public void setVoting_id(String voting_id) {
            this.voting_id = voting_id;
        }

        public String getVoting_begin_time() {
            return voting_begin_time;
        }

        public void setVoting_begin_time(String voting_begin_time) {
            this.voting_begin_time = voting_begin_time;
        }
    }
}
