// Stand-in for the AMap SDK's AMapUtils (com.amap.api.maps): distance on the earth, and handing
// navigation to the AMap app (com.autonavi.minimap), which fails when that app is not installed.
package com.amap.api.maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;

public class AMapUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    /** Great-circle distance between two points, in metres. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Starts navigation to the target in the AMap app; throws when the app is not installed. */
    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        if (context.getPackageManager().getLaunchIntentForPackage(AMAP_PACKAGE) == null) {
            throw new AMapException("AMap app not installed");
        }
        LatLng target = para.getTargetPoint();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + target.latitude + "&lon=" + target.longitude
                + "&dev=0&style=" + para.getNaviStyle()));
        intent.setPackage(AMAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the AMap app's download page in the browser. */
    public static void getLatestAMapApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.amap.com/"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
