/*
 * Wraps a list response of score rows: message and success beside a List of ResponseObjBean
 * entries, each with String fields and plain accessors. A row holds a score both as one
 * normal_score value and as separate hour, minute, second and millisecond parts. Nothing here
 * derives one form from the other, so whoever fills a row decides whether they agree. Fields that
 * were never set read as null.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MilePointNormalListBean {


    private String message;
    /**
     * Defaults to false, so a bean that was never populated reads as unsuccessful.
     */
    private boolean success;
    /**
     * Stored and returned as the same reference. It is null until set, so iteration needs a null
     * check first.
     */
    private List<ResponseObjBean> responseObj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    public static class ResponseObjBean {

        private String normal_id;
        private String match_time;
        private String match_field;
        /**
         * The split score parts are separate Strings, so combining them needs each one parsed
         * first. For example, "1", "02", "03" and "450" give 1*3600000 + 2*60000 + 3*1000 + 450 =
         * 3723450 ms.
         */
        private String normal_score_hour;
        private String against_state;
        private String normal_score_minute;
        /**
         * normal_score is held apart from the split parts, and setting it does not change them.
         */
        private String normal_score;
        private String theme_img_url;
        private String normal_score_second;
        private String normal_team_name;
        /**
         * match_item_score_type is plain text that no code here reads. Choosing between
         * normal_score and the split parts is left entirely to the caller.
         */
        private String match_item_score_type;
        private String normal_name;
        private String normal_score_millisecond;

        public String getNormal_id() {
            return normal_id;
        }

        public void setNormal_id(String normal_id) {
            this.normal_id = normal_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getNormal_name() {
            return normal_name;
        }

        public void setNormal_name(String normal_name) {
            this.normal_name = normal_name;
        }

        public String getNormal_team_name() {
            return normal_team_name;
        }

        public void setNormal_team_name(String normal_team_name) {
            this.normal_team_name = normal_team_name;
        }

        public String getNormal_score() {
            return normal_score;
        }

        public void setNormal_score(String normal_score) {
            this.normal_score = normal_score;
        }

        public String getNormal_score_hour() {
            return normal_score_hour;
        }

        public void setNormal_score_hour(String normal_score_hour) {
            this.normal_score_hour = normal_score_hour;
        }

        public String getNormal_score_minute() {
            return normal_score_minute;
        }

        public void setNormal_score_minute(String normal_score_minute) {
            this.normal_score_minute = normal_score_minute;
        }

        public String getNormal_score_second() {
            return normal_score_second;
        }

        public void setNormal_score_second(String normal_score_second) {
            this.normal_score_second = normal_score_second;
        }

        public String getNormal_score_millisecond() {
            return normal_score_millisecond;
        }

        public void setNormal_score_millisecond(String normal_score_millisecond) {
            this.normal_score_millisecond = normal_score_millisecond;
        }

        public String getMatch_field() {
            return match_field;
        }

        public void setMatch_field(String match_field) {
            this.match_field = match_field;
        }

        public String getAgainst_state() {
            return against_state;
        }

        public void setAgainst_state(String against_state) {
            this.against_state = against_state;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getMatch_item_score_type() {
            return match_item_score_type;
        }

        public void setMatch_item_score_type(String match_item_score_type) {
            this.match_item_score_type = match_item_score_type;
        }
    }
}
