/*
 * Holds the result of one order-detail request: an outer envelope with a success flag, a message
 * and one nested ResponseObjBean, each exposed through a getter and setter. Every order value in
 * the nested type is a String, so no arithmetic, date handling or state checking happens here. A
 * caller reads isSuccess and getMessage first, then getResponseObj, which stays null until set.
 * Instances share no state.
 */
package com.fendaria.sport.model.response;

public class HuodongOrderDetailBean {

    /**
     * Starts null until setResponseObj stores a reference; the stored object is returned as is,
     * not copied.
     */
    private ResponseObjBean responseObj;
    /**
     * Primitive boolean, so it is false unless set to true.
     */
    private boolean success;
    private String message;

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

    /**
     * Static nested type, creatable without an outer instance; all twenty-one of its fields are
     * Strings that start null.
     */
    public static class ResponseObjBean {

        /**
         * total_amount, pay_amount and refund_amount are text; comparing or subtracting them needs
         * the caller to parse each one, for example new BigDecimal("20.00") minus new
         * BigDecimal("5.00") gives 15.00, while null or non-numeric text makes that parse throw.
         */
        private String total_amount;
        private String pay_amount;
        private String phone_number;
        private String refund_amount;
        private String theme_img_url;
        /**
         * refund_state_text and refund_state are independent; setting one never changes the other,
         * and order_state with order_state_text works the same way.
         */
        private String refund_state_text;
        private String refund_state;
        private String order_state;
        private String match_item_name;
        private String join_type;
        /**
         * Kept as text, so leading zeros and long digit runs survive exactly as stored.
         */
        private String order_no;
        private String syn_activity_place;
        private String syn_activity_title;
        private String user_name;
        /**
         * end_time, start_time and order_timeout are plain text with no parsing or ordering here;
         * nothing checks that start_time comes before end_time.
         */
        private String end_time;
        private String order_timeout;
        private String start_time;
        private String fee_desc;
        /**
         * attention and fee_desc are returned exactly as stored, with no trimming or formatting.
         */
        private String attention;
        private String order_type;
        private String order_state_text;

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

        public String getRefund_state_text() {
            return refund_state_text;
        }

        public void setRefund_state_text(String refund_state_text) {
            this.refund_state_text = refund_state_text;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        /**
         * Returns the raw state text; compare it with equals, since == on Strings checks identity,
         * not content.
         */
        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getSyn_activity_place() {
            return syn_activity_place;
        }

        public void setSyn_activity_place(String syn_activity_place) {
            this.syn_activity_place = syn_activity_place;
        }

        public String getSyn_activity_title() {
            return syn_activity_title;
        }

        public void setSyn_activity_title(String syn_activity_title) {
            this.syn_activity_title = syn_activity_title;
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

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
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
