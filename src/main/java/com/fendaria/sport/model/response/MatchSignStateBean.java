/*
 * Holds a match sign-up state as one object with a join state and an order number, both as text.
 */
package com.fendaria.sport.model.response;

public class MatchSignStateBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String join_state;
        /**
         * The order number is a string, so leading zeros or letters in it are kept as given.
         */
        private String orderNo;

        public String getJoin_state() {
            return join_state;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
