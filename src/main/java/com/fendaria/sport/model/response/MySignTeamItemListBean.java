/*
 * Holds a list-shaped response: a message, a success flag and a List of ResponseObjBean rows, each
 * with identifier, state, QR, reason and cancel fields as Strings. Accessors just store and return
 * values, with no checks or copies. An unset list reads null, not empty, so callers must check it
 * before iterating.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MySignTeamItemListBean {

    private String message;
    private boolean success;
    /**
     * Unlike the single-entry responses, the payload is a list; the getter returns the stored
     * reference itself.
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

    public static class ResponseObjBean {

        private String match_item_id;
        private String match_item_name;
        private String join_state;

        /**
         * Declared before its field. Java allows fields anywhere in the class body, so this
         * behaves like the other accessors.
         */
        public String getMatch_can_cancel() {
            return match_can_cancel;
        }

        public void setMatch_can_cancel(String match_can_cancel) {
            this.match_can_cancel = match_can_cancel;
        }

        private String qr_code;

        private String join_id;

        /**
         * Backing field for the two accessors declared above it.
         */
        private String match_can_cancel;

        private String reason;

        private String id_code;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }


        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
