/*
 * Declares callbacks for match rankings of four kinds, normal, marathon, against and other, plus
 * an HTML-bean marathon result and the item list. Paged loads end in one of three load-more
 * outcomes.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchRankingAgainstListBean;
import com.fendaria.sport.model.response.MatchRankingHtmlBean;
import com.fendaria.sport.model.response.MatchRankingMarathonListBean;
import com.fendaria.sport.model.response.MatchRankingNormalListBean;
import com.fendaria.sport.model.response.MatchRankingOtherListBean;

import java.util.List;

public interface IMatchRankingListView {
    void setItemsList(List<MatchItemBean.ResponseObjBean> itemsList);


    void onLoadMoreFail();

    void onLoadMoreEnd();

    void onLoadMoreComplete();

    /**
     * The only failure callback takes no message.
     */
    void onError();

    /**
     * Only the normal ranking carries an int total along with the list and the category name.
     */
    void onGetNormalRankingList(List<MatchRankingNormalListBean.ResponseObjBean> result, String categoryName, int total);

    /**
     * The marathon, against and other list callbacks each pass the category name but no total.
     */
    void onGetMarathonRankingList(List<MatchRankingMarathonListBean.ResponseObjBean> result, String categoryName);

    /**
     * Receives a whole MatchRankingHtmlBean rather than a list, unlike the other ranking
     * callbacks.
     */
    void onGetMarathonRankingSuccess(MatchRankingHtmlBean result);

    void onGetAgainstRankingList(List<MatchRankingAgainstListBean.ResponseObjBean> result, String categoryName);

    void onGetOtherRankingList(List<MatchRankingOtherListBean.ResponseObjBean> result, String categoryName);
}
