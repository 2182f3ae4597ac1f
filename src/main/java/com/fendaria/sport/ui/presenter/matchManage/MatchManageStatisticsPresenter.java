/*
 * Presenter for a match-management statistics screen. Each public method sends one request through
 * mApiService and hands it, together with an anonymous DisposableObserver, to the inherited
 * addSubscription. The observer then turns the reply into calls on the IMatchManageStatisticsView
 * held in mView. The methods share nothing but mView and mApiService, and they need no call order
 * among themselves. Successful replies are forwarded as whole beans or as their response objects.
 * Failures take different routes per method, as noted on each.
 */
package com.fendaria.sport.ui.presenter.matchManage;

import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageStatisticsBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchManageStatisticsView;

import io.reactivex.observers.DisposableObserver;

public class MatchManageStatisticsPresenter extends BasePresenter<IMatchManageStatisticsView> {

    public MatchManageStatisticsPresenter(IMatchManageStatisticsView matchDrawView) {
        super(matchDrawView);
    }


    /**
     * Loads statistics for one match. When isSuccess is true the whole bean, not just its response
     * object, goes to onGetMatchManageStatistics. A server-side failure forwards the bean's own
     * message, and a transport or parse error forwards a fixed network-error text.
     */
    public void getMatchStatistics(String matchId) {

        addSubscription(mApiService.getMatchStatistics(matchId), new DisposableObserver<MatchManageStatisticsBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(MatchManageStatisticsBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetMatchManageStatistics(bean);
                } else {
                    mView.onError(bean.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }
        });

    }

    /**
     * 批量获取分类
     * @param sportId
     */
    public void getCategoryStructure(String sportId) {

        // Fetches the category structure for a sport in a single request. It splits success and
        // failure the same way as getMatchStatistics, handing the whole MatchCategoryStructure to
        // onGetCategoryStructureSuccess.
        addSubscription(mApiService.getCategoryStructure(sportId), new DisposableObserver<MatchCategoryStructure>() {
            @Override
            public void onNext(MatchCategoryStructure t) {
                if (t.isSuccess()) {
                    mView.onGetCategoryStructureSuccess(t);
                } else {
                    mView.onError(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取一级分类
     *
     * @param categoryId
     */
    public void getSptMatchCategory(String categoryId) {
        addSubscription(mApiService.getSptMatchCategory(categoryId), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onNext(MatchCategoryBean matchScoreBean) {
                // Only a successful reply reaches the view; when isSuccess is false, no callback
                // runs. The literal "1" lets the shared onGetCategorySuccess callback tell this
                // reply apart from the "2" sent by getSptMatchSecondCategory.
                if (matchScoreBean.isSuccess()) {
                    mView.onGetCategorySuccess(matchScoreBean, "1");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors here forward e.toString(), which gives the exception class and
                // message, rather than the fixed network-error text.
                mView.onError(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取赛事项目
     *
     * @param matchId
     */
    public void getMatchManageItem(String matchId, String categorySecondId,
                                   String status, int pageIndex, int pageSize) {
        // Arguments go to getMatchItemList in order, so categorySecondId and status fill the slots
        // that MatchManageTeamStatisTemplatePresenter fills with categoryId and groupId. Only
        // getResponseObj() reaches the view.
        addSubscription(mApiService.getMatchItemList(matchId, categorySecondId, status, pageIndex, pageSize), new DisposableObserver<MatchManageItemBean>() {
            @Override
            public void onNext(MatchManageItemBean bean) {
                if (bean.getSuccess()) {
                    mView.onMatchManageItemList(bean.getResponseObj());
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取二级分类
     *
     * @param categoryId
     */
    public void getSptMatchSecondCategory(String seasonId, String categoryId) {
        addSubscription(mApiService.getSptMatchSecondCategory(seasonId, categoryId), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onNext(MatchCategoryBean matchScoreBean) {
                // Follows the same rule as the first-level lookup: nothing is reported when
                // isSuccess is false, and "2" marks the reply for onGetCategorySuccess.
                if (matchScoreBean.isSuccess()) {
                    mView.onGetCategorySuccess(matchScoreBean, "2");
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

    /**
     * 按分类获取统计项目列表
     *
     * @param matchId
     */
    public void getSelectItemList(String matchId, String categoryId, String apiType) {
        // apiType is passed unchanged to getMatchStatisticsByCategory. Results go to setItemsList,
        // but both kinds of failure are shown as a toast through UIUtils, and the view's onError
        // is not called here.
        addSubscription(mApiService.getMatchStatisticsByCategory(matchId, categoryId, apiType), new DisposableObserver<MatchItemBean>() {
            @Override
            public void onNext(MatchItemBean itemBean) {
                if (itemBean.isSuccess()) {
                    mView.setItemsList(itemBean.getResponseObj());
                } else
                    UIUtils.showToast(itemBean.getMessage());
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
