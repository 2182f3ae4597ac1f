/*
 * Holds a response listing join records for a match: a message, a Boolean success flag and a list
 * of MatchManageJoinRecordResposeBean entries. Each entry ties a record to its match, match item
 * and user by id, and carries the record name, image URL, join state and amount, all as Strings.
 * Values go in through a constructor or setters and come out unchanged through getters.
 */
package com.fendaria.sport.model.response.matchManage;

import java.util.List;

public class MatchManageJoinRecordBean {

    private String message;
    /**
     * This is a boxed Boolean, so it can be null; reading it as a plain boolean without a null
     * check throws NullPointerException.
     */
    private Boolean success;
    /**
     * The list is stored and returned by reference, so edits through either side affect the same
     * list.
     */
    private List<MatchManageJoinRecordResposeBean> responseObj;

    public MatchManageJoinRecordBean() {
    }

    public MatchManageJoinRecordBean(String message, Boolean success, List<MatchManageJoinRecordResposeBean> responseObj) {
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

    public List<MatchManageJoinRecordResposeBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<MatchManageJoinRecordResposeBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * One join record. Every id here is a String, while MatchManageRecordBean.ResponseObjBean
     * holds record_id, match_id and user_id as int, so matching records across the two needs a
     * conversion.
     */
    public static class MatchManageJoinRecordResposeBean {

        private String record_id;
        private String match_id;
        private String match_item_id;
        private String user_id;
        private String record_name;
        private String theme_img_url;
        private String join_state;
        /**
         * The amount is text; summing amounts across records means parsing each one, and that
         * parse fails on a null or non-numeric value.
         */
        private String match_amount;

        public MatchManageJoinRecordResposeBean() {
        }

        /**
         * Sets all eight fields in declaration order. Because every argument is a String, swapped
         * arguments still compile.
         */
        public MatchManageJoinRecordResposeBean(String record_id, String match_id, String match_item_id, String user_id, String record_name, String theme_img_url, String join_state, String match_amount) {
            this.record_id = record_id;
            this.match_id = match_id;
            this.match_item_id = match_item_id;
            this.user_id = user_id;
            this.record_name = record_name;
            this.theme_img_url = theme_img_url;
            this.join_state = join_state;
            this.match_amount = match_amount;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRecord_name() {
            return record_name;
        }

        public void setRecord_name(String record_name) {
            this.record_name = record_name;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getMatch_amount() {
            return match_amount;
        }

        public void setMatch_amount(String match_amount) {
            this.match_amount = match_amount;
        }
    }
}
