/*
 * Carries a ticket id and its total amount, both as strings, for a group order confirmation.
 */
package com.fendaria.sport.model.entity.venue;

public class GroupOrderConfirmReply {

    private String ticket_id;
    private String total_amount; //金额

    /**
     * The only constructor, so both values must be given at creation; the setters can still
     * replace them later.
     */
    public GroupOrderConfirmReply(String ticket_id, String total_amount) {
        this.ticket_id = ticket_id;
        this.total_amount = total_amount;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
