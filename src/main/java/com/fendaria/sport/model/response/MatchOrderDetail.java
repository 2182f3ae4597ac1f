/*
 * Holds one order's details as a response: the outer object adds a single nested ResponseObjBean
 * to whatever CommonBean carries, and the nested class keeps every order field as a String with a
 * plain getter and setter. Nothing is computed, parsed or checked here. Values go in through the
 * setters and come back unchanged through the getters, so whatever code fills the object decides
 * every format. Any field that was never set reads back as null.
 */
package com.fendaria.sport.model.response;

public class MatchOrderDetail extends CommonBean {


    /**
     * Null until setResponseObj is called. getResponseObj returns the same reference it was given,
     * so changes made through that reference show up in this object.
     */
    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Static nested class, so it can be created without an outer MatchOrderDetail instance.
     * Amounts, times and states are all plain text here, and no accessor validates them.
     */
    public static class ResponseObjBean {

        /**
         * Field names keep their underscores, and each accessor pairs with one field by that exact
         * name, for example total_amount with getTotal_amount and setTotal_amount. Renaming a
         * field therefore means renaming its two accessors as well.
         */
        private String match_name;
        /**
         * order_state and order_state_text are independent fields. Setting one leaves the other as
         * it was, so a caller that changes the state has to set the text too if both are shown.
         */
        private String order_state;
        private String start_time;
        private String end_time;
        private String theme_img_url;
        private String user_name;
        private String phone_number;
        private String match_place;
        private String order_no;
        private String match_id;
        private String match_item_name;
        /**
         * order_timeout is stored as text, like start_time and end_time. Any time arithmetic on it
         * needs the caller to parse it first.
         */
        private String order_timeout;
        /**
         * total_amount, pay_amount and refund_amount are three separate Strings, and nothing here
         * keeps pay or refund in line with the total. A sum or comparison needs each one parsed
         * first, for example "10.50" into a number.
         */
        private String total_amount;
        private String pay_amount;
        private String refund_amount;
        private String fee_desc;
        private String order_type;
        private String order_state_text;
        private String attention;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }


        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }


        public String getMatch_place() {
            return match_place;
        }

        public void setMatch_place(String match_place) {
            this.match_place = match_place;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOrder_timeout() {
            return order_timeout;
        }

        public void setOrder_timeout(String order_timeout) {
            this.order_timeout = order_timeout;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }


        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getFee_desc() {
            return fee_desc;
        }

        public void setFee_desc(String fee_desc) {
            this.fee_desc = fee_desc;
        }

        public String getAttention() {
            return attention;

        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_state_text() {
            return order_state_text;
        }

        public void setOrder_state_text(String order_state_text) {
            this.order_state_text = order_state_text;
        }
    }


}
