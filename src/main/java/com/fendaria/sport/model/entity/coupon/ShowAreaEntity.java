/*
 * Pairs a city-level and a province-level coupon value, both strings, each with a plain getter and
 * setter.
 */
package com.fendaria.sport.model.entity.coupon;

public class ShowAreaEntity {

    private String cityCoupon;
    private String provinceCoupon;

    public String getCityCoupon() {
        return cityCoupon;
    }

    public void setCityCoupon(String cityCoupon) {
        this.cityCoupon = cityCoupon;
    }

    public String getProvinceCoupon() {
        return provinceCoupon;
    }

    public void setProvinceCoupon(String provinceCoupon) {
        this.provinceCoupon = provinceCoupon;
    }
}
