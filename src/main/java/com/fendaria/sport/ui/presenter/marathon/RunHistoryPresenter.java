/*
 * Fetches running history, either the current user's own or one team's, and passes the
 * RunHistoryRecord from each response to the matching view callback. Both requests route every
 * failure, whether the server reports it or the request throws, to the same no-argument onError,
 * so the view gets no detail about which kind of failure happened.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.marathon.IRunHistoryView;

import io.reactivex.observers.DisposableObserver;

public class RunHistoryPresenter extends BasePresenter<IRunHistoryView> {
    public RunHistoryPresenter(IRunHistoryView view) {
        super(view);
    }

    public void getPersonalRunHistory() {
        addSubscription(mApiService.getMyRunningInfo(), new DisposableObserver<BaseResponseBean<RunHistoryRecord>>() {
            @Override
            public void onNext(BaseResponseBean<RunHistoryRecord> bean) {
                if (bean.isSuccess()) {
                    // Only the response object is forwarded; the success flag and any server
                    // message stay in the bean.
                    mView.onGetPersonalRunHistory(bean.getResponseObj());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A thrown request error is reported exactly like a server-side failure above.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as getPersonalRunHistory, except that the team is chosen by teamId and the result
     * arrives through onGetTeamRunHistory instead.
     */
    public void getTeamRunHistory(String teamId){
        addSubscription(mApiService.getMyTeamRunningInfo(teamId), new DisposableObserver<BaseResponseBean<RunHistoryRecord>>() {
            @Override
            public void onNext(BaseResponseBean<RunHistoryRecord> bean) {
                if (bean.isSuccess()) {
                    mView.onGetTeamRunHistory(bean.getResponseObj());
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
}
