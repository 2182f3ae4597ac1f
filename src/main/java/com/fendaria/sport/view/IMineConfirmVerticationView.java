/*
 * Declares callbacks for a coupon verification screen: fetching the coupon message, then
 * confirming it, with loading hooks and a message channel.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MineConfirmVerticationBean;
import com.fendaria.sport.model.response.VerifyFreeCouponBean;

public interface IMineConfirmVerticationView {
    void onGetCouponMessage(MineConfirmVerticationBean.ResponseObjBean datas);

    /**
     * The confirmation result is a VerifyFreeCouponBean, unlike the event variant, which uses
     * CommonBean.
     */
    void onConfirmVertication(VerifyFreeCouponBean message);

    void onBeforeLoading();

    void onAfterLoading();

    void onShow(String msg);
}
