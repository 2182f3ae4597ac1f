/*
 * Reports an uploaded running locus and a committed match join state, with separate general and
 * update error callbacks.
 */
package com.fendaria.sport.view.marathon;

import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;

public interface IMarathonMapRunView {
    void onUploadRunningLocusSuccess();
    void onCommitMatchJoinStateSuccess(CommitMatchStatusResult statusResult);
    void onError();
    void onUpdateError();
}
