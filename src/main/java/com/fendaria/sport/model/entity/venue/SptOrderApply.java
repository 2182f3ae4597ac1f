/*
 * Collects the fields of a ticket order request: venue, ticket, reservation date, quantity, unit
 * price, total, deducted amount and amount to pay. Every field is a string and no method relates
 * them. The class therefore never checks that total minus deduction equals the pay amount, or that
 * quantity times unit price equals the total; callers must keep these consistent.
 */
package com.fendaria.sport.model.entity.venue;

import java.io.Serializable;

public class SptOrderApply implements Serializable{

    /**
     * Deduction, payment and total are plain text and must be parsed before any sum; for example,
     * a total of "100" and a deduction of "20" give 80 only after conversion to numbers.
     */
    private String deduct_amount;
    private String pay_amount;
    private String reserve_date;
    private String total_amount;
    private String ticket_id;
    private String purchase_num;
    private String unit_price; //单价

    private String venue_id;


    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getPurchase_num() {
        return purchase_num;
    }

    public void setPurchase_num(String purchase_num) {
        this.purchase_num = purchase_num;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

    public String getReserve_date() {
        return reserve_date;
    }

    public void setReserve_date(String reserve_date) {
        this.reserve_date = reserve_date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getDeduct_amount() {
        return deduct_amount;
    }

    public void setDeduct_amount(String deduct_amount) {
        this.deduct_amount = deduct_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
}
