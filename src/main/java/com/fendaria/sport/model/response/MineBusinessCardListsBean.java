package com.fendaria.sport.model.response;

import java.util.List;

public class MineBusinessCardListsBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String coupon_name;
        private String nickname;
        private String end_date;
        private String state_name;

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
