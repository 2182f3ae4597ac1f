/*
 * Carries one reply about a single match as plain data: an outer object with a message text, a
 * success flag and one ResponseObjBean. That nested object holds the match's descriptive,
 * scheduling, fee and sign-up fields, plus two lists of MatchItemListBean item records. Nothing
 * here computes or validates anything: each getter returns exactly what its setter last stored,
 * and unset fields stay null (or false for success). Data flows one way, from whoever calls the
 * setters to whoever reads the getters, and the calls need no particular order. All three classes
 * implement Serializable without declaring serialVersionUID, so the JVM derives one from the class
 * shape.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing links the three fields: success may be true while responseObj is still null, so readers
 * need to check both rather than infer one from the other.
 */
public class MatchDetailInfoBean implements Serializable {

    /**
     * Free text with no fixed values; it is set independently of success, so it may be null on
     * either outcome.
     */
    private String message;
    /**
     * Holds a reference to a single nested object; the setter stores it as given, so later changes
     * made through the caller's reference are seen here too.
     */
    private ResponseObjBean responseObj;
    /**
     * A primitive, so it starts false; an instance whose setSuccess was never called reads as
     * unsuccessful rather than unknown.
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
     * Named with the is prefix that JavaBeans use for boolean getters, so bean tools expose it as
     * the property success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every scalar here is a String, even counts, fees, times and flag codes, so callers parse or
     * compare the text themselves. Comparing as "1".equals(getIs_invite()) works when the field is
     * null, whereas getIs_invite().equals("1") throws NullPointerException, and Integer.parseInt
     * on a null or empty value throws NumberFormatException.
     */
    public static class ResponseObjBean implements Serializable{

        /**
         * Each MatchItemListBean carries its own match_id field, which is set independently of
         * this one.
         */
        private String match_id;
        private String theme_img_url;
        private String match_name;
        private String match_place;
        private String match_type;
        private String total_match_state;
        /**
         * Kept as text; to use it as a count it must be parsed, and nothing here checks that it is
         * numeric or non-negative.
         */
        private String join_num;
        /**
         * The four time fields are free-form strings with no format or ordering check, so a join
         * window that ends before it starts is stored as is.
         */
        private String join_start_time;
        private String join_end_time;
        private String start_time;
        private String end_time;
        private String match_initiator;
        private String match_organizer;
        private String match_co_organizer;
        private String match_sponsor;
        private String match_fee;
        private String contacts;
        private String contact_number;
        private String attention;
        private String introduction;
        /**
         * Flag fields such as is_join, is_simul, is_show_scoreboard and can_join are Strings, not
         * booleans, so each has a null state when unset, besides whatever text was stored.
         */
        private String is_join;
        private String player_type;
        private String is_simul;
        private String is_show_scoreboard;
        private String can_join;
        /**
         * Compared as text: the codes in the comment are held as the strings "1" and "2", not as
         * numbers.
         */
        private String match_category;  //参赛人员名单类型 1自助报名 2赛事组织者超级管理员导入

        private String is_show_schedule;    //是否显示赛程表
        /**
         * Nothing here ties the three multi-entry fields together; for example join_more_num "3"
         * and join_left_num "5" can both be set, since each is stored independently and unparsed.
         */
        private String is_join_more;            //是否允许多签
        private String join_more_num;           //多签时可以报多少个项目
        private String join_left_num;           //还能报名多少个项目

        private String match_type_name;           //赛事类型名称
        private String match_type_code;           //赛事类型编码


        /**
         * Null until set; the setter keeps the caller's list object rather than a copy, so adding
         * to that list afterwards changes what getMatch_item_list returns.
         */
        private List<MatchItemListBean> match_item_list;    //赛事项目列表
        /**
         * Uses the same element type as match_item_list but is an independent field; populating
         * one leaves the other null, and nothing keeps their contents in step.
         */
        private List<MatchItemListBean> match_category_item_list;

        /**
         * Stored as text like the other flags; a null here means the value was never set, which
         * readers must tell apart from any explicit value.
         */
        private String generate_joinno;  //是否需要生成参赛号



        private String join_upload_pic; //参赛人员照片要求类型 0无要求 1选择照片 2拍照


        /**
         * Another identifier beside match_type, match_type_name and match_type_code; these four
         * are stored separately and no setter derives one from another.
         */
        private String match_type_id;
        /**
         * Set independently of is_invite: storing an invite_code leaves is_invite unchanged, and
         * the reverse holds too.
         */
        private String invite_code;
        private String is_invite;  //0-不是 1-是邀请赛
        /**
         * Independent of free_or_cost below; the two may hold values that disagree, since neither
         * setter checks the other.
         */
        private String sign_up_pay_type;    //赛事的报名缴费方式0免费1跟随项目(对报名费、押金、保险的缴费有影响)


        private String join_type;
        /**
         * Like the other code fields, a String: a value outside the listed 0 and 1 is stored
         * without complaint.
         */
        private String ranking_list_style;  //积分榜样式 0显示积分列表 1显示人员头像ICON


        private String free_or_cost;  //赛事报名类型  0-免费 1-收费
        private String introduction_text;
        private String join_upload_pic_tips;  //参赛人员照片要求说明
        /**
         * Another fee-like text field, alongside match_fee and item_fee; all three are stored
         * unparsed.
         */
        private String match_guidance; //赛事指导价


        /**
         * Held as text, so no rounding happens here: a value such as "12.50" comes back from
         * getItem_fee exactly as stored, trailing zero included.
         */
        private String item_fee;  //报名费

        public String getItem_fee() {
            return item_fee;
        }

        public void setItem_fee(String item_fee) {
            this.item_fee = item_fee;
        }

        public String getIntroduction_text() {
            return introduction_text;
        }

        public void setIntroduction_text(String introduction_text) {
            this.introduction_text = introduction_text;
        }

        public String getFree_or_cost() {
            return free_or_cost;
        }

        public void setFree_or_cost(String free_or_cost) {
            this.free_or_cost = free_or_cost;
        }

        public String getJoin_upload_pic_tips() {
            return join_upload_pic_tips;
        }

        public void setJoin_upload_pic_tips(String join_upload_pic_tips) {
            this.join_upload_pic_tips = join_upload_pic_tips;
        }

        public String getMatch_type_name() {
            return match_type_name;
        }

        public void setMatch_type_name(String match_type_name) {
            this.match_type_name = match_type_name;
        }

        public String getJoin_upload_pic() {
            return join_upload_pic;
        }

        public void setJoin_upload_pic(String join_upload_pic) {
            this.join_upload_pic = join_upload_pic;
        }

        public String getRanking_list_style() {
            return ranking_list_style;
        }

        public void setRanking_list_style(String ranking_list_style) {
            this.ranking_list_style = ranking_list_style;
        }

        public String getMatch_type_code() {
            return match_type_code;
        }

        public void setMatch_type_code(String match_type_code) {
            this.match_type_code = match_type_code;
        }

        public String getIs_show_schedule() {
            return is_show_schedule;
        }

        public void setIs_show_schedule(String is_show_schedule) {
            this.is_show_schedule = is_show_schedule;
        }

        public String getSign_up_pay_type() {
            return sign_up_pay_type;
        }

        public void setSign_up_pay_type(String sign_up_pay_type) {
            this.sign_up_pay_type = sign_up_pay_type;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        /**
         * Writes the same sign_up_pay_type field as setSign_up_pay_type, so when both are called
         * the later call decides what getSign_up_pay_type returns.
         */
        public void setSign_up_pay_typ(String sign_up_pay_type) {
            this.sign_up_pay_type = sign_up_pay_type;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getIs_join_more() {
            return is_join_more;
        }

        public void setIs_join_more(String is_join_more) {
            this.is_join_more = is_join_more;
        }

        public String getMatch_guidance() {
            return match_guidance;
        }

        public void setMatch_guidance(String match_guidance) {
            this.match_guidance = match_guidance;
        }

        public String getJoin_more_num() {
            return join_more_num;
        }

        public void setJoin_more_num(String join_more_num) {
            this.join_more_num = join_more_num;
        }

        public String getJoin_left_num() {
            return join_left_num;
        }

        public void setJoin_left_num(String join_left_num) {
            this.join_left_num = join_left_num;
        }

        public String getIs_invite() {
            return is_invite;
        }

        public void setIs_invite(String is_invite) {
            this.is_invite = is_invite;
        }

        /**
         * Returns the stored reference itself, so a caller that modifies the returned list
         * modifies this object's state.
         */
        public List<MatchItemListBean> getMatch_category_item_list() {
            return match_category_item_list;
        }

        public void setMatch_category_item_list(List<MatchItemListBean> match_category_item_list) {
            this.match_category_item_list = match_category_item_list;
        }

        public String getMatch_type_id() {
            return match_type_id;
        }

        public void setMatch_type_id(String match_type_id) {
            this.match_type_id = match_type_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getTheme_img_url() {
            return theme_img_url;
        }

        public void setTheme_img_url(String theme_img_url) {
            this.theme_img_url = theme_img_url;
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

        public String getMatch_type() {
            return match_type;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public String getTotal_match_state() {
            return total_match_state;
        }

        public void setTotal_match_state(String total_match_state) {
            this.total_match_state = total_match_state;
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

        public String getJoin_end_time() {
            return join_end_time;
        }

        public void setJoin_end_time(String join_end_time) {
            this.join_end_time = join_end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMatch_initiator() {
            return match_initiator;
        }

        public void setMatch_initiator(String match_initiator) {
            this.match_initiator = match_initiator;
        }

        public String getMatch_organizer() {
            return match_organizer;
        }

        public void setMatch_organizer(String match_organizer) {
            this.match_organizer = match_organizer;
        }

        public String getMatch_co_organizer() {
            return match_co_organizer;
        }

        public void setMatch_co_organizer(String match_co_organizer) {
            this.match_co_organizer = match_co_organizer;
        }

        public String getMatch_sponsor() {
            return match_sponsor;
        }

        public void setMatch_sponsor(String match_sponsor) {
            this.match_sponsor = match_sponsor;
        }

        public String getMatch_fee() {
            return match_fee;
        }

        public void setMatch_fee(String match_fee) {
            this.match_fee = match_fee;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContact_number() {
            return contact_number;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public String getPlayer_type() {
            return player_type;
        }

        public void setPlayer_type(String player_type) {
            this.player_type = player_type;
        }

        public String getIs_simul() {
            return is_simul;
        }

        public void setIs_simul(String is_simul) {
            this.is_simul = is_simul;
        }

        public String getIs_show_scoreboard() {
            return is_show_scoreboard;
        }

        public void setIs_show_scoreboard(String is_show_scoreboard) {
            this.is_show_scoreboard = is_show_scoreboard;
        }

        public String getCan_join() {
            return can_join;
        }

        public void setCan_join(String can_join) {
            this.can_join = can_join;
        }

        public String getMatch_category() {
            return match_category;
        }

        public void setMatch_category(String match_category) {
            this.match_category = match_category;
        }

        public String getGenerate_joinno() {
            return generate_joinno;
        }

        public void setGenerate_joinno(String generate_joinno) {
            this.generate_joinno = generate_joinno;
        }

        /**
         * Returns null when no list was set, so iterating the result without a null check throws
         * NullPointerException.
         */
        public List<MatchItemListBean> getMatch_item_list() {
            return match_item_list;
        }

        public void setMatch_item_list(List<MatchItemListBean> match_item_list) {
            this.match_item_list = match_item_list;
        }


        /**
         * One entry per item within the match; its own match_id field is separate from the
         * enclosing ResponseObjBean's match_id, and nothing here checks that the two agree.
         */
        public static class MatchItemListBean implements Serializable{
            private String match_category_item_id;		//项目所属项目种别id
            private String match_category_item_name;		//项目所属项目种别名称
            private String match_id;		//赛事ID
            private String match_item_id;		//赛事项目ID
            private String match_item_name;		//赛事项目名称
            /**
             * Six codes, 0 through 5, stored as text; a switch on this String matches case labels
             * such as "3" by equals, and switching on a null value throws NullPointerException.
             */
            private String match_item_join_state;		//报名参加情况，未报名：0，已报名未缴费：1，等待审核：2，审核已通过：3，审核被退回：4，正在缴费：5
            /**
             * Both counts are text, so remaining places come only from parsing, e.g. maxNum "16"
             * minus seatNum "8" gives 8; a null or non-numeric value makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String match_item_seatNum;		//该项目已报名人数（队伍数）
            private String match_item_maxNum;		//该项目最大报名人数（队伍数）
            private String match_item_sex_limit;		//该项目性别限制 0-无限制 1-男 2-女 3-混合
            private String match_item_type;		//该项目人员类型  0-无限制 1-成人 2-儿童
            private String match_system;		//该项目赛制 0-循环赛  1-淘汰赛  2-积分转移赛 3-预淘汰赛转积分循环赛
            /**
             * Values are compared as text, and nothing here checks that name_mode and unit are
             * consistent with each other.
             */
            private String name_mode;		//该项目人名命名方式 0-连线  1-个人(auto) 2-固定两个人
            private String unit;		//该项目报名单位 0人 1队
            private String match_item_score_type; 	// 项目积分类型  0-投篮赛  1-多局得分赛  2-一局得分赛
            /**
             * Per-item fee kept separately from the match-level item_fee and match_fee; nothing
             * here sums or compares them.
             */
            private String match_item_fee; 			//项目报名费


            public String getMatch_category_item_id() {
                return match_category_item_id;
            }

            public void setMatch_category_item_id(String match_category_item_id) {
                this.match_category_item_id = match_category_item_id;
            }

            public String getMatch_category_item_name() {
                return match_category_item_name;
            }

            public void setMatch_category_item_name(String match_category_item_name) {
                this.match_category_item_name = match_category_item_name;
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

            public String getMatch_item_join_state() {
                return match_item_join_state;
            }

            public void setMatch_item_join_state(String match_item_join_state) {
                this.match_item_join_state = match_item_join_state;
            }

            public String getMatch_item_seatNum() {
                return match_item_seatNum;
            }

            public void setMatch_item_seatNum(String match_item_seatNum) {
                this.match_item_seatNum = match_item_seatNum;
            }

            public String getMatch_item_maxNum() {
                return match_item_maxNum;
            }

            public void setMatch_item_maxNum(String match_item_maxNum) {
                this.match_item_maxNum = match_item_maxNum;
            }

            public String getMatch_item_sex_limit() {
                return match_item_sex_limit;
            }

            public void setMatch_item_sex_limit(String match_item_sex_limit) {
                this.match_item_sex_limit = match_item_sex_limit;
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

            public String getName_mode() {
                return name_mode;
            }

            public void setName_mode(String name_mode) {
                this.name_mode = name_mode;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getMatch_item_score_type() {
                return match_item_score_type;
            }

            public void setMatch_item_score_type(String match_item_score_type) {
                this.match_item_score_type = match_item_score_type;
            }

            public String getMatch_item_fee() {
                return match_item_fee;
            }

            public void setMatch_item_fee(String match_item_fee) {
                this.match_item_fee = match_item_fee;
            }
        }
    }
}
