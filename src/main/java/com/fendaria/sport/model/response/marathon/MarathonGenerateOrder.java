/*
 * Holds a single order number string, with only a getter.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonGenerateOrder {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
