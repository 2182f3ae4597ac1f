/*
 * Mutable holder for a set meal's price and title, both text, and a list of
 * MarathonOrderConfirmGood entries, with plain getters and setters.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonOrderConfirmInfo {

    private String setmealPrice;
    private String setmealTitle;

    /**
     * Kept by reference and null until set; getGoodsList hands back the same list object.
     */
    private List<MarathonOrderConfirmGood> goodsList;


    public String getSetmealTitle() {
        return setmealTitle;
    }

    public void setSetmealTitle(String setmealTitle) {
        this.setmealTitle = setmealTitle;
    }

    public String getSetmealPrice() {
        return setmealPrice;
    }

    public void setSetmealPrice(String setmealPrice) {
        this.setmealPrice = setmealPrice;
    }

    public List<MarathonOrderConfirmGood> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MarathonOrderConfirmGood> goodsList) {
        this.goodsList = goodsList;
    }

}
