/*
 * Holds the filter values as one mutable object, built with all ten values at once and then
 * changed field by field. The constructor takes page, page size, city, longitude, latitude, sport
 * type, sort id, date string, begin position and end position, in that order. Longitude and
 * latitude are both doubles, and the page and positions are all ints, so a swapped pair compiles
 * without warning.
 */
package com.fendaria.sport.model.response;

/**
 * The current filter of the activity list: page, city, position, sport type, sort order and date
 * range.
 */
public class CurrentShaixuanBean {

    private int currentPage;
    private int pagesize;
    private int cityId;
    private double longitude;
    private double latitude;
    private String sport_type_id;
    private int sortid;
    /**
     * dateStr, beginPos and endPos have no setters, so changing the date range means building a
     * new instance.
     */
    private String dateStr;
    private int beginPos;
    private int endPos;

    public CurrentShaixuanBean(int currentPage, int pagesize, int cityId, double longitude, double latitude,
                               String sport_type_id, int sortid, String dateStr, int beginPos, int endPos) {
        this.currentPage = currentPage;
        this.pagesize = pagesize;
        this.cityId = cityId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sport_type_id = sport_type_id;
        this.sortid = sortid;
        this.dateStr = dateStr;
        this.beginPos = beginPos;
        this.endPos = endPos;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Setting the page in place lets one filter move to the next page while keeping the rest; for
     * example, currentPage goes from 1 to 2 with pagesize 10 unchanged.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSport_type_id() {
        return sport_type_id;
    }

    public void setSport_type_id(String sport_type_id) {
        this.sport_type_id = sport_type_id;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getBeginPos() {
        return beginPos;
    }

    public int getEndPos() {
        return endPos;
    }
}
