/*
 * Declares callbacks for submitting a team, updating its details and listing match sports, plus a
 * failure with no detail.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MatchSportsList;
import com.fendaria.sport.model.response.TeamDetailBean;

import java.util.List;

public interface ICreatTeamView {
    /**
     * Receives the nested ResponseObjBean of a TeamDetailBean, the same type that setTeamDetail
     * takes.
     */
    void submitCallBack(TeamDetailBean.ResponseObjBean info);

    /**
     * 更新队伍成功回调
     * @param responseObjBean
     */
    void setTeamDetail(TeamDetailBean.ResponseObjBean responseObjBean);

    /**
     * Receives nested ResponseObjBean items from MatchSportsList rather than the whole response.
     */
    void onGetMatchSportsList(List<MatchSportsList.ResponseObjBean> responseObjBeanList);

    void onError();
}
