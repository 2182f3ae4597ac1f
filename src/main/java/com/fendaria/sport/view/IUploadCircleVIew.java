/*
 * Callbacks for an upload view that receives the result message, an error, or a timeout.
 */
package com.fendaria.sport.view;

import com.fendaria.sport.model.response.UploadMessageBean;

public interface IUploadCircleVIew {
    void onUploadDatas(UploadMessageBean uploadMessageBean);
    void onError();
    void onTimeout();
}
