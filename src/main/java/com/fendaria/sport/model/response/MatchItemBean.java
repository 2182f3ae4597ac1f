/*
 * Carries a reply made of a message, a success flag and a list of ResponseObjBean records. Each
 * record combines match-level fields such as name, state and invite code with item-level limits,
 * fees, birth-date bounds and check-in codes. It is pure data: every getter returns what its
 * setter last stored, with no validation or conversion, and the calls need no particular order.
 * The outer class and its nested class implement Serializable without a declared serialVersionUID,
 * so adding or removing a field changes the derived ID and makes previously serialized instances
 * fail to load.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

public class MatchItemBean implements Serializable {

    private String message;
    /**
     * Primitive, so it reads false until setSuccess is called, even when responseObj holds
     * records.
     */
    private boolean success;
    /**
     * Null until set, and the setter keeps the caller's list rather than a copy; serializing this
     * object also succeeds only if that list implementation is itself serializable, which the List
     * type does not guarantee.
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

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through later
     * calls.
     */
    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Mixes text fields with two int fields. The String ones are null until set and are compared
     * as text, e.g. "1".equals(getIs_free()), which is null-safe.
     */
    public static class ResponseObjBean implements Serializable {
        private String match_name;
        /**
         * State is free text with no codes defined in this class; comparisons go by string
         * equality.
         */
        private String state;
        private String match_id;
        private String match_type_id;
        private String match_item_id;
        private String match_item_name;
        /**
         * sex_limit, people_limit and birth_limit are plain text with no format enforced;
         * people_limit is separate from the numeric people_max and people_min below, and nothing
         * keeps them consistent.
         */
        private String sex_limit;
        private String people_limit;
        private String is_invite;
        /**
         * fee, is_free and free_or_cost are three separate fields; a record can hold a non-empty
         * fee while is_free or free_or_cost says otherwise, since no setter checks the others.
         */
        private String fee;
        private String is_attack;
        private String is_free;
        /**
         * A String form of a join limit, held apart from the int people_max and people_min;
         * nothing here derives one from the others.
         */
        private String join_num_limit_str;
        private String birth_limit;
        private String display_rule;
        private String join_upload_pic;
        private String invite_code;      //邀请码
        /**
         * Both bounds are text, so ordering them needs parsing by the caller; nothing here checks
         * that join_min_birth comes before join_max_birth.
         */
        private String join_min_birth;  //报名时出生日期下限
        private String join_max_birth;  //报名时出生日期上限
        private String join_upload_pic_tips;  //参赛人员照片要求说明
        private String match_item_type;  //该项目人员类型  0-无限制 1-成人 2-儿童     3-亲子
        private String unit;  //个人 队伍单位
        private String name_mode;  //赛事项目名单类型    0-连线   1-单人  2-固定两人
        private String match_system;  //赛制
        private String insurance_settings;  //保险支持情况


        private String free_or_cost;  //赛事报名类型  0-免费 1-收费


        /**
         * Primitive ints, so an unset limit reads 0, indistinguishable from an explicit zero.
         * Nothing enforces people_min ≤ people_max, so e.g. min 4 and max 2 are both stored as
         * given.
         */
        private int people_max;
        private int people_min;
        private String join_type;
        /**
         * Held as a String rather than a boolean, so it has a null state besides whatever values
         * are stored.
         */
        private String has_unpayed_order;

        private String match_sign_num;      //人员签到状态 0-未签到 1-未签到 2-已签到
        /**
         * The check-in and withdrawal codes are both text and are set independently, with no check
         * of one against the other.
         */
        private String match_cancel_num;      // 0-未撤场 1-已撤场

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getIs_attack() {
            return is_attack;
        }

        public void setIs_attack(String is_attack) {
            this.is_attack = is_attack;
        }

        public String getJoin_num_limit_str() {
            return join_num_limit_str;
        }

        public void setJoin_num_limit_str(String join_num_limit_str) {
            this.join_num_limit_str = join_num_limit_str;
        }

        public String getMatch_sign_num() {
            return match_sign_num;
        }

        public void setMatch_sign_num(String match_sign_num) {
            this.match_sign_num = match_sign_num;
        }

        public String getMatch_cancel_num() {
            return match_cancel_num;
        }

        public void setMatch_cancel_num(String match_cancel_num) {
            this.match_cancel_num = match_cancel_num;
        }

        public String getMatch_system() {
            return match_system;
        }

        public void setMatch_system(String match_system) {
            this.match_system = match_system;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getName_mode() {
            return name_mode;
        }

        public void setName_mode(String name_mode) {
            this.name_mode = name_mode;
        }

        public String getMatch_item_type() {
            return match_item_type;
        }

        public void setMatch_item_type(String match_item_type) {
            this.match_item_type = match_item_type;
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

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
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



        public String getJoin_upload_pic_tips() {
            return join_upload_pic_tips;
        }

        public void setJoin_upload_pic_tips(String join_upload_pic_tips) {
            this.join_upload_pic_tips = join_upload_pic_tips;
        }

        public String getJoin_upload_pic() {
            return join_upload_pic;
        }

        public void setJoin_upload_pic(String join_upload_pic) {
            this.join_upload_pic = join_upload_pic;
        }

        public String getIs_invite() {
            return is_invite;
        }

        public void setIs_invite(String is_invite) {
            this.is_invite = is_invite;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getHas_unpayed_order() {
            return has_unpayed_order;
        }

        public void setHas_unpayed_order(String has_unpayed_order) {
            this.has_unpayed_order = has_unpayed_order;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMatch_type_id() {
            return match_type_id;
        }

        public void setMatch_type_id(String match_type_id) {
            this.match_type_id = match_type_id;
        }

        public String getMatch_item_name() {
            return match_item_name;
        }

        public void setMatch_item_name(String match_item_name) {
            this.match_item_name = match_item_name;
        }

        public String getSex_limit() {
            return sex_limit;
        }

        public void setSex_limit(String sex_limit) {
            this.sex_limit = sex_limit;
        }

        public String getPeople_limit() {
            return people_limit;
        }

        public void setPeople_limit(String people_limit) {
            this.people_limit = people_limit;
        }

        public String getBirth_limit() {
            return birth_limit;
        }

        public void setBirth_limit(String birth_limit) {
            this.birth_limit = birth_limit;
        }

        public String getDisplay_rule() {
            return display_rule;
        }

        public void setDisplay_rule(String display_rule) {
            this.display_rule = display_rule;
        }

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public String getJoin_min_birth() {
            return join_min_birth;
        }

        public void setJoin_min_birth(String join_min_birth) {
            this.join_min_birth = join_min_birth;
        }

        public String getJoin_max_birth() {
            return join_max_birth;
        }

        public void setJoin_max_birth(String join_max_birth) {
            this.join_max_birth = join_max_birth;
        }
    }
}
