/*
 * Holds a list of votes, each with its id, title, picture, visit count, state code and text,
 * countdown seconds, begin time and a top flag. Apart from the top flag, every value is exposed as
 * a raw string. The top flag is readable only through isTop, which turns the stored string into a
 * boolean.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * 投票BEAN
 */
public class VoteBean extends CommonBean{

    /**
     * Null until set, so check it before iterating.
     */
    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One vote entry. Its values arrive as text, and numeric ones such as visit_num need parsing
     * before any arithmetic.
     */
    public static class ResponseObjBean {
        private String voting_id;
        private String voting_title;
        private String voting_pic;
        private String visit_num;
        private String voting_state;
        private String voting_state_text;
        /**
         * count_down_second is a number of seconds as text. Parse it to a long before driving a
         * timer; a value of "90", for example, is 1 minute 30 seconds.
         */
        private String count_down_second;
        private String voting_begin_time;
        private String is_top;

        public String getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }

        public String getCount_down_second() {
            return count_down_second;
        }

        public void setCount_down_second(String count_down_second) {
            this.count_down_second = count_down_second;
        }

        public String getVoting_title() {
            return voting_title;
        }

        public void setVoting_title(String voting_title) {
            this.voting_title = voting_title;
        }

        public String getVoting_pic() {
            return voting_pic;
        }

        public void setVoting_pic(String voting_pic) {
            this.voting_pic = voting_pic;
        }

        public String getVoting_state() {
            return voting_state;
        }

        public void setVoting_state(String voting_state) {
            this.voting_state = voting_state;
        }

        public String getVoting_state_text() {
            return voting_state_text;
        }

        public void setVoting_state_text(String voting_state_text) {
            this.voting_state_text = voting_state_text;
        }

        public String getVoting_id() {
            return voting_id;
        }

        public void setVoting_id(String voting_id) {
            this.voting_id = voting_id;
        }

        public String getVoting_begin_time() {
            return voting_begin_time;
        }

        public void setVoting_begin_time(String voting_begin_time) {
            this.voting_begin_time = voting_begin_time;
        }

        /**
         * Returns true only when is_top is exactly "1". A value of "0", "true", " 1" or null gives
         * false, and calling equals on the literal avoids a NullPointerException on null. There is
         * no getter for the raw string, so this check is the only way to read it.
         */
        public boolean isTop() {
            return "1".equals(is_top);
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }
    }
}
