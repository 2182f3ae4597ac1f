/*
 * Holds a parsed response with a top-level success flag and message, plus one nested
 * ResponseObjBean whose voting_* fields describe a single voting record, along with the
 * is_attention, is_begin, is_end and ticket_day_num values. Both classes are plain mutable
 * holders. Every getter returns the stored field as-is, and every setter overwrites it with no
 * validation, conversion or copying. The outer class declares its own success and message fields
 * instead of extending CommonBean as VenuesBean does.
 */
package com.fendaria.sport.model.response;

public class TouPiaoShuomingBean {

    /**
     * Stays null until a setter fills it, so readers of getResponseObj must handle null when no
     * object was supplied.
     */
    private ResponseObjBean responseObj;
    private String message;
    /**
     * Primitive, so an absent value reads as false rather than null.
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

    public static class ResponseObjBean {

        /**
         * is_attention is kept as text while is_begin and is_end are ints, so tests on the first
         * need equals and tests on the others use ==; an unset int reads as 0.
         */
        private String is_attention;
        private int is_begin;
        private int is_end;
        /**
         * ticket_day_num is stored as a String and never parsed here, so any numeric use has to
         * parse it at the call site.
         */
        private String ticket_day_num;
        /**
         * Begin and end times are raw strings with no enforced format, so any ordering or
         * comparison must be done by the caller after parsing.
         */
        private String voting_begin_time;
        private String voting_co_organized;
        private String voting_desc;
        private String voting_end_time;
        private String voting_id;
        private String voting_offers;
        private String voting_organizer;
        private String voting_phone;
        private String voting_pic;
        private String voting_sponsor;
        private String voting_tag;
        private String voting_title;

        /**
         * Accessor names keep the snake_case field names (getIs_attention, getVoting_title), so
         * renaming a field or accessor changes the property name that name-based binding code
         * sees.
         */
        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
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

        public String getTicket_day_num() {
            return ticket_day_num;
        }

        public void setTicket_day_num(String ticket_day_num) {
            this.ticket_day_num = ticket_day_num;
        }

        public String getVoting_begin_time() {
            return voting_begin_time;
        }

        public void setVoting_begin_time(String voting_begin_time) {
            this.voting_begin_time = voting_begin_time;
        }

        public String getVoting_co_organized() {
            return voting_co_organized;
        }

        public void setVoting_co_organized(String voting_co_organized) {
            this.voting_co_organized = voting_co_organized;
        }

        public String getVoting_desc() {
            return voting_desc;
        }

        public void setVoting_desc(String voting_desc) {
            this.voting_desc = voting_desc;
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

        public String getVoting_offers() {
            return voting_offers;
        }

        public void setVoting_offers(String voting_offers) {
            this.voting_offers = voting_offers;
        }

        public String getVoting_organizer() {
            return voting_organizer;
        }

        public void setVoting_organizer(String voting_organizer) {
            this.voting_organizer = voting_organizer;
        }

        public String getVoting_phone() {
            return voting_phone;
        }

        public void setVoting_phone(String voting_phone) {
            this.voting_phone = voting_phone;
        }

        public String getVoting_pic() {
            return voting_pic;
        }

        public void setVoting_pic(String voting_pic) {
            this.voting_pic = voting_pic;
        }

        public String getVoting_sponsor() {
            return voting_sponsor;
        }

        public void setVoting_sponsor(String voting_sponsor) {
            this.voting_sponsor = voting_sponsor;
        }

        public String getVoting_tag() {
            return voting_tag;
        }

        public void setVoting_tag(String voting_tag) {
            this.voting_tag = voting_tag;
        }

        public String getVoting_title() {
            return voting_title;
        }

        public void setVoting_title(String voting_title) {
            this.voting_title = voting_title;
        }
    }
}
