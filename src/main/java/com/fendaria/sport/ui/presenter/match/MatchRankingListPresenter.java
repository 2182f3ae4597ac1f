/*
 * Loads ranking lists for a match item in four list formats (against, normal, other and marathon),
 * plus a marathon ranking bean and per-item statistics, and forwards each to an
 * IMatchRankingListView. Each method issues one request through the inherited mApiService and
 * registers an anonymous DisposableObserver with addSubscription. Each of the four list loaders
 * returns the requested match_item_id to the view together with the data, and the normal list also
 * returns page. Errors in the list loaders go to onError then onLoadMoreFail. The bean-style
 * marathon call and the statistics call use only toasts or logs.
 */
package com.fendaria.sport.ui.presenter.match;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchRankingAgainstListBean;
import com.fendaria.sport.model.response.MatchRankingHtmlBean;
import com.fendaria.sport.model.response.MatchRankingMarathonListBean;
import com.fendaria.sport.model.response.MatchRankingNormalListBean;
import com.fendaria.sport.model.response.MatchRankingOtherListBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchRankingListView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MatchRankingListPresenter extends BasePresenter<IMatchRankingListView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    private long lastTime;
    private int times;

    public MatchRankingListPresenter(IMatchRankingListView mView) {
        super(mView);
    }

    //赛事排名列表
    public void getAgainstRankingList(String match_id , final String match_item_id ,final int page,final int limit) {
        // match_item_id and page are final because the observer reads them when the response
        // arrives, long after this method has returned.
        KLog.i("MARK", "match_id:"+match_id +"||match_item_id:"+match_item_id +"||page:"+page +"||limit:"+limit);
        addSubscription(mApiService.getAgainstRankingList(match_id,match_item_id,page,limit), new DisposableObserver<MatchRankingAgainstListBean>() {
            @Override
            public void onComplete() {
                KLog.i("MARK", "getAgainstRankingList onComplete");
            }
            @Override
            public void onError(Throwable e) {
                KLog.i("MARK", "getAgainstRankingList onError");
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MatchRankingAgainstListBean t) {
                KLog.i("MARK", "getAgainstRankingList onNext");
                try {
                    // On success, load-more is completed first and then the list is delivered with
                    // the match_item_id of this request. A false flag ends load-more and delivers
                    // nothing.
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();

                        mView.onGetAgainstRankingList(t.getResponseObj(),match_item_id);

                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    KLog.i("MARK", "getAgainstRankingList excep");
                    e.printStackTrace();
                }
            }
        });
    }

    //赛事排名列表 普通赛目  赛事详情排名页的列表
    public void getNormalRankingList(String match_id , final String match_item_id, String match_search_name, final int page, final int limit) {
        KLog.i("MARK", "match_id:"+match_id +"||match_item_id:"+match_item_id +"||match_search_name:"+match_search_name + "||page:"+page +"||limit:"+limit);
        // match_search_name is sent with the request but not passed back to the view, while
        // match_item_id and page are.
        addSubscription(mApiService.getNormalRankingList(match_id,match_item_id,match_search_name,page,limit), new DisposableObserver<MatchRankingNormalListBean>() {
            @Override
            public void onComplete() {
                KLog.i("MARK", "getNormalRankingList onComplete");
            }
            @Override
            public void onError(Throwable e) {
                KLog.i("MARK", "getNormalRankingList onError");
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MatchRankingNormalListBean t) {
                KLog.i("MARK", "getNormalRankingList onNext");
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();

                        // page is the value captured for this request, so a reply to page 2
                        // reaches the view with page 2 even if a later request asked for another
                        // page.
                        mView.onGetNormalRankingList(t.getResponseObj(),match_item_id,page);

                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    KLog.i("MARK", "getNormalRankingList excep");
                    e.printStackTrace();
                }
            }
        });
    }

    //赛事排名列表_其他赛目    组织赛与跑道赛
    public void getOtherRankingList(String match_id , final String match_item_id ,final int page,final int limit) {
        KLog.i("MARK", "match_id:"+match_id +"||match_item_id:"+match_item_id +"||page:"+page +"||limit:"+limit);
        // This has the same shape as getAgainstRankingList, with the payload and match_item_id
        // going to onGetOtherRankingList.
        addSubscription(mApiService.getOtherRankingList(match_id,match_item_id,page,limit), new DisposableObserver<MatchRankingOtherListBean>() {
            @Override
            public void onComplete() {
                KLog.i("MARK", "getOtherRankingList onComplete");
            }
            @Override
            public void onError(Throwable e) {
                KLog.i("MARK", "getOtherRankingList onError");
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MatchRankingOtherListBean t) {
                KLog.i("MARK", "getOtherRankingList onNext");
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetOtherRankingList(t.getResponseObj(),match_item_id);
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    KLog.i("MARK", "getOtherRankingList excep");
                    e.printStackTrace();
                }
            }
        });
    }

    //赛事排名列表_马拉松      跑道赛

    public void getMarathonRankingList(String match_id , final String match_item_id, String match_search_name, final int page, final int limit) {
        KLog.i("MARK", "match_id:"+match_id +"||match_item_id:"+match_item_id +"||match_search_name:"+match_search_name + "||page:"+page +"||limit:"+limit);
        // This overload receives a list bean and drives the load-more callbacks. The six-argument
        // overload below calls getMarathonRanking instead and receives a MatchRankingHtmlBean.
        addSubscription(mApiService.getMarathonRankingList(match_id,match_item_id,match_search_name,page,limit), new DisposableObserver<MatchRankingMarathonListBean>() {
            @Override
            public void onComplete() {
                KLog.i("MARK", "getMarathonRankingList onComplete");
            }
            @Override
            public void onError(Throwable e) {
                KLog.i("MARK", "getMarathonRankingList onError");
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MatchRankingMarathonListBean t) {
                KLog.i("MARK", "getMarathonRankingList onNext");
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        // The view gets match_item_id but not page, unlike onGetNormalRankingList
                        // above.
                        mView.onGetMarathonRankingList(t.getResponseObj(),match_item_id);
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    KLog.i("MARK", "getMarathonRankingList excep");
                    e.printStackTrace();
                }
            }
        });
    }

    // 赛事排名列表_马拉松
    public void getMarathonRankingList(String match_id, final String match_item_id, String match_search_name, final int page, final int limit, final String currentUserId) {

        // The whole bean, not only its payload, is handed to onGetMarathonRankingSuccess, and no
        // load-more callback is made on any path.
        addSubscription(mApiService.getMarathonRanking(match_id,match_item_id,match_search_name,page,limit), new DisposableObserver<MatchRankingHtmlBean>() {
            @Override
            public void onComplete() {
                KLog.i("MARK", "getMarathonRankingList onComplete");
            }

            @Override
            public void onError(Throwable e) {
                // An error here is only logged, and the view receives no callback for it.
                KLog.i("MARK", "getMarathonRankingList onError");
            }

            @Override
            public void onNext(MatchRankingHtmlBean t) {
                if (t.isSuccess()) {
                    mView.onGetMarathonRankingSuccess(t);
                } else {
                    // A false success flag shows the server's message as a toast instead of
                    // calling the view.
                    UIUtils.showToast(t.getMessage());
                }
            }

        });

    }

    /**
     * 点击项目名称获取数据统计
     *  request parameters
     *       match_id int  赛事id
     *       category number 项目类型(1、普通赛 2、跑动赛)
     *       match_item_id int 参赛项目id(0 表示全场统计）
     */
    public void getSelectItemList(String match_id,String category,String match_item_id) {
        // Statistics bypass the load-more state. Success goes to setItemsList, a false flag toasts
        // the server's message, and an error toasts e.toString().
        addSubscription(mApiService.getMatchStatisticsByCategory(match_id,category,match_item_id), new DisposableObserver<MatchItemBean>() {
            @Override
            public void onNext(MatchItemBean resultBean) {
                // Unlike the list loaders, there is no try block, so an exception from
                // setItemsList or getResponseObj is not caught inside onNext.
                if (resultBean.isSuccess()) {
                    mView.setItemsList(resultBean.getResponseObj());
                } else {
                    UIUtils.showToast(resultBean.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.toString());
            }
            @Override
            public void onComplete() {
            }
        });
    }

}
