/*
 * Holds one auth info string, which stays null until it is filled.
 */
package com.fendaria.sport.model.response;

public class AliAuthInfo {

    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }
}
