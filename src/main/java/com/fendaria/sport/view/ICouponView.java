/*
 * Declares callbacks for one coupon detail request, with a CouponDetail on success or a message on
 * error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CouponDetail;

public interface ICouponView {
    void onGetCouponDetailSuccess(CouponDetail result);

    void onError(String msg);
}
