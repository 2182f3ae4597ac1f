/*
 * Holds the URL string returned for one uploaded picture, with a plain getter and setter.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonUploadPicBean {
    private String uploadImgUrl; //Uploaded picture URL link

    public String getUploadImgUrl() {
        return uploadImgUrl;
    }

    public void setUploadImgUrl(String uploadImgUrl) {
        this.uploadImgUrl = uploadImgUrl;
    }
}
