/*
 * Groups coupons by venue: the venue's id, name and distance as text, and its list of Coupon
 * entries. It has only getters and no CommonBean parent.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesCoupon {

    private String venueId;
    private String venueName;
    private String venueDistance;
    private List<Coupon> couponList;

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueDistance() {
        return venueDistance;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }
}
