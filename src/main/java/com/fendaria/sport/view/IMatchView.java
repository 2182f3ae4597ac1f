/*
 * Declares callbacks for the match list screen: titles, paged match items, and a team person's
 * info and list. There are separate callbacks for an initial load that fails and for each
 * load-more outcome.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.TeamPersonInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;

import java.util.List;

public interface IMatchView {
    void onGetMatchTitle(List<MatchTitleBean.ResponseObjBean> result);

    void onGetMatchItemList(List<MatchListBean.ResponseObjBean> result);

    void onError();

    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onLoadMoreComplete();

    /**
     * onLoadDataFailed is separate from onLoadMoreFail, so a failed first load can be handled
     * differently from a failed extra page.
     */
    void onLoadDataFailed();

    /**
     * Person info arrives as one nested bean, while onGetTeamPersonList receives a list.
     */
    void onGetTeamPersonInfo(TeamPersonInfoBean.ResponseObjBean personInfo);

    void onGetTeamPersonList(List<TeamPersonListBean.ResponseObjBean> result);
}
