/*
 * A single-comment response: CommonBean's flag and message, plus one comment with its id, state,
 * author nickname and head picture, text, time and a list of picture entries. The state is an int,
 * while the id and the time are strings.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class CommentBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String comment_id;
        private int comment_state;
        private String nickname;
        private String head_pic;
        private String comment_content;
        private String comment_time;
        /**
         * Picture entries of the comment; the list stays null if it was never filled.
         */
        private List<CommentPicBean> commentPic;

        public String getComment_id() {
            return comment_id;
        }

        public int getComment_state() {
            return comment_state;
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
    }
}
