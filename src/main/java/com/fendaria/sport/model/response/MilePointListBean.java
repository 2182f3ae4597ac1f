/*
 * Holds a list of fixtures. Each entry names the pairing, the time and the field. It then gives
 * the home and away sides, each with a name, the players' names, an image and a score.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MilePointListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String against_name;
        /**
         * The time is kept as the text given, so callers parse it before comparing or sorting by
         * it.
         */
        private String match_time;
        private String match_field;
        private String home_name;
        private String home_users_name;
        private String home_img_url;
        /**
         * Scores are strings. Comparing "10" with "9" as text makes 10 the smaller, so parse both
         * with Integer.parseInt before deciding who leads.
         */
        private String home_score;
        private String away_name;
        private String away_users_name;
        private String away_img_url;
        private String away_score;

        public String getAgainst_name() {
            return against_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getMatch_field() {
            return match_field;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getHome_users_name() {
            return home_users_name;
        }

        public String getHome_img_url() {
            return home_img_url;
        }

        public String getHome_score() {
            return home_score;
        }

        public String getAway_name() {
            return away_name;
        }

        public String getAway_users_name() {
            return away_users_name;
        }

        public String getAway_img_url() {
            return away_img_url;
        }

        public String getAway_score() {
            return away_score;
        }
    }
}
