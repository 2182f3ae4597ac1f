/*
 * Callbacks through which the presenter returns results to the upload screen: match list, uploaded
 * picture path with its type, join details, submit success, error or failure.
 */
package com.fendaria.sport.module.marathonResultUpload;

import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;

import java.util.List;

public interface IMarathonResultUploadView {

    void onGetMyMatchListSuccess(List<MarathonDetail> marathonDetailList);

    void onUploadPicSuccess(String type, String picAbsPath);

    void onGetJoinInfoSuccess(MarathonJoinInfo marathonJoinInfo);

    void onUploadResultSuccess();

    void onError();

    void onFail();
}
