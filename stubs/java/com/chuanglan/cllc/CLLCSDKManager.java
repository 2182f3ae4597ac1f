// Stand-in for the Chuanglan liveness SDK's CLLCSDKManager (com.chuanglan.cllc): camera device and
// licence. The native detector and its licence, bound to the vendor-registered package, are not here:
// when the detector starts (the listener is set) its initialisation refuses the licence and reports
// the SDK error "package binding" (onLivenessDetect(-1000, 1004, ...)), so the app takes its own
// failure path. It never reports a detected action or a passed check.
package com.chuanglan.cllc;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.cllc.listener.LivenessListener;
import com.chuanglan.cllc.modle.CLLCImageResult;
import com.chuanglan.cllc.modle.CLLCParameter;

public class CLLCSDKManager {
    /** onLivenessDetect result code of an error; the error code comes as the index. */
    public static final int RESULT_ERROR = -1000;
    /** Error code: the licence is not bound to this package. */
    public static final int ERROR_PACKAGE_BINDING = 1004;

    private static final CLLCSDKManager INSTANCE = new CLLCSDKManager();

    private CLLCParameter parameter;

    private CLLCSDKManager() {
    }

    public static CLLCSDKManager getInstance() {
        return INSTANCE;
    }

    public void setCLLCParameter(CLLCParameter parameter) {
        this.parameter = parameter;
    }

    /** Starts the detector for the listener; the licence refusal arrives on the main thread. */
    public void setLivenessListener(final LivenessListener listener, Object extra) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLivenessDetect(RESULT_ERROR, ERROR_PACKAGE_BINDING, new CLLCImageResult[0]);
            }
        });
    }
}
