/*
 * Declares one callback that hands over a list of MatchManageStatusBean entries.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.matchManage.MatchManageStatusBean;

import java.util.List;

public interface IMatchManageSingleStatisView {

    void onLoadStatusFragment(List<MatchManageStatusBean> matchManageStatusBeanList);
}
