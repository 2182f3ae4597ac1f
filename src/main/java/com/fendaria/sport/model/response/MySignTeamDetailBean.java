/*
 * Holds a team entry's detail as plain mutable data: an envelope with message, success flag and
 * one ResponseObjBean, whose payload carries text fields and a team_list of TeamListBean rows.
 * Accessors only store and return values, with no checks or copies; unset references read null and
 * the flag reads false. Only TeamListBean implements Serializable and only its team_id is an int.
 * That row type can therefore pass through Java serialization while the enclosing classes don't
 * implement it, and a missing team id reads 0 rather than null.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope with a single-object payload.
 */
public class MySignTeamDetailBean {

    private String message;
    private ResponseObjBean responseObj;
    /**
     * Primitive, so a value that was never set reads false.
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * All scalars here are Strings, including counts and times such as team_num and start_time. A
     * team_num of "5", for example, must be parsed before counting, and nothing checks it against
     * the size of team_list.
     */
    public static class ResponseObjBean {

        private String id_code;
        private String can_cancel;
        private String match_id;
        private String match_item_id;
        private String match_item_name;
        private String match_name;
        private String team_name;
        private String classify_two_name;

        private String match_place;
        private String start_time;

        private String theme_img_url;
        private String qr_code;
        private String qr_code_state;
        private String reason;
        private String join_type;
        private String team_num;
        private String insurance_settings;
        private String generate_joinno;
        private String classify_name;
        /**
         * Text value; which strings mean free or paid is not decided in this class.
         */
        private String free_or_cost;
        /**
         * getTeam_list returns this same reference, so edits through it change this object; it is
         * null until set.
         */
        private List<TeamListBean> team_list;

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getFree_or_cost() {
            return free_or_cost;
        }

        public void setFree_or_cost(String free_or_cost) {
            this.free_or_cost = free_or_cost;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }


        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getCan_cancel() {
            return can_cancel;
        }

        public void setCan_cancel(String can_cancel) {
            this.can_cancel = can_cancel;
        }

        public String getClassify_two_name() {
            return classify_two_name;
        }

        public void setClassify_two_name(String classify_two_name) {
            this.classify_two_name = classify_two_name;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }


        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getQr_code_state() {
            return qr_code_state;
        }

        public void setQr_code_state(String qr_code_state) {
            this.qr_code_state = qr_code_state;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getTeam_num() {
            return team_num;
        }

        public void setTeam_num(String team_num) {
            this.team_num = team_num;
        }


        public String getGenerate_joinno() {
            return generate_joinno;
        }

        public void setGenerate_joinno(String generate_joinno) {
            this.generate_joinno = generate_joinno;
        }


        public String getMatch_place() {
            return match_place;
        }

        public void setMatch_place(String match_place) {
            this.match_place = match_place;
        }

        public String getInsurance_settings() {
            return insurance_settings;
        }

        public void setInsurance_settings(String insurance_settings) {
            this.insurance_settings = insurance_settings;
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

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public void setTeam_list(List<TeamListBean> team_list) {
            this.team_list = team_list;
        }

        /**
         * Row for one member. Implementing Serializable lets instances be written with Java
         * serialization, since every field is a String or an int.
         */
        public static class TeamListBean implements Serializable {
            private String player_no;
            private String name;
            private String user_id;
            /**
             * Per-member state text, independent of the payload's other state fields.
             */
            private String join_state;
            /**
             * An int, unlike the String team_id fields elsewhere in this package. A missing value
             * becomes 0, and values moved to or from those String fields need conversion.
             */
            private int team_id;
            private String join_id;

            public String getPlayer_no() {
                return player_no;
            }

            public void setPlayer_no(String player_no) {
                this.player_no = player_no;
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

            public String getJoin_state() {
                return join_state;
            }

            public void setJoin_state(String join_state) {
                this.join_state = join_state;
            }

            public int getTeam_id() {
                return team_id;
            }

            public void setTeam_id(int team_id) {
                this.team_id = team_id;
            }

            public String getJoin_id() {
                return join_id;
            }

            public void setJoin_id(String join_id) {
                this.join_id = join_id;
            }
        }
    }
}
