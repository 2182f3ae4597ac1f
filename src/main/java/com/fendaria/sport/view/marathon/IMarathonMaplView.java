/*
 * Reports match join info, personal and team run history, and the result of committing join state.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;

public interface IMarathonMaplView {
    void onGetMatchJoinInfoSuccess(Marathon marathon);
    void onGetPersonalRunHistory(RunHistoryRecord runHistoryRecord);
    void onGetTeamRunHistory(RunHistoryRecord runHistoryRecord);
    /**
     * Same signature as in IMarathonMapRunView.
     */
    void onCommitMatchJoinStateSuccess(CommitMatchStatusResult statusResult);

    /**
     * Three error callbacks (action, general and update) keep these failures apart.
     */
    void onActionError();
    void onError();
    void onUpdateError();
}
