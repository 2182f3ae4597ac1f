/*
 * Sends a runner's match-join state, run results and route track to the server, and reports each
 * outcome to the map-run view. Each public method builds one API request and passes it, with an
 * anonymous DisposableObserver, to the base class's addSubscription. The observer turns the
 * response into one view callback. The three state-commit methods share the same branching and the
 * same success callback, onCommitMatchJoinStateSuccess, so that callback alone does not show which
 * commit succeeded. The two track uploads share a second pattern, and no state is kept between
 * calls.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonMapRunView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class MarathonMapRunPresenter extends BasePresenter<IMarathonMapRunView> {

    public MarathonMapRunPresenter(IMarathonMapRunView view) {
        super(view);
    }

    /**
     * Commits a single runner's join state for a match, passing the six strings to the API in the
     * same order they arrive here.
     */
    public void commitMatchJoinState(String matchId, String packageId, String sheetNo, String linkman, String position, String telphone) {
        addSubscription(mApiService.commitMatchJoinState(matchId, packageId, sheetNo, linkman, position, telphone), new DisposableObserver<BaseResponseBean<CommitMatchStatusResult>>() {
            @Override
            public void onNext(BaseResponseBean<CommitMatchStatusResult> baseResponseBean) {
                // There are three outcomes: success passes the result object to the view; a
                // response whose code equals the string 90011 goes to onUpdateError with no toast;
                // any other failure shows the server's message and then calls onError.
                if (baseResponseBean.isSuccess()){
                    mView.onCommitMatchJoinStateSuccess(baseResponseBean.getResponseObj());
                }else if ("90011".equals(baseResponseBean.getCode())) {
                    mView.onUpdateError();
                }  else {
                    UIUtils.showToast(baseResponseBean.getMessage());
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure has no server message, so a fixed network-trouble toast is
                // shown instead, followed by the same onError a rejected request gets.
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onError();
            }

            // Nothing runs on completion; all handling is in onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports a finished run's time, distance, speed, integral and simulation_route_id. Success
     * reuses the join-state callback, so the view gets a CommitMatchStatusResult here too.
     */
    public void commitUserRunningState(String time, String distance, String speed, String integral, String simulation_route_id){
        addSubscription(mApiService.commitUserRunningState(time, distance, speed,integral,simulation_route_id), new DisposableObserver<BaseResponseBean<CommitMatchStatusResult>>() {
            @Override
            public void onNext(BaseResponseBean<CommitMatchStatusResult> baseResponseBean) {
                if (baseResponseBean.isSuccess()){
                    mView.onCommitMatchJoinStateSuccess(baseResponseBean.getResponseObj());
                }else if ("90011".equals(baseResponseBean.getCode())) {
                    mView.onUpdateError();
                }  else {
                    UIUtils.showToast(baseResponseBean.getMessage());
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
     * In this team variant, teamId is the sixth parameter of the method but is passed second to
     * the API, right after matchId. Reordering either list must keep the two in step.
     */
    public void commitTeamMatchJoinState(String matchId, String packageId, String sheetNo, String linkman, String position, String teamId, String telphone) {
        addSubscription(mApiService.commitTeamMatchJoinState(matchId, teamId, packageId, sheetNo, linkman, position, telphone), new DisposableObserver<BaseResponseBean<CommitMatchStatusResult>>() {
            @Override
            public void onNext(BaseResponseBean<CommitMatchStatusResult> baseResponseBean) {
                if (baseResponseBean.isSuccess()){
                    mView.onCommitMatchJoinStateSuccess(baseResponseBean.getResponseObj());
                }else if ("90011".equals(baseResponseBean.getCode())) {
                    mView.onUpdateError();
                }  else {
                    UIUtils.showToast(baseResponseBean.getMessage());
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
     * Puts recordId and runList in a string map under those two keys instead of passing them as
     * separate arguments. The whole track arrives as one string.
     */
    public void uploadRunningLocus(String recordId, String runList){
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", recordId);
        map.put("runList", runList);
        addSubscription(mApiService.uploadRunningLocus(map), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                // Both a rejected upload and a transport failure end in onUpdateError without any
                // toast.
                if (baseResponseBean.isSuccess()) {
                    mView.onUploadRunningLocusSuccess();
                } else {
                    mView.onUpdateError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onUpdateError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Uses the same map shape as uploadRunningLocus: simbatrun_id is sent under the recordId key
     * and run_list under runList, but the request goes through a different API method.
     */
    public void uploadUserRunningLocus(String simbatrun_id,String run_list){
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", simbatrun_id);
        map.put("runList", run_list);
        addSubscription(mApiService.uploadUserRunningLocus(map), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    mView.onUploadRunningLocusSuccess();
                } else {
                    mView.onUpdateError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onUpdateError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
