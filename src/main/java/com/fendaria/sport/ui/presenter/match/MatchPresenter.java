/*
 * Drives the match list screen by paging through matches filtered by status and search text,
 * loading the match type titles, and fetching one team member's info. Each call goes through the
 * inherited mApiService, with an anonymous DisposableObserver registered by addSubscription.
 * Results flow back through IMatchView callbacks, and transport errors are reported as onError
 * plus onLoadMoreFail. The list load is the one place where the page number changes the outcome,
 * because a failed first page is reported differently from a failed later page.
 */
package com.fendaria.sport.ui.presenter.match;

import com.fendaria.sport.api.ApiRetrofitSecond;
import com.fendaria.sport.api.ApiServiceSecond;
import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.TeamPersonInfoBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.view.IMatchView;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

public class MatchPresenter extends BasePresenter<IMatchView> {
    protected ApiServiceSecond mApiServiceSecond = ApiRetrofitSecond.getInstance().getApiService();
    private long lastTime;

    public MatchPresenter(IMatchView mView) {
        super(mView);
    }

    //赛事列表
    public void getMatchList(final String current_user_id,final int page, final int limit,String match_status,final String match_search_name) {
        // page is declared final because the observer below reads it after the response arrives,
        // to choose between the first-page and later-page failure callbacks.
        KLog.i("farmer", "getTouPiaoItemList page="+page);
        addSubscription(mApiService.getSaishiList(current_user_id,page,limit,match_status,match_search_name), new DisposableObserver<MatchListBean>() {
            @Override
            public void onComplete() {
                KLog.i("farmer", "getTouPiaoItemList onComplete");
            }
            @Override
            public void onError(Throwable e) {
                KLog.i("farmer", "getMatchList onError");
                // On a transport error the page number is not consulted, so the same onError and
                // onLoadMoreFail pair fires for page 1 and for later pages.
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onNext(MatchListBean matchListBean) {
                KLog.i("farmer", "getMatchList onNext");
                try {
                    if (matchListBean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetMatchItemList(matchListBean.getResponseObj());
                    } else {
                        // For example, a false success flag on page 1 calls onLoadDataFailed,
                        // while the same flag on page 3 calls onLoadMoreEnd.
                        if (page == 1) {
                            mView.onLoadDataFailed();
                        } else {
                            mView.onLoadMoreEnd();
                        }
                    }
                }catch (Exception e ){
                    KLog.i("farmer", "getMatchList excep");
                    e.printStackTrace();
                }

            }
        });
    }




    //赛事类型列表
    public void getMatchTitleList() {
        addSubscription(mApiService.getSaishiTitleList(), new DisposableObserver<MatchTitleBean>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
                mView.onLoadMoreFail();
            }

            @Override
            public void onNext(MatchTitleBean matchTitleBean) {
                KLog.i("farmer","  onNext");
                try {
                    // No success flag is checked here. Whatever getResponseObj returns is passed
                    // to onGetMatchTitle without testing isSuccess, and no load-more callback is
                    // made on success.
                    mView.onGetMatchTitle(matchTitleBean.getResponseObj());
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    //队员排名列表（空实现）
    public void getTeamPersonList(String match_id, String match_type_id, String team_name, String match_search_name , int page,int limit) {
    }

    //队员信息
    public void getTeamPersonInfo(String current_user_id, String match_id,String team_id, String person_id) {
        // All four ids go straight into the request. A false success flag ends load-more instead
        // of reporting an error, and an exception in the view callback is printed rather than
        // thrown out of onNext.
        addSubscription(mApiService.getTeamPersonInfo(current_user_id, match_id, team_id, person_id), new DisposableObserver<TeamPersonInfoBean>() {
            @Override
            public void onComplete() {
                KLog.i("farmer", "getTouPiaoItemList onComplete");
            }
            @Override
            public void onError(Throwable e) {
                KLog.i("farmer", "getMatchList onError");
                mView.onError();
                mView.onLoadMoreFail();
            }
            @Override
            public void onNext(TeamPersonInfoBean teamInfoBean) {
                KLog.i("farmer", "getMatchList onNext");
                try {
                    if (teamInfoBean.isSuccess()) {
                        mView.onLoadMoreComplete();
                        mView.onGetTeamPersonInfo(teamInfoBean.getResponseObj());
                    } else {
                        mView.onLoadMoreEnd();
                    }
                }catch (Exception e ){
                    KLog.i("farmer", "getMatchList excep");
                    e.printStackTrace();
                }

            }
        });
    }

}
