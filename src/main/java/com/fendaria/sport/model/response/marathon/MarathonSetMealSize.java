/*
 * One size option for a set meal, an id and a display name, both read-only text.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonSetMealSize {

    private String goodsSizeId;
    private String goodsSizeName;

    public String getGoodsSizeId() {
        return goodsSizeId;
    }

    public String getGoodsSizeName() {
        return goodsSizeName;
    }
}
