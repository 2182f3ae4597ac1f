/*
 * Holds an order reply. It has a code of its own plus one object with the order number and the
 * amount to pay, both as text.
 */
package com.fendaria.sport.model.response;

public class OrderInfo extends CommonBean {

    private String code;
    private ResponseObjBean responseObj;

    public String getCode() {
        return code;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String order_no;
        /**
         * The amount is text, so parse it as a decimal before any arithmetic or display
         * formatting.
         */
        private String pay_amount;

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_amount() {
            return pay_amount;
        }
    }
}
