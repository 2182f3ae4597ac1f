/*
 * Holds the user's list of matches. Each entry gives an id, a name, a type, a place, a start time,
 * a theme image, an overall state and a category number, all as strings with getters only.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MyMatchListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String match_id;
        private String match_name;
        /**
         * match_type is text, so a check against it compares strings.
         */
        private String match_type;
        private String match_place;
        private String start_time;
        private String theme_img_url;
        private String total_match_state;
        /**
         * category_num is text too, so parse it before using it as a count.
         */
        private String category_num;

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_name() {
            return match_name;
        }

        public String getMatch_type() {
            return match_type;
        }

        public String getMatch_place() {
            return match_place;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public String getTotal_match_state() {
            return total_match_state;
        }

        public String getCategory_num() {
            return category_num;
        }
    }
}
