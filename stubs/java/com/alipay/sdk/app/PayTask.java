// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, billing). The served SDK reaches Alipay's
// gateway over the network, so it is not used. No payment can be made here: every order is answered
// unpaid, as when the user cancels in the cashier (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The SDK's code for a payment the user cancelled. */
    static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs the payment for orderInfo; answers in the SDK's map form: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return cancelled();
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
