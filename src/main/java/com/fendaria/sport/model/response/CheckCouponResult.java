/*
 * Holds four coupon list fields as plain strings, each with a getter and setter and no parsing or
 * checking.
 */
package com.fendaria.sport.model.response;

public class CheckCouponResult {
    /**
     * Every field here is a single String despite its list name, so splitting or decoding it into
     * separate coupons is left to the caller.
     */
    private String free_coupon_list;
    private String common_coupon_list;
    private String venue_direction_coupon_list;
    private String sport_direction_coupon_list;


    public String getSport_direction_coupon_list() {
        return sport_direction_coupon_list;
    }

    public void setSport_direction_coupon_list(String sport_direction_coupon_list) {
        this.sport_direction_coupon_list = sport_direction_coupon_list;
    }

    public String getCommon_coupon_list() {
        return common_coupon_list;
    }

    public void setCommon_coupon_list(String common_coupon_list) {
        this.common_coupon_list = common_coupon_list;
    }

    public String getVenue_direction_coupon_list() {
        return venue_direction_coupon_list;
    }

    public void setVenue_direction_coupon_list(String venue_direction_coupon_list) {
        this.venue_direction_coupon_list = venue_direction_coupon_list;
    }

    public String getFree_coupon_list() {
        return free_coupon_list;
    }

    public void setFree_coupon_list(String free_coupon_list) {
        this.free_coupon_list = free_coupon_list;
    }
}
