/*
 * Loads the data behind one status page of the single-event management screen. It fetches the
 * match items for a tab, and paged join records filtered by user status and join id. Both calls go
 * through addSubscription and report request failures with a fixed network message. Only the
 * join-record call also updates the view's load-more state.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import android.util.Log;

import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageSingleStatisTemplateView;

import io.reactivex.observers.DisposableObserver;

public class MatchManageSingleStatisTemplatePresenter extends BasePresenter<IMatchManageSingleStatisTemplateView>{
	public static final String TAG = MatchManageSingleStatisTemplatePresenter.class.getSimpleName();


	public MatchManageSingleStatisTemplatePresenter(IMatchManageSingleStatisTemplateView view) {
		super(view);
	}

	/**
	 * viewpagerString selects the tab's data and PAGESIZE sets the page length. On success the
	 * response object goes to onMatchManageItemList. No load-more callbacks are made here.
	 */
	public void getMatchManageItem(String matchId, String matchItemId, String viewpagerString, int page, int PAGESIZE) {

		Log.e(TAG, "---------->获取赛事报名列表数据start");
		addSubscription(mApiService.getMatchItemList(matchId, matchItemId, viewpagerString, page, PAGESIZE), new DisposableObserver<MatchManageItemBean>() {
			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "---------->获取赛事管理列表数据onError,e为：" + e.getMessage());
				e.printStackTrace();
				mView.onError("网络开小差了");
			}

			@Override
			public void onComplete() {
				Log.e(TAG, "---------->获取赛事管理列表数据onComplete");
			}

			@Override
			public void onNext(MatchManageItemBean bean) {
				Log.e(TAG, "---------->获取赛事管理列表数据onNext");
				if(bean.getSuccess()){
					mView.onMatchManageItemList(bean.getResponseObj());
				}else {
					mView.onError(bean.getMessage());
				}
			}
		});
	}

	/**
	 * On success load-more is marked complete before the records are delivered. An unsuccessful
	 * response shows the message and ends load-more, and a request failure marks load-more failed,
	 * so the list footer reflects each outcome.
	 */
	public void getMatchJoinRecordList(String matchId, String matchItemId, String userStatus, String joinId, int page, int PAGESIZE) {

		Log.e(TAG, "---------->获取赛事报名列表数据start");
		addSubscription(mApiService.getMatchManageJoinRecordList(matchId, matchItemId, userStatus, joinId, page, PAGESIZE), new DisposableObserver<MatchManageJoinRecordBean>() {
			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "---------->获取赛事管理列表数据onError,e为：" + e.getMessage());
				e.printStackTrace();
				mView.onError("网络开小差了");
				mView.onLoadMoreFail();
			}

			@Override
			public void onComplete() {
				Log.e(TAG, "---------->获取赛事管理列表数据onComplete");
			}

			@Override
			public void onNext(MatchManageJoinRecordBean bean) {
				Log.e(TAG, "---------->获取赛事管理列表数据onNext");
				if(bean.getSuccess()){
					mView.onLoadMoreComplete();
					mView.onLoadMatchManageJoinRecordList(bean.getResponseObj());
				}else {
					mView.onError(bean.getMessage());
					mView.onLoadMoreEnd();
				}
			}
		});
	}
}
