/*
 * Models a response carrying a message, a success flag and a list of coupon entries, and extends
 * CommonUtils. Entries mix int ids with string ids and dates, and add an isShowHint flag beside
 * the received values.
 */
package com.fendaria.sport.model.response;

import com.fendaria.sport.utils.CommonUtils;

import java.util.List;

public class CouponBean extends CommonUtils {

    private String message;

    /**
     * A primitive, so it reads false when never set, and a missing flag looks the same as an
     * explicit failure.
     */
    private boolean success;
    /**
     * Null until set, so callers must check it before iterating.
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
        /**
         * coupon_id and venue_id are ints, so they read 0 when never set, while receive_id stays a
         * String that can be null.
         */
        private int coupon_id;
        private String coupon_name;

        private String receive_id;
        /**
         * An int count, so it reads 0 when never set.
         */
        private int left_cnt;

        /**
         * 优惠券领取状态
         */
        private String state;
        /**
         * Text kept beside state. Nothing in this class derives one from the other.
         */
        private String state_name;
        private String coupon_desc;
        private int venue_id;

        /**
         * Defaults to false and only setShowHint changes it in this class. By JavaBeans naming the
         * pair describes a property called showHint.
         */
        private boolean isShowHint;

        /**
         * Start and end dates are raw strings. Nothing here parses them or checks that end_date
         * comes after start_date.
         */
        private String end_date;
        private String start_date;

        public boolean isShowHint() {
            return isShowHint;
        }

        public void setShowHint(boolean showHint) {
            isShowHint = showHint;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getReceive_id() {
            return receive_id;
        }

        public void setReceive_id(String receive_id) {
            this.receive_id = receive_id;
        }

        public int getLeft_cnt() {
            return left_cnt;
        }

        public void setLeft_cnt(int left_cnt) {
            this.left_cnt = left_cnt;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCoupon_desc() {
            return coupon_desc;
        }

        public void setCoupon_desc(String coupon_desc) {
            this.coupon_desc = coupon_desc;
        }

        public int getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(int venue_id) {
            this.venue_id = venue_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }
}
