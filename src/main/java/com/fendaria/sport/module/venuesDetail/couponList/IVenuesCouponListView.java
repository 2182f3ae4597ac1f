package com.fendaria.sport.module.venuesDetail.couponList;

import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.VerifyResult;

import java.util.List;

/**
 * Callbacks the presenter makes into the coupon list screen. An empty tag in onFail means the list
 * request failed. A non-empty tag names the claim step that failed, and the presenter has already
 * shown its own toast for it.
 */
public interface IVenuesCouponListView {
    /**
     * 请求失败
     */
    void onFail(String tag);

    /**
     * 获取数据错误
     */
    void onError();

    /**
     * 数据加载成功
     * @param data
     */
    void onGetCouponListSuccess(List<Coupon> data, int count);

    /**
     * 领取优惠券成功
     * @param couponId
     * @param couponType
     */
    void onGetCouponSuccess(String couponId, int couponType);

    /**
     * 获取认证方式成功
     * @param verifyResult
     * @param couponId
     * @param couponType
     */
    void onGetVeriryResultSuccess(VerifyResult verifyResult, String couponId, int couponType);

    /**
     * 获取单个优惠券状态
     * @param coupon
     * @param couponType
     */
    void onGetCouponStateSuccess(Coupon coupon, int couponType);

    /**
     * 根据优惠券id获取优惠券对应的场馆
     * @param couponVenueResult
     */
    void onGetCouponVenuesSuccess(CouponVenueResult couponVenueResult, Coupon coupon);
}
