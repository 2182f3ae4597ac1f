/*
 * Holds one ResponseObjBean with three text values, form_or_order, free_or_cost and order_no, on
 * top of whatever CommonBean supplies; each getter returns exactly what its setter stored.
 */
package com.fendaria.sport.model.response;

public class MatchJoinFreeOrCostBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * The three fields are stored independently; nothing here requires order_no to be set for any
     * particular free_or_cost value.
     */
    public static class ResponseObjBean {

        private String form_or_order;
        private String free_or_cost;
        private String order_no;

        public String getFree_or_cost() {
            return free_or_cost;
        }

        public void setFree_or_cost(String free_or_cost) {
            this.free_or_cost = free_or_cost;
        }

        public String getForm_or_order() {
            return form_or_order;
        }

        public void setForm_or_order(String form_or_order) {
            this.form_or_order = form_or_order;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
