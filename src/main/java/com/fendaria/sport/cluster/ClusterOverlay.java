/*
 * Clusters a fixed copy of the items into map markers and redraws them when the zoom changes.
 * Construction registers the overlay as the map's camera and marker listener and clusters at once,
 * and setting a renderer clusters again so its icons apply. Each pass drops the old markers, turns
 * clusterSize pixels into metres, assigns items first-fit and adds one marker per cluster with the
 * Cluster as its object, which onMarkerClick reads back.
 */
package com.fendaria.sport.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the items on the map: items closer together on screen than clusterSize px share one
 * marker, which shows their count (or the venue's own icon when alone). The grouping is redone
 * whenever the map stops moving, so zooming in splits clusters. Taps on the markers go to the
 * ClusterClickListener.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap aMap;
    private final List<ClusterItem> items;
    private final int clusterSize;
    private final Context context;
    private final List<Cluster> clusters = new ArrayList<>();
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;
    /**
     * Zoom the current clusters were built for; metresPerPixel sets it on every pass.
     */
    private float lastZoom = -1;

    public ClusterOverlay(AMap aMap, List<ClusterItem> items, int clusterSize, Context context) {
        this.aMap = aMap;
        // A null list becomes empty, and the copy keeps later changes to the caller's list out of
        // the clustering.
        this.items = items == null ? new ArrayList<ClusterItem>() : new ArrayList<>(items);
        this.clusterSize = clusterSize;
        this.context = context;
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // No renderer is set yet, so this first pass draws count bubbles even for single items.
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        this.clusterRender = render;
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        this.clusterClickListener = listener;
    }

    /** Removes the markers; the overlay is not used afterwards. */
    public void onDestroy() {
        removeMarkers();
        items.clear();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Reclusters only when the zoom changed, so a pan at the same zoom keeps the markers; a
        // null position is ignored.
        if (position != null && position.zoom != lastZoom) {
            assignClusters();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object o = marker.getObject();
        // A marker whose object is not a Cluster, or a tap with no listener, is left unconsumed.
        if (!(o instanceof Cluster) || clusterClickListener == null) {
            return false;
        }
        clusterClickListener.onClick(marker, ((Cluster) o).getClusterItems());
        return true;
    }

    /**
     * Metres one screen pixel spans at the current zoom (Web Mercator, 256 px tiles, at the
     * latitude of the camera).
     */
    private double metresPerPixel() {
        CameraPosition cp = aMap.getCameraPosition();
        float zoom = cp == null ? 10 : cp.zoom;
        lastZoom = zoom;
        double lat = cp == null || cp.target == null ? 0 : cp.target.latitude;
        // At zoom 0 one pixel spans 156543.03392 m at the equator, and each zoom level halves
        // that. Zoom 10 gives about 152.9 m/px at latitude 0 and about 76.4 m/px at latitude 60.
        return 156543.03392 * Math.cos(Math.toRadians(lat)) / Math.pow(2, zoom);
    }

    /** Puts each item into the first cluster within range of it, or starts a new cluster. */
    private void assignClusters() {
        removeMarkers();
        // With clusterSize 100 at zoom 10 on the equator, items within about 15.3 km merge.
        double range = clusterSize * metresPerPixel();
        for (ClusterItem item : items) {
            Cluster home = null;
            for (Cluster c : clusters) {
                // Distance is measured to the cluster's centre, which stays at its first item. The
                // result therefore depends on item order, and two items of one cluster can be
                // almost twice the range apart.
                if (AMapUtils.calculateLineDistance(item.getPosition(), c.getCenterLatLng()) < range) {
                    home = c;
                    break;
                }
            }
            if (home == null) {
                home = new Cluster(item.getPosition());
                clusters.add(home);
            }
            home.addClusterItem(item);
        }
        for (Cluster c : clusters) {
            MarkerOptions options = new MarkerOptions()
                    .position(c.getCenterLatLng())
                    .icon(iconOf(c));
            Marker marker = aMap.addMarker(options);
            // Attached so onMarkerClick can find the cluster again.
            marker.setObject(c);
            c.setMarker(marker);
        }
    }

    private BitmapDescriptor iconOf(Cluster c) {
        // A lone item with a renderer gets the venue icon built from its VIP flag, sport type and
        // name.
        if (c.getClusterCount() == 1 && clusterRender != null) {
            return clusterRender.getDrawAble(c.getIs_vip(), c.getSportTypeId(), c.getVenues_name());
        }
        TextView text = new TextView(context);
        text.setText(String.valueOf(c.getClusterCount()));
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(15);
        // Otherwise a count bubble is drawn; without a renderer background for this count, a fixed
        // colour is used.
        Drawable background = clusterRender == null ? null : clusterRender.getDrawAble(c.getClusterCount());
        if (background != null) {
            text.setBackground(background);
        } else {
            text.setBackgroundColor(0xEE2D7FF9);
        }
        // 40 dp in pixels: at density 2 the bubble is 80 px square.
        int side = Math.round(40 * context.getResources().getDisplayMetrics().density);
        text.setWidth(side);
        text.setHeight(side);
        return BitmapDescriptorFactory.fromView(text);
    }

    private void removeMarkers() {
        for (Cluster c : clusters) {
            if (c.getMarker() != null) {
                c.getMarker().remove();
            }
        }
        clusters.clear();
    }
}
