/*
 * Carries one boolean payment result, which stays false unless setPaySuccess is called.
 */
package com.fendaria.sport.model.event;

/**
 * 结束马拉松确认
 */
public class FinishMarathonConfirmEvent {
    private boolean isPaySuccess;

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }
}
