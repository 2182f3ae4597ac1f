/*
 * Holds a list of activities. Each entry gives an id, a title, a state, a theme image address and
 * a join count, all as strings with getters only.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class JoinActivitiesListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String syn_activity_id;
        private String syn_activity_title;
        private String syn_activity_state;
        private String theme_img_url;
        /**
         * The join count is text, so it must be parsed before any arithmetic or numeric
         * comparison.
         */
        private String join_num;

        public String getSyn_activity_id() {
            return syn_activity_id;
        }

        public String getSyn_activity_title() {
            return syn_activity_title;
        }

        public String getSyn_activity_state() {
            return syn_activity_state;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public String getJoin_num() {
            return join_num;
        }
    }
}
