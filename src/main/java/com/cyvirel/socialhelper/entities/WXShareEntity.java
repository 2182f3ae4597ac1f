package com.cyvirel.socialhelper.entities;

/**
 * Builds the WeChat shares. The first argument is true for the timeline (Moments) and false for a
 * chat with a friend.
 */
public class WXShareEntity {

    private WXShareEntity() {
    }

    /** A web page whose thumbnail is a drawable or mipmap resource. */
    public static ShareEntity createWebPageInfo(boolean timeline, String url, int imgRes, String title, String summary) {
        ShareEntity entity = new ShareEntity(ShareEntity.TYPE_WEB_PAGE, timeline);
        entity.url = url;
        entity.imgRes = imgRes;
        entity.title = title;
        entity.summary = summary;
        return entity;
    }

    /** A web page whose thumbnail is an image file. */
    public static ShareEntity createWebPageInfo(boolean timeline, String url, String imgPath, String title, String summary) {
        ShareEntity entity = new ShareEntity(ShareEntity.TYPE_WEB_PAGE, timeline);
        entity.url = url;
        entity.imgPath = imgPath;
        entity.title = title;
        entity.summary = summary;
        return entity;
    }

    /** An image file. */
    public static ShareEntity createImageInfo(boolean timeline, String imgPath) {
        ShareEntity entity = new ShareEntity(ShareEntity.TYPE_IMAGE, timeline);
        entity.imgPath = imgPath;
        return entity;
    }
}
