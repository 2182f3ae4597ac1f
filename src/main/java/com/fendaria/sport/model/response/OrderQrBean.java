/*
 * Holds an order token, a URL string and an int named frushTime, with accessors that store and
 * return them unchanged. No field is checked, and frushTime reads 0 until set.
 */
package com.fendaria.sport.model.response;

public class OrderQrBean {

    private String orderToken;
    private String beforeUrl;
    /**
     * An int, so an unset value reads 0; this class states no unit for it.
     */
    private int frushTime;

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public String getBeforeUrl() {
        return beforeUrl;
    }

    public void setBeforeUrl(String beforeUrl) {
        this.beforeUrl = beforeUrl;
    }

    public int getFrushTime() {
        return frushTime;
    }

    public void setFrushTime(int frushTime) {
        this.frushTime = frushTime;
    }
}
