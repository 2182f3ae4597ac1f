/*
 * Handles ticket verification through two requests that take the same order id and verification
 * code: fetching the ticket order details, and submitting the verification. The presenter keeps no
 * state between the two, so any order of calls is up to the view. Both methods send a server
 * rejection as the server's own message, and a transport error as one fixed message, to the same
 * onError(String).
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.EnterTicketVerifyDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IVerifyView;

import io.reactivex.observers.DisposableObserver;

public class VerifyPresenter extends BasePresenter<IVerifyView> {
    public VerifyPresenter(IVerifyView mView) {
        super(mView);
    }

    public void verifyTicketOrder(String orderId, String verifyCode) {
        // On success the whole CommonBean is handed to onVerifySuccess, so the view reads any
        // result fields it needs from the response itself.
        addSubscription(mApiService.verifyTicketOrder(orderId, verifyCode), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.isSuccess()) {
                    mView.onVerifySuccess(commonBean);
                } else {
                    mView.onError(commonBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the user sees the same fixed message whatever the
                // transport failure was.
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getEnterTicketVerifyDetail(String orderId, String verifyCode) {
        // Uses the same two arguments as verifyTicketOrder, but the response is an
        // EnterTicketVerifyDetailBean and goes to onGetVerifyDetailSuccess.
        addSubscription(mApiService.getTicketOrderDetl4Verify(orderId, verifyCode), new DisposableObserver<EnterTicketVerifyDetailBean>() {
            @Override
            public void onNext(EnterTicketVerifyDetailBean verifyDetailBean) {
                if (verifyDetailBean.isSuccess()) {
                    mView.onGetVerifyDetailSuccess(verifyDetailBean);
                } else {
                    mView.onError(verifyDetailBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
