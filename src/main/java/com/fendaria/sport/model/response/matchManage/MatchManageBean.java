/*
 * Holds one response for picking a match: a text message, a Boolean success flag and a list of
 * match summaries, each a nested MatchManageResponseBean. The outer bean and the nested one are
 * plain containers with no logic, and every value passes unchanged from constructor or setter to
 * getter. Every summary field, including the start time and the state, is kept as a String, so any
 * parsing or comparison is left to the caller.
 */
package com.fendaria.sport.model.response.matchManage;

import java.util.List;

/**
 * 选择赛事 bean
 */
public class MatchManageBean {

    private String message;
    /**
     * This is a boxed Boolean, so it stays null until it is set; testing getSuccess() directly in
     * an if unboxes it and throws NullPointerException when it is null.
     */
    private Boolean success;
    /**
     * The list reference is stored and returned exactly as given, with no copy, so changes a
     * caller makes through it show up in this bean.
     */
    private List<MatchManageResponseBean> responseObj;

    public MatchManageBean() {
    }

    /**
     * Takes message, success and list in that order; a null list is accepted and kept as null.
     */
    public MatchManageBean(String message, Boolean success, List<MatchManageResponseBean> responseObj) {
        this.message = message;
        this.success = success;
        this.responseObj = responseObj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<MatchManageResponseBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<MatchManageResponseBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One match summary. It has only the implicit no-argument constructor, so each field starts
     * null and is filled only through its setter.
     */
    public static class MatchManageResponseBean {

        private String match_id;
        private String theme_img_url;
        private String match_name;
        private String start_time;
        private String match_place;
        private String match_state;
        private String match_type;
        private String match_category;

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getMatch_place() {
            return match_place;
        }

        public void setMatch_place(String match_place) {
            this.match_place = match_place;
        }

        public String getMatch_state() {
            return match_state;
        }

        public void setMatch_state(String match_state) {
            this.match_state = match_state;
        }

        public String getMatch_type() {
            return match_type;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public String getMatch_category() {
            return match_category;
        }

        public void setMatch_category(String match_category) {
            this.match_category = match_category;
        }
    }
}
