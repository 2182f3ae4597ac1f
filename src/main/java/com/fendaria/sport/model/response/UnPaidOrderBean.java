/*
 * Answers whether an unpaid order exists through a single text flag inside one nested object;
 * check responseObj for null before reading it.
 */
package com.fendaria.sport.model.response;

public class UnPaidOrderBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String is_unpaid_order;

        public String getIs_unpaid_order() {
            return is_unpaid_order;
        }
    }
}
