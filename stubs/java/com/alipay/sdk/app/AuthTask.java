// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app, sign-in with Alipay). The served SDK
// reaches Alipay's gateway over the network, so it is not used. No authorisation can be given here:
// every request is answered as cancelled by the user (resultStatus "6001", empty result).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs the authorisation for authInfo; answers in the SDK's map form: resultStatus, result, memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.cancelled();
    }
}
