/*
 * A team-join check response. Its payload holds can_join as a string rather than a boolean.
 */
package com.fendaria.sport.model.response;

public class CheckTeamBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String can_join;

        public String getCan_join() {
            return can_join;
        }
    }
}
