/*
 * Declares callbacks for an event verification screen: fetching the coupon message and confirming
 * it, with loading hooks and a message channel.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MineEventConfirmVerticationBean;

public interface IMineEventConfirmVerticationView {
    void onGetCouponMessage(MineEventConfirmVerticationBean.ResponseObjBean datas);

    /**
     * The confirmation reports a generic CommonBean, unlike IMineConfirmVerticationView.
     */
    void onConfirmVertication(CommonBean message);

    void onBeforeLoading();

    void onAfterLoading();

    void onShow(String msg);
}
