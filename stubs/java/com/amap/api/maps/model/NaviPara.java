// Stand-in for the AMap SDK's NaviPara (com.amap.api.maps.model): a navigation request for the AMap app.
package com.amap.api.maps.model;

public class NaviPara {
    private LatLng targetPoint;
    private int naviStyle;

    public void setTargetPoint(LatLng targetPoint) {
        this.targetPoint = targetPoint;
    }

    public LatLng getTargetPoint() {
        return targetPoint;
    }

    public void setNaviStyle(int naviStyle) {
        this.naviStyle = naviStyle;
    }

    public int getNaviStyle() {
        return naviStyle;
    }
}
