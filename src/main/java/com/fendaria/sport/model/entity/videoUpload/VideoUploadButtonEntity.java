/*
 * Holds one string flag, isShow, with a plain getter and setter that store and return it without
 * reading its value.
 */
package com.fendaria.sport.model.entity.videoUpload;

public class VideoUploadButtonEntity {
    private String isShow;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
