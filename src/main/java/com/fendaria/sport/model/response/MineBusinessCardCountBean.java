/*
 * Wraps a count response: message and success beside one nested ResponseObjBean holding three int
 * counts with plain accessors. The counts are primitive ints, so an unset count reads as 0 rather
 * than null and cannot be told apart from a real zero.
 */
package com.fendaria.sport.model.response;

public class MineBusinessCardCountBean {


    private String message;
    /**
     * Null until set, so code that reads the counts has to check it before calling getReceived_cnt
     * and the others.
     */
    private ResponseObjBean responseObj;
    private boolean success;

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
         * Primitive ints: each starts at 0 and holds values up to 2147483647.
         */
        private int received_cnt;
        private int used_cnt;
        private int publish_cnt;

        public int getReceived_cnt() {
            return received_cnt;
        }

        public void setReceived_cnt(int received_cnt) {
            this.received_cnt = received_cnt;
        }

        public int getUsed_cnt() {
            return used_cnt;
        }

        public void setUsed_cnt(int used_cnt) {
            this.used_cnt = used_cnt;
        }

        public int getPublish_cnt() {
            return publish_cnt;
        }

        public void setPublish_cnt(int publish_cnt) {
            this.publish_cnt = publish_cnt;
        }
    }
}
