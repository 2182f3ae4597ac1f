// Stand-in for Geetest's GT3GeetestUtils (com.geetest.sdk, captcha; the older 4.x API the app is written
// against). The challenge is loaded from the captcha service, which cannot be reached here, so every
// run ends with onFailed: verification could not be done. It never reports a solved challenge.
package com.geetest.sdk;

import android.content.Context;

public class GT3GeetestUtils {
    /** Error code of a run whose challenge could not be loaded. */
    public static final String ERROR_NO_SERVICE = "_201";

    private final Context context;
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** Custom flow: stands for the verify button press; the app then fetches its first-step config. */
    public void startCustomFlow() {
        if (config != null && config.getListener() != null) {
            config.getListener().onButtonClick();
        }
    }

    /** Loads the challenge with the first-step config set on the bean; fails without the captcha service. */
    public void getGeetest() {
        if (config == null || config.getListener() == null) {
            return;
        }
        String desc = config.getApi1Json() == null
                ? "no first-step config: verification could not be done"
                : "captcha service unreachable: verification could not be done";
        config.getListener().onFailed(new GT3ErrorBean(ERROR_NO_SERVICE, desc));
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
    }

    public void destory() {
        config = null;
    }
}
