/*
 * A post list response: CommonBean's flag and message plus a list of posts. The post fields live
 * in the generic PostBean, whose type parameter fixes the type of the image entries. The list
 * entries here therefore carry ImgListBean images, each holding a single image URL. The praise
 * count and the praise flag are the only post fields with setters. They can be changed in place on
 * an object that was already read, while every other field stays as received.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class CircleBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /** One post in a list. */
    public static class ResponseObjBean extends PostBean<ResponseObjBean.ImgListBean> {

        public static class ImgListBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }

    /** A post's fields; I is the type of its image entries (CircleDetailBean names its own). */
    public static class PostBean<I> {
        private int post_id;
        private String nickname;
        private String head_url;
        private String post_content;
        private String last_edit_time;
        private int praise_count;
        private int reply_count;
        /**
         * The praise state is kept as a string, not a boolean.
         */
        private String is_praise;
        /**
         * Image entries of type I; the list stays null when it is not filled.
         */
        private List<I> imgList;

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

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public int getReply_count() {
            return reply_count;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
            this.is_praise = is_praise;
        }

        public List<I> getImgList() {
            return imgList;
        }
    }
}
