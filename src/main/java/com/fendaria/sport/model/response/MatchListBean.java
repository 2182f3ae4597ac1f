/*
 * Holds a list of matches. Each entry gives an id, a name, a theme image, an overall state and a
 * join count as text, plus an isTop flag.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MatchListBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String match_id;
        private String match_name;
        private String theme_img_url;
        private String total_match_state;
        private String join_num;
        /**
         * A primitive boolean, so it is false unless something sets it; it is read through
         * isTop(), not getIsTop().
         */
        private boolean isTop;

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_name() {
            return match_name;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public String getTotal_match_state() {
            return total_match_state;
        }

        public String getJoin_num() {
            return join_num;
        }

        public boolean isTop() {
            return isTop;
        }
    }
}
