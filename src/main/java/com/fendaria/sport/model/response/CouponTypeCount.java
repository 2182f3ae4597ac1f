/*
 * Coupon counts by kind: a couponLimit string plus one count block for noUsed and one for outDate.
 * Each block holds a type, name and count, all strings, so the counts need parsing before any
 * arithmetic.
 */
package com.fendaria.sport.model.response;

public class CouponTypeCount {

    private String couponLimit;
    private TypeCountBean noUsed;
    private TypeCountBean outDate;

    public String getCouponLimit() {
        return couponLimit;
    }

    public TypeCountBean getNoUsed() {
        return noUsed;
    }

    public TypeCountBean getOutDate() {
        return outDate;
    }

    public static class TypeCountBean {
        private String type;
        private String name;
        private String couponCount;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCouponCount() {
            return couponCount;
        }
    }
}
