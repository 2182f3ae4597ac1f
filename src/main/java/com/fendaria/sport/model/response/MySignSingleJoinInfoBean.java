/*
 * Plain mutable data holder in three levels. The outer class wraps a message, a success flag and
 * one ResponseObjBean payload, and that payload holds the entry's text fields plus a list of
 * MatchPersonAutoInfoBean records. No method computes, validates or copies anything: each getter
 * returns exactly what its setter last stored, so reference fields read null and the flag reads
 * false until set. The underscored field and accessor names form the property names, so any
 * name-based binding must use keys spelled exactly the same way. No call order is required and
 * nothing is shared between instances.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * Outer envelope. Its payload is a single object, unlike the list-shaped payloads of the item-list
 * and member-info responses.
 */
public class MySignSingleJoinInfoBean {

    private String message;
    private ResponseObjBean responseObj;
    /**
     * Primitive, so a value that was never set reads false rather than null, and callers can't
     * tell "not set" from "false".
     */
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean, so bean-style tooling sees
     * the property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload for one entry. Every scalar is kept as a String, including amounts, fees, states and
     * times, so any comparison or arithmetic needs the caller to parse the text and handle null or
     * malformed values.
     */
    public static class ResponseObjBean {

        private String generate_joinno;
        private String id_code;
        private String join_id;
        /**
         * Raw state value. join_state_text beside it carries separate text, and nothing here keeps
         * the two consistent.
         */
        private String join_state;
        private String join_state_text;
        private String join_time;
        /**
         * Numeric-looking but stored as text: a value such as "12.50" must be parsed before use,
         * and parsing a null or blank value fails.
         */
        private String match_amount;
        /**
         * Independent of can_cancel further down; the two fields are set and read separately, with
         * no link enforced between them.
         */
        private String match_can_cancel;
        private String match_fee;
        private String match_item_id;
        private String match_item_name;
        private String name;
        private String phone_number;
        private String player_no;
        private String qr_code;
        /**
         * Same pairing as join_state: a raw value plus qr_code_state_text, each set on its own.
         */
        private String qr_code_state;
        private String qr_code_state_text;
        private String reason;
        private String sex;
        private String team_name;
        private String user_id;
        /**
         * Stored and returned as the same list reference, so changes made through the getter's
         * result show up in this object.
         */
        private List<MatchPersonAutoInfoBean> match_person_auto_info;
        private String  can_cancel;

        /**
         * A separate field from id_code; the two are read and written independently.
         */
        private String id_card;

        private String cancel_time;
        private String insurance_status;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getMatch_amount() {
            return match_amount;
        }

        public void setMatch_amount(String match_amount) {
            this.match_amount = match_amount;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getQr_code_state() {
            return qr_code_state;
        }

        public void setQr_code_state(String qr_code_state) {
            this.qr_code_state = qr_code_state;
        }

        public String getGenerate_joinno() {
            return generate_joinno;
        }

        public void setGenerate_joinno(String generate_joinno) {
            this.generate_joinno = generate_joinno;
        }

        public String getInsurance_status() {
            return insurance_status;
        }

        public void setInsurance_status(String insurance_status) {
            this.insurance_status = insurance_status;
        }


        public String getPlayer_no() {
            return player_no;
        }

        public void setPlayer_no(String player_no) {
            this.player_no = player_no;
        }

        public String getMatch_can_cancel() {
            return match_can_cancel;
        }

        public void setMatch_can_cancel(String match_can_cancel) {
            this.match_can_cancel = match_can_cancel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getCan_cancel() {
            return can_cancel;
        }

        public void setCan_cancel(String can_cancel) {
            this.can_cancel = can_cancel;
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

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }

        public String getQr_code_state_text() {
            return qr_code_state_text;
        }

        public void setQr_code_state_text(String qr_code_state_text) {
            this.qr_code_state_text = qr_code_state_text;
        }

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public String getMatch_fee() {
            return match_fee;
        }

        public void setMatch_fee(String match_fee) {
            this.match_fee = match_fee;
        }

        /**
         * Returns the stored reference itself, not a copy, and null if the setter never ran.
         */
        public List<MatchPersonAutoInfoBean> getMatch_person_auto_info() {
            return match_person_auto_info;
        }

        public void setMatch_person_auto_info(List<MatchPersonAutoInfoBean> match_person_auto_info) {
            this.match_person_auto_info = match_person_auto_info;
        }

        /**
         * One form-entry record. This type is separate from the same-shaped nested class in
         * MySignTeamMemberInfoBean, so lists of one can't be assigned to the other without
         * converting each element.
         */
        public static class MatchPersonAutoInfoBean {

            private String column_code;
            private String column_title;
            private String column_type;
            private String column_value;
            private String info_content;
            private String info_title;
            /**
             * Held as text, not boolean; which values mean "required" is left to callers.
             */
            private String is_required;
            /**
             * join_id and user_id repeat names found on the enclosing payload, and nothing ties
             * the entry's values to the parent's.
             */
            private String join_id;
            private String player_type;
            private String team_id;
            private String user_id;
            /**
             * Kept as text, so any length check against it needs parsing first, e.g. "200" to the
             * int 200.
             */
            private String word_limit;
            /**
             * Wildcard element type: readers get Object elements and must check or cast them, and
             * nothing but null can be added through a List<?> reference.
             */
            private List<?> valueList;

            public String getColumn_code() {
                return column_code;
            }

            public void setColumn_code(String column_code) {
                this.column_code = column_code;
            }

            public String getColumn_title() {
                return column_title;
            }

            public void setColumn_title(String column_title) {
                this.column_title = column_title;
            }

            public String getColumn_type() {
                return column_type;
            }

            public void setColumn_type(String column_type) {
                this.column_type = column_type;
            }

            public String getColumn_value() {
                return column_value;
            }

            public void setColumn_value(String column_value) {
                this.column_value = column_value;
            }

            public String getInfo_content() {
                return info_content;
            }

            public void setInfo_content(String info_content) {
                this.info_content = info_content;
            }

            public String getInfo_title() {
                return info_title;
            }

            public void setInfo_title(String info_title) {
                this.info_title = info_title;
            }

            public String getIs_required() {
                return is_required;
            }

            public void setIs_required(String is_required) {
                this.is_required = is_required;
            }

            public String getJoin_id() {
                return join_id;
            }

            public void setJoin_id(String join_id) {
                this.join_id = join_id;
            }

            public String getPlayer_type() {
                return player_type;
            }

            public void setPlayer_type(String player_type) {
                this.player_type = player_type;
            }

            public String getTeam_id() {
                return team_id;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getWord_limit() {
                return word_limit;
            }

            public void setWord_limit(String word_limit) {
                this.word_limit = word_limit;
            }

            public List<?> getValueList() {
                return valueList;
            }

            public void setValueList(List<?> valueList) {
                this.valueList = valueList;
            }
        }
    }
}
