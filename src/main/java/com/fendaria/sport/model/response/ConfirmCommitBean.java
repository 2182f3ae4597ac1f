/*
 * Wraps a single result object, not a list, on top of CommonBean. That object holds a join fee and
 * an order number, both as strings.
 */
package com.fendaria.sport.model.response;

public class ConfirmCommitBean extends CommonBean {

    private ResponseObjBean responseObj;



    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }


    public static class ResponseObjBean {

        /**
         * Kept as text, so it must be parsed before any arithmetic.
         */
        private String join_fee;
        private String order_no;

        public String getJoin_fee() {
            return join_fee;
        }

        public void setJoin_fee(String join_fee) {
            this.join_fee = join_fee;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
