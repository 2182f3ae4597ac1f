/*
 * Issues the team detail screen's three requests and maps each outcome onto the view's callbacks.
 * getMatchTeamDetail goes through mApiService, while the code check and the delete go through
 * mMarathonApiService. Those two share onCheckCodeError for a server refusal and onCheckCodeFail
 * for a transport error. The view therefore cannot tell from these callbacks which of the two
 * requests failed.
 */
package com.fendaria.sport.module.marathonTeamDetail;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Team detail: loads one team of a match, checks a team's join code, deletes the user's unfinished
 * team before joining another one.
 */
public class MarathonTeamDetailPresenter extends BasePresenter<IMarathonTeamDetailView> {

    /**
     * The view reaches the callbacks below as mView.
     */
    public MarathonTeamDetailPresenter(IMarathonTeamDetailView view) {
        super(view);
    }

    /**
     * 获取团队详情
     */
    public void getMatchTeamDetail(String matchId, String teamId) {
        // The service takes teamId first.
        addSubscription(mApiService.getMatchTeamDetail(teamId, matchId), new DisposableObserver<BaseResponseBean<MarathonTeamDetailBean>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonTeamDetailBean> bean) {
                // On success the bean is passed on without a null check; a refusal shows the
                // server's message and calls onError.
                if (bean.isSuccess()) {
                    mView.onGetMarathonTeamDetailSuccess(bean.getResponseObj());
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error calls onFail with no toast, unlike the two requests below.
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 校验入团验证码；错误的验证码提示服务端的信息
     */
    public void checkInvitationTeamCode(String teamId, String checkCode) {
        addSubscription(mMarathonApiService.checkInvitationTeamCode(teamId, checkCode), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    mView.onCheckInvitationTeamCode();
                } else {
                    UIUtils.showToast(bean.getMessage());
                    mView.onCheckCodeError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Fixed network text, since a transport error carries no server message.
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onCheckCodeFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除未创建完的团队
     */
    public void deleteTeam(String teamId) {
        addSubscription(mMarathonApiService.deleteTeam(teamId), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onNext(BaseResponseBean bean) {
                if (bean.isSuccess()) {
                    mView.onDeleteTeamSuccess();
                } else {
                    UIUtils.showToast(bean.getMessage());
                    // A refused delete reuses the code-check callback, so the view gets the same
                    // call as it does for a wrong code.
                    mView.onCheckCodeError();
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("哎呀，网络开小差了");
                mView.onCheckCodeFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
