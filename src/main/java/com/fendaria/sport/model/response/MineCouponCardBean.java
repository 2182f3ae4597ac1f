/*
 * Holds a list of coupons. Each entry gives int ids, a name, a description, a venue, start and end
 * dates, a state and a state name, plus a client-side hint flag.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MineCouponCardBean extends CommonBean {

    /**
     * Its element type is DataBean, not ResponseObjBean as in the sibling replies.
     */
    private List<DataBean> responseObj;

    public List<DataBean> getResponseObj() {
        return responseObj;
    }

    public static class DataBean {
        /**
         * Both ids are primitive ints, so each defaults to 0 when not set.
         */
        private int coupon_id;
        private int receive_id;
        private String coupon_name;
        private String coupon_desc;
        private String venue_name;
        private String start_date;
        private String end_date;
        private String state;
        private String state_name;
        /**
         * Not one of the values read through getters; it is set with setShowHint and is false
         * until then, so it can carry display state for one entry.
         */
        private boolean isShowHint;

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getReceive_id() {
            return receive_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_desc() {
            return coupon_desc;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getState() {
            return state;
        }

        public String getState_name() {
            return state_name;
        }

        public boolean isShowHint() {
            return isShowHint;
        }

        public void setShowHint(boolean isShowHint) {
            this.isShowHint = isShowHint;
        }
    }
}
