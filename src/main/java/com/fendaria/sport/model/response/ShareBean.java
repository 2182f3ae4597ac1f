/*
 * Adds to CommonBean one nested object whose only value is a team share logo string; responseObj
 * stays null when nothing filled it.
 */
package com.fendaria.sport.model.response;

public class ShareBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String team_share_logo;

        public String getTeam_share_logo() {
            return team_share_logo;
        }
    }
}
