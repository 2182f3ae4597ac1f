/*
 * An outer holder for the nested BusiCouponFreeBean, which carries couponType, cardPrice and
 * leastPrice as strings. The outer class itself has no fields.
 */
package com.fendaria.sport.model.response;

public class GroupPurchase {

    public static class BusiCouponFreeBean {
        private String couponType;
        private String cardPrice;
        private String leastPrice;

        public String getCouponType() {
            return couponType;
        }

        public String getCardPrice() {
            return cardPrice;
        }

        public String getLeastPrice() {
            return leastPrice;
        }
    }
}
