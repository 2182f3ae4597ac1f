/*
 * Holds the details of one live activity as plain fields, each with a getter and setter that other
 * code fills in and reads. Every value except isAttention is kept as a String, including counts,
 * times and URLs, so callers parse them before doing arithmetic or date work. Both this class and
 * its nested LiveUrlListBean implement Serializable, so an instance can go into an Intent extra or
 * Bundle as a whole. That also serializes liveUrlList and each VideoInfo in it, so those elements
 * must themselves be Serializable or writing fails with NotSerializableException.
 */
package com.fendaria.sport.model.response.media;

import com.hk.bean.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an empty bean: its String and
 * List fields start null and isAttention starts at 0 until setters or a deserializer fill them.
 */
public class LiveDetailBean implements Serializable {

    /**
     * The support counts for the A and B sides are kept as text, e.g. "12". A caller comparing
     * them must parse them first, since as Strings "9" sorts after "12".
     */
    private String playerAsupportNum;
    private String pushStandard;
    private String againstALogo;
    private String startTime;
    private String againstBLogo;
    private String playerBsupportNum;
    private String activityType;
    private String againstA;
    private String introduction;
    private String belongArea;
    /**
     * This is the only numeric field, an int, so an absent value reads as 0 rather than null.
     */
    private int isAttention;
    private String pauseUrl;
    private String againstB;
    private String imgUrl;
    private String activityId;
    private String likeNum;
    private String platformId;
    /**
     * liveState and liveStateText are stored independently, and nothing here keeps one in step
     * with the other when only one setter is called.
     */
    private String liveState;
    private String activityName;
    private String liveUrl;
    private String liveMode;
    private String streamAddress;
    private String liveStateText;
    private String liveShareDesc;
    private List<VideoInfo> liveUrlList;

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

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getAgainstA() {
        return againstA;
    }

    public void setAgainstA(String againstA) {
        this.againstA = againstA;
    }

    public String getAgainstALogo() {
        return againstALogo;
    }

    public void setAgainstALogo(String againstALogo) {
        this.againstALogo = againstALogo;
    }

    public String getAgainstB() {
        return againstB;
    }

    public void setAgainstB(String againstB) {
        this.againstB = againstB;
    }

    public String getAgainstBLogo() {
        return againstBLogo;
    }

    public void setAgainstBLogo(String againstBLogo) {
        this.againstBLogo = againstBLogo;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(String liveMode) {
        this.liveMode = liveMode;
    }

    public String getLiveShareDesc() {
        return liveShareDesc;
    }

    public void setLiveShareDesc(String liveShareDesc) {
        this.liveShareDesc = liveShareDesc;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public String getLiveStateText() {
        return liveStateText;
    }

    public void setLiveStateText(String liveStateText) {
        this.liveStateText = liveStateText;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getPauseUrl() {
        return pauseUrl;
    }

    public void setPauseUrl(String pauseUrl) {
        this.pauseUrl = pauseUrl;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlayerAsupportNum() {
        return playerAsupportNum;
    }

    public void setPlayerAsupportNum(String playerAsupportNum) {
        this.playerAsupportNum = playerAsupportNum;
    }

    public String getPlayerBsupportNum() {
        return playerBsupportNum;
    }

    public void setPlayerBsupportNum(String playerBsupportNum) {
        this.playerBsupportNum = playerBsupportNum;
    }

    public String getPushStandard() {
        return pushStandard;
    }

    public void setPushStandard(String pushStandard) {
        this.pushStandard = pushStandard;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStreamAddress() {
        return streamAddress;
    }

    public void setStreamAddress(String streamAddress) {
        this.streamAddress = streamAddress;
    }


    public List<VideoInfo> getLiveUrlList() {
        return liveUrlList;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes made through
     * either reference show up in getLiveUrlList.
     */
    public void setLiveUrlList(List<VideoInfo> liveUrlList) {
        this.liveUrlList = liveUrlList;
    }

    /**
     * As a static nested class it can be created without an enclosing LiveDetailBean. It pairs one
     * stream address with its standard as two Strings and is Serializable on its own.
     */
    public static class LiveUrlListBean implements Serializable {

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
}
