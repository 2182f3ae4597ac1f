/*
 * Holds a list response of sign-up activity entries as plain mutable data, with its own message
 * and success flag rather than inheriting them. Each entry is a flat set of values with getters
 * and setters and no logic. Unset references stay null, join_fee stays 0.0f and success stays
 * false. Apart from join_fee, which is a float, every entry value, including counts and times, is
 * a String that callers must parse before any arithmetic or ordering.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * No constructor is declared; the default one leaves every field at its Java default.
 */
public class MineSignUpManagerBean {

    private String message;
    /**
     * Primitive, so an unset flag reads false and looks the same as an explicit false. Message and
     * responseObj may both be null in either case.
     */
    private boolean success;
    /**
     * Null until set. The setter keeps the passed list reference, so outside changes to that list
     * are visible through the getter.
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
     * One activity entry. Its fields carry no cross-checks: nothing enforces that join_start_time
     * precedes join_end_time, that start_time precedes end_time, or that join_num stays within
     * max_join_num.
     */
    public static class ResponseObjBean {

        private String attention;
        private String create_time;
        private String create_user_id;
        private String end_time;
        private String fee_desc;
        private String generate_join_no;
        private String introduction;
        /**
         * The three invalid_ values are stored independently, so any of them may be null even when
         * another is set.
         */
        private String invalid_reason;
        private String invalid_time;
        private String invalid_user_id;
        private String join_end_time;
        /**
         * The only numeric field in the entry. As a float it defaults to 0.0f, so an entry whose
         * fee was never set reads the same as one with a fee of zero.
         */
        private float join_fee;
        private String join_no_rule;
        /**
         * Both this and max_join_num are Strings, and comparing them as text ranks "9" above "10",
         * so parse both to numbers before checking capacity.
         */
        private String join_num;
        private String join_start_time;
        private String join_type;
        private String keywords;
        private String max_join_num;
        private String start_time;
        /**
         * No uniqueness of syn_activity_id is enforced across entries in the list.
         */
        private String syn_activity_id;
        private String syn_activity_initiator;
        private String syn_activity_place;
        private String syn_activity_title;
        private String syn_activity_type;
        private String theme_img_url;
        private String update_time;
        private String update_user_id;

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFee_desc() {
            return fee_desc;
        }

        public void setFee_desc(String fee_desc) {
            this.fee_desc = fee_desc;
        }

        public String getGenerate_join_no() {
            return generate_join_no;
        }

        public void setGenerate_join_no(String generate_join_no) {
            this.generate_join_no = generate_join_no;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getJoin_end_time() {
            return join_end_time;
        }

        public void setJoin_end_time(String join_end_time) {
            this.join_end_time = join_end_time;
        }

        /**
         * Returns the primitive, never null, so an absent fee cannot be detected through this
         * getter.
         */
        public float getJoin_fee() {
            return join_fee;
        }

        /**
         * Accepts any float, including negative values and NaN; no range is checked.
         */
        public void setJoin_fee(float join_fee) {
            this.join_fee = join_fee;
        }

        public String getJoin_no_rule() {
            return join_no_rule;
        }

        public void setJoin_no_rule(String join_no_rule) {
            this.join_no_rule = join_no_rule;
        }

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public String getJoin_start_time() {
            return join_start_time;
        }

        public void setJoin_start_time(String join_start_time) {
            this.join_start_time = join_start_time;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getMax_join_num() {
            return max_join_num;
        }

        public void setMax_join_num(String max_join_num) {
            this.max_join_num = max_join_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSyn_activity_id() {
            return syn_activity_id;
        }

        public void setSyn_activity_id(String syn_activity_id) {
            this.syn_activity_id = syn_activity_id;
        }

        public String getSyn_activity_initiator() {
            return syn_activity_initiator;
        }

        public void setSyn_activity_initiator(String syn_activity_initiator) {
            this.syn_activity_initiator = syn_activity_initiator;
        }

        public String getSyn_activity_place() {
            return syn_activity_place;
        }

        public void setSyn_activity_place(String syn_activity_place) {
            this.syn_activity_place = syn_activity_place;
        }

        public String getSyn_activity_title() {
            return syn_activity_title;
        }

        public void setSyn_activity_title(String syn_activity_title) {
            this.syn_activity_title = syn_activity_title;
        }

        public String getSyn_activity_type() {
            return syn_activity_type;
        }

        public void setSyn_activity_type(String syn_activity_type) {
            this.syn_activity_type = syn_activity_type;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_user_id() {
            return update_user_id;
        }

        public void setUpdate_user_id(String update_user_id) {
            this.update_user_id = update_user_id;
        }

        /**
         * Each of these three getters returns null when the entry carries no such value, which is
         * the default for a newly built entry.
         */
        public String getInvalid_reason() {
            return invalid_reason;
        }

        public void setInvalid_reason(String invalid_reason) {
            this.invalid_reason = invalid_reason;
        }

        public String getInvalid_time() {
            return invalid_time;
        }

        public void setInvalid_time(String invalid_time) {
            this.invalid_time = invalid_time;
        }

        public String getInvalid_user_id() {
            return invalid_user_id;
        }

        public void setInvalid_user_id(String invalid_user_id) {
            this.invalid_user_id = invalid_user_id;
        }
    }
}
