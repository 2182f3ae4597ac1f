/*
 * Holds one server reply to an event entry confirmation as plain mutable objects. An outer wrapper
 * carries a success flag, a message and one ResponseObjBean. That bean in turn nests activity
 * details, a list of extra sign-up fields and a list of match items. No method computes, validates
 * or converts anything: each getter returns exactly what its setter last stored. A field that is
 * never set stays at the Java default, which is null for objects and false or 0 for primitives.
 * Field names keep their underscore spelling and no annotation maps other names, so any name-based
 * mapping of a reply relies on them as written.
 */
package com.fendaria.sport.model.response;

import java.util.List;

/**
 * This is the top-level wrapper. Nothing here ties success to responseObj, so responseObj can be
 * null whatever isSuccess returns; check it before dereferencing.
 */
public class MineEventConfirmVerticationBean {

    /**
     * A single nested payload object, not a list as in MineJoinActivityBean. It is null until set.
     */
    private ResponseObjBean responseObj;
    private String message;
    /**
     * A primitive boolean, so a reply that never sets it reads as false. Here "missing" cannot be
     * told apart from "failed".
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
     * A static nested class, so it can be created without an outer instance, as a reflection-based
     * mapper or a test needs. It holds join, order and payment fields plus the activity, sign-up
     * field and match item sub-objects.
     */
    public static class ResponseObjBean {

        private String activity_can_cancel;
        private String cancel_time;
        /**
         * A primitive int, so an absent count reads as 0. Nothing here states its unit or keeps it
         * non-negative.
         */
        private int count_down;
        private String generate_join_no;
        private HandlerBean handler;
        private String head_pic;
        private String id_code;
        /**
         * Amounts such as join_fee and pay_amount are kept as text, so any comparison or
         * arithmetic must parse them first. A null or non-numeric value throws in a typical parse
         * such as new BigDecimal rather than yielding 0.
         */
        private String join_fee;
        private String join_id;
        /**
         * join_state and join_state_text are separate fields. Setting one never updates the other,
         * so a caller that changes the state and shows the text must set both.
         */
        private String join_state;
        private String join_state_text;
        private String join_time;
        private String join_type;
        private String match_item_id;
        /**
         * A primitive int like count_down, so it is 0 when unset. Nothing relates it to
         * generate_join_no, which is text.
         */
        private int max_join_no;
        private String order_no;
        /**
         * order_state and order_state_text follow the same rule as the join state pair: they are
         * set independently and can disagree.
         */
        private String order_state;
        private String order_state_text;
        private String pay_amount;
        private String phone_number;
        private String player_no;
        private String qr_code;
        private String reason;
        /**
         * syn_activity_id is a separate string from synActivity. Nothing checks that the two refer
         * to the same activity.
         */
        private String syn_activity_id;
        private String user_name;
        private String user_phone;
        /**
         * SynActivityBean repeats join_fee, join_id, order_no and pay_amount from this object. The
         * two copies are independent, so they can disagree, and no code here reconciles them.
         */
        private SynActivityBean synActivity;
        /**
         * Ordered name and value pairs. As a List it keeps the order it was given and allows
         * duplicate names, and it is null, not empty, until set.
         */
        private List<JoinSubinfoListBean> joinSubinfoList;
        /**
         * Follows the same null-until-set rule. Each item carries its own join_id and
         * match_item_id, which need not match the fields of this object.
         */
        private List<MatchItemListBean> matchItemList;


        public String getActivity_can_cancel() {
            return activity_can_cancel;
        }

        public void setActivity_can_cancel(String activity_can_cancel) {
            this.activity_can_cancel = activity_can_cancel;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }

        public String getGenerate_join_no() {
            return generate_join_no;
        }

        public void setGenerate_join_no(String generate_join_no) {
            this.generate_join_no = generate_join_no;
        }

        public HandlerBean getHandler() {
            return handler;
        }

        public void setHandler(HandlerBean handler) {
            this.handler = handler;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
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

        public String getJoin_state_text() {
            return join_state_text;
        }

        public void setJoin_state_text(String join_state_text) {
            this.join_state_text = join_state_text;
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

        public String getMatch_item_id() {
            return match_item_id;
        }

        public void setMatch_item_id(String match_item_id) {
            this.match_item_id = match_item_id;
        }

        public int getMax_join_no() {
            return max_join_no;
        }

        public void setMax_join_no(int max_join_no) {
            this.max_join_no = max_join_no;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_state_text() {
            return order_state_text;
        }

        public void setOrder_state_text(String order_state_text) {
            this.order_state_text = order_state_text;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public SynActivityBean getSynActivity() {
            return synActivity;
        }

        public void setSynActivity(SynActivityBean synActivity) {
            this.synActivity = synActivity;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this object. A null check is needed before iterating.
         */
        public List<JoinSubinfoListBean> getJoinSubinfoList() {
            return joinSubinfoList;
        }

        /**
         * Keeps the caller's list reference as is, so later changes to that list show through
         * getJoinSubinfoList.
         */
        public void setJoinSubinfoList(List<JoinSubinfoListBean> joinSubinfoList) {
            this.joinSubinfoList = joinSubinfoList;
        }

        public List<MatchItemListBean> getMatchItemList() {
            return matchItemList;
        }

        public void setMatchItemList(List<MatchItemListBean> matchItemList) {
            this.matchItemList = matchItemList;
        }

        /**
         * Declares no fields or methods, so an instance holds no data; the only thing a caller can
         * learn from handler is whether it is null.
         */
        public static class HandlerBean {
        }

        /**
         * A flat set of activity attributes, all strings, including times, counts and money, so
         * none of them is typed or checked here.
         */
        public static class SynActivityBean {

            private String attention;
            private String current_user_id;
            private String end_time;
            private String fee_desc;
            /**
             * is_attention and attention are separate strings, and no link is kept between them.
             */
            private String is_attention;
            private String join_fee;
            private String join_id;
            /**
             * join_num is text here but an int in MineJoinActivityBean's items, so code that moves
             * values between the two must convert.
             */
            private String join_num;
            private String lable_id;
            private String order_no;
            private String pay_amount;
            private String refund_settings;
            private String refund_time_settings;
            /**
             * start_time and start_time_m are two independent strings. Nothing here derives one
             * from the other or fixes their format.
             */
            private String start_time;
            private String start_time_m;
            private String state;
            private String syn_activity_place;
            private String syn_activity_title;
            private String syn_activity_type;
            private String theme_img_url;

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }

            public String getCurrent_user_id() {
                return current_user_id;
            }

            public void setCurrent_user_id(String current_user_id) {
                this.current_user_id = current_user_id;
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

            public String getIs_attention() {
                return is_attention;
            }

            public void setIs_attention(String is_attention) {
                this.is_attention = is_attention;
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

            public String getJoin_num() {
                return join_num;
            }

            public void setJoin_num(String join_num) {
                this.join_num = join_num;
            }

            public String getLable_id() {
                return lable_id;
            }

            public void setLable_id(String lable_id) {
                this.lable_id = lable_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getRefund_settings() {
                return refund_settings;
            }

            public void setRefund_settings(String refund_settings) {
                this.refund_settings = refund_settings;
            }

            public String getRefund_time_settings() {
                return refund_time_settings;
            }

            public void setRefund_time_settings(String refund_time_settings) {
                this.refund_time_settings = refund_time_settings;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getStart_time_m() {
                return start_time_m;
            }

            public void setStart_time_m(String start_time_m) {
                this.start_time_m = start_time_m;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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
        }

        /**
         * One extra sign-up field as a name and value pair. Both are plain untyped strings, so a
         * numeric or date value arrives as text and either part may be null.
         */
        public static class JoinSubinfoListBean {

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

        /**
         * One match item linked to an entry by join_id. equals and hashCode are not overridden, so
         * equality is identity only and lists of these cannot be de-duplicated by value.
         */
        public static class MatchItemListBean {

            private String join_id;
            private String match_item_id;
            private String match_item_name;

            public String getJoin_id() {
                return join_id;
            }

            public void setJoin_id(String join_id) {
                this.join_id = join_id;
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
        }
    }
}
