/*
 * One praise record: post id, user id, nickname, head picture and praise time. Unlike the response
 * beans, it does not extend CommonBean and it has setters, so it can be built and filled in code.
 * The two int ids can be set but have no getters.
 */
package com.fendaria.sport.model.response;

public class CircleDetailSupportBean {

    private int post_id;
    private int user_id;
    private String nickname;
    private String head_pic;
    private String praise_time;

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getPraise_time() {
        return praise_time;
    }

    public void setPraise_time(String praise_time) {
        this.praise_time = praise_time;
    }
}
