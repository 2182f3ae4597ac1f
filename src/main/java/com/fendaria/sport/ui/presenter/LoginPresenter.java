/*
 * Drives the two steps of code login: loginCode asks the server for a verification code for a
 * mobile number, then login submits the number and code together with the platform id of the city
 * stored under "CITY_Key". Network failures in either step end in onError on the view plus a fixed
 * toast.
 */
package com.fendaria.sport.ui.presenter;

import android.view.Gravity;
import android.widget.Toast;

import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.LoginCodeResponseBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ILoginView;

import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView view) {
        super(view);
    }

    public void loginCode(String mobile) {
        addSubscription(mApiService.getLoginCode(mobile), new DisposableObserver<LoginCodeResponseBean>() {
            @Override
            public void onNext(LoginCodeResponseBean loginCodeResponseBean) {
                // The response goes to the view as is, with no success check, so the view has to
                // inspect it itself.
                mView.onLoginCodeSuccess(loginCodeResponseBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                UIUtils.showToast("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void login(String mobile, String verificationCode) {
        addSubscription(mApiService.loginByCode(mobile, verificationCode,
                PreUtils.getEntity("CITY_Key", CityEntity.class).getPlatformId()), new DisposableObserver<LoginResponseBean>() {
            @Override
            public void onNext(LoginResponseBean loginResponseBean) {
                if (loginResponseBean.isSuccess()) {
                    mView.onLoginSuccess(loginResponseBean);
                } else {
                    // Every failed login calls onError before the toast that shows the cause.
                    mView.onError();
                    // state "3": the account is frozen
                    if (loginResponseBean.getResponseObj() != null && "3".equals(loginResponseBean.getResponseObj().getState())) {
                        UIUtils.showToastWithGravity("该用户已被冻结，请联系客服400-0000000", Gravity.CENTER, Toast.LENGTH_SHORT);
                    } else{
                        UIUtils.showToast(loginResponseBean.getMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                UIUtils.showToast("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
