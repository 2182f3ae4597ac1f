/*
 * Lists entry tickets for a venue, each with an id, a name, the number sold and a sale fee, plus a
 * count string beside CommonBean.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesEnterTicketBean extends CommonBean {

    /**
     * count is text and kept apart from the list; nothing here keeps it equal to
     * responseObj.size().
     */
    private String count;
    private List<ResponseObjBean> responseObj;

    public String getCount() {
        return count;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String ticket_id;
        private String ticket_name;
        /**
         * Both values are text that a caller parses, e.g. sale_fee "25.00" becomes 25.0 through
         * Double.parseDouble.
         */
        private String sale_num;
        private String sale_fee;

        public String getTicket_id() {
            return ticket_id;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public String getSale_num() {
            return sale_num;
        }

        public String getSale_fee() {
            return sale_fee;
        }
    }
}
