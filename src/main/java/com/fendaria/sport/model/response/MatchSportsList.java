/*
 * Holds a list of sport types. Each entry has an id and a name that can be read through getters.
 * It also has a match type and a team id, name and logo that have setters only.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MatchSportsList extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String sport_type_id;
        private String sport_type_name;
        private String match_type_id;
        /**
         * team_id is an int, so it is 0 until set, whereas the string fields stay null.
         */
        private int team_id;
        private String team_name;
        private String team_logo;

        public String getSport_type_id() {
            return sport_type_id;
        }

        public String getSport_type_name() {
            return sport_type_name;
        }

        public void setMatch_type_id(String match_type_id) {
            this.match_type_id = match_type_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }
    }
}
