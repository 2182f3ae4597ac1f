/*
 * Carries a single like count for a live activity, kept as a String with a plain getter and
 * setter.
 */
package com.fendaria.sport.model.response.media;

public class LiveLikeBean {

    private String liveLikeNum;

    public String getLiveLikeNum() {
        return liveLikeNum;
    }

    public void setLiveLikeNum(String liveLikeNum) {
        this.liveLikeNum = liveLikeNum;
    }
}
