/*
 * Mutable holder for one goods item in a set meal: text fields for id, name, image and type,
 * flag-like text fields, lists of MarathonSetMealColor and MarathonSetMealSize entries, and chosen
 * values such as color and size ids, carving content, certificate name and remarks. Every member
 * is a plain getter and setter, so nothing keeps the chosen ids in step with the lists.
 * MarathonSetMealDetail holds a list of these, and MarathonSetMealParams repeats the scalar type
 * and chosen fields by name.
 */
package com.fendaria.sport.model.response.marathon;

import java.util.List;

public class MarathonSetMealSpec {

    /**
     * Default "0" rather than null, so a spec whose choice was never set still reads "0"; nothing
     * checks that a set id appears in goodsColor or goodsSize.
     */
    private String goodsColorId = "0";
    private String goodsSizeId = "0";
    private String goodsCarvingType;
    private String goodsCarvingContent;
    private String certificateName;
    private String remarks;
    /**
     * canCarvingContent, certificateNameType and remarksType sit next to the values they describe
     * but are set on their own.
     */
    private String canCarvingContent;
    private String certificateNameType;
    private String remarksType;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsType;
    /**
     * These three flag-like fields are Strings, not booleans, so their encoding is whatever the
     * setter receives and comparisons are left to callers.
     */
    private String isCustomName;
    private String isLettering;
    private String isRemark;
    /**
     * Both lists are stored and returned by reference and are null until set; getGoodsColor and
     * getGoodsSize hand back the same objects.
     */
    private List<MarathonSetMealColor> goodsColor;
    private List<MarathonSetMealSize> goodsSize;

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

    public List<MarathonSetMealColor> getGoodsColor() {
        return goodsColor;
    }

    public void setGoodsColor(List<MarathonSetMealColor> goodsColor) {
        this.goodsColor = goodsColor;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<MarathonSetMealSize> getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(List<MarathonSetMealSize> goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getIsCustomName() {
        return isCustomName;
    }

    public void setIsCustomName(String isCustomName) {
        this.isCustomName = isCustomName;
    }

    public String getIsLettering() {
        return isLettering;
    }

    public void setIsLettering(String isLettering) {
        this.isLettering = isLettering;
    }

    public String getIsRemark() {
        return isRemark;
    }

    public void setIsRemark(String isRemark) {
        this.isRemark = isRemark;
    }

}
