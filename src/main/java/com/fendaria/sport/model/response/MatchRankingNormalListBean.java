/*
 * Wraps a ranking list response in the same way as the marathon list: message and success beside a
 * List of ResponseObjBean rows, declared here rather than inherited. Each row carries String
 * fields with plain accessors, including an extra-time index and a team field. Nothing here orders
 * or interprets the rows.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MatchRankingNormalListBean {


    private String message;
    /**
     * Defaults to false until setSuccess is called, so a fresh instance reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until set. The getter hands back the stored list itself, so changes a caller makes to
     * it show up through later calls.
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

        /**
         * The score is kept as text. Comparing "9" with "10" as Strings gives the wrong order, so
         * it has to be parsed before ranking or arithmetic.
         */
        private String ranking_score;
        private String ranking_id;
        private String ranking_index;
        private String ranking_users;
        /**
         * ranking_extra_time_index is separate from ranking_index, and nothing here combines or
         * compares the two. Any ordering that uses both belongs to the caller.
         */
        private String ranking_extra_time_index;
        private String ranking_phone;
        private String ranking_team;

        public String getRanking_score() {
            return ranking_score;
        }

        public void setRanking_score(String ranking_score) {
            this.ranking_score = ranking_score;
        }

        public String getRanking_id() {
            return ranking_id;
        }

        public void setRanking_id(String ranking_id) {
            this.ranking_id = ranking_id;
        }

        public String getRanking_index() {
            return ranking_index;
        }

        public void setRanking_index(String ranking_index) {
            this.ranking_index = ranking_index;
        }

        public String getRanking_users() {
            return ranking_users;
        }

        public void setRanking_users(String ranking_users) {
            this.ranking_users = ranking_users;
        }

        public String getRanking_extra_time_index() {
            return ranking_extra_time_index;
        }

        public void setRanking_extra_time_index(String ranking_extra_time_index) {
            this.ranking_extra_time_index = ranking_extra_time_index;
        }

        public String getRanking_phone() {
            return ranking_phone;
        }

        public void setRanking_phone(String ranking_phone) {
            this.ranking_phone = ranking_phone;
        }

        public String getRanking_team() {
            return ranking_team;
        }

        public void setRanking_team(String ranking_team) {
            this.ranking_team = ranking_team;
        }
    }
}
