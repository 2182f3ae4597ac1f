/*
 * Opens driving directions to a destination coordinate in the first installed map app, checking
 * three packages in a fixed order. If none is installed, it shows a web navigation page inside
 * WebViewWithTitleActivity, starting from the location stored in PreUtils. The native apps are
 * each given "my location" as the start.
 */
package com.fendaria.sport.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;

public class OutsideMapUtil {
    private Context context;

    public OutsideMapUtil(Context context) {
        this.context = context;

    }

    /**
     * Checks run in order, so when several apps are installed the earliest package in the chain
     * wins.
     */
    public void openMap(double latitude, double longitude) {
        if (CommonUtils.checkApkExist(context, "com.autonavi.minimap")) {
            openGaoDeMap(latitude,longitude);
        } else if (CommonUtils.checkApkExist(context, "com.baidu.BaiduMap")) {
            openBaiduMap(latitude, longitude);
        } else if (CommonUtils.checkApkExist(context, "com.tencent.map")) {
            openTencent(latitude, longitude);
        } else {
            // The web URL puts longitude before latitude for both start and dest, unlike the
            // latitude-first native URIs. PreUtils.getString returns fixed coordinates when the
            // stored ones are empty, so a start value is always present.
            String urlWebH5 = PreUtils.getString("LONGITUDE_ID", "") + "," + PreUtils.getString("LATIYUDE_ID", "") + "&dest="
                    + longitude + "," + latitude
                    + "&naviBy=car&key=YOUR_AMAP_KEY";
            Intent mIntent = new Intent().setClass(context, WebViewWithTitleActivity.class);
            mIntent.putExtra("title_txt", "路线导航");
            mIntent.putExtra("url", "http://m.amap.com/navi/?start=" + urlWebH5);
            context.startActivity(mIntent);
        }
    }

    /**
     * setPackage pins the intent to the app just checked, so no chooser appears. The app name is
     * sent as sourceApplication.
     */
    private void openGaoDeMap(double la, double lg) {
        Intent intent = new Intent(            Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 将功能Scheme以URI的方式传入data
        Uri uri = Uri.parse("androidamap://route?sourceApplication="+context.getString(R.string.app_name)+"&sname=我的位置&dlat="+la+"&dlon="+lg+"&dname=目的地"
                +"&dev=0&m=0&t=0");
        intent.setData(uri);
        // 启动该页面即可
        context.startActivity(intent);
    }

    /**
     * latlng takes latitude then longitude, matching the la, lg argument order.
     */
    private void openBaiduMap(double la, double lg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri
                .parse("baidumap://map/direction?origin=我的位置&destination=name:目的地|latlng:" + la + "," + lg + "&mode=driving&sy=3&index=0&target=1");
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * The destination is latitude then longitude in tocoord; the start is named only as "my
     * location".
     */
    private void openTencent(double la, double lg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = "qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=目的地&tocoord=" + la + "," + lg + "&policy=1&referer=myapp";
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
