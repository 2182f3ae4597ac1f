/*
 * Wraps a ranking list response: message and success sit beside a List of ResponseObjBean rows,
 * and both are declared here directly rather than inherited. Each row holds only String fields
 * with plain accessors. Nothing here sorts, filters or parses the list, so row order is the order
 * in which the list was built.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MatchRankingMarathonListBean {


    private String message;
    /**
     * A boolean field defaults to false, so an instance whose setSuccess was never called reads as
     * unsuccessful.
     */
    private boolean success;
    /**
     * The list is stored and returned as given. It is null until set, and an empty list stays
     * empty rather than becoming null, so callers need to check for both cases.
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
        private String rank_info;
        private String ranking_id;
        /**
         * ranking_index and ranking_score are Strings. Ordering them as text would put "10" before
         * "9", so a numeric order needs each value parsed first.
         */
        private String ranking_index;
        /**
         * ranking_users and ranking_user are distinct fields with distinct accessors, and setting
         * one never fills the other.
         */
        private String ranking_users;
        private String ranking_phone;
        private String ranking_score;
        private String ranking_user;

        public String getRank_info() {
            return rank_info;
        }

        public void setRank_info(String rank_info) {
            this.rank_info = rank_info;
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

        public String getRanking_phone() {
            return ranking_phone;
        }

        public void setRanking_phone(String ranking_phone) {
            this.ranking_phone = ranking_phone;
        }

        public String getRanking_score() {
            return ranking_score;
        }

        public void setRanking_score(String ranking_score) {
            this.ranking_score = ranking_score;
        }

        public String getRanking_user() {
            return ranking_user;
        }

        public void setRanking_user(String ranking_user) {
            this.ranking_user = ranking_user;
        }
    }
}
