package com.fendaria.sport.model.event;

/**
 * The city chosen in one home tab, so the other tabs can follow it.
 */
public class LocationMessageEvent {

    private int position;
    private int cityCode;
    private String cityName;

    public LocationMessageEvent(int position, int cityCode, String cityName) {
        this.position = position;
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public int getPosition() {
        return position;
    }

    public String getCityName() {
        return cityName;
    }
}
