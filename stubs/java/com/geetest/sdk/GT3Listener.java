// Stand-in for Geetest's GT3Listener (com.geetest.sdk, captcha; the older 4.x API the app is written
// against): the steps of a captcha run reported to the app.
package com.geetest.sdk;

public abstract class GT3Listener {

    /** Result of the first (registration) API call. */
    public void onApi1Result(String result) {
    }

    /** Result of the second (validation) API call. */
    public void onApi2Result(String result) {
    }

    /** The dialog is ready to show the challenge. */
    public void onDialogReady(String duration) {
    }

    /** The user solved the challenge: JSON with geetest_challenge, geetest_validate, geetest_seccode. */
    public abstract void onDialogResult(String result);

    public abstract void onStatistics(String result);

    /** The dialog was closed; num tells how. */
    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    /** Custom flow: the verify button was pressed, the app fetches the first-step config now. */
    public abstract void onButtonClick();
}
