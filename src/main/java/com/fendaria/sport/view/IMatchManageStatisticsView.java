/*
 * Declares callbacks for match management statistics: the item list, categories and their
 * structure, the managed item list and the totals. There is a single error path that carries a
 * message.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageStatisticsBean;

import java.util.List;

public interface IMatchManageStatisticsView {
    /**
     * The item list uses the same MatchItemBean.ResponseObjBean type as the other match views.
     */
    void setItemsList(List<MatchItemBean.ResponseObjBean> itemsList);

    /**
     * The category name is passed along with the MatchCategoryBean result.
     */
    void onGetCategorySuccess(MatchCategoryBean testDataBean, String categoryName);

    /**
     * Receives nested MatchManageItemResponseBean entries rather than the outer response.
     */
    void onMatchManageItemList(List<MatchManageItemBean.MatchManageItemResponseBean> result);

    void onGetCategoryStructureSuccess(MatchCategoryStructure result);

    /**
     * The statistics arrive as one whole MatchManageStatisticsBean, not as a list.
     */
    void onGetMatchManageStatistics(MatchManageStatisticsBean result);

    void onError(String msg);
}
