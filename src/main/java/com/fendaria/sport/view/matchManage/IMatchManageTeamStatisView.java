/*
 * Declares one callback that receives a list of MatchManageStatusBean, the same signature as
 * IMatchManageSingleStatisView.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;

import java.util.List;

public interface IMatchManageTeamStatisView {
    void onLoadStatusFragment(List<MatchManageStatusBean> matchManageStatusBeanList);
}
