/*
 * Callbacks for a view that lists match items and receives team check, category, free-or-cost and
 * sign-state results for them.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchJoinFreeOrCostBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.model.response.MyMatchItemBean;

import java.util.List;

public interface IMyMatchItemView {
    void setItemsList(List<MyMatchItemBean.ResponseObjBean> listItem);

    void error();

    void onCheckTeamSuccess(CheckTeamBean checkTeamBean);

    /**
     * Passes a channel string next to the category bean, unlike the matching method in
     * IMyMatchSelectItemView, which takes the bean alone.
     */
    void onGetCategorySuccess(MatchCategoryBean matchCategoryBean, String channel);

    /**
     * Overloads error(), so an implementer must provide both forms, and a caller picks one by
     * whether it has a message.
     */
    void error(String msg);

    void onVertifyMatchJoinFreeOrCost(MatchJoinFreeOrCostBean joinFreeOrCostBean);

    void onVerifyMatchSignState(MatchSignStateBean joinStateBean);
}
