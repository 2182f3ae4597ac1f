/*
 * Callbacks the presenter uses to hand the list, upload results and error signals back to the
 * upload screen.
 */
package com.fendaria.sport.module.videoUpload;

import com.fendaria.sport.model.entity.videoUpload.VideoUploadEntity;
import com.fendaria.sport.model.response.UploadVideo;

import java.util.List;

public interface IVideoUploadView {
    void onGetActivityListSuccess(List<VideoUploadEntity> entity);

    void onVideoUploadSuccess(UploadVideo uploadVideo);

    void onError();

    void onFail();
}
