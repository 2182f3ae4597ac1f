/*
 * Callbacks through which the presenter hands a loaded marathon detail, or a failure, to the
 * screen.
 */
package com.fendaria.sport.module.marathonMatchTeamDetail;

import com.fendaria.sport.model.response.marathon.MarathonDetail;

public interface IMarathonMatchTeamDetailView{

    void onGetMarathonDetailSuccess(MarathonDetail marathonDetail);

    void onError();
}
