/*
 * A venue list response for coupons. Each entry holds a venue id, name, address and an is_coupon
 * value, all strings. It extends CommonBean, so the success flag and message come with the list.
 * The list stays null when the response has none.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class CouponVenuesBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String venue_id;
        private String venue_name;
        private String address;
        private String is_coupon;

        public String getVenue_id() {
            return venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_coupon() {
            return is_coupon;
        }
    }
}
