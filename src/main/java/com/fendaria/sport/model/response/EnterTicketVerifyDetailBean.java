/*
 * Holds the detail of one ticket verification as a single nested record. The outer class adds one
 * field, responseObj, to whatever CommonBean carries. That field points to a static nested
 * ResponseObjBean with twenty-three String fields, each reached through a plain getter and setter.
 * No method computes, parses or checks anything, so every value comes back exactly as it was set
 * and stays null until set. Readers must check responseObj for null before reaching any ticket
 * field, because it is null until setResponseObj runs.
 */
package com.fendaria.sport.model.response;

public class EnterTicketVerifyDetailBean extends CommonBean {

    /**
     * Null until setResponseObj runs; the setter keeps the given instance itself, so later changes
     * made through either reference show up in the other.
     */
    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Static nested, so it can be built without an outer instance; HomeHuodongBean has a different
     * nested class with the same simple name, so code that imports both must qualify one with its
     * outer class.
     */
    public static class ResponseObjBean {

        /**
         * Field names use snake_case and the accessors keep that spelling, as in
         * getSport_type_text, so a renamed field must be renamed in its getter and setter too.
         */
        private String sport_type_text;
        /**
         * Amounts are text, so nothing is rounded here, but String comparison goes by characters:
         * "10.00".compareTo("9.00") is negative, so numeric comparisons need parsing first.
         */
        private String total_amount;
        private String pay_amount;
        private String ticket_id;
        private String id_code;
        private String phone_number;
        private String ticket_name;
        /**
         * Each state field has a separate text field beside it (order_state with order_state_text,
         * and likewise for ticket_state and for sport_type_name with sport_type_text); setting one
         * never updates its partner, so both setters must be called.
         */
        private String order_state;
        private String nickname;
        /**
         * Counts are Strings; getting 3 remaining from ticket_used_num "2" and ticket_total_num
         * "5" needs Integer.parseInt, which throws NumberFormatException on null, empty or
         * non-digit text.
         */
        private String ticket_used_num;
        private String ticket_state;
        private String application_person_num;
        private String pay_time;
        private String order_no;
        private String verify_time;
        private String cannot_use_date_desc;
        /**
         * can_use_begin_date and can_use_end_date have no order check; as text they compare in
         * date order only when both use one fixed-width layout with four-digit year and two-digit
         * month and day.
         */
        private String can_use_end_date;
        private String ticket_total_num;
        private String can_use_begin_date;
        private String venue_id;
        private String sport_type_name;
        private String ticket_state_text;
        private String order_state_text;

        public String getSport_type_text() {
            return sport_type_text;
        }

        public void setSport_type_text(String sport_type_text) {
            this.sport_type_text = sport_type_text;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTicket_used_num() {
            return ticket_used_num;
        }

        public void setTicket_used_num(String ticket_used_num) {
            this.ticket_used_num = ticket_used_num;
        }

        public String getTicket_state() {
            return ticket_state;
        }

        public void setTicket_state(String ticket_state) {
            this.ticket_state = ticket_state;
        }

        public String getApplication_person_num() {
            return application_person_num;
        }

        public void setApplication_person_num(String application_person_num) {
            this.application_person_num = application_person_num;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getCannot_use_date_desc() {
            return cannot_use_date_desc;
        }

        public void setCannot_use_date_desc(String cannot_use_date_desc) {
            this.cannot_use_date_desc = cannot_use_date_desc;
        }

        public String getCan_use_end_date() {
            return can_use_end_date;
        }

        public void setCan_use_end_date(String can_use_end_date) {
            this.can_use_end_date = can_use_end_date;
        }

        public String getTicket_total_num() {
            return ticket_total_num;
        }

        public void setTicket_total_num(String ticket_total_num) {
            this.ticket_total_num = ticket_total_num;
        }

        public String getCan_use_begin_date() {
            return can_use_begin_date;
        }

        public void setCan_use_begin_date(String can_use_begin_date) {
            this.can_use_begin_date = can_use_begin_date;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getSport_type_name() {
            return sport_type_name;
        }

        public void setSport_type_name(String sport_type_name) {
            this.sport_type_name = sport_type_name;
        }

        public String getTicket_state_text() {
            return ticket_state_text;
        }

        public void setTicket_state_text(String ticket_state_text) {
            this.ticket_state_text = ticket_state_text;
        }

        public String getOrder_state_text() {
            return order_state_text;
        }

        public void setOrder_state_text(String order_state_text) {
            this.order_state_text = order_state_text;
        }
    }
}
