/*
 * Holds the detail of a single coupon as plain strings with paired getters and setters. It shares
 * many field names with Coupon but defines no getItemType, so useConditionType here is only stored
 * text. Amounts, dates and type codes all stay unparsed for callers to interpret.
 */
package com.fendaria.sport.model.response;

public class CouponCenterDetail {
    private String couponId;
    private String couponName;
    /**
     * Type and use-condition codes are text, and nothing in this class maps them to constants.
     */
    private String couponType;

    private String publishBody;

    private String useConditionType;

    private String receivedWay;

    /**
     * The amount is held as text. Parse it before comparing, since string order puts "10" before
     * "9".
     */
    private String discountMoney;


    private String minConsumption;
    /**
     * validTimeType and expiryDate are stored separately. Nothing here checks that a date is
     * present for any given type.
     */
    private String validTimeType;
    private String expiryDate;
    private String couponDesc;
    /**
     * Raw text with no parsing here. Any set structure inside it is for callers to split.
     */
    private String notUseSportTypeSet;
    /**
     * Named sportTypeName, while Coupon uses sportsTypeName, so code copying between the two
     * classes must map the names by hand.
     */
    private String sportTypeName;
    /**
     * venueName and areaName are text only, and the class holds no venue id beside them.
     */
    private String venueName;
    private String areaName;


    public String getNotUseSportTypeSet() {
        return notUseSportTypeSet;
    }

    public void setNotUseSportTypeSet(String notUseSportTypeSet) {
        this.notUseSportTypeSet = notUseSportTypeSet;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getPublishBody() {
        return publishBody;
    }

    public void setPublishBody(String publishBody) {
        this.publishBody = publishBody;
    }

    public String getUseConditionType() {
        return useConditionType;
    }

    public void setUseConditionType(String useConditionType) {
        this.useConditionType = useConditionType;
    }

    public String getReceivedWay() {
        return receivedWay;
    }

    public void setReceivedWay(String receivedWay) {
        this.receivedWay = receivedWay;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getValidTimeType() {
        return validTimeType;
    }

    public void setValidTimeType(String validTimeType) {
        this.validTimeType = validTimeType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }
}
