package com.fendaria.sport.cluster;

import android.graphics.drawable.Drawable;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * Looks of the cluster markers: the background of a group of clusterNum items, and the icon of
 * a single venue.
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);

    BitmapDescriptor getDrawAble(int isVip, int sportTypeId, String venuesName);
}
