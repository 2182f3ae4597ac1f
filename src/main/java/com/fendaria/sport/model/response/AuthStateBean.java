/*
 * Stores authState as raw text. isAuthState reports true only for exactly "1", and false for null.
 */
package com.fendaria.sport.model.response;

public class AuthStateBean {

    private String authState;

    public boolean isAuthState() {
        return "1".equals(authState);
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }
}
