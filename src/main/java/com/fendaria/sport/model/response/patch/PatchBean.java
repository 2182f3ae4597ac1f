/*
 * Holds two Strings, downLoad and downLoadUrl, each with a plain getter and setter. No check links
 * the two, so either may be null or set alone.
 */
package com.fendaria.sport.model.response.patch;

public class PatchBean {
    private String downLoad;
    private String downLoadUrl;

    public String getDownLoad() {
        return downLoad;
    }

    public void setDownLoad(String downLoad) {
        this.downLoad = downLoad;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
