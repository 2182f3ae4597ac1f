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
	 * page is read inside the observer, so it must stay effectively final.
	 */
	public void getMatchJoinValidationRecordList(String matchId, int page, int limit) {
		addSubscription(mApiService.getMatchJoinValidationRecordList(matchId, page, limit), new DisposableObserver<MatchManageRecordBean>() {
			@Override
			public void onError(Throwable e) {
				UIUtils.showToast(e.toString());
				// Only a failed first page switches the view to its error state. Later pages show
				// just the toast.
				if (page == 1){
					mView.onError("网络开小差了");
				}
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
