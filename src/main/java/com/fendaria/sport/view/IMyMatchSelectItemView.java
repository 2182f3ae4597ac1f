/*
 * Callbacks for a view that receives team check, match category and sign-state results, with one
 * message-less error hook; they mirror part of IMyMatchItemView.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchSignStateBean;

public interface IMyMatchSelectItemView {
    void onCheckTeamSuccess(CheckTeamBean checkTeamBean);

    void onGetMatchCategorySuccess(MatchCategoryBean matchCategoryBean);

    void onVerifyMatchSignState(MatchSignStateBean joinStateBean);

    void error();
}
