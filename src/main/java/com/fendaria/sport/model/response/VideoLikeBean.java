/*
 * Holds a like count as a boxed Integer, so it is null when absent, and unboxing it to int would
 * then throw NullPointerException.
 */
package com.fendaria.sport.model.response;

public class VideoLikeBean {


    /**
     * likeCount : 11
     */

    private Integer likeCount;

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }
}
