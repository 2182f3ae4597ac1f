/*
 * Holds one banner advertisement record as string fields with plain getters and setters. It
 * extends the banner library's SimpleBannerInfo, so a list of these items can be handed straight
 * to an XBanner view.
 */
package com.fendaria.sport.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class BannerItem extends SimpleBannerInfo {

    private String advertId;
    private String imgUrl;
    private String advertType;
    private String advertMode;
    private String contentId;
    private String advertUrl;
    private String advertName;

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getAdvertMode() {
        return advertMode;
    }

    public void setAdvertMode(String advertMode) {
        this.advertMode = advertMode;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    /**
     * The banner library calls this to find the image for each slide, so each slide loads imgUrl.
     * advertUrl, advertName and the other fields play no part in it.
     */
    @Override
    public String getXBannerUrl() {
        return imgUrl;
    }
}
