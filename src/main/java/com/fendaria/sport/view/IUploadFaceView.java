/*
 * Callbacks for a view told only of face upload success or failure.
 */
package com.fendaria.sport.view;

public interface IUploadFaceView {
    void onUploadFaceSuccess();
    void onUploadFaceFailed();
}
