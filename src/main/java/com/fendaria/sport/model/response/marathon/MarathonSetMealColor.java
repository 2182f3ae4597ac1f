/*
 * One color option for a set meal, an id and a display name, both read-only text.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonSetMealColor {

    private String goodsColorId;
    private String goodsColorName;

    public String getGoodsColorId() {
        return goodsColorId;
    }

    public String getGoodsColorName() {
        return goodsColorName;
    }
}
