/*
 * Declares callbacks for ordering an entry ticket: ticket coupon info, the hint, generated order
 * info and a recommended coupon bean. An argument-free coupon refresh signal and the error and
 * fail callbacks complete it.
 */
package com.fendaria.sport.view.venues;

import com.fendaria.sport.model.entity.venue.CouponInfoBean;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.OrderInfo;

public interface IEnterTicketOrderView {
    void onGetTicketInfoSucess(CouponInfoBean couponInfoBean);

    void onGetEnterTicketHintSuccess(EnterTicketHintBean hintBean);

    void onGenerateOrderNo(OrderInfo orderInfo);

    void onAutoRefreshCouponInfo();

    void onError();

    void onFail();

    void onGetCouponListSuccess(RecommendCouponBean recommendCouponBean);//推荐可用优惠券
}
