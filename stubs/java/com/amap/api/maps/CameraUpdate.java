// Stand-in for the AMap SDK's CameraUpdate (com.amap.api.maps): a camera change, applied by the map.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /** The camera after this change, from the current one on a view of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
