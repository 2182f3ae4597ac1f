/*
 * Holds the sign-up details of a single user: a message, a primitive success flag, and one
 * MatchManageSingleDetailResponseBean rather than a list. That inner bean carries the person's
 * identity and contact data, the match and item, join and cancel times, fee, amount, state, team
 * and codes. It also holds a list of MatchManageSingleDetailResponseAutoInfo title-and-content
 * pairs. Each class only stores what it is given and returns it through getters; nothing is
 * validated or derived.
 */
package com.fendaria.sport.model.response.matchManage;

import java.util.List;

/**
 * 单个用户报名信息 bean
 */
public class MatchManageSingleDetailBean {

    private String message;
    /**
     * This starts null when the no-argument constructor is used, so reading a field through
     * getResponseObj() throws NullPointerException unless it is checked first.
     */
    private MatchManageSingleDetailResponseBean responseObj;
    /**
     * This is a primitive boolean, unlike the Boolean in the list-style beans of this package. It
     * defaults to false and cannot be null, so a bean whose flag was never set reads as failed.
     */
    private boolean success;

    public MatchManageSingleDetailBean() {
    }

    /**
     * The argument order here is message, responseObj, success, which differs from the message,
     * success, list order used by the other response beans.
     */
    public MatchManageSingleDetailBean(String message, MatchManageSingleDetailResponseBean responseObj, boolean success) {
        this.message = message;
        this.responseObj = responseObj;
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MatchManageSingleDetailResponseBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(MatchManageSingleDetailResponseBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * The getter is named isSuccess, not getSuccess, so code that moves between this bean and the
     * others must change the call.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Details for one registration. Every field except match_person_auto_info is a String,
     * including the times, fee and amount, so any parsing or date handling is left to the caller.
     */
    public static class MatchManageSingleDetailResponseBean {
        private String user_id;
        private String match_item_id;
        private String match_item_name;
        private String head_pic;
        /**
         * generate_joinno, player_no and id_code are separate fields, and nothing here links them;
         * each has its own getter and setter.
         */
        private String generate_joinno;
        private String player_no;
        /**
         * join_time and cancel_time are plain text. Nothing here checks that cancel_time follows
         * join_time, or that it is set only after a cancellation.
         */
        private String join_time;
        private String cancel_time;
        private String name;
        /**
         * phone_number and id_card hold personal data as plain Strings, and their getters return
         * them unchanged.
         */
        private String phone_number;
        private String id_card;
        private String sex;
        /**
         * The list is stored and returned by reference with no copy, so a caller that edits the
         * returned list edits this bean. It stays null until it is set.
         */
        private List<MatchManageSingleDetailResponseAutoInfo> match_person_auto_info;
        private String match_fee;
        private String match_amount;
        /**
         * join_state and join_state_text are independent fields; updating one does not update the
         * other.
         */
        private String join_state;
        private String join_state_text;
        private String id_code;
        private String team_name;
        private String join_id;
        private String match_name;

        /**
         * Leaves every field null, including match_person_auto_info, so iterating that list needs
         * a null check first.
         */
        public MatchManageSingleDetailResponseBean() {
        }

        /**
         * Takes twenty-one positional arguments in field declaration order, twenty of them
         * Strings. The compiler cannot catch two String arguments swapped, so check each call
         * against the field list.
         */
        public MatchManageSingleDetailResponseBean(String user_id, String match_item_id, String match_item_name, String head_pic, String generate_joinno, String player_no, String join_time, String cancel_time, String name, String phone_number, String id_card, String sex, List<MatchManageSingleDetailResponseAutoInfo> match_person_auto_info, String match_fee, String match_amount, String join_state, String join_state_text, String id_code, String team_name, String join_id, String match_name) {
            this.user_id = user_id;
            this.match_item_id = match_item_id;
            this.match_item_name = match_item_name;
            this.head_pic = head_pic;
            this.generate_joinno = generate_joinno;
            this.player_no = player_no;
            this.join_time = join_time;
            this.cancel_time = cancel_time;
            this.name = name;
            this.phone_number = phone_number;
            this.id_card = id_card;
            this.sex = sex;
            this.match_person_auto_info = match_person_auto_info;
            this.match_fee = match_fee;
            this.match_amount = match_amount;
            this.join_state = join_state;
            this.join_state_text = join_state_text;
            this.id_code = id_code;
            this.team_name = team_name;
            this.join_id = join_id;
            this.match_name = match_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getGenerate_joinno() {
            return generate_joinno;
        }

        public void setGenerate_joinno(String generate_joinno) {
            this.generate_joinno = generate_joinno;
        }

        public String getPlayer_no() {
            return player_no;
        }

        public void setPlayer_no(String player_no) {
            this.player_no = player_no;
        }

        public String getJoin_time() {
            return join_time;
        }

        public void setJoin_time(String join_time) {
            this.join_time = join_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public List<MatchManageSingleDetailResponseAutoInfo> getMatch_person_auto_info() {
            return match_person_auto_info;
        }

        public void setMatch_person_auto_info(List<MatchManageSingleDetailResponseAutoInfo> match_person_auto_info) {
            this.match_person_auto_info = match_person_auto_info;
        }

        public String getMatch_fee() {
            return match_fee;
        }

        public void setMatch_fee(String match_fee) {
            this.match_fee = match_fee;
        }

        public String getMatch_amount() {
            return match_amount;
        }

        public void setMatch_amount(String match_amount) {
            this.match_amount = match_amount;
        }

        public String getJoin_state() {
            return join_state;
        }

        public void setJoin_state(String join_state) {
            this.join_state = join_state;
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

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        /**
         * One extra item of a person's sign-up information, held as a title with its content. The
         * two-argument constructor takes the title first, then the content.
         */
        public static class MatchManageSingleDetailResponseAutoInfo {

            private String info_title;
            private String info_content;

            public MatchManageSingleDetailResponseAutoInfo() {
            }

            public MatchManageSingleDetailResponseAutoInfo(String info_title, String info_content) {
                this.info_title = info_title;
                this.info_content = info_content;
            }

            public String getInfo_title() {
                return info_title;
            }

            public void setInfo_title(String info_title) {
                this.info_title = info_title;
            }

            public String getInfo_content() {
                return info_content;
            }

            public void setInfo_content(String info_content) {
                this.info_content = info_content;
            }
        }
    }
}
