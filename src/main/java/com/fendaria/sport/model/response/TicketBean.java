/*
 * Holds a list of ticket entries, each carrying identifiers, display text, prices and two integer
 * counts. TicketBean extends CommonBean and adds only that list. The entry class is Serializable,
 * so single entries can go through Java serialization on their own, while the outer bean does not
 * declare that interface here. Accessors store and return fields directly, with no checks.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

public class TicketBean extends CommonBean {

    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    /**
     * Implements Serializable. Every field is a String or an int, both of which serialize, so a
     * whole entry can be written out.
     */
    public static class ResponseObjBean implements Serializable{
        private String ticket_id;
        /**
         * A primitive int, so an absent value reads as 0 rather than null and cannot be told apart
         * from an explicit zero. ticket_stock below behaves the same way.
         */
        private int can_purchase_num;
        private String ticket_name;
        private String ticket_state;
        /**
         * Unlike the two counts, ticket_sale_num is a String. It is null when unset and must be
         * parsed before any numeric use.
         */
        private String ticket_sale_num;
        private String sport_type_icon;
        /**
         * Both prices are Strings. Neither origina_unit_price nor unit_price is compared with or
         * derived from the other here.
         */
        private String origina_unit_price;
        private String ticket_state_name;
        private String sport_type_id;
        private String unit_price;
        private int ticket_stock;

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public int getCan_purchase_num() {
            return can_purchase_num;
        }

        public void setCan_purchase_num(int can_purchase_num) {
            this.can_purchase_num = can_purchase_num;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public String getTicket_state() {
            return ticket_state;
        }

        public void setTicket_state(String ticket_state) {
            this.ticket_state = ticket_state;
        }

        public String getTicket_sale_num() {
            return ticket_sale_num;
        }

        public void setTicket_sale_num(String ticket_sale_num) {
            this.ticket_sale_num = ticket_sale_num;
        }

        public String getSport_type_icon() {
            return sport_type_icon;
        }

        public void setSport_type_icon(String sport_type_icon) {
            this.sport_type_icon = sport_type_icon;
        }

        public String getOrigina_unit_price() {
            return origina_unit_price;
        }

        public void setOrigina_unit_price(String origina_unit_price) {
            this.origina_unit_price = origina_unit_price;
        }

        public String getTicket_state_name() {
            return ticket_state_name;
        }

        public void setTicket_state_name(String ticket_state_name) {
            this.ticket_state_name = ticket_state_name;
        }

        public String getSport_type_id() {
            return sport_type_id;
        }

        public void setSport_type_id(String sport_type_id) {
            this.sport_type_id = sport_type_id;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public int getTicket_stock() {
            return ticket_stock;
        }

        public void setTicket_stock(int ticket_stock) {
            this.ticket_stock = ticket_stock;
        }
    }
}
