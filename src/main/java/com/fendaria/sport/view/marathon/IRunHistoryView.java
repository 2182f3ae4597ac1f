/*
 * Delivers personal and team run history, using the same two methods as IMarathonMaplView.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.RunHistoryRecord;

public interface IRunHistoryView {
    void onGetPersonalRunHistory(RunHistoryRecord runHistoryRecord);
    void onGetTeamRunHistory(RunHistoryRecord runHistoryRecord);
    void onError();
}
