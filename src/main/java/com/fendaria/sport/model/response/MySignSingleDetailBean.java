/*
 * Holds a response as plain mutable data. A wrapper with a message and a success flag owns one
 * ResponseObjBean, whose match, team, cost and insurance text sits beside a list of
 * MatchItemListBean entries. Those entries carry per-item rules, limits, join status and payment
 * flags. Every member is a plain field accessor: getters return what is stored, setters replace
 * it, and nothing validates, converts or links fields. A new instance reads null for references,
 * false for success and 0 for ints, so callers must check for absence before use.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * Its nested types share simple names with the nested types of MySignDetailBean in the same
 * package but are distinct classes. An object of one cannot be assigned to a variable typed with
 * the other, and code that uses both must qualify each name with its outer class.
 */
public class MySignSingleDetailBean {

    private ResponseObjBean responseObj;
    private String message;
    /**
     * Reads false until setSuccess(true) runs. Nothing ties it to message, so each must be checked
     * separately.
     */
    private boolean success;

    /**
     * Null until set, so a chained call such as getResponseObj().getMatch_item_list() throws
     * NullPointerException when the wrapper was never filled.
     */
    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    /**
     * Stores the given reference itself and accepts null; edits made through that ResponseObjBean
     * later show through the getter.
     */
    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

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

    /**
     * Every field is a String apart from the item list. free_or_cost and insurance_settings are
     * stored as text with no parsing, so any check on them is a string comparison in the calling
     * code.
     */
    public static class ResponseObjBean {

        private String contact_number;
        private String contacts;
        /**
         * free_or_cost also exists on each MatchItemListBean. The two fields are separate, and
         * nothing here copies one into the other or checks that they agree.
         */
        private String free_or_cost;
        private String insurance_settings;
        /**
         * match_id also exists on each item entry. Both are set independently, so equal values
         * depend entirely on whoever fills the bean.
         */
        private String match_id;
        private String match_name;
        private String match_place;
        private String start_time;
        private String team_id;
        private String team_info;
        private String team_name;
        private String team_num;
        private String theme_img_url;
        /**
         * Null unless set. setMatch_item_list keeps the caller's list object itself, so later
         * additions or removals on that list show through getMatch_item_list.
         */
        private List<MatchItemListBean> match_item_list;

        public String getContact_number() {
            return contact_number;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getFree_or_cost() {
            return free_or_cost;
        }

        public void setFree_or_cost(String free_or_cost) {
            this.free_or_cost = free_or_cost;
        }

        public String getInsurance_settings() {
            return insurance_settings;
        }

        public void setInsurance_settings(String insurance_settings) {
            this.insurance_settings = insurance_settings;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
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

        public String getTeam_info() {
            return team_info;
        }

        public void setTeam_info(String team_info) {
            this.team_info = team_info;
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

        public List<MatchItemListBean> getMatch_item_list() {
            return match_item_list;
        }

        public void setMatch_item_list(List<MatchItemListBean> match_item_list) {
            this.match_item_list = match_item_list;
        }

        /**
         * Entry type for the list above. Only create_user_id, get_placing, group_num, in_num,
         * join_num, milepost_id, people_max, people_min and rank_flag are int; all other fields
         * are String. An absent int therefore reads 0, while absent text reads null.
         */
        public static class MatchItemListBean {

            /**
             * against_mode, birth_limit and the classify fields are plain text defaulting to null;
             * nothing in this class reads or interprets them.
             */
            private String against_mode;
            private String birth_limit;
            private String classify_id;
            private String classify_name;
            private String classify_two_id;
            private String classify_two_name;
            private String contest_rule;
            private String create_time;
            /**
             * int, so a value that was never set reads 0 instead of null.
             */
            private int create_user_id;
            private String custom_join_column_flag;
            private String display_rule;
            private String fee_exp;
            private String first_online_time;
            private String free_or_cost;
            private String generate_joinno;
            private int get_placing;
            private int group_num;
            /**
             * has_unpayed_order is text, not boolean. A yes/no decision based on it must compare
             * the string, and null means it was never set.
             */
            private String has_unpayed_order;
            private int in_num;
            /**
             * is_attack, is_free and is_team are all String flags like has_unpayed_order, so each
             * needs a string comparison and a null check before use.
             */
            private String is_attack;
            private String is_free;
            private String is_team;
            /**
             * join_num is an int while join_num_limit below is a String. Comparing them needs the
             * limit parsed first, and Integer.parseInt throws NumberFormatException on null or
             * non-numeric text.
             */
            private int join_num;
            /**
             * Declared String here, while the item type in MySignDetailBean holds join_num_limit
             * as an int, so code moving values between the two must convert. For example,
             * String.valueOf(20) gives "20", and Integer.parseInt("20") gives 20 back.
             */
            private String join_num_limit;
            private String join_number;
            /**
             * join_state and join_state_text are separate fields, and no code keeps the text in
             * step with the state; each must be set on its own.
             */
            private String join_state;
            private String join_state_text;
            private String join_type;
            /**
             * join_upload_pic and join_upload_pic_tips are stored as given, with no check that one
             * is present when the other is.
             */
            private String join_upload_pic;
            private String join_upload_pic_tips;
            private String joinno_rule;
            /**
             * match_can_cancel is text like the other flags; nothing here derives it from
             * join_state or state.
             */
            private String match_can_cancel;
            private String match_id;
            private String match_item_id;
            private String match_item_name;
            private String match_item_type;
            private String match_system;
            private int milepost_id;
            private String name_mode;
            private String outcome_rule;
            /**
             * people_limit and single_people_limit are text alongside the int people_max and
             * people_min. The setters relate none of them, so a people_min of 5 and a people_max
             * of 2 are stored exactly as given.
             */
            private String people_limit;
            private int people_max;
            private int people_min;
            private String player_type;
            private int rank_flag;
            /**
             * reason is independent text; nothing sets or clears it when join_state or state
             * changes.
             */
            private String reason;
            private String sex_limit;
            private String single_people_limit;
            /**
             * state and state_text are separate like join_state and join_state_text, so updating
             * one leaves the other holding its previous value.
             */
            private String state;
            private String state_text;
            private String tag;
            /**
             * team_id at item level is a separate field from the outer ResponseObjBean's team_id,
             * and the two are set independently.
             */
            private String team_id;
            private String unit;

            public String getAgainst_mode() {
                return against_mode;
            }

            public void setAgainst_mode(String against_mode) {
                this.against_mode = against_mode;
            }

            public String getBirth_limit() {
                return birth_limit;
            }

            public void setBirth_limit(String birth_limit) {
                this.birth_limit = birth_limit;
            }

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

            public String getContest_rule() {
                return contest_rule;
            }

            public void setContest_rule(String contest_rule) {
                this.contest_rule = contest_rule;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getCreate_user_id() {
                return create_user_id;
            }

            public void setCreate_user_id(int create_user_id) {
                this.create_user_id = create_user_id;
            }

            public String getCustom_join_column_flag() {
                return custom_join_column_flag;
            }

            public void setCustom_join_column_flag(String custom_join_column_flag) {
                this.custom_join_column_flag = custom_join_column_flag;
            }

            public String getDisplay_rule() {
                return display_rule;
            }

            public void setDisplay_rule(String display_rule) {
                this.display_rule = display_rule;
            }

            public String getFee_exp() {
                return fee_exp;
            }

            public void setFee_exp(String fee_exp) {
                this.fee_exp = fee_exp;
            }

            public String getFirst_online_time() {
                return first_online_time;
            }

            public void setFirst_online_time(String first_online_time) {
                this.first_online_time = first_online_time;
            }

            public String getFree_or_cost() {
                return free_or_cost;
            }

            public void setFree_or_cost(String free_or_cost) {
                this.free_or_cost = free_or_cost;
            }

            public String getGenerate_joinno() {
                return generate_joinno;
            }

            public void setGenerate_joinno(String generate_joinno) {
                this.generate_joinno = generate_joinno;
            }

            public int getGet_placing() {
                return get_placing;
            }

            public void setGet_placing(int get_placing) {
                this.get_placing = get_placing;
            }

            public int getGroup_num() {
                return group_num;
            }

            public void setGroup_num(int group_num) {
                this.group_num = group_num;
            }

            public String getHas_unpayed_order() {
                return has_unpayed_order;
            }

            public void setHas_unpayed_order(String has_unpayed_order) {
                this.has_unpayed_order = has_unpayed_order;
            }

            public int getIn_num() {
                return in_num;
            }

            public void setIn_num(int in_num) {
                this.in_num = in_num;
            }

            public String getIs_attack() {
                return is_attack;
            }

            public void setIs_attack(String is_attack) {
                this.is_attack = is_attack;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getIs_team() {
                return is_team;
            }

            public void setIs_team(String is_team) {
                this.is_team = is_team;
            }

            public int getJoin_num() {
                return join_num;
            }

            public void setJoin_num(int join_num) {
                this.join_num = join_num;
            }

            /**
             * Returns the String as stored, which is null when never set. This differs from
             * getJoin_num, which returns 0 in that case.
             */
            public String getJoin_num_limit() {
                return join_num_limit;
            }

            /**
             * Accepts any text, including an empty string or a non-numeric value, because no
             * parsing happens on the way in.
             */
            public void setJoin_num_limit(String join_num_limit) {
                this.join_num_limit = join_num_limit;
            }

            public String getJoin_number() {
                return join_number;
            }

            public void setJoin_number(String join_number) {
                this.join_number = join_number;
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

            public String getJoin_type() {
                return join_type;
            }

            public void setJoin_type(String join_type) {
                this.join_type = join_type;
            }

            public String getJoin_upload_pic() {
                return join_upload_pic;
            }

            public void setJoin_upload_pic(String join_upload_pic) {
                this.join_upload_pic = join_upload_pic;
            }

            public String getJoin_upload_pic_tips() {
                return join_upload_pic_tips;
            }

            public void setJoin_upload_pic_tips(String join_upload_pic_tips) {
                this.join_upload_pic_tips = join_upload_pic_tips;
            }

            public String getJoinno_rule() {
                return joinno_rule;
            }

            public void setJoinno_rule(String joinno_rule) {
                this.joinno_rule = joinno_rule;
            }

            public String getMatch_can_cancel() {
                return match_can_cancel;
            }

            public void setMatch_can_cancel(String match_can_cancel) {
                this.match_can_cancel = match_can_cancel;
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

            public String getMatch_item_type() {
                return match_item_type;
            }

            public void setMatch_item_type(String match_item_type) {
                this.match_item_type = match_item_type;
            }

            public String getMatch_system() {
                return match_system;
            }

            public void setMatch_system(String match_system) {
                this.match_system = match_system;
            }

            public int getMilepost_id() {
                return milepost_id;
            }

            public void setMilepost_id(int milepost_id) {
                this.milepost_id = milepost_id;
            }

            public String getName_mode() {
                return name_mode;
            }

            public void setName_mode(String name_mode) {
                this.name_mode = name_mode;
            }

            public String getOutcome_rule() {
                return outcome_rule;
            }

            public void setOutcome_rule(String outcome_rule) {
                this.outcome_rule = outcome_rule;
            }

            public String getPeople_limit() {
                return people_limit;
            }

            public void setPeople_limit(String people_limit) {
                this.people_limit = people_limit;
            }

            /**
             * people_max and people_min return 0 when unset, so a 0 from either getter may mean
             * the limit was never supplied.
             */
            public int getPeople_max() {
                return people_max;
            }

            public void setPeople_max(int people_max) {
                this.people_max = people_max;
            }

            public int getPeople_min() {
                return people_min;
            }

            public void setPeople_min(int people_min) {
                this.people_min = people_min;
            }

            public String getPlayer_type() {
                return player_type;
            }

            public void setPlayer_type(String player_type) {
                this.player_type = player_type;
            }

            public int getRank_flag() {
                return rank_flag;
            }

            public void setRank_flag(int rank_flag) {
                this.rank_flag = rank_flag;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getSex_limit() {
                return sex_limit;
            }

            public void setSex_limit(String sex_limit) {
                this.sex_limit = sex_limit;
            }

            public String getSingle_people_limit() {
                return single_people_limit;
            }

            public void setSingle_people_limit(String single_people_limit) {
                this.single_people_limit = single_people_limit;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getState_text() {
                return state_text;
            }

            public void setState_text(String state_text) {
                this.state_text = state_text;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTeam_id() {
                return team_id;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * Stores the given text without trimming or checking, as every other setter in this
             * entry does.
             */
            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
