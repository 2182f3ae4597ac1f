package com.fendaria.sport.model.response;

import java.util.List;

public class MinePostBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private int post_id;
        private String nickname;
        private String head_url;
        private String post_content;
        private String last_edit_time;
        private String is_praise;
        private int praise_count;
        private int reply_count;
        private List<ImgListBean> imgList;

        public int getPost_id() {
            return post_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public int getReply_count() {
            return reply_count;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
