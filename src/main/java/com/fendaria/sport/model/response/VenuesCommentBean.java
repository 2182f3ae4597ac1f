/*
 * Lists venue comments. Each comment has an id, the commenter's nickname and head picture, text, a
 * time, a list of comment pictures, and reply data. VenuesCommentItemBean reuses ResponseObjBean
 * for a single comment, so a change to a field here changes that type too.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesCommentBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String comment_id;
        private String nickname;
        private String head_pic;
        private String comment_content;
        private String comment_time;
        /**
         * Null, not empty, when no pictures were filled in, so check it before taking its size.
         */
        private List<CommentPicBean> commentPic;
        /**
         * A primitive boolean, so it reads false when absent; its getter is getIsReply, not
         * isReply.
         */
        private boolean isReply;
        private String replyName;
        private String replyContent;
        private String replyTime;

        public String getComment_id() {
            return comment_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getComment_time() {
            return comment_time;
        }

        public List<CommentPicBean> getCommentPic() {
            return commentPic;
        }

        public boolean getIsReply() {
            return isReply;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }
    }
}
