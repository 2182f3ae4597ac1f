/*
 * Holds a reply whose single object carries rank_info, a ranking given as one string and read
 * through getResponseObj and then getRank_info.
 */
package com.fendaria.sport.model.response;

public class MatchRankingHtmlBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String rank_info;

        public String getRank_info() {
            return rank_info;
        }
    }
}
