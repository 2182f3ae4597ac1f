/*
 * Holds one marathon order as strings: match, package and goods names, order state, paid amount,
 * order number and a theme image URL, each with a plain getter and setter.
 */
package com.fendaria.sport.model.response.marathon;

public class MyMarathonOrder {
    private String matchName;
    private String packageName;
    /**
     * The state is free text, and this class does not limit it to known values.
     */
    private String orderState; // Order State
    /**
     * The amount is text, so any sum or comparison must parse it first. Nothing here parses or
     * formats it.
     */
    private String matchPrice; // Pay Money
    private String goodsName;//order goods name
    private String orderNo;// order no
    private String themeImgUrl;// img
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getThemeImgUrl() {
        return themeImgUrl;
    }

    public void setThemeImgUrl(String themeImgUrl) {
        this.themeImgUrl = themeImgUrl;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getMatchPrice() {
        return matchPrice;
    }

    public void setMatchPrice(String matchPrice) {
        this.matchPrice = matchPrice;
    }
}
