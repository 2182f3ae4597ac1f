/*
 * Loads a page of the match-management list filtered by a user status. The request can optionally
 * be wrapped in the view's loading indicator. onBeforeLoading pairs with onAfterLoading, which
 * runs from onComplete after a response or from onError after a failure.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import android.util.Log;

import com.fendaria.sport.model.response.matchManage.MatchManageBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.matchManage.IMatchManageMain;

import io.reactivex.observers.DisposableObserver;

public class MatchManageMainPresenter extends BasePresenter<IMatchManageMain>
{

	public static final String TAG = MatchManageMainPresenter.class.getSimpleName();

	public MatchManageMainPresenter(IMatchManageMain view)
	{
		super(view);
	}

	public void getMatchManageList(final String userStatus, final int page, int limit, boolean isShowDialog)
	{
		Log.e(TAG, "---------->获取赛事管理列表数据start");
		// Only the opening call depends on isShowDialog; onAfterLoading is called on completion or
		// error either way.
		if (isShowDialog){
			mView.onBeforeLoading();
		}
		addSubscription(mApiService.getMatchManageList(userStatus, page, limit), new DisposableObserver<MatchManageBean>()
		{
			@Override
			public void onNext(MatchManageBean bean)
			{
				Log.e(TAG, "---------->获取赛事管理列表数据onNext");
				if (bean.getSuccess())
				{
					mView.onLoadMoreComplete();
					mView.onLoadMatchManageList(bean.getResponseObj());
				} else
				{
					// An unsuccessful response reports the server message, ends load-more and
					// signals a data failure, but delivers no list.
					mView.onError(bean.getMessage());
					mView.onLoadMoreEnd();
					mView.onGetDataFailed();
				}
			}

			@Override
			public void onError(Throwable e)
			{
				Log.e(TAG, "---------->获取赛事管理列表数据onError,e为：" + e.getMessage());
				e.printStackTrace();
				mView.onAfterLoading();
				// A request failure shows a fixed network message, fails load-more and reports a
				// timeout to the view, whatever the Throwable was.
				mView.onError("网络开小差了");
				mView.onLoadMoreFail();
				mView.onNetTimeout();
			}

			@Override
			public void onComplete()
			{
				Log.e(TAG, "---------->获取赛事管理列表数据onComplete");
				mView.onAfterLoading();
			}
		});
	}
}
