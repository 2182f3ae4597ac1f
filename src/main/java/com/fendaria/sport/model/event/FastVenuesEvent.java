/*
 * Carries a venue search setup: a title, a city code and its list position, a date position and
 * its text, and a start and end time as ints. Of these fields, only cityCode has a getter. The
 * class implements Serializable, so an instance can be put into an Intent or Bundle as a
 * Serializable extra.
 */
package com.fendaria.sport.model.event;

import java.io.Serializable;

public class FastVenuesEvent implements Serializable {

    private String title;
    private int cityCode;
    private int cityPos;
    private int datePos;
    private String dateString;
    private int starttime;
    private int endtime;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityPos(int cityPos) {
        this.cityPos = cityPos;
    }

    public void setDatePos(int datePos) {
        this.datePos = datePos;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }
}
