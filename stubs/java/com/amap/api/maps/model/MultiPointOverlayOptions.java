// Stand-in for the AMap SDK's MultiPointOverlayOptions (com.amap.api.maps.model): the shared icon of a
// multi-point overlay.
package com.amap.api.maps.model;

public final class MultiPointOverlayOptions {
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
