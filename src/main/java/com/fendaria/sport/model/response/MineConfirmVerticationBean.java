/*
 * Wraps a single coupon record response: message and success beside one nested ResponseObjBean,
 * set and read through plain accessors with no checks. Most fields are Strings, while coupon_id
 * and receive_id are ints, so those two read 0 when never set and every String reads null. Start
 * and end each come as separate date and time Strings, and the state comes as both a code and a
 * name. Nothing here links the parts of these pairs.
 */
package com.fendaria.sport.model.response;

public class MineConfirmVerticationBean {


    private String message;
    /**
     * Null until setResponseObj is called, so callers check it before reading any coupon field.
     */
    private ResponseObjBean responseObj;
    /**
     * Defaults to false on a fresh instance.
     */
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

        private String coupon_desc;
        /**
         * An int id reads 0 when unset, so 0 cannot be told apart from a missing id. It holds at
         * most 2147483647.
         */
        private int coupon_id;
        /**
         * qr_code and qr_img_url are separate Strings, and nothing here derives one from the
         * other.
         */
        private String qr_code;
        private String receive_time;
        private String coupon_name;
        private String verify_time;
        private String qr_img_url;
        private String spt_coupon_state;
        /**
         * Dates and times are stored apart. Comparing a start moment with an end moment means
         * joining start_date with start_time and end_date with end_time, then parsing both, all in
         * the caller.
         */
        private String end_date;
        private String end_time;
        private String start_time;
        private String start_date;
        /**
         * Also a primitive int, so it is 0 until set, like coupon_id.
         */
        private int receive_id;
        private String venue_name;
        private String nickname;
        private String phone_number;
        /**
         * Kept beside spt_coupon_state, but neither setter updates the other, so the two can
         * disagree if only one is set.
         */
        private String spt_coupon_state_name;

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public int getReceive_id() {
            return receive_id;
        }

        public void setReceive_id(int receive_id) {
            this.receive_id = receive_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSpt_coupon_state_name() {
            return spt_coupon_state_name;
        }

        public void setSpt_coupon_state_name(String spt_coupon_state_name) {
            this.spt_coupon_state_name = spt_coupon_state_name;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_desc() {
            return coupon_desc;
        }

        public void setCoupon_desc(String coupon_desc) {
            this.coupon_desc = coupon_desc;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getQr_img_url() {
            return qr_img_url;
        }

        public void setQr_img_url(String qr_img_url) {
            this.qr_img_url = qr_img_url;
        }

        public String getSpt_coupon_state() {
            return spt_coupon_state;
        }

        public void setSpt_coupon_state(String spt_coupon_state) {
            this.spt_coupon_state = spt_coupon_state;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }
}
