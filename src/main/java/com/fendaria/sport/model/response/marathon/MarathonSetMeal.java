/*
 * Mutable holder for one set meal's id, title, price, goods name and image as text, plus a
 * selected flag, with plain getters and setters.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonSetMeal {

    private String setmealId;
    private String setmealTitle;
    /**
     * Price is text and never parsed here, so formatting and arithmetic are left to the caller.
     */
    private String setmealPrice;
    private String setmealGoodsName;
    /**
     * The only non-text field and the only one given a starting value; the rest start null.
     */
    private boolean isSelected = false;
    private String setmealImg;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSetmealId() {
        return setmealId;
    }

    public void setSetmealId(String setmealId) {
        this.setmealId = setmealId;
    }

    public String getSetmealImg() {
        return setmealImg;
    }

    public void setSetmealImg(String setmealImg) {
        this.setmealImg = setmealImg;
    }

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

    public String getSetmealGoodsName() {
        return setmealGoodsName;
    }

    public void setSetmealGoodsName(String setmealGoodsName) {
        this.setmealGoodsName = setmealGoodsName;
    }
}
