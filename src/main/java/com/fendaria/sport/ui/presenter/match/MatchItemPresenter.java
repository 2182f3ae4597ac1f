/*
 * Drives the match item screen: each public method issues one API request and reports the outcome
 * to the IMatchItemView. Results cover paged item lists, first- and second-level item categories,
 * sign-up state checks, joining several items at once, team checks and match details. Failure
 * handling differs by method: some show a toast with the server message, some call one of the
 * view's error methods, and the category loaders report only successes and thrown errors.
 */
package com.fendaria.sport.ui.presenter.match;

import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchItemView;

import io.reactivex.observers.DisposableObserver;

public class MatchItemPresenter extends BasePresenter<IMatchItemView> {
    private static final String TAG = "MatchItemPresenter";

    public MatchItemPresenter(IMatchItemView itemView) {
        super(itemView);
    }

    //获取项目列表
    public void getSelectItemList(String sptId, String matchId, String name, final int page, int limit) {
        // page is final because the anonymous observer reads it later to choose which error
        // callback to use.
        addSubscription(mApiService.getMatchItemById(sptId, matchId, name, page, limit), new DisposableObserver<MatchItemBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure on the first page calls the no-argument error(), while later pages get
                // error(String) with the exception text; for example, page 1 failing calls
                // error(), page 3 failing calls error(e.toString()).
                if (page == 1)
                    mView.error();
                else
                    mView.error(e.toString());
            }

            @Override
            public void onNext(MatchItemBean matchItemBean) {
                if (matchItemBean.isSuccess()) {
                    mView.setItemsList(matchItemBean.getResponseObj());
                } else {
                    // A server-side failure follows the same page rule, passing a fixed message
                    // instead of exception text for later pages.
                    if (page == 1)
                        mView.error();
                    else
                        mView.error("网络开小差了");
                }
            }
        });
    }

    //获取赛事项目分类
    public void getSptMatchCategory(String matchId) {
        addSubscription(mApiService.getSptMatchCategoryHasItem(matchId), new DisposableObserver<MatchCategoryBean>() {
            @Override
            public void onNext(MatchCategoryBean bean) {
                if (bean.isSuccess()) {
                    // The tag "1" marks a first-level category result so onGetCategorySuccess can
                    // serve both levels; a response flagged unsuccessful triggers no callback at
                    // all.
                    mView.onGetCategorySuccess(bean, "1");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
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
                    // The tag "2" marks second-level categories found under categoryId.
                    mView.onGetCategorySuccess(bean, "2");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void vertifyMatchSignState(String match_item_id, String match_id, String team_id) {
        addSubscription(mApiService.vertifyMatchSignState(match_item_id, match_id, team_id), new DisposableObserver<MatchSignStateBean>() {
            @Override
            public void onNext(MatchSignStateBean bean) {
                // Only a successful check reaches the view; otherwise the server's message is
                // shown as a toast and the view gets no callback.
                if (bean.isSuccess()) {
                    mView.onVerifyMatchSignState(bean);
                } else {
                    UIUtils.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void addJoinForMutiItem(String match_item_id, String match_id) {
        addSubscription(mApiService.addJoinForMutiItem(match_item_id, match_id), new DisposableObserver<CommonBean>() {
            @Override
            public void onNext(CommonBean bean) {
                // Same split as the sign-up check: the whole CommonBean goes to the view on
                // success, and a toast with the server message is shown otherwise.
                if (bean.isSuccess()) {
                    mView.onAddJoinForMutiItemSuccess(bean);
                } else {
                    UIUtils.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void checkHasThisTypeTeam(String sptId, String matchId) {
        addSubscription(mApiService.checkHasThisTypeTeam(sptId, matchId), new DisposableObserver<CheckTeamBean>() {
            @Override
            public void onNext(CheckTeamBean bean) {
                if (bean.isSuccess()) {
                    mView.onCheckTeamSuccess(bean);
                } else {
                    // Unlike the toast-based methods, a server-side failure here goes to the
                    // view's error(String) carrying the server message.
                    mView.error(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getMatchInfo(String Id) {
        addSubscription(mApiService.getMatchDetailInfo(Id), new DisposableObserver<MatchDetailInfoBean>() {
            @Override
            public void onNext(MatchDetailInfoBean matchDetailInfoBean) {
                // Only the response object is forwarded on success; a server failure shows a
                // toast, while a thrown error calls the no-argument error().
                if (matchDetailInfoBean.isSuccess()) {
                    mView.setMatchInfo(matchDetailInfoBean.getResponseObj());
                } else {
                    UIUtils.showToast(matchDetailInfoBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.error();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
