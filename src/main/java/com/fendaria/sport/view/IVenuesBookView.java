/*
 * Callbacks for a venue booking view: slot data, order insertion, unpaid order lookup and a
 * business coupon result, with both error forms and loading brackets.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.UnPaidOrderBean;
import com.fendaria.sport.model.response.VenuesMessageBean;

import java.util.List;

public interface IVenuesBookView {
    /**
     * Three lists arrive at once: integers, special time strings and time beans; the interface
     * does not say whether their sizes match.
     */
    void onGetVenuesDatas(List<Integer> datas, List<String> specialTime, List<VenuesMessageBean.ResponseObjBean> time);
    void onInsertSptOrderSuccess(OrderInfo orderInfo);
    void onGetUnPaidOrderSuccess(UnPaidOrderBean unPaidOrderBean);
    void onError(String msg);
    void onError();
    void onBusiCouponSuccess(BusiCouponFreeBean busiCouponFreeBean);
    void onBeforeLoading();

    void onAfterLoading();

}
