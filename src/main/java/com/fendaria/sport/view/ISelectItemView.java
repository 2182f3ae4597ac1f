/*
 * Callbacks for a view that receives a match's detail info, team check, category and sign-state
 * results, plus the outcome of adding a join for multiple items.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchSignStateBean;

public interface ISelectItemView {
    void setMatchInfo(MatchDetailInfoBean.ResponseObjBean matchDetailBean);

    void onCheckTeamSuccess(CheckTeamBean checkTeamBean);

    void onGetMatchCategorySuccess(MatchCategoryBean matchCategoryBean);

    void onVerifyMatchSignState(MatchSignStateBean joinStateBean);

    void error();

    /**
     * The result comes as a plain CommonBean, with no item-specific type.
     */
    void onAddJoinForMutiItemSuccess(CommonBean commonBean);
}
