/*
 * Loads the detail parts of a match: item details, sport type milestones, mile point lists, group
 * and knockout rankings, and the category tree. The five detail loaders share one pattern tied to
 * the view's load-more state: success calls onLoadMoreComplete and then delivers the data, a
 * server-side failure calls onLoadMoreEnd, and a thrown error calls onError with the exception
 * text followed by onLoadMoreFail. The category methods report through
 * onGetCategoryStructureSuccess or onGetCategorySuccess instead and never touch the load-more
 * state.
 */
package com.fendaria.sport.ui.presenter.match;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMatchListDetailView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MatchListDetailPresenter extends BasePresenter<IMatchListDetailView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    private long lastTime;

    /**
     * Hands the view to BasePresenter, whose mView every callback in this class reports to.
     */
    public MatchListDetailPresenter(IMatchListDetailView view) {
        super(view);
    }

    /**
     * Loads the detail information for one item of a match, identified by match_id and
     * match_item_id, and passes the response object to onGetXiangqingInfo.
     */
    public void getSaishiXiangqingInfo(String match_id,String match_item_id){
        addSubscription(mApiService.getSaishiXiangqingInfo(match_id,match_item_id), new DisposableObserver<MatchDetailInfoBean>() {
            @Override
            public void onError(Throwable throwable) {
                // In each loader the error text reaches the view before onLoadMoreFail is called.
                mView.onError(throwable.toString());
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MatchDetailInfoBean matchDetailInfoBean) {
                // Exceptions thrown by the view while it handles the result are caught and logged
                // here, so they do not propagate out of onNext.
                try {
                    // Success marks the load-more step complete before the data is delivered; a
                    // response flagged unsuccessful is treated as the end of the list through
                    // onLoadMoreEnd.
                    if (matchDetailInfoBean.isSuccess()){
                        mView.onLoadMoreComplete();
                        mView.onGetXiangqingInfo(matchDetailInfoBean.getResponseObj());
                    }else{
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    // Only a marker string goes to the log; the stack trace itself is printed to
                    // standard error by printStackTrace.
                    KLog.i("MARK","getSaishiXiangqingInfo excep");
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Same load-more pattern as getSaishiXiangqingInfo, delivering the SportTypeMilestoneBean's
     * response object to onGetSportTypeList.
     */
    public void getSaishiSportType(String match_id,String match_item_id){
        addSubscription(mApiService.getSaishiSportType(match_id,match_item_id), new DisposableObserver<SportTypeMilestoneBean>() {
            @Override
            public void onError(Throwable throwable) {
                mView.onError(throwable.toString());
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(SportTypeMilestoneBean bean) {
                KLog.i("MARK","getSaishiSportType onNext");
                try {
                    if (bean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetSportTypeList(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    KLog.i("MARK","getSaishiSportType excep");
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                KLog.i("MARK","getSaishiSportType onComplete");
            }
        });
    }
    /**
     * Requests one page of mile points filtered by match, item and item type; page and limit go
     * straight to the API, and each successful page reaches onGetPointList on its own.
     */
    public void getMilePointList(String match_id,String match_item_id,String match_item_type,int page,int limit){
        addSubscription(mApiService.getMilePointList(match_id,match_item_id,match_item_type,page,limit), new DisposableObserver<MilePointListBean>() {
            @Override
            public void onError(Throwable throwable) {
                KLog.i("MARK","getSaishiSportType onError");
                mView.onError(throwable.toString());
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MilePointListBean bean) {
                KLog.i("MARK","getSaishiSportType onNext");
                try {
                    if (bean.isSuccess()){
                        mView.onLoadMoreComplete();
                        mView.onGetPointList(bean.getResponseObj());
                    }else{
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    KLog.i("MARK","getSaishiSportType excep");
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                KLog.i("MARK","getSaishiSportType onComplete");
            }
        });
    }


    /**
     * Pages through the group stage rankings of one match item, with results reaching
     * onGetGroupRankList.
     */
    public void getGroupRankingList(String match_id,String match_item_id,int page,int limit){
        // Every request parameter is logged before the call, so the log shows which page of which
        // item was asked for.
        KLog.i("MARK","match_id:"+match_id+",match_item_id:"+match_item_id+",page:"+page+",limit:"+limit);
        addSubscription(mApiService.getGroupRankingList(match_id,match_item_id,page,limit), new DisposableObserver<GroupScoreboardListBean>() {

            @Override
            public void onError(Throwable throwable) {
                KLog.i("MARK","getSaishiSportType onError");
                mView.onError(throwable.toString());
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(GroupScoreboardListBean bean) {
                KLog.i("MARK","getSaishiSportType onNext");
                try {
                    if (bean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetGroupRankList(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    KLog.i("MARK","getSaishiSportType excep");
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                KLog.i("MARK","getSaishiSportType onComplete");
            }
        });
    }
    /**
     * Knockout rankings arrive through onGetTaoTaiRankList; the request is built from match_id and
     * match_item_id.
     */
    public void getKnockoutRankingList(String match_id,String match_item_id,int page,int limit){
        addSubscription(mApiService.getKnockoutRankingList(match_id,match_item_id), new DisposableObserver<KnockoutScoreboardListBean>() {
            @Override
            public void onError(Throwable throwable) {
                KLog.i("MARK","getSaishiSportType onError");
                mView.onError(throwable.toString());
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(KnockoutScoreboardListBean bean) {
                KLog.i("MARK","getSaishiSportType onNext");
                try {
                    if (bean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetTaoTaiRankList(bean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                } catch (Exception e) {
                    KLog.i("MARK","getSaishiSportType excep");
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                KLog.i("MARK","getSaishiSportType onComplete");
            }
        });
    }

    /**
     * 获取当前赛事的分类结构
     * */
    public void getCategoryStructure(String matchId) {
        // Fetches the whole category structure of one match in a single call.
        addSubscription(mApiService.getCategoryStructure(matchId), new DisposableObserver<MatchCategoryStructure>() {
            @Override
            public void onNext(MatchCategoryStructure matchCategoryStructure) {
                if (matchCategoryStructure.isSuccess()) {
                    mView.onGetCategoryStructureSuccess(matchCategoryStructure);
                } else {
                    // Unlike the loaders above, a server-side failure forwards the server message
                    // to onError, and no load-more callback is made.
                    mView.onError(matchCategoryStructure.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取赛事项目分类
    public void getSptMatchCategory(String matchId) {
        addSubscription(mApiService.getSptMatchCategoryHasItem(matchId), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onNext(MatchCategoryBean bean) {
                if (bean.isSuccess()) {
                    // The tag "1" marks a first-level category result; a response flagged
                    // unsuccessful produces no view callback, while a thrown error reaches onError
                    // with the exception text.
                    mView.onGetCategorySuccess(bean, "1");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getSptMatchSecondCategory(String matchId, String categoryId) {
        addSubscription(mApiService.getSptMatchSecondCategoryHasItem(matchId, categoryId), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onNext(MatchCategoryBean bean) {
                if (bean.isSuccess()) {
                    // The tag "2" marks second-level categories below categoryId, so one view
                    // callback can handle both levels.
                    mView.onGetCategorySuccess(bean, "2");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
