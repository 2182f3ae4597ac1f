/*
 * Callbacks that deliver a list of face items, a face-collection result, or an error signal
 * carrying no details.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.FaceCollectResult;
import com.fendaria.sport.model.response.FaceItem;

import java.util.List;

public interface IFaceCollectListView {
    void onGetFaceCollectListSuccess(List<FaceItem> faceItems);

    void onGetFaceCollectResultSuccess(FaceCollectResult faceCollectResult);

    void onError();
}
