/*
 * Callbacks for a view that receives a match order's detail and a WechatPay payment bean, with one
 * error hook.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.WechatPay;

public interface IOrderJoinMatchView {
    void onGetMatchOrderDetailSuccess(MatchOrderDetail.ResponseObjBean responseObjBean);

    void onGetWechatPay(WechatPay wechatPay);

    void onError();
}
