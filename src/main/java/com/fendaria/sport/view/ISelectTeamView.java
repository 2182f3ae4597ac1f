/*
 * Callbacks for a view given a team list, or a bare error.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.MyTeamListBean;

import java.util.List;

public interface ISelectTeamView {
    void setTeamList(List<MyTeamListBean.ResponseObjBean> myTeamListBean);

    void onError();
}
