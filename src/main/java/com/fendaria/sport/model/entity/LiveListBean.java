/*
 * Holds one live activity entry as string fields with getters and setters, extending CommonBean.
 * The like and view count getters turn empty values into "0", and isTop turns the raw flag string
 * into a boolean.
 */
package com.fendaria.sport.model.entity;

import android.text.TextUtils;

import com.fendaria.sport.model.response.CommonBean;

public class LiveListBean extends CommonBean {

    private String imgUrl;
    private String activityId;
    private String activityName;
    private String likeNum;
    private String liveViewNum;
    private String liveState;
    private String startTime;
    private String liveTime;
    private String isTop;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Null or empty becomes "0", so a view can show the count directly. Any other text, numeric or
     * not, passes through unchanged.
     */
    public String getLikeNum() {
        return TextUtils.isEmpty(likeNum) ? "0" : likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Same defaulting as getLikeNum, e.g. null gives "0" and "25" stays "25".
     */
    public String getLiveViewNum() {
        return TextUtils.isEmpty(liveViewNum) ? "0" : liveViewNum;
    }

    public void setLiveViewNum(String liveViewNum) {
        this.liveViewNum = liveViewNum;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * Uses "1".equals, so null or any other text, even " 1", gives false without throwing, unlike
     * InfoListBean.isTop, which parses the flag.
     */
    public boolean isTop() {
        return "1".equals(isTop);
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
}
