/*
 * Reports each step of a marathon join: the invitation code check, join info, set meals, groups,
 * team detail and the commit result. Every failure goes to the single onError.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonGroup;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.model.response.marathon.MarathonSetMeal;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;

import java.util.List;

public interface IMarathonJoinDetailView {
    /**
     * Carries no data. It only signals that the invitation code check passed.
     */
    void onCheckInvitationCodeSuccess();
    void onGetMarathonJoinInfo(MarathonJoinInfo marathonDetail);
    void onGetMarathonSetMeal(List<MarathonSetMeal> marathonSetMeals);
    /**
     * Groups arrive as a list, in the same way as set meals.
     */
    void onGetMarathonGroup(List<MarathonGroup> marathonGroups);
    void onGetTeamDetailSuccess(MarathonTeamDetailBean marathonTeamDetailBean);
    void onCommitSuccess(MarathonComminJoinResult marathonComminJoinResult);
    void onError();
}
