/*
 * Delivers marathon teams with a total page count, or signals a failure or an error on separate
 * callbacks.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MyMarathonTeam;

import java.util.List;

public interface IMyMarathonTeamView {
    void onGetMyMarathonTeamSuccess(List<MyMarathonTeam> myMarathonTeams, int totalPage);
    void onFail();
    void onError();
}
