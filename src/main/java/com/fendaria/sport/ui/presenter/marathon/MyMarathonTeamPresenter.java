/*
 * Loads one page of the marathon teams the current user has joined and hands the list, together
 * with the count carried by the response, to an IMyMarathonTeamView.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MyMarathonTeam;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.marathon.IMyMarathonTeamView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MyMarathonTeamPresenter extends BasePresenter<IMyMarathonTeamView> {
    public MyMarathonTeamPresenter(IMyMarathonTeamView view) {
        super(view);
    }

    public void getMyMarathonTeamList(int page, int limit, String keywords) {
        // page, limit and keywords go unchanged into the request, and the observer built here
        // receives the single paged response.
        addSubscription(mApiService.getMyJoinMarathonMatchTeam(page, limit, keywords), new DisposableObserver<BaseResponseBean<List<MyMarathonTeam>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MyMarathonTeam>> bean) {
                // A response the server flags as unsuccessful goes to the view's onError, while a
                // request that throws reaches onFail below, so the view can tell the two cases
                // apart.
                if (bean.isSuccess()) {
                    mView.onGetMyMarathonTeamSuccess(bean.getResponseObj(),bean.getCount());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
