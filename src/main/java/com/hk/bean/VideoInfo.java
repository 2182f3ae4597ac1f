package com.hk.bean;

import java.io.Serializable;

/**
 * One play address of a video and its quality label ("480P", "720P", "1080P", ...). Lives inside
 * serialized beans (LiveDetailBean), so it is Serializable.
 */
public class VideoInfo implements Serializable {

    private String address;
    private String standard;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
