/*
 * Fetches marathon team lists and rankings through mMarathonApiService and forwards results to an
 * IMarathonTeamRankView. Each method passes its request observable and a DisposableObserver to
 * addSubscription. A response whose isSuccess() is true delivers its payload to a success
 * callback, one that reports failure calls an error callback, and a Throwable from the stream
 * calls a fail callback. The three ranking queries send the same paged map with 10 rows per page.
 * The team-list query takes only the match id and has its own error and fail callbacks.
 */
package com.fendaria.sport.module.marathonTeamRank;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankEntity;
import com.fendaria.sport.ui.base.BasePresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class MarathonTeamRankPresenter extends BasePresenter<IMarathonTeamRankView> {


    public MarathonTeamRankPresenter(IMarathonTeamRankView view) {
        super(view);
    }


    // 获取马拉松参赛队伍列表
    public void getMarathonMatchJoinTeamListForRanking(String matchId) {

        // Unlike the ranking calls, matchId is passed directly, with no paging map.
        addSubscription(mMarathonApiService.getMarathonMatchJoinTeamListForRanking(matchId), new DisposableObserver<BaseResponseBean<List<MarathonTeamBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MarathonTeamBean>> bean) {
                if (bean.isSuccess()) {
                    mView.onGetSingleMatchLisSuccess(bean.getResponseObj());
                } else {
                    // A response that arrives but reports failure goes to onTeamListError, while
                    // any Throwable reaching onError goes to onTeamListFail, so the view can tell
                    // the two apart.
                    mView.onTeamListError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onTeamListFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 团队马拉松查询团队内排行榜，团队排行与个人排行
    public void getMarathonRankingListInOneTeam(String matchId, String teamId, int page) {
        // page comes from the caller and limit is fixed at 10; the two sibling ranking methods
        // build the same map, so a page-size change has to be made in all three.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("matchId", matchId);
        params.put("teamId", teamId);
        params.put("page", page);
        params.put("limit", 10);

        addSubscription(mMarathonApiService.getMarathonRankingListInOneTeam(params), new DisposableObserver<BaseResponseBean<MarathonTeamRankEntity>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonTeamRankEntity> bean) {
                if (bean.isSuccess()) {
                    // The entity carries both the team member list and the current member's own
                    // ranking, mileage and name, and all four are read from getResponseObj(), so a
                    // success response with a null object throws NullPointerException here.
                    mView.onGetSingleRankLisSuccess( bean.getResponseObj().getTeamUserList(), bean.getResponseObj().getRanking(),
                            bean.getResponseObj().getMemberMileage(), bean.getResponseObj().getMemberName());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 获取马拉松团队排名
    public void getMarathonRankingListTeam(String matchId, String teamId, int page) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("matchId", matchId);
        params.put("teamId", teamId);
        params.put("page", page);
        params.put("limit", 10);

        // The response is a plain list of MarathonTeamRankBean, the type MarathonTeamRankAdapter
        // renders, so team rows go to the view unchanged.
        addSubscription(mMarathonApiService.getMarathonRankingListTeam(params), new DisposableObserver<BaseResponseBean<List<MarathonTeamRankBean>>>() {
            @Override
            public void onNext(BaseResponseBean<List<MarathonTeamRankBean>> bean) {
                if (bean.isSuccess()) {
                    mView.onGetTeamRankLisSuccess( bean.getResponseObj());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //个人模式
    //个人马拉松的个人排行榜列表
    public void getMarathonRankingListPerson(String matchId, String teamId, int page) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("matchId", matchId);
        params.put("teamId", teamId);
        params.put("page", page);
        params.put("limit", 10);

        // Same entity shape and unpacking as the in-team query, but routed to
        // onGetTotalRankLisSuccess so the view can keep the overall and in-team lists apart.
        addSubscription(mMarathonApiService.getMarathonRankingListPerson(params), new DisposableObserver<BaseResponseBean<MarathonTeamRankEntity>>() {
            @Override
            public void onNext(BaseResponseBean<MarathonTeamRankEntity> bean) {
                if (bean.isSuccess()) {
                    mView.onGetTotalRankLisSuccess( bean.getResponseObj().getTeamUserList(), bean.getResponseObj().getRanking(),
                            bean.getResponseObj().getMemberMileage(), bean.getResponseObj().getMemberName());
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
