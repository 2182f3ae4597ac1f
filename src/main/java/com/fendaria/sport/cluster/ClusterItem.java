package com.fendaria.sport.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A point that can be grouped into a cluster on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
