/*
 * Describes one coupon row and tells a multi-type list adapter which layout to use through
 * getItemType. Nearly every field is a String, including amounts, counts and flags, so callers
 * parse or compare the text themselves. getItemType reads only useConditionType and maps it onto
 * the three TYPE_ constants. The other fields are plain get/set data.
 */
package com.fendaria.sport.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-item
 * adapters call getItemType to choose a view layout for each item.
 */
public class Coupon implements MultiItemEntity {

    /**
     * These values are what getItemType returns as the item's view type, so they must stay
     * distinct from each other to keep the layouts apart.
     */
    public static final int TYPE_COUPON_COMMON = 0;
    public static final int TYPE_COUPON_DIRECTE = 1;
    public static final int TYPE_COUPON_FREE = 2;

    private String couponName;
    /**
     * Kept apart from couponName. This class never chooses between the two names, so the caller
     * picks which one to show.
     */
    private String freeCouponName;

    private String couponType;

    private String publishBody;

    private String useConditionType;

    private String receivedWay;

    /**
     * A text flag. No boolean helper in this class interprets it, so callers compare the string
     * themselves.
     */
    private String isReceive;
    private String realSetting;

    private String venuesId;

    /**
     * Discount and minimum spend are strings, so comparing them as numbers needs parsing first,
     * because string order puts "10" before "9".
     */
    private String discountMoney;

    private String couponId;
    private String minConsumption;
    private String couponState;
    private String validTimeType;
    private String expiryDate;
    private String couponUseTimeState;
    private String couponDesc;
    private String couponTotalLeftNum;
    private String verifySetting;
    private String couponReceiveRatio;
    private String leftReceiveNum;
    private String receiveCntLimit;

    private String sportsTypeId;
    private String sportsTypeName;
    /**
     * Plain text with no parsing here. Any list structure inside it is for the caller to split.
     */
    private String notUseSportTypeSet;

    public String getSportsTypeId() {
        return sportsTypeId;
    }

    public void setSportsTypeId(String sportsTypeId) {
        this.sportsTypeId = sportsTypeId;
    }

    public String getSportsTypeName() {
        return sportsTypeName;
    }

    public void setSportsTypeName(String sportsTypeName) {
        this.sportsTypeName = sportsTypeName;
    }

    public String getNotUseSportTypeSet() {
        return notUseSportTypeSet;
    }

    public void setNotUseSportTypeSet(String notUseSportTypeSet) {
        this.notUseSportTypeSet = notUseSportTypeSet;
    }

    public String getFreeCouponName() {
        return freeCouponName;
    }

    public void setFreeCouponName(String freeCouponName) {
        this.freeCouponName = freeCouponName;
    }

    public String getCouponTotalLeftNum() {
        return couponTotalLeftNum;
    }

    public void setCouponTotalLeftNum(String couponTotalLeftNum) {
        this.couponTotalLeftNum = couponTotalLeftNum;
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

    public String getRealSetting() {
        return realSetting;
    }

    public void setRealSetting(String realSetting) {
        this.realSetting = realSetting;
    }

    public String getReceivedWay() {
        return receivedWay;
    }

    public void setReceivedWay(String receivedWay) {
        this.receivedWay = receivedWay;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getVerifySetting() {
        return verifySetting;
    }

    public void setVerifySetting(String verifySetting) {
        this.verifySetting = verifySetting;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponState() {
        return couponState;
    }

    public void setCouponState(String couponState) {
        this.couponState = couponState;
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

    public String getCouponReceiveRatio() {
        return couponReceiveRatio;
    }

    public void setCouponReceiveRatio(String couponReceiveRatio) {
        this.couponReceiveRatio = couponReceiveRatio;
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

    public String getReceiveCntLimit() {
        return receiveCntLimit;
    }

    public void setReceiveCntLimit(String receiveCntLimit) {
        this.receiveCntLimit = receiveCntLimit;
    }

    public String getCouponUseTimeState() {
        return couponUseTimeState;
    }

    public void setCouponUseTimeState(String couponUseTimeState) {
        this.couponUseTimeState = couponUseTimeState;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getLeftReceiveNum() {
        return leftReceiveNum;
    }

    public void setLeftReceiveNum(String leftReceiveNum) {
        this.leftReceiveNum = leftReceiveNum;
    }


    /**
     * The type is worked out again from useConditionType on each call, so changing that field
     * through its setter changes what the next call returns.
     */
    @Override
    public int getItemType() {
        //"使用场景类型(1：通用场景，2：场馆类指定场景，3：项目类指定场景)",
        if("1".equals(useConditionType)){
            return TYPE_COUPON_COMMON;
        }else if ("2".equals(useConditionType) || "3".equals(useConditionType)){
            return TYPE_COUPON_DIRECTE;
        }else{
            return TYPE_COUPON_FREE;
        }
    }
}
