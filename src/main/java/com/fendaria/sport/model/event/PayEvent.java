package com.fendaria.sport.model.event;

/**
 * The result of a payment, handed back to the page that started it.
 */
public class PayEvent {

    private boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
