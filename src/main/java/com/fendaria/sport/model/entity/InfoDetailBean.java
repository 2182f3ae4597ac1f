/*
 * Carries the detail of one news item as strings with getters and setters: id, title, source,
 * share image and text, creation time, url, review count and praise flag. Only the source getter
 * changes its value on the way out, by adding a display label.
 */
package com.fendaria.sport.model.entity;

import android.text.TextUtils;

public class InfoDetailBean {

    private String newsId;
    private String newsTitle;
    private String newsSource;
    private String newsShareImg;
    private String createTime;
    private String newsUrl;
    private String newsShareContent;
    private String newsReviewNum;
    private String isPraise;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsShareContent() {
        return newsShareContent;
    }

    public void setNewsShareContent(String newsShareContent) {
        this.newsShareContent = newsShareContent;
    }

    /**
     * Returns "" for a null or empty source, so the view shows nothing. Otherwise it prefixes the
     * source label, e.g. "ABC" becomes "来源：ABC". The setter stores the raw value, so a get after a
     * set does not return what was set.
     */
    public String getNewsSource() {
        return TextUtils.isEmpty(newsSource)?"":String.format("来源：%s",newsSource);
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getNewsReviewNum() {
        return newsReviewNum;
    }

    public void setNewsReviewNum(String newsReviewNum) {
        this.newsReviewNum = newsReviewNum;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsShareImg() {
        return newsShareImg;
    }

    public void setNewsShareImg(String newsShareImg) {
        this.newsShareImg = newsShareImg;
    }
}
