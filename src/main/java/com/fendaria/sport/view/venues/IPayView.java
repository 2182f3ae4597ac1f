/*
 * Declares payment callbacks: WeChat pay data, order info after an order is inserted, recommended
 * coupons, other venue info, and a CommonBean through onTestSuccess. Fail, error and coupon
 * refresh are argument-free, and the coupon callbacks match those in IEnterTicketOrderView.
 */
package com.fendaria.sport.view.venues;

import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.WechatPay;

public interface IPayView {
    void onGetWechatPay(WechatPay wechatPay);
    void onInsertSptOrderSuccess(OrderInfo orderInfo);
    void onFail();
    void onAutoRefreshCouponInfo();

    void onError();

    void onGetCouponListSuccess(RecommendCouponBean recommendCouponBean);//推荐可用优惠券

    void onGetVenueOtherInfoSuccess(VenueOtherInfoBean otherInfoBean);

    void onTestSuccess(CommonBean commonBean);
}
