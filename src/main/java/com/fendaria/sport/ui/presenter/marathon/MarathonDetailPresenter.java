/*
 * Loads one event's detail for an IMarathonDetailView from one of two endpoints, keyed either by a
 * marathon id or by a match id. Both methods deliver the same MarathonDetail type to the same
 * onGetMarathonDetailSuccess callback, so the callback alone does not tell the view which request
 * produced the data. A failed response shows its message as a toast and then calls onError, while
 * a transport error calls onError without a toast.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonDetailView;

import io.reactivex.observers.DisposableObserver;

/**
 * 展示赛事详情的mvp的p层
 */

public class MarathonDetailPresenter extends BasePresenter<IMarathonDetailView> {

    public MarathonDetailPresenter(IMarathonDetailView view) {
        super(view);
    }

    public void getMarathonDetail(String marathonId) {
        addSubscription(mApiService.getMarathonDetail(marathonId), new DisposableObserver<BaseResponseBean<MarathonDetail>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonDetail> bean) {
                if (bean.isSuccess()) {
                    // getResponseObj() is handed over unchecked, so any handling of an empty
                    // payload belongs to the view.
                    mView.onGetMarathonDetailSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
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

    /**
     * Same handling as getMarathonDetail; only the endpoint and the id it is keyed by differ.
     */
    public void getMarathonMatchDetail(String matchId) {
        addSubscription(mApiService.getMarathonMatchDetail(matchId), new DisposableObserver<BaseResponseBean<MarathonDetail>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonDetail> bean) {
                if (bean.isSuccess()) {
                    mView.onGetMarathonDetailSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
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
