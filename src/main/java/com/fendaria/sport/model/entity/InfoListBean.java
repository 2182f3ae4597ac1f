/*
 * Represents one row of a news list for a multi-type list adapter, where getItemType picks which
 * of three layouts the row uses. The choice comes from displayStyle when that is set, by the
 * constructor or a setter, and otherwise from how many images the row carries. Both the bean and
 * its ImageBean entries implement Serializable.
 */
package com.fendaria.sport.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class InfoListBean implements MultiItemEntity, Serializable {
    /**
     * Layout codes that getItemType returns to the adapter.
     */
    public static final int TYPE_INFO_TEXT = 0;
    public static final int TYPE_INFO_ONE = 1;
    public static final int TYPE_INFO_MORE = 3;

    private String newsId;
    private String newsTitle;
    private String newsReviewNum;
    private String createTime;
    private String displayStyle;
    private String isTop;
    private List<ImageBean> newsImgUrls;

    /**
     * Stores the type as its decimal string, so getItemType later returns the same number, e.g.
     * new InfoListBean(3) reports 3. Because this always sets displayStyle, the image-count
     * fallback is reached only after setDisplayStyle is given null or empty text, or for an
     * instance built without running this constructor.
     */
    public InfoListBean(int type) {
        this.displayStyle = String.valueOf(type);
    }


    @Override
    public int getItemType() {
        int type;
        if (TextUtils.isEmpty(displayStyle)) {
            // Without an explicit style, pick the layout by image count
            if (newsImgUrls == null || newsImgUrls.size() == 0) {
                type = TYPE_INFO_TEXT;
            } else if (newsImgUrls.size() == 1) {
                type = TYPE_INFO_ONE;
            } else {
                // Two or more images, e.g. three, map to TYPE_INFO_MORE.
                type = TYPE_INFO_MORE;
            }
        } else {
            // Any integer is returned as is, even one outside the three constants; text that is
            // not an integer throws NumberFormatException.
            type = Integer.parseInt(displayStyle);
        }
        return type;
    }


    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }


    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }


    public List<ImageBean> getNewsImgUrls() {
        return newsImgUrls;
    }

    public void setNewsImgUrls(List<ImageBean> newsImgUrls) {
        this.newsImgUrls = newsImgUrls;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public String getNewsReviewNum() {
        return newsReviewNum;
    }

    public void setNewsReviewNum(String newsReviewNum) {
        this.newsReviewNum = newsReviewNum;
    }

    public boolean isTop() {
        // Checking for empty first avoids a parse of null. "1" gives true, "0" or "2" give false,
        // and non-numeric text throws NumberFormatException.
        return !TextUtils.isEmpty(isTop) && Integer.parseInt(isTop)==1;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * ImageBean is an inner, non-static class, so each instance is tied to an enclosing
     * InfoListBean, and serializing one also serializes that outer bean.
     */
    public class ImageBean implements Serializable {

        public String imageUrl;

    }
}
