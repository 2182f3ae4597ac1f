/*
 * Callback contract for a team ranking screen. It receives total, individual and team rankings and
 * a match's team list, with separate error and fail callbacks for the rankings and for the team
 * list.
 */
package com.fendaria.sport.module.marathonTeamRank;

import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankBean;

import java.util.List;

public interface IMarathonTeamRankView {

    void onError();
    void onFail();
    void onGetTotalRankLisSuccess(List<MarathonTeamRankBean> responseObj, String myteamName, String myteamRank, String nullHint);
    void onGetSingleRankLisSuccess(List<MarathonTeamRankBean> responseObj, String hintName, String hintTeamName, String nullHint);
    void onGetTeamRankLisSuccess(List<MarathonTeamRankBean> responseObj);
    void onTeamListError();
    void onTeamListFail();
    void onGetSingleMatchLisSuccess(List<MarathonTeamBean> lists);
}
