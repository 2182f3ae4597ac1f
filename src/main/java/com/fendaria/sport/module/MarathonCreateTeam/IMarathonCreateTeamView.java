/*
 * Callbacks through which the presenter reports the results of loading, creating and updating a
 * marathon team and of uploading its pictures; the boolean on onError and onFail is true only for
 * a team-detail load.
 */
package com.fendaria.sport.module.MarathonCreateTeam;

import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.model.response.marathon.MarathonUploadPicBean;

public interface IMarathonCreateTeamView {

    void onGetMarathonTeamDetailSuccess(MarathonTeamDetailBean teamDetailBean);

    void onCreateMarathonTeamSuccess(String responseObj);

    void onUploadPicSuccess(MarathonUploadPicBean responseObj, int requestCode);

    void onUploadPicError(int requestCode);

    void onUpdateMarathonTeamSuccess();

    void onError(boolean isGetTeamDetail);

    void onFail(boolean isGetTeamDetail);

}
