/*
 * Callbacks for a sign-up form view: user info, form field structure, match and match item info,
 * common contacts and their search results, and several sign-up outcomes. Three outcome callbacks
 * carry an isProtocol flag beside the result.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MatchItemDataBean;
import com.fendaria.sport.model.response.MatchPreCommitBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.model.response.TeamPersonListBean;

import java.util.List;

public interface ISignInView {

    void setUserInfo(LoginResponseBean.ResponseObjBean userInfo);

    void onSignUpSuccess(MatchPreCommitBean matchPreCommitBean, boolean isProtocol);

    void error(String msg);

    //设置表单字段
    void setFormStructure(List<SignFormBean.ResponseObjBean> info);

    void onGetMatchInfoSuccess(LoginResponseBean matchInfo, boolean isProtocol);

    void onSignUpSportForAllSuccess(CommonBean matchInfo, boolean isProtocol);

    /**
     * formCallBack and singleUserFormBack share the match name and id pair; the first takes a list
     * of team persons, the second one user's info.
     */
    void formCallBack(String matchName, String matchId, List<TeamPersonListBean.ResponseObjBean> info);

    void singleUserFormBack(String matchName, String matchId, LoginResponseBean.ResponseObjBean info);

    void onGetMatchItemInfoSuccess(MatchItemDataBean matchItemDataBean);

    void onGetCommonContactsSuccess(CommonContactBean commonContactBean);

    void onGetCommonContactsSearchSuccess(CommonContactBean commonContactBean);
}
