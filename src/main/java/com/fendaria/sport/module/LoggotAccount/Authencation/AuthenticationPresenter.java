/*
 * Sends the code request and the account request through addSubscription and turns each server
 * response into a call on the view. For getVcode, a success flag triggers onGetVcodeSuccess and
 * anything else, including a thrown error, triggers onError. For getAccountLoggot, both flag
 * values go to onGetAccountLoggotSuccess with the server code, and a false flag also shows the
 * server message. A thrown error goes to onError.
 */
package com.fendaria.sport.module.LoggotAccount.Authencation;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

public class AuthenticationPresenter extends BasePresenter<IAuthencationView> {
    public AuthenticationPresenter(IAuthencationView rootView) {
        super(rootView);
    }
    public void getVcode(String phoneNum) {
        addSubscription(mApiService.getVCode(phoneNum),
                new DisposableObserver<BaseResponseBean<Object>>() {

                    @Override
                    public void onNext(BaseResponseBean<Object> responseBean) {
                        // The server message is toasted whether or not the request succeeded.
                        if (responseBean.isSuccess() == true) {
                            UIUtils.showToast(responseBean.getMessage());
                            mView.onGetVcodeSuccess(responseBean.getResponseObj());
                        } else {
                            UIUtils.showToast(responseBean.getMessage());
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error, not only a connection error, shows this generic
                        // message.
                        UIUtils.showToast("哎呀，网络开小差了");
                        mView.onError();
                    }

                    // Nothing is done here; every view callback is issued from onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void getAccountLoggot(String phoneNum, String vcode) {
        addSubscription(mApiService.getAccountLoggot(phoneNum, vcode),
                new DisposableObserver<BaseResponseBean>() {

                    @Override
                    public void onNext(BaseResponseBean responseBean) {
                        if (responseBean.isSuccess() == true) {
                            // The view decides what to do with the flag and code.
                            mView.onGetAccountLoggotSuccess(responseBean.isSuccess(),responseBean.getCode());
                        } else {
                            mView.onGetAccountLoggotSuccess(responseBean.isSuccess(),responseBean.getCode());
                            // The toast follows the view callback, so it appears after any
                            // navigation started there.
                            UIUtils.showToast(responseBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("哎呀，网络开小差了");
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
