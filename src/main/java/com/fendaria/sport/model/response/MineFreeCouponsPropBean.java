/*
 * Holds a list of coupon figures. Each entry gives a unit text and three counts: published,
 * received and used.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MineFreeCouponsPropBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String unit_prop_text;
        /**
         * The counts are strings, so a figure such as publish_cnt minus receive_cnt, for example
         * "100" and "40" giving 60, needs both parsed first.
         */
        private String publish_cnt;
        private String receive_cnt;
        private String used_cnt;

        public String getUnit_prop_text() {
            return unit_prop_text;
        }

        public String getPublish_cnt() {
            return publish_cnt;
        }

        public String getReceive_cnt() {
            return receive_cnt;
        }

        public String getUsed_cnt() {
            return used_cnt;
        }
    }
}
