/*
 * Loads team lists into an IMyTeamView. getMyTeamList fetches the user's own teams for a sport,
 * page by page, and getTeamList4Matchjoin fetches the teams that can be entered for a match. Both
 * feed the same onGetMyTeamItemList callback, so one list view can show either result.
 * onLoadMoreComplete, onLoadMoreEnd and onLoadMoreFail mark success, a false isSuccess, and a
 * transport error. Only getMyTeamList wraps its request in onBeforeLoading/onAfterLoading.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMyTeamView;

import io.reactivex.observers.DisposableObserver;

//我的团队list
public class MyTeamPresenter extends BasePresenter<IMyTeamView> {

    /**
     * Second API client, obtained from ApiRetrofitSecond.getInstance() when the presenter is
     * built; both requests below still go through the inherited mApiService.
     */
    protected ApiServiceSecond mApiServiceSecond;
    public MyTeamPresenter(IMyTeamView view) {
        super(view);
        mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    }

    //获取我的团队列表
    public void getMyTeamList(String userId,String sportId, final int page, int limit, boolean showDialog){
        // With no user id the method returns before showing any indicator, so no onAfterLoading
        // follows either.
        if (TextUtils.isEmpty(userId)){
            return;
        }
        if (showDialog) {
            mView.onBeforeLoading();
        }

        addSubscription(mApiService.getMyTeamList(userId,sportId,page,limit ), new DisposableObserver<MyTeamListBean>() {
            @Override
            public void onNext(MyTeamListBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        mView.onGetMyTeamItemList(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
                // onComplete does not run after onError, so the indicator must also be closed
                // here.
                mView.onAfterLoading();
            }

            @Override
            public void onComplete() {
                mView.onAfterLoading();
            }
        });
    }

    /**
     * 获取可报名的队伍列表
     * @param page
     * @param limit
     */
    public void getTeamList4Matchjoin(String matchId,final int page, int limit ){
        // Unlike getMyTeamList, this method checks no id and drives no loading indicator.
        addSubscription(mApiService.getTeamList4Matchjoin(matchId,page,limit ), new DisposableObserver<MyTeamListBean>() {
            @Override
            public void onNext(MyTeamListBean bean) {
                try {
                    if (bean.isSuccess() ) {
                    	mView.onLoadMoreComplete();
                        mView.onGetMyTeamItemList(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
