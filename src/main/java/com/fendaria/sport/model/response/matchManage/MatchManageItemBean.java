/*
 * Holds a response listing the items of a match: a message, a Boolean success flag and a list of
 * MatchManageItemResponseBean entries. Each entry carries the item's ids, name, state, limits, fee
 * and display rule, plus sign-up and cancellation counts, all as Strings. The beans only store and
 * return what they are given; no value is checked or converted.
 */
package com.fendaria.sport.model.response.matchManage;

import java.util.List;

public class MatchManageItemBean {

    private String message;
    /**
     * This is a boxed Boolean that is null until set, so unboxing getSuccess() in a condition
     * throws NullPointerException if it was never filled.
     */
    private Boolean success;
    /**
     * The list is kept by reference, not copied, so the caller and this bean share the same list.
     */
    private List<MatchManageItemResponseBean> responseObj;

    public MatchManageItemBean() {
    }

    public MatchManageItemBean(String message, Boolean success, List<MatchManageItemResponseBean> responseObj) {
        this.message = message;
        this.success = success;
        this.responseObj = responseObj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<MatchManageItemResponseBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<MatchManageItemResponseBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One item entry. Its field names use snake_case, and the getters and setters keep the same
     * spelling, as in getMatch_item_id.
     */
    public static class MatchManageItemResponseBean {

        private String match_id;
        private String match_item_id;
        private String match_item_name;
        private String state;
        /**
         * join_num_limit_str, people_max and fee are held as text, so a caller that needs
         * arithmetic must parse them and handle null or non-numeric values itself.
         */
        private String join_num_limit_str;
        private String people_max;
        private String sex_limit;
        private String fee;
        private String is_attack;
        private String display_rule;
        /**
         * The two counts are not parameters of the ten-argument constructor. An entry built with
         * that constructor keeps both null until setMatch_sign_num and setMatch_cancel_num are
         * called.
         */
        private String match_sign_num;
        private String match_cancel_num;

        public String getMatch_sign_num() {
            return match_sign_num;
        }

        public void setMatch_sign_num(String match_sign_num) {
            this.match_sign_num = match_sign_num;
        }

        public String getMatch_cancel_num() {
            return match_cancel_num;
        }

        public void setMatch_cancel_num(String match_cancel_num) {
            this.match_cancel_num = match_cancel_num;
        }

        public MatchManageItemResponseBean() {
        }

        /**
         * All ten arguments are Strings, so the compiler cannot catch two swapped in a call. The
         * order runs match_id, match_item_id, match_item_name, state, join_num_limit_str,
         * people_max, sex_limit, fee, is_attack, display_rule, which matches the field
         * declarations.
         */
        public MatchManageItemResponseBean(String match_id, String match_item_id, String match_item_name, String state, String join_num_limit_str, String people_max, String sex_limit, String fee, String is_attack, String display_rule) {
            this.match_id = match_id;
            this.match_item_id = match_item_id;
            this.match_item_name = match_item_name;
            this.state = state;
            this.join_num_limit_str = join_num_limit_str;
            this.people_max = people_max;
            this.sex_limit = sex_limit;
            this.fee = fee;
            this.is_attack = is_attack;
            this.display_rule = display_rule;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getJoin_num_limit_str() {
            return join_num_limit_str;
        }

        public void setJoin_num_limit_str(String join_num_limit_str) {
            this.join_num_limit_str = join_num_limit_str;
        }

        public String getPeople_max() {
            return people_max;
        }

        public void setPeople_max(String people_max) {
            this.people_max = people_max;
        }

        public String getSex_limit() {
            return sex_limit;
        }

        public void setSex_limit(String sex_limit) {
            this.sex_limit = sex_limit;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getIs_attack() {
            return is_attack;
        }

        public void setIs_attack(String is_attack) {
            this.is_attack = is_attack;
        }

        public String getDisplay_rule() {
            return display_rule;
        }

        public void setDisplay_rule(String display_rule) {
            this.display_rule = display_rule;
        }
    }
}
