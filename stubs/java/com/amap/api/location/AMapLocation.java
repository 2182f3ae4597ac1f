// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): one fix, or the error of
// a failed attempt (getErrorCode() != 0).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Fix from satellites. */
    public static final int LOCATION_TYPE_GPS = 1;
    /** Fix from cell towers only (coarse). */
    public static final int LOCATION_TYPE_CELL = 6;

    /** No error: the fix is valid. */
    public static final int LOCATION_SUCCESS = 0;
    /** No satellite, wifi or cell information: the device has no fix. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String city = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /** City name; "" when the fix carries no address. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** Six-digit administrative area code, e.g. "370102"; "" when the fix carries no address. */
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
