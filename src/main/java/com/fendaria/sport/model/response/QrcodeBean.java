/*
 * Holds a response whose payload is a list of entries, each a set of text fields. QrcodeBean
 * extends CommonBean and adds only the responseObj list. Each list element is a ResponseObjBean
 * with plain getter and setter pairs. No method does anything beyond storing or returning a field,
 * so the list and every entry stay null until something calls the setters.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class QrcodeBean extends CommonBean {

    /**
     * Null until setResponseObj runs. The getter hands back this same list reference, so any
     * change a caller makes to the returned list is seen by every later caller.
     */
    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Static nested, so entries can be created without a QrcodeBean instance. All nine fields are
     * String and start as null, including the two date fields. Nothing here parses those dates, so
     * any comparison of them is left to the caller.
     */
    public static class ResponseObjBean {
        private String venue_id;
        private String id_code;
        private String venue_name;
        private String ticket_state;
        private String can_use_begin_date;
        private String qr_code;
        private String ticket_state_text;
        private String order_no;
        private String can_use_end_date;

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getTicket_state() {
            return ticket_state;
        }

        public void setTicket_state(String ticket_state) {
            this.ticket_state = ticket_state;
        }

        public String getCan_use_begin_date() {
            return can_use_begin_date;
        }

        public void setCan_use_begin_date(String can_use_begin_date) {
            this.can_use_begin_date = can_use_begin_date;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getTicket_state_text() {
            return ticket_state_text;
        }

        public void setTicket_state_text(String ticket_state_text) {
            this.ticket_state_text = ticket_state_text;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCan_use_end_date() {
            return can_use_end_date;
        }

        public void setCan_use_end_date(String can_use_end_date) {
            this.can_use_end_date = can_use_end_date;
        }
    }
}
