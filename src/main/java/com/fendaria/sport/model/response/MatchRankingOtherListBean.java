/*
 * Holds a ranking list. Each row gives a rank index, the users and a phone value, all as text.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MatchRankingOtherListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        /**
         * All three values have setters, so a row can be rewritten on the client. A string index
         * such as "10" sorts before "2" unless it is parsed first.
         */
        private String ranking_index;
        private String ranking_users;
        private String ranking_phone;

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
    }
}
