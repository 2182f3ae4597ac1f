/*
 * Holds one payInfo string, with only a getter and no CommonBean parent.
 */
package com.fendaria.sport.model.response;

public class WxAndAliPayInfoBean {

    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
