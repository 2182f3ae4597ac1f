/*
 * Holds a city or area entry keyed by a string area id, with a platform name and related string
 * fields. The id can be read back as stored or parsed to an int.
 */
package com.fendaria.sport.model.entity;

public class CityEntity {

    /**
     * Sets only the area id and the platform name; belongArea, platformType and platformId stay
     * null.
     */
    public CityEntity(String id, String name) {
        this.areaId = id;
        this.platformName = name;
    }

    public CityEntity() {
    }

    private String areaId;

    /**
     * Parses the stored string on every call, e.g. "310100" gives 310100, while a null or
     * non-numeric id throws NumberFormatException.
     */
    public int getAreaId() {
        return Integer.valueOf(areaId);
    }

    /**
     * Returns the id exactly as stored, with no parsing, so it still works when the id is null or
     * not numeric.
     */
    public String getAreaIdStr() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    private String platformName;
    private String belongArea;
    private String platformType;
    private String platformId;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
