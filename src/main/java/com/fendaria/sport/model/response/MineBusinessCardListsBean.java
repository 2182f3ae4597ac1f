package com.fendaria.sport.model.response;

import java.util.List;

/**
 * Holds a list of card entries. Each entry gives int coupon and receive ids, a name, a nickname,
 * an end date and a state name.
 */
public class MineBusinessCardListsBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        /**
         * Both ids are primitive ints, so an entry that never sets them reads 0 rather than null.
         */
        private int coupon_id;
        private int receive_id;
        private String coupon_name;
        private String nickname;
        private String end_date;
        private String state_name;

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getReceive_id() {
            return receive_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getState_name() {
            return state_name;
        }
    }
}
