package com.fendaria.sport.module.marathonTeamList;

import com.fendaria.sport.model.response.marathon.MarathonTeamBean;

import java.util.List;

/**
 * Callbacks of the team list: one page of teams with the total count, a refused request (onError)
 * and a transport failure (onFail).
 */
public interface IMarathonTeamListView {

    void onGetMarathonTeamListSuccess(List<MarathonTeamBean> teams, int count);

    void onError();

    void onFail();
}
