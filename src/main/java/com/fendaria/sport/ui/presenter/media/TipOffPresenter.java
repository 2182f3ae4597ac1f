/*
 * Sends a report about one user id and tells the ITipOffView when it succeeds. A failed response
 * only shows the server's message as a toast with no view callback, while a thrown error calls
 * onError. Success passes nothing back beyond the onReportSuccess signal.
 */
package com.fendaria.sport.ui.presenter.media;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITipOffView;

import io.reactivex.observers.DisposableObserver;

public class TipOffPresenter extends BasePresenter<ITipOffView> {

    public TipOffPresenter(ITipOffView view) {
        super(view);
    }

    public void report(String userId) {
        addSubscription(mApiService.report(userId), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onReportSuccess();
                } else {
                    UIUtils.showToast(baseResponseBean.getMessage());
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
