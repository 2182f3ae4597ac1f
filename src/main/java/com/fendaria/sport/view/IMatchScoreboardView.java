/*
 * Declares callbacks for match scoreboards: the item list plus separate knockout and group ranking
 * lists, with paged loading and a failure that takes no arguments.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchItemBean;

import java.util.List;

public interface IMatchScoreboardView {
    void setItemsList(List<MatchItemBean.ResponseObjBean> itemsList);

    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onLoadMoreComplete();

    void onError();

    /**
     * Knockout and group results use different bean types and separate callbacks, so an
     * implementer must handle both.
     */
    void onGetKnockoutRankingList(List<KnockoutScoreboardListBean.ResponseObjBean> result);

    void onGetGroupRankingList(List<GroupScoreboardListBean.ResponseObjBean> result);

}
