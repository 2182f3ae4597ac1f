/*
 * Pairs a coupon id with a coupon type. Both are set once by the constructor and can only be read
 * afterwards.
 */
package com.fendaria.sport.model.event;

public class GetCouponSuccessEvent {

    private String couponId;
    private int couponType;

    public GetCouponSuccessEvent(String couponId, int couponType) {
        this.couponId = couponId;
        this.couponType = couponType;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getCouponType() {
        return couponType;
    }
}
