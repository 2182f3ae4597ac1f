// Stand-in for the Baidu face SDK's FaceSDKManager (com.baidu.idl.face.platform): camera device and
// licence. The SDK's native detector and its licence (bound to the vendor's signed package) are not
// here, so initialisation refuses the licence: initFailure is reported and the app takes its own
// failure path. It never reports initSuccess.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    /** Code reported when the licence cannot be verified. */
    public static final int ERROR_LICENSE_INVALID = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    /** Checks licenseId against licenseFileName from the app's assets; the check always fails here. */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.initFailure(ERROR_LICENSE_INVALID, "license check failed: " + licenseId + " (" + licenseFileName + ")");
        }
    }
}
