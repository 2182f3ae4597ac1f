// Stand-in for the Chuanglan liveness SDK's LivenessListener (com.chuanglan.cllc.listener): what the
// detector reports during a liveness check.
package com.chuanglan.cllc.listener;

import com.chuanglan.cllc.modle.CLLCImageResult;

public interface LivenessListener {

    /** Progress of the action sequence; resultCode -1000 is an error whose code is in index. */
    void onLivenessDetect(int resultCode, int index, CLLCImageResult[] results);

    void startVerify();

    void verifyResult(int result, String message);

    void detectTimeout();

    void detectInterrupt(int interruptType);

    void onError(int code, String message);
}
