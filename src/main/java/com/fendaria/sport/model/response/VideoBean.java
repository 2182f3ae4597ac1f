/*
 * Describes one video: id, title, description, share text, cover image URL, duration, view and
 * comment counts, like count, praise and top flags, and a list of VideoInfo entries. Only the like
 * count and the praise flag have setters, so only those two can change after the object is filled.
 */
package com.fendaria.sport.model.response;

import com.hk.bean.VideoInfo;

import java.util.List;

public class VideoBean {

    private String videoId;
    private String videoTitle;
    private String videoDescription;
    private String videoShareContent;
    private String imageUrl;
    private String videoDuration;
    private String videoViewNum;
    private String videoCommentNum;
    /**
     * An int, unlike the other counts, so it reads 0 when absent and can be set directly, e.g. 5
     * becomes 6 through setVideoLikeNum(6).
     */
    private int videoLikeNum;
    /**
     * A text flag with a setter; nothing here updates videoLikeNum when it changes.
     */
    private String isPraise;
    private String isTop;
    private List<VideoInfo> urlList;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoShareContent() {
        return videoShareContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoViewNum() {
        return videoViewNum;
    }

    public String getVideoCommentNum() {
        return videoCommentNum;
    }

    public int getVideoLikeNum() {
        return videoLikeNum;
    }

    public void setVideoLikeNum(int videoLikeNum) {
        this.videoLikeNum = videoLikeNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsTop() {
        return isTop;
    }

    public List<VideoInfo> getUrlList() {
        return urlList;
    }
}
