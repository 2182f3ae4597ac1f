/*
 * A standalone result holding one code string, not derived from CommonBean.
 */
package com.fendaria.sport.model.response;

public class UploadVideo {

    private String code;

    public String getCode() {
        return code;
    }
}
