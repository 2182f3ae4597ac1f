/*
 * Holds one order's face-collection summary, with counts of faces collecting, collected and failed
 * plus a check flag and error text, which the list screen turns into counters and the timeout
 * screen into a result page.
 */
package com.fendaria.sport.model.response;

public class FaceCollectResult {

    private int collectingCount;

    private int collectedSuccessCount;

    private int collectedErrorCount;

    /**
     * Compared as text: "0" sends the timeout screen to the failure result and "1" to the success
     * result, while any other value leaves it in place.
     */
    private String isChecked;

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getCollectedSuccessCount() {
        return collectedSuccessCount;
    }

    public void setCollectedSuccessCount(int collectedSuccessCount) {
        this.collectedSuccessCount = collectedSuccessCount;
    }

    public int getCollectingCount() {
        return collectingCount;
    }

    public void setCollectingCount(int collectingCount) {
        this.collectingCount = collectingCount;
    }

    public int getCollectedErrorCount() {
        return collectedErrorCount;
    }

    public void setCollectedErrorCount(int collectedErrorCount) {
        this.collectedErrorCount = collectedErrorCount;
    }

}
