/*
 * Wraps a single team entry from MyTeamListBean so it can travel as an event. The constructor
 * stores it and the setter can replace it.
 */
package com.fendaria.sport.model.event;

import com.fendaria.sport.model.response.MyTeamListBean;

public class MatchTeamSelected {

    private MyTeamListBean.ResponseObjBean team;

    public MatchTeamSelected(MyTeamListBean.ResponseObjBean team) {
        this.team = team;
    }

    public MyTeamListBean.ResponseObjBean getTeam() {
        return team;
    }

    public void setTeam(MyTeamListBean.ResponseObjBean team) {
        this.team = team;
    }
}
