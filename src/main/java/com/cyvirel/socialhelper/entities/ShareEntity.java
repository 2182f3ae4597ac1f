package com.cyvirel.socialhelper.entities;

/**
 * What to share: a web page (url, title, summary, thumbnail) or an image, and whether it goes to
 * the timeline (Moments) or to a chat. Made by WXShareEntity; read by SocialHelper. The thumbnail
 * is either a drawable/mipmap resource id or an image file path.
 */
public class ShareEntity {

    public static final int TYPE_WEB_PAGE = 1;
    public static final int TYPE_IMAGE = 2;

    final int type;
    final boolean timeline;
    String url;
    String title;
    String summary;
    int imgRes;
    String imgPath;

    ShareEntity(int type, boolean timeline) {
        this.type = type;
        this.timeline = timeline;
    }

    public int getType() {
        return type;
    }

    public boolean isTimeline() {
        return timeline;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    /** 0 when the thumbnail is a file. */
    public int getImgRes() {
        return imgRes;
    }

    /** Null when the thumbnail is a resource. */
    public String getImgPath() {
        return imgPath;
    }
}
