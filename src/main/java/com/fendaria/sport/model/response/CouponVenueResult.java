/*
 * Holds canUseVenue and venueId as strings. Both are read-only here and stay null until filled.
 */
package com.fendaria.sport.model.response;

public class CouponVenueResult {

    private String canUseVenue;
    private String venueId;

    public String getCanUseVenue() {
        return canUseVenue;
    }

    public String getVenueId() {
        return venueId;
    }
}
