package com.fendaria.sport.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of nearby items shown as one marker at the first item's position; the marker's
 * object. The venue getters describe the first item, which is the venue itself when the
 * cluster holds one.
 */
public class Cluster {

    private final LatLng centerLatLng;
    private final List<ClusterItem> clusterItems = new ArrayList<>();
    private Marker marker;

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    void addClusterItem(ClusterItem item) {
        clusterItems.add(item);
    }

    public int getClusterCount() {
        return clusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }

    Marker getMarker() {
        return marker;
    }

    private RegionItem first() {
        return !clusterItems.isEmpty() && clusterItems.get(0) instanceof RegionItem ? (RegionItem) clusterItems.get(0) : null;
    }

    public int getIs_vip() {
        RegionItem r = first();
        return r == null ? 0 : r.getIsVip();
    }

    public int getSportTypeId() {
        RegionItem r = first();
        return r == null ? -1 : r.getSportTypeId();
    }

    public String getVenue_id() {
        RegionItem r = first();
        return r == null ? "" : r.getVenueId();
    }

    public String getVenues_name() {
        RegionItem r = first();
        return r == null ? "" : r.getVenuesName();
    }
}
