/*
 * Callbacks for a view over match sign-ups: the match list, team item lists, team and single
 * detail beans, member and player join info, a team person list and cancel results. Paged loading
 * reports through three load-more hooks and the loading brackets, and errors come through onError
 * or onGetDataFailed.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.model.response.MySignPersonOrTLeaderDetailBean;
import com.fendaria.sport.model.response.MySignSingleDetailBean;
import com.fendaria.sport.model.response.MySignSingleJoinInfoBean;
import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.model.response.MySignTeamItemListBean;
import com.fendaria.sport.model.response.MySignTeamMemberInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;

import java.util.List;

public interface IMyMatchView {
    /**
     * Receives only the unwrapped ResponseObjBean list, while the team item list and person list
     * methods take whole beans.
     */
    void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> list);

    void onGetCancelSignResult(CommonBean commonBean);

    void onGetMySignTeamItemList(MySignTeamItemListBean mySignTeamItemListBean);

    void onLoadMoreComplete();

    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onBeforeLoading();

    void onAfterLoading();

    void onError();

    void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean responseObjBean);

    void onGetDataFailed();

    void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean responseObjBean);

    void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean responseObjBean);

    void onGetTeamPersonList(TeamPersonListBean teamPersonListBean);

    void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean responseObjBean);

    void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean responseObjBean);
}
