/*
 * Reports the usable coupon list as one bean, or signals a failure or an error.
 */
package com.fendaria.sport.view.coupon;

import com.fendaria.sport.model.entity.venue.RecommendCouponBean;

public interface ICouponSelectView {
    void onGetCanUseCouponListSuccess(RecommendCouponBean couponBean);
    void onFail();
    void onError();
}
