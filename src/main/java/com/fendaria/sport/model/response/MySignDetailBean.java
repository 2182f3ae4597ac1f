/*
 * Holds a response as plain mutable data. The outer object has a message, a success flag and one
 * ResponseObjBean, which carries match and team text plus a list of MatchItemListBean entries. No
 * method computes anything: each getter returns the field as stored and each setter overwrites it,
 * so the content is exactly what was last assigned. No call order is required, and a new instance
 * reads null for every reference, false for success and 0 for every int until a setter runs.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * Wrapper level of the response. It keeps no link between success and message, so success can be
 * true while message still holds text, and each field has to be read on its own.
 */
public class MySignDetailBean {

    private ResponseObjBean responseObj;
    private String message;
    /**
     * Primitive boolean, so an instance that was never given a value reads false from isSuccess(),
     * which cannot be told apart from an explicit false.
     */
    private boolean success;

    /**
     * Returns null until setResponseObj has run with a non-null value, so callers must check
     * before reading nested fields.
     */
    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    /**
     * Stores the passed reference itself and accepts null; later changes made through that same
     * ResponseObjBean are seen through getResponseObj.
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
     * Static nested class, so new MySignDetailBean.ResponseObjBean() works without an outer
     * instance. Every field except the item list is a String, so values such as team_num or
     * start_time stay text and any numeric or date handling happens in the caller.
     */
    public static class ResponseObjBean {

        private String contact_number;
        private String contacts;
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
         * Left null unless set. An empty list and a missing list are different states, and a loop
         * over getMatch_item_list() without a null check throws NullPointerException in the
         * missing case.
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

        /**
         * Keeps the caller's list object rather than a copy, so adding or removing entries on that
         * list afterwards changes what this bean returns.
         */
        public void setMatch_item_list(List<MatchItemListBean> match_item_list) {
            this.match_item_list = match_item_list;
        }

        /**
         * One entry of the item list. It mixes int fields, which default to 0, with String fields,
         * which default to null, so an absent value reads differently depending on the field's
         * type.
         */
        public static class MatchItemListBean {

            private String contest_rule;
            private String create_time;
            /**
             * int, so a value that was never set reads 0 rather than null.
             */
            private int create_user_id;
            private String custom_join_column_flag;
            private String fee_exp;
            private int get_placing;
            private int group_num;
            private int in_num;
            /**
             * is_attack and is_team are text, not boolean. Code that needs a yes/no must compare
             * the string itself, and null here means the value was never set.
             */
            private String is_attack;
            private String is_team;
            private int join_num;
            /**
             * For example, an entry on which only setMatch_item_name was called reports
             * getJoin_num() 0 and getJoin_num_limit() 0, the same as values explicitly set to 0.
             * Nothing here relates the two, and both accept any int, negatives included.
             */
            private int join_num_limit;
            private String match_id;
            private String match_item_id;
            private String match_item_name;
            private String match_system;
            private int milepost_id;
            /**
             * people_max and people_min are independent ints. The setters do not check their
             * order, so a min of 5 and a max of 2 are stored as given.
             */
            private int people_max;
            private int people_min;
            /**
             * Like the other int counts, a missing value reads 0 and cannot be told apart from a
             * real 0.
             */
            private int rank_flag;
            private String sex_limit;
            /**
             * state is free text with no fixed set of values in this class, so any comparison
             * against it is a string match in the calling code.
             */
            private String state;
            private String tag;
            private String unit;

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

            public String getFee_exp() {
                return fee_exp;
            }

            public void setFee_exp(String fee_exp) {
                this.fee_exp = fee_exp;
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

            public int getJoin_num_limit() {
                return join_num_limit;
            }

            public void setJoin_num_limit(int join_num_limit) {
                this.join_num_limit = join_num_limit;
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

            public int getRank_flag() {
                return rank_flag;
            }

            public void setRank_flag(int rank_flag) {
                this.rank_flag = rank_flag;
            }

            public String getSex_limit() {
                return sex_limit;
            }

            public void setSex_limit(String sex_limit) {
                this.sex_limit = sex_limit;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
