/*
 * Loads the data behind a match detail screen and hands each result to an
 * IMatchNormalListDetailView: the match detail, its sport-type list, two milestone lists, group
 * and knockout rankings, and per-item statistics. Each public method issues one request through
 * the inherited mApiService and registers an anonymous DisposableObserver with addSubscription,
 * and that observer routes the response back to the view. The list loaders share one pattern. A
 * true success flag completes the view's load-more state and then delivers the payload, a false
 * flag only ends load-more, and a transport error calls onError followed by onLoadMoreFail.
 */
package com.fendaria.sport.ui.presenter.match;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.MilePointNormalListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchNormalListDetailView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MatchNormalListDetailPresenter extends BasePresenter<IMatchNormalListDetailView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    private long lastTime;

    public MatchNormalListDetailPresenter(IMatchNormalListDetailView mView) {
        super(mView);
    }

    //赛事详情
    public void getSaishiXiangqingInfo(final String current_user_id, String match_id) {
        // Both ids are logged before the request, so a wrong or empty id can be seen in the log
        // even if the response never arrives.
        KLog.i("MARK", "current_user_id:"+current_user_id +"||match_id:"+match_id);
        addSubscription(mApiService.getSaishiXiangqingInfo(current_user_id,match_id), new DisposableObserver<MatchDetailInfoBean>() {
            @Override
            public void onNext(MatchDetailInfoBean MatchDetailInfoBean) {
                // The try block catches any exception thrown while reading the bean or running the
                // view callbacks. It is printed and onNext returns normally, so onError is not
                // called for it.
                try {
                    if (MatchDetailInfoBean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        // onLoadMoreComplete always runs before the detail is delivered. A false
                        // success flag skips both calls and only ends load-more.
                        mView.onGetXiangqingInfo(MatchDetailInfoBean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure reaches the view twice: onError for the general
                // error state, then onLoadMoreFail for the paging state.
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onComplete() {
            }
        });
    }

    //赛事项目弹出窗
    public void getSaishiSportType(String type_id ,String tournament_id) {
        // This uses the same success, end and error routing as the detail request, and the payload
        // goes to onGetSportTypeList.
        addSubscription(mApiService.getSaishiSportType(type_id,tournament_id), new DisposableObserver<SportTypeMilestoneBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onNext(SportTypeMilestoneBean t) {
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetSportTypeList(t.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    //里程赛赛事详情里程碑
    public void getMilePointList(String type_id ,String tournament_id,String sport_type_id,int page ,int limit) {
        // page and limit are passed to the request unchecked. Whatever page is asked for, a false
        // success flag ends load-more rather than being reported as an error.
        addSubscription(mApiService.getMilePointList(type_id,tournament_id,sport_type_id,page,limit), new DisposableObserver<MilePointListBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onNext(MilePointListBean t) {
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetPointList(t.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    //普通赛详情里程碑
    public void getMilePointNormalList(String type_id ,String tournament_id,int page ,int limit) {
        // This is the same paged call as getMilePointList but without sport_type_id, and the
        // results go to onGetPointNormalList.
        addSubscription(mApiService.getMilePointNormalList(type_id,tournament_id,page,limit), new DisposableObserver<MilePointNormalListBean>() {
            @Override
            public void onNext(MilePointNormalListBean t) {
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetPointNormalList(t.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onComplete() {
            }
        });
    }

    //组织赛赛事详情排名
    public void getGroupRankingList(String type_id ,String tournament_id,int page ,int limit) {
        // Group rankings use the same paging arguments and the same three-way routing, and the
        // payload goes to onGetGroupRankList.
        addSubscription(mApiService.getGroupRankingList(type_id,tournament_id,page,limit), new DisposableObserver<GroupScoreboardListBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onNext(GroupScoreboardListBean t) {
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetGroupRankList(t.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    //淘汰赛赛事详情排名
    public void getKnockoutRankingList(String type_id ,String tournament_id,int page ,int limit) {
        // The knockout payload is delivered through onGetTaoTaiRankList, after onLoadMoreComplete
        // as in the other loaders.
        addSubscription(mApiService.getKnockoutRankingList(type_id,tournament_id), new DisposableObserver<KnockoutScoreboardListBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onNext(KnockoutScoreboardListBean t) {
                try {
                    if (t.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetTaoTaiRankList(t.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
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
        // Unlike the loaders above, this call never touches the load-more state. Success passes
        // the list to setItemsList, a false flag toasts the server's message, and an error toasts
        // e.toString().
        addSubscription(mApiService.getMatchStatisticsByCategory(match_id,category,match_item_id), new DisposableObserver<MatchItemBean>() {
            @Override
            public void onNext(MatchItemBean resultBean) {
                // There is no try block here, so an exception thrown by setItemsList or
                // getResponseObj is not caught inside onNext.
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
