/*
 * Carries one boolean payment result, which stays false unless setPaySuccess is called.
 */
package com.fendaria.sport.model.event;

/**
 * 结束门票确认
 */
public class FinishEnterTicketConfirmEvent {
    private boolean isPaySuccess;

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }
}
