/*
 * Carries one team's details: id, name, logo, member count, and match type id and name, plus an
 * errCode string beside what CommonBean holds. responseObj is a single object and is null when not
 * filled.
 */
package com.fendaria.sport.model.response;

public class TeamDetailBean extends CommonBean {

    private String errCode;
    private ResponseObjBean responseObj;

    public String getErrCode() {
        return errCode;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        /**
         * The id is an int, so an absent value reads as 0, not null; a missing id can't be told
         * apart from a real 0.
         */
        private int team_id;
        private String team_name;
        private String team_logo;
        /**
         * team_num is text; parse it to get a count, e.g. "11" gives 11.
         */
        private String team_num;
        private String match_type_id;
        private String match_type_name;

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getMatch_type_id() {
            return match_type_id;
        }

        public String getMatch_type_name() {
            return match_type_name;
        }
    }
}
