/*
 * Fetches pages of join-validation records for a match and passes the full response bean to the
 * view on success.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchManageRecordView;

import io.reactivex.observers.DisposableObserver;

public class MatchManageRecordPresenter extends BasePresenter<IMatchManageRecordView> {
	public MatchManageRecordPresenter(IMatchManageRecordView view) {
		super(view);
	}






	/**
	 * An unsuccessful response only toasts the server message. A request error toasts the
	 * Throwable text and also calls the view's onError with a fixed network message, so the user
	 * can see both.
	 */
	public void getMatchJoinValidationRecordList(String matchId, int page, int limit) {
		addSubscription(mApiService.getMatchJoinValidationRecordList(matchId, page, limit), new DisposableObserver<MatchManageRecordBean>() {
			@Override
			public void onError(Throwable e) {
				UIUtils.showToast(e.toString());
				// The view shows its error state for a failed first page and marks a failed later
				// page's load-more as failed.
				mView.onError("网络开小差了");
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(MatchManageRecordBean bean) {
				if (bean.isSuccess()){
					mView.onGetMatchJoinRecordList(bean);
				}else {
					UIUtils.showToast(bean.getMessage());
				}
			}
		});
	}
}
