/*
 * Drives the order screen after a match sign-up. getMatchOrderDetail loads the order that the
 * sign-up created, and wechatAppPay asks the server to create a WeChat prepay order for it. Each
 * method reports to the IOrderJoinMatchView.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IOrderJoinMatchView;

import io.reactivex.observers.DisposableObserver;

public class OrderJoinMatchPresenter extends BasePresenter<IOrderJoinMatchView> {

    public OrderJoinMatchPresenter(IOrderJoinMatchView view) {
        super(view);
    }
    //生成微信预支付订单
    public void wechatAppPay(String orderId,String payType,String payAmount) {

        addSubscription(mApiService.wechatAppPay(orderId, payType, payAmount),
                 new DisposableObserver<WechatPay>() {

            @Override
            public void onNext(WechatPay bean) {
                // Only a successful response reaches the view. When isSuccess is false nothing is
                // called, so the view learns of failure only through onError on a transport error.
                if (bean.isSuccess()){
                    mView.onGetWechatPay(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //获取赛事报名后生成的订单详情
    public void getMatchOrderDetail(String userId,String orderId ){
        addSubscription(mApiService.getMatchOrderDetail(userId,orderId), new DisposableObserver<MatchOrderDetail>() {

            @Override
            public void onNext(MatchOrderDetail bean) {
                // Unlike in wechatAppPay, a false isSuccess here is also reported through onError,
                // so the view cannot tell a server refusal from a network failure.
                if (bean.isSuccess()){
                    mView.onGetMatchOrderDetailSuccess(bean.getResponseObj());
                }else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
