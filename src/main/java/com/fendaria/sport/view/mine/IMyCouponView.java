/*
 * Declares coupon callbacks: a list together with totalPage, counts by coupon type, venues paired
 * with a MyCouponBean, and the deletion outcome as a boolean. The error and failure callbacks both
 * carry isRefresh.
 */
package com.fendaria.sport.view.mine;

import com.fendaria.sport.model.entity.coupon.MyCouponBean;
import com.fendaria.sport.model.response.CouponTypeCount;
import com.fendaria.sport.model.response.CouponVenueResult;

import java.util.List;

public interface IMyCouponView {
    void onGetCouponListSuccess(List<MyCouponBean> couponBeans, int totalPage);
    void onGetCouponNumSuccess(CouponTypeCount couponTypeCount);
    void onGetCouponVenuesSuccess(CouponVenueResult result,MyCouponBean myCouponBean);
    void onError(boolean isRefresh);
    void onFailed(boolean isRefresh);
    void onDeleteCoupon(boolean success);
}
