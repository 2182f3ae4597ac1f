/*
 * Loads two paged lists for one view, the activity list and the voting list, each by passing an
 * ApiService request and an observer to addSubscription. Both observers branch on page, so a
 * failure on page 1 reports a failed load of the whole screen, while a failure on a later page
 * reports an end of, or an error in, loading more.
 */
package com.fendaria.sport.ui.presenter;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.model.response.JoinActivitiesListBean;
import com.fendaria.sport.model.response.VoteBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IJoinActivitiesListView;

import io.reactivex.observers.DisposableObserver;

public class JoinActivitiesListPresenter extends BasePresenter<IJoinActivitiesListView> {

    /**
     * Set once in the constructor from the ApiRetrofit singleton; both requests in this class go
     * through this field.
     */
    protected ApiService mApiService;

    public JoinActivitiesListPresenter(IJoinActivitiesListView view) {
        super(view);
        mApiService = ApiRetrofit.getInstance().getApiService();
    }

    public void getSynActivityList(final int page, int pageSize) {
        addSubscription(mApiService.getSynActivityList(page, pageSize), new DisposableObserver<JoinActivitiesListBean>() {
            @Override
            public void onNext(JoinActivitiesListBean joinActivitiesListBean) {
                try {
                    if (joinActivitiesListBean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetSynActivityList(joinActivitiesListBean.getResponseObj());
                    } else {
                        // A failed answer on page 1 gives onGetDataFailed; on page 2 or later the
                        // same answer gives onLoadMoreEnd instead.
                        if (page == 1) {
                            mView.onGetDataFailed();
                        } else {
                            mView.onLoadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the view callbacks above land here and get the same
                    // page split as a network error.
                    e.printStackTrace();
                    if (page == 1) {
                        mView.onError();
                    } else {
                        mView.onError("网络开小差了");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    mView.onError();
                } else {
                    mView.onError("网络开小差了");
                }
                // Runs for every page after the error call, so the load-more state is ended even
                // when page 1 fails.
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getVote(int page, int pageSize, String sportScopeId, String type){
        addSubscription(mApiService.getSptVotingList(page, pageSize, sportScopeId, type), new DisposableObserver<VoteBean>() {
            @Override
            public void onNext(VoteBean bean) {
                if (bean.isSuccess()){
                    mView.onGetVoteSuccess(bean);
                }else {
                    if (page == 1){
                        mView.onGetDataFailed();
                    }else {
                        // Page 2 and later show the server's own message instead of the page 1
                        // failure screen.
                        mView.onError(bean.getMessage());
                    }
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
