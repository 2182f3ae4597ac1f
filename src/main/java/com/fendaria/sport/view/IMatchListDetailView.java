/*
 * Declares callbacks for a match detail screen: detail info, point and sport-type lists, knockout
 * and group rankings, and category structure. Paged loads end in one of three load-more outcomes,
 * and every failure goes through onError(String).
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;

import java.util.List;

public interface IMatchListDetailView {
    /**
     * onLoadMoreFail, onLoadMoreEnd and onLoadMoreComplete are separate outcomes of a page load,
     * and each must be handled.
     */
    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onLoadMoreComplete();

    /**
     * Receives the nested ResponseObjBean of the match detail rather than the whole
     * MatchDetailInfoBean.
     */
    void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean info);

    void onGetPointList(List<MilePointListBean.ResponseObjBean> mileNodes);

    void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> sportTypeMilestone);

    /**
     * Knockout and group rankings arrive through separate callbacks with different element types.
     */
    void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> result);

    void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> result);

    void onGetCategoryStructureSuccess(MatchCategoryStructure result);

    /**
     * As in IMatchItemView, the category name travels with the category result.
     */
    void onGetCategorySuccess(MatchCategoryBean testDataBean, String categoryName);

    /**
     * onError(String) is the only failure callback here; there is no overload without a message.
     */
    void onError(String msg);
}
