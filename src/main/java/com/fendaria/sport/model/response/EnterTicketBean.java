/*
 * A ticket list response: CommonBean's flag and message plus a list of tickets. Each ticket has a
 * name, state, sport type icon, current and original unit price, and sold count. Prices and counts
 * are strings, so showing a discount or adding values needs parsing first.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

public class EnterTicketBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    /**
     * Serializable: a ticket is handed to the ticket order screen as an intent extra.
     */
    public static class ResponseObjBean implements Serializable {
        private String ticket_name;
        private String ticket_state;
        private String sport_type_icon;
        private String unit_price;
        /**
         * The original price; the field and its getter both use the spelling origina_unit_price.
         */
        private String origina_unit_price;
        private String ticket_sale_num;

        public String getTicket_name() {
            return ticket_name;
        }

        public String getTicket_state() {
            return ticket_state;
        }

        public String getSport_type_icon() {
            return sport_type_icon;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getOrigina_unit_price() {
            return origina_unit_price;
        }

        public String getTicket_sale_num() {
            return ticket_sale_num;
        }
    }
}
