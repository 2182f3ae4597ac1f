/*
 * Holds a list-shaped response of match entries: a message and success flag at the top level and a
 * list of ResponseObjBean items. Each item carries identifiers for the match, item,
 * classifications, team and user, plus join state, join type and a birth range, all as strings.
 * Unlike MineVenuesOrderDetailBean it does not extend CommonBean and declares message and success
 * itself. All members are plain accessors with no checks.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class MyMatchItemBean {

    private String message;
    /**
     * Primitive boolean, so success reads false until it is set.
     */
    private boolean success;
    /**
     * Null until set; a missing list and an empty list are different states that callers must both
     * handle before iterating.
     */
    private List<ResponseObjBean> responseObj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Static nested item type; every value, including state codes and ids, is a String with no
     * validation or defaults.
     */
    public static class ResponseObjBean {

        private String classify_id;
        private String classify_two_id;
        private String join_id;
        private String join_state;
        /**
         * Stored separately from join_state and not derived from it, unlike getPay_type_text in
         * the order detail bean, so both must be filled for them to agree.
         */
        private String join_state_text;
        private String join_type;
        private String match_id;
        private String match_item_id;
        private String match_item_name;
        private String player_type;
        private String team_id;
        private String user_id;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getPlayer_type() {
            return player_type;
        }

        public void setPlayer_type(String player_type) {
            this.player_type = player_type;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getClassify_two_id() {
            return classify_two_id;
        }

        public void setClassify_two_id(String classify_two_id) {
            this.classify_two_id = classify_two_id;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        /**
         * join_min_birth and join_max_birth are raw strings; nothing here parses them or checks
         * that the minimum comes before the maximum.
         */
        private String join_min_birth;

        public String getJoin_min_birth() {
            return join_min_birth;
        }

        public void setJoin_min_birth(String join_min_birth) {
            this.join_min_birth = join_min_birth;
        }

        public String getJoin_max_birth() {
            return join_max_birth;
        }

        public void setJoin_max_birth(String join_max_birth) {
            this.join_max_birth = join_max_birth;
        }

        /**
         * Declared after its accessors, which Java permits for fields, so its position has no
         * effect.
         */
        private String join_max_birth;
    }
}
