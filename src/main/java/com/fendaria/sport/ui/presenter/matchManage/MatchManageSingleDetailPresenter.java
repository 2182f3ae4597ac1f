/*
 * Serves the single-event entry detail screen with four requests: the player's join info,
 * verification of a join, and two lookups of group members. Each request registers an observer
 * through addSubscription, and success forwards to a view callback. A request failure reports a
 * fixed network message through onError. Both member lookups deliver through onGetMembersSuccess,
 * so that callback alone does not show which lookup answered.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import android.util.Log;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleDetail;

import io.reactivex.observers.DisposableObserver;

public class MatchManageSingleDetailPresenter extends BasePresenter<IMatchManageSingleDetail> {
	public static final String TAG = MatchManageSingleDetailPresenter.class.getSimpleName();

	public MatchManageSingleDetailPresenter(IMatchManageSingleDetail view) {
		super(view);
	}

	/**
	 * All five identifiers go to the service unchanged. On success only the response object, not
	 * the bean, reaches the view.
	 */
	public void getMatchManagerPlayerJoinInfo(String match_id, String match_item_id, String user_id, String match_join_id, String other) {
		Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据start");
		addSubscription(mApiService.getMatchManagerPlayerJoinInfo(match_id, match_item_id, user_id, match_join_id, other), new DisposableObserver<MatchManageSingleDetailBean>() {
			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据onError,e为：" + e.getMessage());
				e.printStackTrace();
				mView.onError("网络开小差了");
			}

			@Override
			public void onComplete() {
				Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据onComplete");
			}

			@Override
			public void onNext(MatchManageSingleDetailBean bean) {
				Log.e(TAG, "---------->获取赛事管理-单项赛-报名详情数据onNext");
				if (bean.isSuccess()){
					mView.onLoadMatchManagerPlayerJoinInfo(bean.getResponseObj());
				}else {
					mView.onError(bean.getMessage());
				}
			}
		});
	}


	/**
	 * Submits verification of a join, passing errCode through as a request argument. On success
	 * the whole CommonBean goes to onVerificationMatchJoin; otherwise the server message goes to
	 * onError.
	 */
	public void verificationMatchJoin(String matchId, String matchItemId, String joinId, String errCode) {
		addSubscription(mApiService.verificationMatchJoin(matchId, matchItemId, joinId, errCode), new DisposableObserver<CommonBean>() {
			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				mView.onError("网络开小差了");
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(CommonBean bean) {
				if (bean.isSuccess()) {
					mView.onVerificationMatchJoin(bean);
				}else {
					mView.onError(bean.getMessage());
				}
			}
		});
	}



	/**
	 * Looks up members by group id and reports the server message on an unsuccessful response.
	 */
	public void getGroupMemberList(String matchId, String groupId) {
		addSubscription(mApiService.getGroupMemberList(matchId, groupId), new DisposableObserver<MatchManageGroupMember>() {
			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				mView.onError("网络开小差了");
			}

			@Override
			public void onComplete() {

			}

			@Override
			public void onNext(MatchManageGroupMember bean) {
				if (bean.isSuccess()) {
					mView.onGetMembersSuccess(bean);
				}else {
					mView.onError(bean.getMessage());
				}
			}
		});
	}

	/**
	 * Looks up members by team id. Unlike the group lookup, an unsuccessful response passes the
	 * bean's error code, not its message, to onError.
	 */
	public void getGroupMemberListForVerify(String matchId, String teamId) {
		addSubscription(mApiService.getGroupMemberListForVerify(matchId, teamId), new DisposableObserver<MatchManageGroupMember>() {
			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				mView.onError("网络开小差了");
			}

			@Override
			public void onComplete() {

			}

			@Override
			public void onNext(MatchManageGroupMember bean) {
				if (bean.isSuccess()) {
					mView.onGetMembersSuccess(bean);
				}else {
					mView.onError(bean.getErrCode());
				}
			}
		});
	}
}
