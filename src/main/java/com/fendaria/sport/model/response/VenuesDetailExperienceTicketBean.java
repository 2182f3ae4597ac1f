/*
 * Models a response whose payload is a list of Coupon objects, layered on the common fields from
 * CommonBean. It also declares a nested ResponseObjBean with coupon fields: validity dates as
 * strings, a remaining count, ids, state and name, plus a display flag. All getters and setters
 * store and return values without checks.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesDetailExperienceTicketBean extends CommonBean {

    /**
     * Stored and returned by reference and null until set; its element type is Coupon, not the
     * nested ResponseObjBean.
     */
    private List<Coupon> responseObj;

    public List<Coupon> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<Coupon> responseObj) {
        this.responseObj = responseObj;
    }


    public static class ResponseObjBean {

        /**
         * end_date : 20161111235959
         * receive_id :
         * left_cnt : 0
         * coupon_id : 11
         * state : 0
         * coupon_desc : null
         * venue_id : 0101
         * coupon_name : tiyan
         * state_name :
         * start_date : 20161101000000
         */


        private String end_date;
        private String receive_id;
        /**
         * left_cnt, coupon_id and venue_id are ints, so unset values read as 0, and the sample's
         * coupon_id 11 is held as the number 11.
         */
        private int left_cnt;
        private int coupon_id;
        private String state;
        private String coupon_desc;
        private int venue_id;
        private String coupon_name;
        private String state_name;
        /**
         * start_date and end_date are kept as raw strings, with no parsing or range check done
         * here.
         */
        private String start_date;
        /**
         * isShowHint is not among the sample keys; with accessors isShowHint/setShowHint its bean
         * property is showHint, and it is false until set.
         */
        private boolean isShowHint;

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
