/*
 * Holds a member-info response as plain mutable data: an envelope with message, success flag and a
 * List of ResponseObjBean rows. Each row carries the member's text fields, a HandlerBean and a
 * list of MatchPersonAutoInfoBean form entries. Accessors only store and return values, never
 * checking, converting or copying, so unset references are null and the flag is false. The nested
 * types are distinct from same-named classes in the sibling response files, even where their
 * fields match. Nothing is shared between instances and no call order is needed.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * Outer envelope whose payload is a list of rows rather than one object.
 */
public class MySignTeamMemberInfoBean {

    private String message;
    /**
     * Primitive, so a value that was never set reads false.
     */
    private boolean success;
    /**
     * Null until set, not an empty list, so iterating it without a check throws
     * NullPointerException.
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
     * One member row, with every scalar as a String, including fee, join_fee, start_time and
     * team_num. A fee of "30", for example, must be parsed before arithmetic, and nothing here
     * relates fee to join_fee.
     */
    public static class ResponseObjBean {

        private String classify_id;
        private String classify_name;
        private String classify_two_id;
        private String classify_two_name;
        private String fee;
        /**
         * Typed as HandlerBean, which declares no fields, so it carries no values; only whether it
         * is null is observable.
         */
        private HandlerBean handler;
        private String id_code;
        private String insurance_status;
        private String join_fee;
        /**
         * The same name appears in each MatchPersonAutoInfoBean entry, and nothing ties the two
         * values together.
         */
        private String join_id;
        private String join_state;
        private String join_time;
        private String join_type;
        private String match_id;
        private String match_item_id;
        private String match_item_name;
        private String match_name;
        private String match_place;
        private String name;
        private String other_name;
        private String phone_number;
        private String player_no;
        private String qr_code;
        private String qr_code_state;
        /**
         * Text set separately from qr_code_state; no code keeps the two in step.
         */
        private String qr_code_state_text;
        private String sex;
        private String start_time;
        /**
         * A String here, while TeamListBean in MySignTeamDetailBean holds team_id as an int, so
         * values moved between them need conversion.
         */
        private String team_id;
        /**
         * The team leader fields sit on each member row, so every row of one team holds its own
         * copy and nothing enforces that the copies agree.
         */
        private String team_leader_name;
        private String team_leader_phone_number;
        private String team_name;
        private String user_id;
        private String team_num;
        private String theme_img_url;
        /**
         * Returned by reference from the getter; null until set.
         */
        private List<MatchPersonAutoInfoBean> match_person_auto_info;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getClassify_two_id() {
            return classify_two_id;
        }

        public void setClassify_two_id(String classify_two_id) {
            this.classify_two_id = classify_two_id;
        }

        public String getClassify_two_name() {
            return classify_two_name;
        }

        public void setClassify_two_name(String classify_two_name) {
            this.classify_two_name = classify_two_name;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public HandlerBean getHandler() {
            return handler;
        }

        public void setHandler(HandlerBean handler) {
            this.handler = handler;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getInsurance_status() {
            return insurance_status;
        }

        public void setInsurance_status(String insurance_status) {
            this.insurance_status = insurance_status;
        }

        public String getJoin_fee() {
            return join_fee;
        }

        public void setJoin_fee(String join_fee) {
            this.join_fee = join_fee;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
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

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getMatch_place() {
            return match_place;
        }

        public void setMatch_place(String match_place) {
            this.match_place = match_place;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPlayer_no() {
            return player_no;
        }

        public void setPlayer_no(String player_no) {
            this.player_no = player_no;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getQr_code_state() {
            return qr_code_state;
        }

        public void setQr_code_state(String qr_code_state) {
            this.qr_code_state = qr_code_state;
        }

        public String getQr_code_state_text() {
            return qr_code_state_text;
        }

        public void setQr_code_state_text(String qr_code_state_text) {
            this.qr_code_state_text = qr_code_state_text;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_leader_name() {
            return team_leader_name;
        }

        public void setTeam_leader_name(String team_leader_name) {
            this.team_leader_name = team_leader_name;
        }

        public String getTeam_leader_phone_number() {
            return team_leader_phone_number;
        }

        public void setTeam_leader_phone_number(String team_leader_phone_number) {
            this.team_leader_phone_number = team_leader_phone_number;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getTeam_num() {
            return team_num;
        }

        public void setTeam_num(String team_num) {
            this.team_num = team_num;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public List<MatchPersonAutoInfoBean> getMatch_person_auto_info() {
            return match_person_auto_info;
        }

        public void setMatch_person_auto_info(List<MatchPersonAutoInfoBean> match_person_auto_info) {
            this.match_person_auto_info = match_person_auto_info;
        }

        /**
         * Declares no members, so any content meant for the handler has nowhere to be stored in
         * this type.
         */
        public static class HandlerBean {
        }

        /**
         * Same fields as the form entry in MySignSingleJoinInfoBean but a separate type, so
         * neither is assignable to the other.
         */
        public static class MatchPersonAutoInfoBean {

            private String column_code;
            private String column_title;
            private String column_type;
            private String column_value;
            private String info_content;
            private String info_title;
            /**
             * A String rather than a boolean; the meaning of its values is left to callers.
             */
            private String is_required;
            private String join_id;
            private String player_type;
            private String team_id;
            private String user_id;
            /**
             * Limit kept as text; parse it before comparing it to a length.
             */
            private String word_limit;
            /**
             * Wildcard list: readers get Object and must cast, and only null can be added through
             * this reference.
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
