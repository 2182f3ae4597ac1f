/*
 * Presenter for a team-event detail screen in match management. It fetches join info for a given
 * match, item, group and member, submits a join verification, and loads a group's member list in
 * two variants. Each request goes through mApiService and the inherited addSubscription with an
 * anonymous DisposableObserver. A successful reply goes to a method-specific callback on the
 * IMatchManageTeamDetail view, and a failed reply forwards its server message to onError. A
 * transport or parse error prints the stack trace and sends a fixed network-error text. No state
 * is kept between calls.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import android.util.Log;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageTeamDetail;

import io.reactivex.observers.DisposableObserver;

/**
 * 赛事管理团体赛详情
 */


public class MatchManageTeamDetailPresenter extends BasePresenter<IMatchManageTeamDetail> {

    /**
     * Log tag used by the Log.e traces in getMatchManagerPlayerJoinInfo.
     */
    public static final String TAG = MatchManageTeamDetailPresenter.class.getSimpleName();

    public MatchManageTeamDetailPresenter(IMatchManageTeamDetail stakeList) {
        super(stakeList);
    }

    /**
     * 获取报名详情信息
     */
    public void getMatchManagerPlayerJoinInfo(String matchId, String itemId, String groupId, String memberId, String memberMobile) {
        // Logs at error level at the start and in onNext, onComplete and onError, so each step of
        // this request shows in logcat.
        Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据start");
        addSubscription(mApiService.getMatchManagerPlayerJoinInfo(matchId, itemId, groupId, memberId, memberMobile), new DisposableObserver<MatchManageSingleDetailBean>() {
            @Override
            public void onComplete() {
                Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据onComplete");
            }

            @Override
            public void onNext(MatchManageSingleDetailBean bean) {
                Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据onNext");
                if (bean.isSuccess()) {
                    // Only the response object, not the wrapping bean, is handed to the view.
                    mView.onLoadMatchManagerPlayerJoinInfo(bean.getResponseObj());
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据onError,e为：" + e.getMessage());
                e.printStackTrace();
                mView.onError("网络开小差了");
            }
        });
    }

    /**
     * 验证报名
     */
    public void verificationMatchJoin(String matchId, String itemId, String groupId, String memberId) {
        // Sends the verification for the given match, item, group and member. On success the whole
        // CommonBean goes to onVerificationMatchJoin.
        addSubscription(mApiService.verificationMatchJoin(matchId, itemId, groupId, memberId), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                if (bean.isSuccess()) {
                    mView.onVerificationMatchJoin(bean);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取团队成员列表
     */
    public void getGroupMemberList(String streamId, String groupId) {
        // Both member-list methods report to the same onGetMembersSuccess callback and differ only
        // in the mApiService endpoint. A view that calls both therefore cannot tell from the
        // callback alone which request answered.
        addSubscription(mApiService.getGroupMemberList(streamId, groupId), new DisposableObserver<MatchManageGroupMember>() {
            @Override
            public void onNext(MatchManageGroupMember t) {
                if (t.isSuccess()){
                    mView.onGetMembersSuccess(t);
                }else{
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("网络开小差了");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 赛事管理- 团体赛    团队成员列表，验证用
     */
    public void getGroupMemberListForVerify(String streamId, String groupId) {

        // Uses the getGroupMemberListForVerify endpoint with the same streamId and groupId
        // arguments as getGroupMemberList.
        addSubscription(mApiService.getGroupMemberListForVerify(streamId, groupId), new DisposableObserver<MatchManageGroupMember>() {
            @Override
            public void onNext(MatchManageGroupMember t) {
                if (t.isSuccess()){
                    mView.onGetMembersSuccess(t);
                }else{
                    // Like the other methods, this failure path passes getMessage() to onError,
                    // so the view receives readable text.
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
