// Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model): a marker image.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image, or null for one named by resource or hue only. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable it was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
