/*
 * Read-only holder for one replay video: its name, video and cover image addresses, and its
 * duration as text. No field has a setter.
 */
package com.fendaria.sport.model.response.media;

public class BackPlayBean {

    private String videoName;
    private String videoUrl;
    private String imgUrl;
    private String videoDuration;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }
}
