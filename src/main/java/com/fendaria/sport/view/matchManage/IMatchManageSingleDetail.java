/*
 * Declares four callbacks: one carries player join info as MatchManageSingleDetailResponseBean,
 * one the group members, one the CommonBean from join verification, and one an error message.
 */
package com.fendaria.sport.view.matchManage;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;

public interface IMatchManageSingleDetail {

    void onLoadMatchManagerPlayerJoinInfo(MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean playerJoinInfoBean);

    void onGetMembersSuccess(MatchManageGroupMember matchManageGroupMember);

    void onError(String msg);

    void onVerificationMatchJoin(CommonBean commonBean);
}
