/*
 * Lists match points for a sport type, each with an id and a name. Unlike most beans here, the
 * items have setters, so callers can build or edit entries in place as well as read them.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class SportTypeMilestoneBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String match_point_id;
        private String match_point_name;

        public String getMatch_point_id() {
            return match_point_id;
        }

        public void setMatch_point_id(String match_point_id) {
            this.match_point_id = match_point_id;
        }

        public String getMatch_point_name() {
            return match_point_name;
        }

        public void setMatch_point_name(String match_point_name) {
            this.match_point_name = match_point_name;
        }
    }
}
