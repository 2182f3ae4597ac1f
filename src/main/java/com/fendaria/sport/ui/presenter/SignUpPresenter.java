/*
 * Presenter that loads pages of the user's sign-ups and drives the view's loading indicator around
 * each request.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineSignUpView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class SignUpPresenter extends BasePresenter<IMineSignUpView> {
    private static final String TAG = "SignUpPresenter";

    public SignUpPresenter(IMineSignUpView view) {
        super(view);
    }

    public void getMyJoinActivityList(int pageIndex, int limit, boolean showLoading) {
        // onBeforeLoading runs only when showLoading is true, but onAfterLoading runs when the
        // request ends either way, so the view can get an after-call with no matching before-call.
        if (showLoading) {
            mView.onBeforeLoading();
        }
        addSubscription(mApiService.getMineSignUp(pageIndex, limit), new DisposableObserver<MineSignUpManagerBean>() {
            @Override
            public void onNext(MineSignUpManagerBean response) {
                if (response.isSuccess()) {
                    mView.onGetSignUp(response);
                } else {
                    mView.onGetDataFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                // In RxJava, onError and onComplete are mutually exclusive, so onAfterLoading is
                // needed here too; without it a failed request would leave loading shown. A
                // rejected reply calls onGetDataFailed in onNext, and onComplete still ends the
                // loading state.
                mView.onAfterLoading();
                mView.onError();
            }

            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }
        });
    }
}
