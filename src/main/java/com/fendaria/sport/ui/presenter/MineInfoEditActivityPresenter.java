/*
 * Sends edited profile data as a single userinfo string and reports the outcome to
 * IMineInfoEditActivityView through an RxJava observer registered with the inherited
 * addSubscription.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMineInfoEditActivityView;

import io.reactivex.observers.DisposableObserver;

public class MineInfoEditActivityPresenter extends BasePresenter<IMineInfoEditActivityView> {

    private static final String TAG = "MineJoinActivityPresenter";

    public MineInfoEditActivityPresenter(IMineInfoEditActivityView baseView) {
        super(baseView);
    }

    /**修改设置性别，地位，年龄*/
    public void getNick(String userinfo) {
        mView.onBeforeLoading();
        addSubscription(mApiService.getNick(userinfo), new DisposableObserver<CircleParisePostBean>() {
            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }

            @Override
            public void onNext(CircleParisePostBean circleParisePostBean) {
                if (circleParisePostBean.isSuccess()) {
                    // onSucess runs only on success. The server message is then shown in every
                    // case, whether or not the update succeeded.
                    mView.onSucess();
                }
                    mView.onShow(circleParisePostBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                mView.onShow(e.toString());
                // This path both shows the exception text and hides the loading indicator, which
                // on success is left to onComplete.
                mView.onAfterLoading();
            }
        });
    }
}
