/*
 * Holds two strings from a check result, ErrMsg and ErrCode, each with a getter and setter; both
 * start null and no logic here reads them.
 */
package com.fendaria.sport.model.response;

public class IdCardCheckResult {

    private String ErrMsg;
    private String ErrCode;

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }
}
