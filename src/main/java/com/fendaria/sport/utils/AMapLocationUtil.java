package com.fendaria.sport.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location: starts the client, reports the first result and stops it.
 */
public class AMapLocationUtil {

    /** Result of startLocation: exactly one of the two is called. */
    public interface OnGetLocation {
        void getLocation(AMapLocation location);

        void locationFail();
    }

    private final Context context;

    public AMapLocationUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Locates once with high accuracy. A result with error code 0 goes to getLocation, anything
     * else (or null) to locationFail; the client is released afterwards.
     */
    public void startLocation(final OnGetLocation callback) {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            private boolean done;

            @Override
            public void onLocationChanged(AMapLocation location) {
                if (done) {
                    return;
                }
                done = true;
                client.stopLocation();
                client.onDestroy();
                if (location != null && location.getErrorCode() == 0) {
                    callback.getLocation(location);
                } else {
                    callback.locationFail();
                }
            }
        });
        client.startLocation();
    }
}
