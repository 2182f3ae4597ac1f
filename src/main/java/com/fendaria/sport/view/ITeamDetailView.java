/*
 * Callbacks for a team detail view: members, the team detail bean, a checked user, CommonBean
 * results for adding, deleting and editing members and breaking the team, a share bean for a QR
 * code, and one bare error hook.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.model.response.ShareBean;
import com.fendaria.sport.model.response.TeamDetailBean;

import java.util.List;

public interface ITeamDetailView {
    void setMembersData(List<MyTeamListBean.ResponseObjBean> myTeamListBeanList);

    void setTeamDetail(TeamDetailBean teamDetailBean);

    void addPerson(CommonBean commonBean);

    void deleteCallBack(CommonBean addBackBean);

    void checkUserCallBack(LoginResponseBean.ResponseObjBean backBean);

    void editMemberCallBack(CommonBean editBackBean);

    void onError();

    void onBreakTeamSuccess(CommonBean commonBean);

    void onGenerateQrCode(ShareBean shareBean);
}
