/*
 * Callbacks that deliver a face-collection result or a parameterless error signal.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.FaceCollectResult;

public interface IFaceCollectTimeoutView {
    void onGetFaceCollectResultSuccess(FaceCollectResult faceCollectResult);

    void onError();
}
