/*
 * Drives the match-map screen of an IMarathonMaplView: it loads the joined match, submits run
 * results for individual, partial and team runs, and fetches the user's run history. The three
 * submit methods share one response rule. Success passes CommitMatchStatusResult to
 * onCommitMatchJoinStateSuccess. A failed response whose code equals "90011" goes to onUpdateError
 * without a toast, and any other failed response shows the server message and calls onActionError.
 * A transport error shows a fixed toast and calls onActionError. Loading failures use onError
 * instead, which keeps them apart from submission failures.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonMaplView;

import io.reactivex.observers.DisposableObserver;

/**
 * 赛事地图相关的mvp的p层
 */

public class MarathonMapPresenter extends BasePresenter<IMarathonMaplView> {

    public MarathonMapPresenter(IMarathonMaplView view) {
        super(view);
    }

    /**
     * Both failure paths show a toast before onError; a failed response uses the server message
     * and a transport error uses a fixed text.
     */
    public void getJoinedMatchDetail(String matchId) {
        addSubscription(mApiService.getJoinedMatchDetail(matchId), new DisposableObserver<BaseResponseBean<Marathon>>() {
            @Override
            public void onNext(BaseResponseBean<Marathon> bean) {
                if (bean.isSuccess()) {
                    mView.onGetMatchJoinInfoSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits an individual run; the six strings go to commitMatchJoinState in the same order they
     * arrive.
     */
    public void commitMatchJoinState(String matchId,String startTime,String endTime,String runTime,String imprtdImgs,String sportType){
        addSubscription(mApiService.commitMatchJoinState(matchId, startTime, endTime,runTime,imprtdImgs,sportType), new DisposableObserver<BaseResponseBean<CommitMatchStatusResult>>() {
            @Override
            public void onNext(BaseResponseBean<CommitMatchStatusResult> bean) {
                if (bean.isSuccess()) {
                    mView.onCommitMatchJoinStateSuccess(bean.getResponseObj());
                } else {
                    // The code is matched with String.equals, so only a getCode() value that is
                    // the string "90011" routes to onUpdateError; that path shows no toast.
                    if ("90011".equals(bean.getCode())){
                        mView.onUpdateError();
                    }else{
                        UIUtils.showToast(bean.getMessage());
                        mView.onActionError();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onActionError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits a measured distance and step time for one partId, reusing commitMatchJoinState's
     * result type and its three view callbacks.
     */
    public void commitUserRunningState(String matchId,String partId,String measuredDistance, String measuredSteptime, String imprtdImgs) {
        addSubscription(mApiService.commitUserRunningState(matchId, partId, measuredDistance, measuredSteptime, imprtdImgs), new DisposableObserver<BaseResponseBean<CommitMatchStatusResult>>() {
            @Override
            public void onNext(BaseResponseBean<CommitMatchStatusResult> bean) {
                if (bean.isSuccess()) {
                    mView.onCommitMatchJoinStateSuccess(bean.getResponseObj());
                } else {
                    if ("90011".equals(bean.getCode())){
                        mView.onUpdateError();
                    }else{
                        UIUtils.showToast(bean.getMessage());
                        mView.onActionError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onActionError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void commitTeamMatchJoinState(String teamId,String matchId,String startTime,String endTime,String DeviceType,String imprtdImgs,String sportType) {
        // The API call takes imprtdImgs second, right after teamId, so the arguments are passed in
        // a different order from this method's parameters; keep that mapping when changing either
        // signature.
        addSubscription(mApiService.commitTeamMatchJoinState(teamId, imprtdImgs, matchId, startTime, endTime, DeviceType, sportType), new DisposableObserver<BaseResponseBean<CommitMatchStatusResult>>() {
            @Override
            public void onNext(BaseResponseBean<CommitMatchStatusResult> bean) {
                if (bean.isSuccess()) {
                    mView.onCommitMatchJoinStateSuccess(bean.getResponseObj());
                } else {
                    if ("90011".equals(bean.getCode())){
                        mView.onUpdateError();
                    }else{
                        UIUtils.showToast(bean.getMessage());
                        mView.onActionError();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error has no response code, so it never reaches onUpdateError and
                // always ends in onActionError.
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onActionError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取跑步记录信息
    public void getPersonalRunHistory(){
        // Loads the current user's run record with no arguments; any failure ends in onError and
        // the message is discarded.
        addSubscription(mApiService.getMyRunningInfo(), new DisposableObserver<BaseResponseBean<RunHistoryRecord>>() {
            @Override
            public void onNext(BaseResponseBean<RunHistoryRecord> bean) {
                if (bean.isSuccess()) {
                    mView.onGetPersonalRunHistory(bean.getResponseObj());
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
     * Issues the same getMyRunningInfo request as getPersonalRunHistory and reports through the
     * same onGetPersonalRunHistory and onError callbacks, so the two methods behave identically.
     */
    public void getTeamRunHistory() {
        addSubscription(mApiService.getMyRunningInfo(), new DisposableObserver<BaseResponseBean<RunHistoryRecord>>() {
            @Override
            public void onNext(BaseResponseBean<RunHistoryRecord> bean) {
                if (bean.isSuccess()) {
                    mView.onGetPersonalRunHistory(bean.getResponseObj());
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
