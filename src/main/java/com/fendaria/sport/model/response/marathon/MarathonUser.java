/*
 * Holds a person's name and phone with an address: province, city and district ids, a full address
 * and a detail address, each with a getter and a setter. Because it is Serializable, a copy made
 * by serializing it is a separate object, so edits to the copy do not reach the original.
 */
package com.fendaria.sport.model.response.marathon;

import java.io.Serializable;

/**
 * Serializable: the address is handed to the address editor as an intent extra.
 */
public class MarathonUser implements Serializable {

    private String name;
    private String userPhone;
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * allAddress and address are stored separately; setting the ids doesn't rebuild either string,
     * so callers must keep them consistent.
     */
    private String allAddress;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
