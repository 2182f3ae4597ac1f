/*
 * Fetches one page of join records for a match item, filtered by search text and status, and
 * forwards the whole response bean to the view on success; failures only show a toast.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.matchManage.IMatchManageJoinView;

import io.reactivex.observers.DisposableObserver;

public class MatchManageJoinPresenter extends BasePresenter<IMatchManageJoinView>{
	public MatchManageJoinPresenter(IMatchManageJoinView view) {
		super(view);
	}




	/**
	 * page and limit pass to the service unchanged. No load-more callbacks are made, so paging
	 * state is left to the view.
	 */
	public void getMatchJoinRecordList(String matchId, String matchItemId, String search, String status, int page, int limit) {
		addSubscription(mApiService.getMatchJoinRecordList(matchId, matchItemId, search, status, page, limit), new DisposableObserver<MatchManageRecordBean>() {
			@Override
			public void onError(Throwable e) {
				UIUtils.showToast(e.toString());
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(MatchManageRecordBean bean) {
				if (bean.isSuccess()){
					mView.onGetMatchManageJoinSuccess(bean);
				}else {
					UIUtils.showToast(bean.getMessage());
				}
			}
		});
	}
}
