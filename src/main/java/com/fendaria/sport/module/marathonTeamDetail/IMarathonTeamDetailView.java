package com.fendaria.sport.module.marathonTeamDetail;

import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;

/**
 * Callbacks of the team detail screen: the team, the join-code check, the deletion of the user's
 * unfinished team, and failures (load failed, transport failed, code refused, code check failed).
 */
public interface IMarathonTeamDetailView {

    void onGetMarathonTeamDetailSuccess(MarathonTeamDetailBean teamDetailBean);

    void onCheckInvitationTeamCode();

    void onDeleteTeamSuccess();

    void onError();

    void onFail();

    void onCheckCodeError();

    void onCheckCodeFail();
}
