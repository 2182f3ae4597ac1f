/*
 * Callbacks for a Youhuiquan view: the Youhuiquan list, ticket venues, tickets and coupons with
 * totals, coupon venues, a Lingquan result, an ad banner and a sport category list, plus failure
 * and both error hooks.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CouponBean;
import com.fendaria.sport.model.response.CouponVenuesBean;
import com.fendaria.sport.model.response.EnterTicketBean;
import com.fendaria.sport.model.response.HomeBanner;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.model.response.TicketVenueBean;
import com.fendaria.sport.model.response.YouhuiquanBean;

import java.util.List;

public interface IYouhuiquanView {

    void onGetYouhuiquanListSuccess(List<YouhuiquanBean.ResponseObjBean> list);

    void onGetTicketVenuesSuccess(TicketVenueBean ticketVenueBean);

    /**
     * Tickets and coupons each arrive with a separate int total beside the bean.
     */
    void onGetTicketSuccess(EnterTicketBean enterTicketBean, int total);
    void onGetVenuesSuccess(CouponVenuesBean couponVenuesBean);
    void onGetCouponSuccess(CouponBean couponBean, int total);
    void onGetDataFailed();

    void onError();

    void onError(String msg);
    void onGetLingquanResult(ResultBean resultBean);

    void onGetAdSuccess(HomeBanner homeBanner);

    void onGetCategoryListSuccess(SportTypeBean sportTypeBean);
}
