/*
 * Holds a success flag and a nested object carrying canShowInsure. getResponseObj returns null
 * until that field is set, so check it before reading.
 */
package com.fendaria.sport.model.entity;

public class WebSocketMessageBean {

    private boolean success;
    private ResponseObjBean responseObj;

    public boolean getSuccess() {
        return success;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private boolean canShowInsure;

        public boolean getCanShowInsure() {
            return canShowInsure;
        }
    }
}
