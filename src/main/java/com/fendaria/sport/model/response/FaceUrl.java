/*
 * Wraps one faceUrl string with a getter; it is null until filled.
 */
package com.fendaria.sport.model.response;

public class FaceUrl {

    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }
}
