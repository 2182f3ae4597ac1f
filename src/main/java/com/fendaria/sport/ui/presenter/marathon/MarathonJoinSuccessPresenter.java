/*
 * Loads the data shown after a successful sign-up and queries the match-interval endpoint for a
 * match, reporting to an IJoinSuccessView. The individual and team join-detail methods hit
 * different endpoints but deliver the same MarathonJoinDetail to onGetMarathonJoinDetailSuccess,
 * and both use onError for failures. isInMarathonMatchInterval reports through a separate pair,
 * onCheckIsInMarathonMatchInterval and onActionError, so a failed check does not trigger the
 * page-level onError.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonJoinDetail;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.marathon.IJoinSuccessView;

import io.reactivex.observers.DisposableObserver;

/**
 * 参赛成功页面的mvp的p层
 */

public class MarathonJoinSuccessPresenter extends BasePresenter<IJoinSuccessView> {

    public MarathonJoinSuccessPresenter(IJoinSuccessView view) {
        super(view);
    }

    public void getMarathonJoinDetail(String marathonId) {
        addSubscription(mApiService.getMarathonJoinDetail(marathonId), new DisposableObserver<BaseResponseBean<MarathonJoinDetail>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonJoinDetail> bean) {
                // Server messages are dropped on failure; the view only learns that loading
                // failed.
                if (bean.isSuccess()) {
                    mView.onGetMarathonJoinDetailSuccess(bean.getResponseObj());
                } else {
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
     * Differs from getMarathonJoinDetail only in calling the team endpoint,
     * getMarathonJoinDetailForTeam.
     */
    public void getMarathonTeamJoinDetail(String marathonId) {
        addSubscription(mApiService.getMarathonJoinDetailForTeam(marathonId), new DisposableObserver<BaseResponseBean<MarathonJoinDetail>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonJoinDetail> bean) {
                if (bean.isSuccess()) {
                    mView.onGetMarathonJoinDetailSuccess(bean.getResponseObj());
                } else {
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
     * The result is typed as Object, so the view receives the raw response object and must
     * interpret it itself; no toast is shown on any failure.
     */
    public void isInMarathonMatchInterval(String matchId) {
        addSubscription(mApiService.isInMarathonMatchInterval(matchId), new DisposableObserver<BaseResponseBean<Object>>() {
            @Override
            public void onNext(BaseResponseBean<Object> bean) {
                if (bean.isSuccess()) {
                    mView.onCheckIsInMarathonMatchInterval(bean.getResponseObj());
                } else {
                    mView.onActionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onActionError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
