/*
 * Backs the event sign-up screen: it fetches the data the form needs and submits individual or
 * team entries, forwarding each result to an IMarathonJoinDetailView. Every method issues one
 * mApiService request through addSubscription with its own observer, and the methods keep no state
 * of their own, so they may be called in any order. Two error styles are used. The three loading
 * methods (package options, groups, join info) call onError on any failure. Invitation-code
 * checks, submissions and team-detail lookups only show a toast, and the view receives no callback
 * on those failures.
 */
package com.fendaria.sport.ui.presenter.marathon;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonGroup;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.model.response.marathon.MarathonSetMeal;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.marathon.IMarathonJoinDetailView;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 赛事参赛详情的mvp的p层
 */

public class MarathonJoinDetailPresenter extends BasePresenter<IMarathonJoinDetailView> {

    public MarathonJoinDetailPresenter(IMarathonJoinDetailView view) {
        super(view);
    }

    /**
     * Loads the list of package options for the event; a failed response and a transport error
     * both end in onError, and the server message is discarded.
     */
    public void getMarathonSetMeal(String marathonId) {
        addSubscription(mApiService.getMarathonSetMeal(marathonId),
                new DisposableObserver<BaseResponseBean<List<MarathonSetMeal>>>() {
                    @Override
                    public void onNext(BaseResponseBean<List<MarathonSetMeal>> bean) {
                        if (bean.isSuccess()) {
                            mView.onGetMarathonSetMeal(bean.getResponseObj());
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
     * Same flow as getMarathonSetMeal, but for the event's list of groups, delivered through
     * onGetMarathonGroup.
     */
    public void getMarathonGroup(String marathonId) {
        addSubscription(mApiService.getMarathonGroup(marathonId),
                new DisposableObserver<BaseResponseBean<List<MarathonGroup>>>() {
                    @Override
                    public void onNext(BaseResponseBean<List<MarathonGroup>> bean) {
                        if (bean.isSuccess()) {
                            mView.onGetMarathonGroup(bean.getResponseObj());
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
     * Takes no arguments, so the request carries no event id; the returned MarathonJoinInfo goes
     * to onGetMarathonJoinInfo.
     */
    public void getMarathonJoinInfo() {


        addSubscription(mApiService.getMarathonJoinInfo(),
                new DisposableObserver<BaseResponseBean<MarathonJoinInfo>>() {
                    @Override
                    public void onNext(BaseResponseBean<MarathonJoinInfo> bean) {
                        if (bean.isSuccess()) {
                            mView.onGetMarathonJoinInfo(bean.getResponseObj());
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
     * Validates an invitation code for the given event. Only success reaches the view, through
     * onCheckInvitationCodeSuccess with no payload. A rejected code shows the server message and a
     * transport error shows a fixed toast, so the view gets no callback on failure.
     */
    public void checkInvitationCode(String marathonId, String invitationCode) {


        addSubscription(mApiService.checkInvitationCode(marathonId, invitationCode),
                new DisposableObserver<BaseResponseBean>() {
                    @Override
                    public void onNext(BaseResponseBean bean) {
                        if (bean.isSuccess()) {
                            mView.onCheckInvitationCodeSuccess();
                        } else {
                            // A rejected code leaves the form as it is; the server's message is
                            // the only feedback.
                            UIUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error has no response body to take a message from, so a
                        // fixed toast text is used instead.
                        UIUtils.showToast("哎呀，网络开小差了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //个人赛 提交信息
    public void commintJoinInfo(String marathonId, String imgSex, String imgSizeClothing,
                                String imgSeat, String imgName, String imgPhone, String imgIdcard) {


        // Submits an individual entry, with the six form strings following the event id in the
        // order commitJoinInfo takes them. On success the returned MarathonComminJoinResult goes
        // to onCommitSuccess; otherwise only a toast is shown.
        addSubscription(mApiService.commitJoinInfo(marathonId, imgSex, imgSizeClothing,
                imgSeat, imgName, imgPhone, imgIdcard),
                new DisposableObserver<BaseResponseBean<MarathonComminJoinResult>>() {
                    @Override
                    public void onNext(BaseResponseBean<MarathonComminJoinResult> bean) {
                        if (bean.isSuccess()) {
                            mView.onCommitSuccess(bean.getResponseObj());
                        } else {
                            UIUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("哎呀，网络开小差了~");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //团队赛报名信息提交
    public void commitTeamJoinInfo(String marathonId,
                                   String teamName, String teamSex, String teamSize, String applyStatus,
                                   String imgInfo) {
        // Calls commitJoinInfo with six arguments instead of seven. Team entries therefore share
        // the individual entry's result type and its onCommitSuccess callback, so the callback
        // alone does not tell the view which form was submitted.
        addSubscription(mApiService.commitJoinInfo(marathonId,
                teamName, teamSex, teamSize, applyStatus,
                imgInfo),
                new DisposableObserver<BaseResponseBean<MarathonComminJoinResult>>() {
                    @Override
                    public void onNext(BaseResponseBean<MarathonComminJoinResult> bean) {
                        if (bean.isSuccess()) {
                            mView.onCommitSuccess(bean.getResponseObj());
                        } else {
                            UIUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("哎呀，网络开小差了~");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取团队详情
    public void getTeamDetail(String marthonId, String teamId) {

        // Fetches a team's detail by event id and team id and hands it to onGetTeamDetailSuccess;
        // failures, as with the submissions, only produce a toast.
        addSubscription(mApiService.getMatchTeamDetail(marthonId, teamId),
                new DisposableObserver<BaseResponseBean<MarathonTeamDetailBean>>() {
                    @Override
                    public void onNext(BaseResponseBean<MarathonTeamDetailBean> bean) {
                        if (bean.isSuccess()) {
                            mView.onGetTeamDetailSuccess(bean.getResponseObj());
                        } else {
                            UIUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("哎呀，网络开小差了~");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
