/*
 * Holds a response with join-record details for a match, extending CommonBean with a count and a
 * list of ResponseObjBean entries. Each entry describes one registration: the record, match, user
 * and team ids are ints, and the match item id is a String. Each entry also carries fee, amount,
 * state, number, state text, item name and two classification names. Neither class has logic
 * beyond storing and returning values.
 */
package com.fendaria.sport.model.response.matchManage;

import com.fendaria.sport.model.response.CommonBean;

import java.util.List;

/**
 * 赛事报名详情
 */
public class MatchManageRecordBean extends CommonBean {

    /**
     * count is a String, not a number, and nothing here ties it to the size of responseObj, so the
     * two can differ.
     */
    private String count;
    private List<ResponseObjBean> responseObj;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * There is no explicit constructor, so only the implicit no-argument one exists and every
     * field is filled through setters.
     */
    public static class ResponseObjBean {

        private String id_code;
        /**
         * The primitive int ids default to 0 when never set, so an absent id looks the same as a
         * real id of 0. match_item_id, by contrast, is a String and stays null when unset.
         */
        private int record_id;
        private int match_id;
        private String match_item_id;
        private int user_id;
        private int team_id;
        private String record_name;
        private String theme_img_url;
        /**
         * join_fee and match_amount are money values held as text, so converting or adding them is
         * left to the caller.
         */
        private String join_fee;
        private String join_state;
        private String match_amount;
        /**
         * number is held as text, so any leading zeros or other characters it contains are kept
         * exactly as given.
         */
        private String number;
        /**
         * join_state_text sits beside join_state, but nothing here derives one from the other, so
         * setting one leaves the other unchanged.
         */
        private String join_state_text;
        private String match_item_name;
        private String classify_name;
        private String classify_two_name;

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getClassify_two_name() {
            return classify_two_name;
        }

        public void setClassify_two_name(String classify_two_name) {
            this.classify_two_name = classify_two_name;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public int getMatch_id() {
            return match_id;
        }

        public void setMatch_id(int match_id) {
            this.match_id = match_id;
        }

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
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

        public String getJoin_fee() {
            return join_fee;
        }

        public void setJoin_fee(String join_fee) {
            this.join_fee = join_fee;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }
    }
}
