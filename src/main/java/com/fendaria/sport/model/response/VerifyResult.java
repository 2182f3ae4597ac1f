/*
 * Plain holder for three strings: a verification result and two settings, with no behaviour of its
 * own and no CommonBean parent.
 */
package com.fendaria.sport.model.response;

public class VerifyResult  {


    //校验结果
    private String realFactor;
    //实时配置
    private String realSetting;
    //校验配置
    private String verifySetting;

    public String getRealSetting() {
        return realSetting;
    }

    public void setRealSetting(String realSetting) {
        this.realSetting = realSetting;
    }

    public String getVerifySetting() {
        return verifySetting;
    }

    public void setVerifySetting(String verifySetting) {
        this.verifySetting = verifySetting;
    }

    public String getRealFactor() {
        return realFactor;
    }

    public void setRealFactor(String realFactor) {
        this.realFactor = realFactor;
    }

}
