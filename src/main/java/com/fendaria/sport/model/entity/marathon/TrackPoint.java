package com.fendaria.sport.model.entity.marathon;

import com.amap.api.maps.model.LatLng;

/**
 * One point of a recorded run: where and when (milliseconds) it was taken, plus the position and
 * the running distance and time as text for upload.
 */
public class TrackPoint {

    private LatLng location;
    private long timeStamp;
    private String latitude;
    private String longitude;
    private String runningMileage;
    private String runningTime;

    public TrackPoint(LatLng location, long timeStamp) {
        this.location = location;
        this.timeStamp = timeStamp;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRunningMileage(String runningMileage) {
        this.runningMileage = runningMileage;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }
}
