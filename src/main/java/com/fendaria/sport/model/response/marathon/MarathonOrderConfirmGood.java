/*
 * One good in an order: its name, image, chosen color and size names, carving name and content,
 * and a remark. MarathonOrderDetail holds a list of these, so a change here changes every order's
 * goods.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonOrderConfirmGood {

    private String goodsName;
    private String goodsImg;
    private String goodsColorName;
    private String goodsSizeName;
    private String goodsCarvingName;
    private String goodsCarvingContent;
    private String remark;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsColorName() {
        return goodsColorName;
    }

    public String getGoodsSizeName() {
        return goodsSizeName;
    }

    public String getGoodsCarvingName() {
        return goodsCarvingName;
    }

    public String getGoodsCarvingContent() {
        return goodsCarvingContent;
    }

    public String getRemark() {
        return remark;
    }
}
