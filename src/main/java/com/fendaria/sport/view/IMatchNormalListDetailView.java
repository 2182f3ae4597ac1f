/*
 * Declares callbacks for the normal match detail screen: detail info, two kinds of point list,
 * sport types, knockout and group rankings, and the item list. Paged loads end in one of three
 * load-more outcomes, and failures come through an onError that takes no arguments.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.MilePointNormalListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;

import java.util.List;

public interface IMatchNormalListDetailView {
    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onLoadMoreComplete();

    /**
     * The only failure callback here takes no message, unlike IMatchListDetailView.
     */
    void onError();

    void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean info);

    /**
     * Two point-list callbacks exist with different element types, MilePointListBean and
     * MilePointNormalListBean, so each must be handled separately.
     */
    void onGetPointList(List<MilePointListBean.ResponseObjBean> mileNodes);

    void onGetPointNormalList(List<MilePointNormalListBean.ResponseObjBean> result);

    void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> result);

    /**
     * Knockout and group rankings arrive through separate callbacks with different element types.
     */
    void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> result);

    void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> result);

    /**
     * Uses the same item list type as the other match views, taken as setter-style input.
     */
    void setItemsList(List<MatchItemBean.ResponseObjBean> itemsList);
}
