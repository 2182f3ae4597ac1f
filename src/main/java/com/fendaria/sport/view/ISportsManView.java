/*
 * Callbacks for a view given a sportsman list, and a user check callback carrying a phone, a name
 * and the list.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.TeamPersonListBean;

import java.util.List;

public interface ISportsManView {
    void setSportsManList(List<TeamPersonListBean.ResponseObjBean> sportsManList);

    void checkUserCallBack(String mobilephone, String name, List<TeamPersonListBean.ResponseObjBean> sportsManList);

    void onError();
}
