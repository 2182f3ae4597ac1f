/*
 * Wraps four calls on mMarathonApiService (team detail, team creation, picture upload and team
 * update). Each call is registered through addSubscription with an observer that turns the reply
 * into one IMarathonCreateTeamView callback. A reply whose isSuccess is false goes to onError or
 * onUploadPicError, while a thrown error goes to onFail or onUploadPicError, so the view can tell
 * a rejected request from a failed transport. Every failure except a failed detail load also shows
 * a toast here. None of the observers act on completion.
 */
package com.fendaria.sport.module.MarathonCreateTeam;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.model.response.marathon.MarathonUploadPicBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class MarathonCreateTeamPresenter extends BasePresenter<IMarathonCreateTeamView> {

    public MarathonCreateTeamPresenter(IMarathonCreateTeamView iLiveCreateView) {
        super(iLiveCreateView);
    }

    public void getMarathonTeamDetail(String matchId, String leaderId) {
        addSubscription(mMarathonApiService.getMarathonMatchTeamDetail(matchId, leaderId),
                new DisposableObserver<BaseResponseBean<MarathonTeamDetailBean>>() {

                    @Override
                    public void onNext(BaseResponseBean<MarathonTeamDetailBean> value) {
                        // Passing true marks the failure as coming from the detail load; create
                        // and update pass false.
                        if (value.isSuccess()) {
                            mView.onGetMarathonTeamDetailSuccess(value.getResponseObj());
                        } else {
                            mView.onError(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onFail(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void createMarathonTeam(HashMap paramsMap) {

        addSubscription(mMarathonApiService.createMarathonMatchTeam(paramsMap),
                new DisposableObserver<BaseResponseBean<String>>() {
                    @Override
                    public void onNext(BaseResponseBean<String> stringBaseResponseBean) {
                        // On rejection the server's own message is shown as a toast before the
                        // view is told, so the view need not show one itself.
                        if (stringBaseResponseBean.isSuccess()) {
                            mView.onCreateMarathonTeamSuccess(stringBaseResponseBean.getResponseObj());
                        } else {
                            UIUtils.showToast(stringBaseResponseBean.getMessage());
                            mView.onError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error, not only a lost connection, shows this no-connection
                        // toast.
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                        mView.onFail(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * requestCode is never sent to the server; the observer captures it and echoes it back in both
     * the success and error callbacks, so the view can match each reply to the upload it started.
     */
    public void uploadMarathonTeamPic(String subjectId, String file, int requestCode) {
        addSubscription(mMarathonApiService.uploadMarathonTeamPic(subjectId, file),
                new DisposableObserver<BaseResponseBean<MarathonUploadPicBean>>() {

                    @Override
                    public void onNext(BaseResponseBean<MarathonUploadPicBean> value) {
                        if (value.isSuccess()) {
                            // The view callback runs before the success toast. A thrown error
                            // shows a different toast from a rejected upload, but both reach
                            // onUploadPicError.
                            mView.onUploadPicSuccess(value.getResponseObj(), requestCode);
                            UIUtils.showToast("图片上传成功");
                        } else {
                            UIUtils.showToast("图片上传失败，请重新上传");
                            mView.onUploadPicError(requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("网络开小差了");
                        mView.onUploadPicError(requestCode);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void updateMarathonMatchTeam(HashMap paramsMap) {

        addSubscription(mMarathonApiService.updateMarathonMatchTeam(paramsMap),
                new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean.isSuccess()) {
                            mView.onUpdateMarathonTeamSuccess();
                        } else {
                            UIUtils.showToast(baseResponseBean.getMessage());
                            mView.onError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                        mView.onFail(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
