/*
 * Reports the result of a coupon detail request: the detail on success, or a data failure or an
 * error.
 */
package com.fendaria.sport.view.coupon;

import com.fendaria.sport.model.response.CouponCenterDetail;

public interface ICouponDetailView {

    void onGetCouponDetailSuccess(CouponCenterDetail coupon);

    void onGetDataFailed();

    void onError();
}
