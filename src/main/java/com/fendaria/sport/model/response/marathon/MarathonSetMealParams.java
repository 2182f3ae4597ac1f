/*
 * Mutable holder whose scalar fields match by name the type fields and chosen values of
 * MarathonSetMealSpec, without the spec's name, image, flag fields or color and size lists. Each
 * field has a plain getter and setter, and no field is checked against another.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonSetMealParams {

    /**
     * canCarvingContent, certificateNameType and remarksType sit beside the values they qualify,
     * but each is set independently.
     */
    private String canCarvingContent;
    private String certificateNameType;
    private String remarksType;
    private String goodsId;
    private String goodsType;
    /**
     * Color and size ids start as "0", as in MarathonSetMealSpec, so an unset choice reads "0"
     * rather than null; setting either to null replaces that default.
     */
    private String goodsColorId = "0";
    private String goodsSizeId = "0";
    /**
     * Like the other type fields, kept as a String, so its encoding is whatever the setter
     * receives; nothing here ties goodsCarvingContent to its value.
     */
    private String goodsCarvingType;           //是否可以刻字
    private String goodsCarvingContent;
    private String certificateName;
    private String remarks;

    public String getCanCarvingContent() {
        return canCarvingContent;
    }

    public void setCanCarvingContent(String canCarvingContent) {
        this.canCarvingContent = canCarvingContent;
    }

    public String getCertificateNameType() {
        return certificateNameType;
    }

    public void setCertificateNameType(String certificateNameType) {
        this.certificateNameType = certificateNameType;
    }

    public String getRemarksType() {
        return remarksType;
    }

    public void setRemarksType(String remarksType) {
        this.remarksType = remarksType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsColorId() {
        return goodsColorId;
    }

    public void setGoodsColorId(String goodsColorId) {
        this.goodsColorId = goodsColorId;
    }

    public String getGoodsSizeId() {
        return goodsSizeId;
    }

    public void setGoodsSizeId(String goodsSizeId) {
        this.goodsSizeId = goodsSizeId;
    }

    public String getGoodsCarvingType() {
        return goodsCarvingType;
    }

    public void setGoodsCarvingType(String goodsCarvingType) {
        this.goodsCarvingType = goodsCarvingType;
    }

    public String getGoodsCarvingContent() {
        return goodsCarvingContent;
    }

    public void setGoodsCarvingContent(String goodsCarvingContent) {
        this.goodsCarvingContent = goodsCarvingContent;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
