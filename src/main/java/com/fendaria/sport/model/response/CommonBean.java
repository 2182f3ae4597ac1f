package com.fendaria.sport.model.response;

/**
 * The envelope every plain response carries: whether the call succeeded and the server's message.
 * A new instance reads as not successful with no message.
 */
public class CommonBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
