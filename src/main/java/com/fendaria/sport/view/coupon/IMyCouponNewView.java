/*
 * Delivers per-type coupon counts, or reports an error.
 */
package com.fendaria.sport.view.coupon;

import com.fendaria.sport.model.response.CouponTypeCount;

public interface IMyCouponNewView {
    void onGetCouponTypeCountSuccess(CouponTypeCount couponTypeCount);
    void onError();
}
