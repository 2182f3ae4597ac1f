/*
 * Holds a single sign-up record rather than a list. SignUpDetail extends CommonBean and adds its
 * own errCode text and one ResponseObjBean, and that record in turn holds a list of DivItem
 * name/value pairs. Data flows in only through setters and out through getters. Nothing validates,
 * converts or links the fields, so a reader must null-check responseObj, joinSubinfoList and each
 * String before use.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class SignUpDetail extends CommonBean {

    /**
     * A single object, not a list as in the list-style responses; it stays null until
     * setResponseObj is called.
     */
    private ResponseObjBean responseObj;

    /**
     * errCode is declared below its accessors. Java resolves fields regardless of their position
     * in the class, so moving the declaration changes nothing.
     */
    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * Declared in this class itself, so the value is stored here rather than inherited from
     * CommonBean.
     */
    private String errCode;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Twenty-two String fields, all null until set. Values such as pay_amount, join_fee,
     * start_time and end_time are kept as text, so any sum, difference or ordering needs parsing
     * by the caller. No field is checked against any other.
     */
    public static class ResponseObjBean {
        /**
         * Held as a String rather than a boolean, so a caller must compare its text to decide. An
         * unset field is null, not false.
         */
        private String activity_can_cancel;
        private String end_time;
        private String generate_join_no;
        private String id_code;
        private String join_fee;
        private String join_id;
        private String join_state;
        private String join_state_text;
        private String join_time;
        private String match_item_name;
        private String pay_amount;
        private String phone_number;
        private String player_no;
        private String qr_code;
        private String reason;
        private String start_time;
        private String syn_activity_id;
        private String syn_activity_place;
        private String syn_activity_title;
        private String theme_img_url;
        private String user_name;
        private String order_no;

        public String getActivity_can_cancel() {
            return activity_can_cancel;
        }

        public void setActivity_can_cancel(String activity_can_cancel) {
            this.activity_can_cancel = activity_can_cancel;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getJoin_fee() {
            return join_fee;
        }

        public void setJoin_fee(String join_fee) {
            this.join_fee = join_fee;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getGenerate_join_no() {
            return generate_join_no;
        }

        public void setGenerate_join_no(String generate_join_no) {
            this.generate_join_no = generate_join_no;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getSyn_activity_id() {
            return syn_activity_id;
        }

        public void setSyn_activity_id(String syn_activity_id) {
            this.syn_activity_id = syn_activity_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPlayer_no() {
            return player_no;
        }

        public void setPlayer_no(String player_no) {
            this.player_no = player_no;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
        }

        /**
         * Declared after the accessors above and placed inside ResponseObjBean, so each record
         * carries its own list of DivItem entries. The getter returns the stored reference itself,
         * and a null list is distinct from an empty one.
         */
        private List<DivItem> joinSubinfoList;

        public List<DivItem> getJoinSubinfoList() {
            return joinSubinfoList;
        }

        public void setJoinSubinfoList(List<DivItem> joinSubinfoList) {
            this.joinSubinfoList = joinSubinfoList;
        }
    }

    /**
     * A static nested sibling of ResponseObjBean, not nested within it, so it is referred to as
     * SignUpDetail.DivItem. It pairs one column name with one column value, both text. Nothing
     * keeps names unique within a list, so duplicates are kept as given.
     */
    public static class DivItem {

        private String join_column_name;
        private String join_column_value;

        public String getJoin_column_name() {
            return join_column_name;
        }

        public void setJoin_column_name(String join_column_name) {
            this.join_column_name = join_column_name;
        }

        public String getJoin_column_value() {
            return join_column_value;
        }

        public void setJoin_column_value(String join_column_value) {
            this.join_column_value = join_column_value;
        }
    }
}
