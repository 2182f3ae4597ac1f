// Stand-in for Geetest's GT3ConfigBean (com.geetest.sdk, captcha): the settings of a captcha run.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private int pattern;
    private boolean canceledOnTouchOutside = true;
    private String lang;
    private int timeout;
    private int webviewTimeout;
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public JSONObject getApi1Json() {
        return api1Json;
    }

    /** The first-step config (gt, challenge, success) the app got from its server; null when that failed. */
    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }
}
