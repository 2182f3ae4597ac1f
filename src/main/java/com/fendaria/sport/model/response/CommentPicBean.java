/*
 * Links one picture to a comment by holding a picture id, its address and the owning comment id.
 * All three are plain strings with getters and setters.
 */
package com.fendaria.sport.model.response;

public class CommentPicBean {
    private String pic_id;
    private String pic_address;
    private String comment_id;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getPic_address() {
        return pic_address;
    }

    public void setPic_address(String pic_address) {
        this.pic_address = pic_address;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }
}
