/*
 * Holds a list of summary entries plus a success flag and message declared in this class. Each
 * entry has an id, title, picture, state, creation time and two int flags. The class extends
 * nothing and does no processing.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class TouPiaoListBean {

    /**
     * Reads false until set, and is not tied to whether responseObj holds any entries.
     */
    private boolean success;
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

    public static class ResponseObjBean {

        /**
         * Primitive ints that default to 0, so an entry built without values reads 0 for both
         * is_begin and is_end. Nothing here links the two, so both may be nonzero at once.
         */
        private int is_begin;
        private int is_end;
        /**
         * The creation time stays text. Sorting entries by it depends on its format, which nothing
         * here checks.
         */
        private String voting_create_time;
        private String voting_id;
        private String voting_pic;
        private String voting_state;
        private String voting_title;

        public int getIs_begin() {
            return is_begin;
        }

        public void setIs_begin(int is_begin) {
            this.is_begin = is_begin;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public String getVoting_create_time() {
            return voting_create_time;
        }

        public void setVoting_create_time(String voting_create_time) {
            this.voting_create_time = voting_create_time;
        }

        public String getVoting_id() {
            return voting_id;
        }

        public void setVoting_id(String voting_id) {
            this.voting_id = voting_id;
        }

        public String getVoting_pic() {
            return voting_pic;
        }

        public void setVoting_pic(String voting_pic) {
            this.voting_pic = voting_pic;
        }

        public String getVoting_state() {
            return voting_state;
        }

        public void setVoting_state(String voting_state) {
            this.voting_state = voting_state;
        }

        public String getVoting_title() {
            return voting_title;
        }

        public void setVoting_title(String voting_title) {
            this.voting_title = voting_title;
        }
    }
}
