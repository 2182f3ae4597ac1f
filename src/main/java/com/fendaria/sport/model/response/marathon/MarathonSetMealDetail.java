/*
 * Mutable holder for a package id, title, total price and image as text, plus a list of
 * MarathonSetMealSpec goods, each carrying its own option lists and chosen values.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonSetMealDetail {

    private String packageId;
    private String setmealTitle;
    /**
     * Total price is text; nothing here sums it or checks it against the goods.
     */
    private String setmealTotalPrice;
    /**
     * Kept by reference, so specs edited through getSetmealGoods change this detail's list; null
     * until set.
     */
    private List<MarathonSetMealSpec> setmealGoods;
    private String setmealImg;

    public String getSetmealImg() {
        return setmealImg;
    }

    public void setSetmealImg(String setmealImg) {
        this.setmealImg = setmealImg;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public List<MarathonSetMealSpec> getSetmealGoods() {
        return setmealGoods;
    }

    public void setSetmealGoods(List<MarathonSetMealSpec> setmealGoods) {
        this.setmealGoods = setmealGoods;
    }

    public String getSetmealTitle() {
        return setmealTitle;
    }

    public void setSetmealTitle(String setmealTitle) {
        this.setmealTitle = setmealTitle;
    }

    public String getSetmealTotalPrice() {
        return setmealTotalPrice;
    }

    public void setSetmealTotalPrice(String setmealTotalPrice) {
        this.setmealTotalPrice = setmealTotalPrice;
    }


}
