/*
 * Carries one banner entry as Strings with getters and setters: id, image URL, type, mode, content
 * id, link URL and name. It extends the XBanner library's SimpleBannerInfo so a list of these can
 * be given to that banner widget, and it overrides getXBannerUrl, the method through which that
 * base type supplies each item's URL.
 */
package com.fendaria.sport.model.response;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class IndexBanner extends SimpleBannerInfo {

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
     * Returns imgUrl, not advertUrl, so the banner receives the image address; a null imgUrl is
     * passed on unchanged.
     */
    @Override
    public String getXBannerUrl() {
        return imgUrl;
    }
}
