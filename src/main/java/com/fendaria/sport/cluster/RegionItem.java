package com.fendaria.sport.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A venue on the map: its position, title, sport type, name, id and whether it is a VIP venue
 * (1) or not.
 */
public class RegionItem implements ClusterItem {

    private final LatLng latLng;
    private final String title;
    private final int sportTypeId;
    private final String venuesName;
    private final String venueId;
    private final int isVip;

    public RegionItem(LatLng latLng, String title, int sportTypeId, String venuesName, String venueId, int isVip) {
        this.latLng = latLng;
        this.title = title;
        this.sportTypeId = sportTypeId;
        this.venuesName = venuesName;
        this.venueId = venueId;
        this.isVip = isVip;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    public String getTitle() {
        return title;
    }

    public int getSportTypeId() {
        return sportTypeId;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public String getVenueId() {
        return venueId;
    }

    public int getIsVip() {
        return isVip;
    }
}
