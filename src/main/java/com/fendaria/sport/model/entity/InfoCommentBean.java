/*
 * Holds one comment's fields as strings: id, time, content, the author's name and head picture,
 * currentUser and operateState. It has only getters, so nothing in the class sets them. Each field
 * reads null until it is filled from outside.
 */
package com.fendaria.sport.model.entity;

public class InfoCommentBean {

    private String commentId;
    private String commentTime;
    private String content;
    private String currentUser;
    private String headPic;
    private String operateState;
    private String userName;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getOperateState() {
        return operateState;
    }

    public String getUserName() {
        return userName;
    }
}
