/*
 * Holds one face-check outcome as a flag that stays false until setCheckPass(true) is called.
 */
package com.fendaria.sport.model.response;

public class FaceCheckResult {
    private boolean isCheckPass;

    public boolean isCheckPass() {
        return isCheckPass;
    }

    public void setCheckPass(boolean checkPass) {
        isCheckPass = checkPass;
    }
}
