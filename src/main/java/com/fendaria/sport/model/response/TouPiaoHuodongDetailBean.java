/*
 * Holds one detail record together with its own success flag and message. Unlike the
 * CommonBean-based responses, this class extends nothing and declares those two status fields
 * itself. The nested ResponseObjBean mixes two int fields with many String fields. Several fields
 * are declared between accessors rather than at the top, which has no effect, since Java fields
 * are visible throughout the class. Every method is a plain read or write of a single field.
 */
package com.fendaria.sport.model.response;

public class TouPiaoHuodongDetailBean {

    /**
     * success and responseObj are independent fields, so a true success does not by itself
     * guarantee that responseObj is non-null.
     */
    private ResponseObjBean responseObj;
    /**
     * A primitive boolean, so a bean whose success was never set reads false, and a caller cannot
     * tell that from an explicit false.
     */
    private boolean success;
    private String message;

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

    public static class ResponseObjBean {

        /**
         * count_down_second is text, so any countdown arithmetic must parse it first. Null means
         * it was never set.
         */
        private String count_down_second;
        private String involve_num;
        /**
         * is_begin and is_end are ints that default to 0 when unset, while is_attention just below
         * is a String. The first two are read by comparing numbers and the third by comparing
         * text.
         */
        private int is_begin;
        private int is_end;
        private String is_attention;

        public String getTicket_day_num() {
            return ticket_day_num;
        }

        public void setTicket_day_num(String ticket_day_num) {
            this.ticket_day_num = ticket_day_num;
        }

        /**
         * Declared after its accessors above; field order has no effect on access or default
         * values.
         */
        private String ticket_day_num;
        private String visit_num;
        private String voting_all_num;
        private String voting_begin_time;
        private String voting_end_time;
        private String voting_id;
        private String voting_organizer;
        private String voting_pic;
        private String voting_state;
        private String voting_desc;

        public String getVoting_desc() {
            return voting_desc;
        }

        public void setVoting_desc(String voting_desc) {
            this.voting_desc = voting_desc;
        }

        private String voting_phone;

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public String getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }

        /**
         * Reads voting_offers, which is declared further down. The forward reference compiles
         * because instance fields are in scope across the whole class body.
         */
        public String getVoting_offers() {
            return voting_offers;
        }

        public void setVoting_offers(String voting_offers) {
            this.voting_offers = voting_offers;
        }

        public String getVoting_phone() {
            return voting_phone;
        }

        public void setVoting_phone(String voting_phone) {
            this.voting_phone = voting_phone;
        }

        /**
         * voting_title and voting_offers are declared here, after accessors that already use
         * voting_offers.
         */
        private String voting_title;
        private String voting_offers;

        public String getVoting_sponsor() {
            return voting_sponsor;
        }

        public void setVoting_sponsor(String voting_sponsor) {
            this.voting_sponsor = voting_sponsor;
        }

        private String voting_sponsor;

        public String getVoting_co_organized() {
            return voting_co_organized;
        }

        public void setVoting_co_organized(String voting_co_organized) {
            this.voting_co_organized = voting_co_organized;
        }

        private String voting_co_organized;

        public String getVoting_tag() {
            return voting_tag;
        }

        public void setVoting_tag(String voting_tag) {
            this.voting_tag = voting_tag;
        }

        /**
         * Like voting_sponsor and voting_co_organized above, voting_tag is declared directly after
         * its accessors.
         */
        private String voting_tag;
        public String getCount_down_second() {
            return count_down_second;
        }

        public void setCount_down_second(String count_down_second) {
            this.count_down_second = count_down_second;
        }

        public String getInvolve_num() {
            return involve_num;
        }

        public void setInvolve_num(String involve_num) {
            this.involve_num = involve_num;
        }

        public int getIs_begin() {
            return is_begin;
        }

        public void setIs_begin(int is_begin) {
            this.is_begin = is_begin;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        /**
         * voting_all_num, visit_num and involve_num are all Strings, so each must be parsed before
         * any counting or comparison.
         */
        public String getVoting_all_num() {
            return voting_all_num;
        }

        public void setVoting_all_num(String voting_all_num) {
            this.voting_all_num = voting_all_num;
        }

        public String getVoting_begin_time() {
            return voting_begin_time;
        }

        public void setVoting_begin_time(String voting_begin_time) {
            this.voting_begin_time = voting_begin_time;
        }

        public String getVoting_end_time() {
            return voting_end_time;
        }

        public void setVoting_end_time(String voting_end_time) {
            this.voting_end_time = voting_end_time;
        }

        public String getVoting_id() {
            return voting_id;
        }

        public void setVoting_id(String voting_id) {
            this.voting_id = voting_id;
        }

        public String getVoting_organizer() {
            return voting_organizer;
        }

        public void setVoting_organizer(String voting_organizer) {
            this.voting_organizer = voting_organizer;
        }

        public String getVoting_pic() {
            return voting_pic;
        }

        public void setVoting_pic(String voting_pic) {
            this.voting_pic = voting_pic;
        }

        public String getVoting_state() {
            return voting_state;
        }

        public void setVoting_state(String voting_state) {
            this.voting_state = voting_state;
        }

        public String getVoting_title() {
            return voting_title;
        }

        public void setVoting_title(String voting_title) {
            this.voting_title = voting_title;
        }
    }
}
