/*
 * A reply list response whose data list holds each reply's nickname, head picture, text and last
 * edit time, all as strings. The list field is named data, not responseObj as in sibling responses
 * such as CircleBean.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class CircleDetailPinglunDetailBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String reply_content;
        private String last_edit_time;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }
    }
}
