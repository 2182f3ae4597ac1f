/*
 * Declares the same four callbacks as IMatchManageSingleDetail and reuses its
 * MatchManageSingleDetailResponseBean for join info. It adds an argument-free onGetMembersFailed
 * for when member loading fails.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;

public interface IMatchManageTeamDetail {

    void onLoadMatchManagerPlayerJoinInfo(MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean bean);

    void onGetMembersSuccess(MatchManageGroupMember matchManageGroupMember);

    void onGetMembersFailed();

    void onError(String msg);

    void onVerificationMatchJoin(CommonBean commonBean);

}
