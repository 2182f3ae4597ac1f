/*
 * Describes a set-meal order: title, price, order state, payment type and time, delivery and
 * receipt times, express number, and its goods as MarathonOrderConfirmGood entries. Every field is
 * read-only text or a list.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonOrderDetail {

    private String setmealTitle;
    /**
     * The price is text: Double.parseDouble("99.00") gives 99.0, and null throws
     * NullPointerException.
     */
    private String setmealPrice;
    private String orderState;
    private String payType;
    private String payTime;
    private String deliveryTime;
    private String receivingTime;
    private String expressNo;
    private List<MarathonOrderConfirmGood> goodsList;

    public String getSetmealTitle() {
        return setmealTitle;
    }

    public String getSetmealPrice() {
        return setmealPrice;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<MarathonOrderConfirmGood> getGoodsList() {
        return goodsList;
    }
}
