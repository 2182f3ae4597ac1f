// Stand-in for the AMap SDK's AMapException (com.amap.api.maps): a failed map service call, e.g.
// navigation without the AMap app installed.
package com.amap.api.maps;

public class AMapException extends Exception {
    private final String errorMessage;

    public AMapException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
