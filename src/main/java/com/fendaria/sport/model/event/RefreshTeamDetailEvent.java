/*
 * Carries a list of contact entries. The constructor and setter keep the list reference they are
 * given, so later edits to that list show through getData.
 */
package com.fendaria.sport.model.event;

import com.fendaria.sport.model.response.CommonContactBean;

import java.util.List;

/**
 * 刷新球队信息
 */
public class RefreshTeamDetailEvent {

    private List<CommonContactBean.ResponseObjBean> data;

    public RefreshTeamDetailEvent(List<CommonContactBean.ResponseObjBean> data) {
        this.data = data;
    }

    public List<CommonContactBean.ResponseObjBean> getData() {
        return data;
    }

    public void setData(List<CommonContactBean.ResponseObjBean> data) {
        this.data = data;
    }
}
