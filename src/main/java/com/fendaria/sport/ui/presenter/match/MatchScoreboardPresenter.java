/*
 * Loads a match's scoreboard data through the API service and hands the results to the scoreboard
 * view. Group rankings are fetched page by page, and knockout rankings in one request. A third
 * request fetches the category items for a ranking type. Each request is registered with
 * addSubscription, and its observer passes the response object to the view on success. The group
 * and knockout calls also drive the view's load-more state, while the category call reports
 * failures only as toasts.
 */
package com.fendaria.sport.ui.presenter.match;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchScoreboardView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

/**
 * 赛事积分榜
 */

public class MatchScoreboardPresenter extends BasePresenter<IMatchScoreboardView>
{
	/**
	 * Obtained from the ApiRetrofit singleton in the constructor, so the three requests in this
	 * class go through that shared service.
	 */
	protected ApiService mApiService;
	private long lastTime;

	public MatchScoreboardPresenter(IMatchScoreboardView view)
	{
		super(view);
		mApiService = ApiRetrofit.getInstance().getApiService();
	}


	/**
	 * Requests one page of group rankings; page and limit go to the service unchanged. A
	 * successful response marks load-more complete before delivering the list. An unsuccessful one
	 * ends load-more without delivering data, so the list stops paging.
	 */
	public void getGroupRankingList(String match_id, String match_item_id, int page, int limit)
	{
		KLog.i("MARK","match_id:"+match_id+",match_item_id:"+match_item_id+",page:"+page+",limit:"+limit);
		addSubscription(mApiService.getGroupRankingList(match_id,match_item_id,page,limit), new DisposableObserver<GroupScoreboardListBean>()
		{
			@Override
			public void onNext(GroupScoreboardListBean bean)
			{
				KLog.i("MARK", "getGroupRankingList onNext");
				// An exception thrown while reading the bean or inside the view callbacks is
				// logged here instead of propagating out of onNext.
				try
				{
					if (bean.isSuccess())
					{
						mView.onLoadMoreComplete();
						mView.onGetGroupRankingList(bean.getResponseObj());
					} else
					{
						mView.onLoadMoreEnd();
					}
				}
				catch (Exception e)
				{
					KLog.i("MARK", "getGroupRankingList excep");
					e.printStackTrace();
				}
			}


			@Override
			public void onError(Throwable e)
			{
				KLog.i("MARK", "getGroupRankingList onError");
				// A request failure shows the view's error state and also marks load-more as
				// failed. The unsuccessful-response path differs: it ends load-more instead.
				mView.onError();
				mView.onLoadMoreFail();
			}

			@Override
			public void onComplete()
			{
				KLog.i("MARK", "getGroupRankingList onComplete");
			}
		});

	}
	/**
	 * Knockout rankings take no paging arguments but reuse the same load-more callbacks as group
	 * rankings, so the view's list state changes the same way.
	 */
	public void getKnockoutRankingList(String match_id, String match_item_id)
	{
		KLog.i("MARK","match_id:"+match_id+",match_item_id:"+match_item_id);
		addSubscription(mApiService.getKnockoutRankingList(match_id,match_item_id), new DisposableObserver<KnockoutScoreboardListBean>()
		{
			@Override
			public void onNext(KnockoutScoreboardListBean bean)
			{
				KLog.i("MARK", "getKnockoutRankingList onNext");
				try
				{
					if (bean.isSuccess())
					{
						mView.onLoadMoreComplete();
						mView.onGetKnockoutRankingList(bean.getResponseObj());
					} else
					{
						mView.onLoadMoreEnd();
					}
				}
				catch (Exception e)
				{
					KLog.i("MARK", "getKnockoutRankingList excep");
					e.printStackTrace();
				}
			}


			@Override
			public void onError(Throwable e)
			{
				KLog.i("MARK", "getKnockoutRankingList onError");
				mView.onError();
				mView.onLoadMoreFail();
			}

			@Override
			public void onComplete()
			{
				KLog.i("MARK", "getKnockoutRankingList onComplete");
			}
		});

	}

	/**
	 * 查询排名对应栏目
	 */
	public void getSelectItemList( String match_id, String match_item_id, String type)
	{
		// On success the response object goes to setItemsList. An unsuccessful response or a
		// request error only shows a toast and leaves the view's items unchanged.
		addSubscription(mApiService.getMatchStatisticsByCategory(match_id,match_item_id,type), new DisposableObserver<MatchItemBean>()
		{
			@Override
			public void onError(Throwable e)
			{
				// The toast shows the Throwable's toString, which is its class name followed by
				// its message.
				UIUtils.showToast(e.toString());
			}

			@Override
			public void onComplete()
			{
			}

			@Override
			public void onNext(MatchItemBean bean)
			{
				if (bean.isSuccess())
				{
					mView.setItemsList(bean.getResponseObj());
				}else {
					UIUtils.showToast(bean.getMessage());
				}
			}
		});
	}
}
