/*
 * Declares callbacks for match and Huodong order details, each delivered as its own
 * ResponseObjBean type. It also covers the refund result, WeChat pay data, the Huodong cancel
 * result as BaomingBean, an argument-free order pay signal, and data-failure and error callbacks.
 */
package com.fendaria.sport.view.venues;

import com.fendaria.sport.model.response.BaomingBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.HuodongOrderDetailBean;
import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.WechatPay;

public interface IOrderDetailView {
    void onGetMatchOrderDetailSuccess(MatchOrderDetail.ResponseObjBean orderDetailBean);

    void onGetHuodongOrderDetailSuccess(HuodongOrderDetailBean.ResponseObjBean orderDetailBean);

    void onRefoundOrder(CommonBean commonBean);

    void onGetDataFailed();

    void onError();

    void onGetOrderPay();

    void onGetWechatPay(WechatPay wechatPay);

    void onHuodongOrderCancelResult(BaomingBean baomingBean);
}
