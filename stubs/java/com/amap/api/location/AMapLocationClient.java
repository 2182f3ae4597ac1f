// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location): a device. There is
// no positioning hardware or service here, so the client reports the position the host sets in system
// properties, read again for every fix so the host can move the device while a client runs:
//   sport.location.lat, sport.location.lng   the fix in degrees (GCJ-02, as the SDK reports)
//   sport.location.city, sport.location.adcode   the address of the fix (city name, six-digit area code)
// Without lat/lng it fails as a device without a fix does: error code 13. Fixes arrive on the main
// thread: the first right after startLocation, then one per interval until stopLocation, or just the
// one with setOnceLocation(true).
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PROPERTY_LAT = "sport.location.lat";
    public static final String PROPERTY_LNG = "sport.location.lng";
    public static final String PROPERTY_CITY = "sport.location.city";
    public static final String PROPERTY_ADCODE = "sport.location.adcode";

    /** Horizontal accuracy of a fix, in metres (a satellite fix under open sky). */
    private static final float FIX_ACCURACY = 5f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            }
            AMapLocation location = currentFix();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** A null option (set before the caller built its own) leaves the current one in force. */
    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /** The device's present fix, or null when it has none. */
    public AMapLocation getLastKnownLocation() {
        AMapLocation location = currentFix();
        return location.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? location : null;
    }

    /** Keeps locating while the app is in the background, under a foreground notification. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentFix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        Double lat = parse(System.getProperty(PROPERTY_LAT));
        Double lng = parse(System.getProperty(PROPERTY_LNG));
        if (lat == null || lng == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no fix: no satellite, wifi or cell information");
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(FIX_ACCURACY);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (option.isNeedAddress()) {
            location.setCity(System.getProperty(PROPERTY_CITY, ""));
            location.setAdCode(System.getProperty(PROPERTY_ADCODE, ""));
        }
        return location;
    }

    private static Double parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
