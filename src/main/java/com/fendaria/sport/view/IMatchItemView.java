/*
 * Declares callbacks for a match item screen: match info, the item list, categories, a team check,
 * a multi-item join and the sign-up state. Errors come through error() or error(String).
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;

import java.util.List;

public interface IMatchItemView {
    /**
     * The setter-style methods receive the nested ResponseObjBean data directly, rather than
     * wrapped response beans.
     */
    void setMatchInfo(MatchDetailInfoBean.ResponseObjBean matchInfo);

    void setItemsList(List<MatchItemBean.ResponseObjBean> itemsList);

    /**
     * categoryName is passed along with the MatchCategoryBean, so the implementer knows which
     * category the result belongs to.
     */
    void onGetCategorySuccess(MatchCategoryBean result, String categoryName);

    void onCheckTeamSuccess(CheckTeamBean result);

    /**
     * This view names its failure callbacks error rather than onError; both overloads must be
     * implemented.
     */
    void error();

    void error(String msg);

    void onAddJoinForMutiItemSuccess(CommonBean commonBean);

    void onVerifyMatchSignState(MatchSignStateBean result);
}
