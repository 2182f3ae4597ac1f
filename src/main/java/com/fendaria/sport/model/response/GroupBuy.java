/*
 * Carries one group-buy offer as a flat set of fields, most of them Strings, plus a float
 * purchasePercent and a list of GroupDetailItemEntity items. Every accessor only stores or returns
 * its field, so nothing is parsed, defaulted or cross-checked. Prices, counts and times stay as
 * the given text. Any field not set reads as null, except purchasePercent, which reads 0.0f.
 * Related fields, such as the pay window, the use window and the several count fields, are
 * independent, so callers that need them consistent must set each one.
 */
package com.fendaria.sport.model.response;

import com.fendaria.sport.model.entity.coupon.GroupDetailItemEntity;

import java.util.List;

public class GroupBuy {

    private String appointmentInfo;
    private String groupId;
    private String groupName;
    /**
     * groupOldPrice and groupPrice are unrelated Strings; nothing checks that one is lower, and
     * comparing them as text puts "100" before "99", so compare parsed numbers instead.
     */
    private String groupOldPrice;
    private String groupPrice;
    private String groupThemeImg;
    private String intendedPeople;
    /**
     * isStart is text, not a boolean; its getter is getIsStart, so the bean property is named
     * isStart rather than start, and any test must compare the String and allow for null.
     */
    private String isStart;
    /**
     * leftReceiveNum, limitCount, purchaseLimitCount, stock and surplusCount are separate Strings;
     * setting one never adjusts another, so lowering stock leaves surplusCount as it was.
     */
    private String leftReceiveNum;
    private String limitCount;
    private String noUserDate;
    /**
     * payBeginTime and payEndTime, like useBeginTime and useEndTime, form a window only by
     * convention; no method checks their order or format.
     */
    private String payBeginTime;
    private String payEndTime;
    private String purchaseLimitCount;
    /**
     * The only primitive field: it defaults to 0.0f rather than null, so an unset value cannot be
     * told apart from a real zero percent.
     */
    private float purchasePercent;
    private String purchaseState;
    private String refundRule;
    private String refundSetting;
    /**
     * refundTime and refundTimeSettings, like refundRule and refundSetting, are stored
     * independently; filling one does not fill the other.
     */
    private String refundTime;
    private String refundTimeSettings;
    private String sportsType;
    private String stock;
    private String storeId;
    private String surplusCount;
    private String useBeginTime;
    private String useEndTime;
    private String useTime;
    private String reserveSetting;
    /**
     * Null until setGroupItemList runs; the setter keeps the caller's list itself and the getter
     * returns that same instance, so adding to either reference changes what this object reports.
     */
    private List<GroupDetailItemEntity> groupItemList;
    private String serviceContent;//服务以及设施
    private String cautions;//购买须知
    private String canUseType;                           //使用期限类型
    private String canUseDesc;                           //有效期描述
    private String verifyType;
    /**
     * sportTypeId and sportsType are separate fields; setting one leaves the other unchanged.
     */
    private String sportTypeId;

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getAppointmentInfo() {
        return appointmentInfo;
    }

    public void setAppointmentInfo(String appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupOldPrice() {
        return groupOldPrice;
    }

    public void setGroupOldPrice(String groupOldPrice) {
        this.groupOldPrice = groupOldPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupThemeImg() {
        return groupThemeImg;
    }

    public void setGroupThemeImg(String groupThemeImg) {
        this.groupThemeImg = groupThemeImg;
    }

    public String getIntendedPeople() {
        return intendedPeople;
    }

    public void setIntendedPeople(String intendedPeople) {
        this.intendedPeople = intendedPeople;
    }

    public String getIsStart() {
        return isStart;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart;
    }

    public String getLeftReceiveNum() {
        return leftReceiveNum;
    }

    public void setLeftReceiveNum(String leftReceiveNum) {
        this.leftReceiveNum = leftReceiveNum;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getNoUserDate() {
        return noUserDate;
    }

    public void setNoUserDate(String noUserDate) {
        this.noUserDate = noUserDate;
    }

    public String getPayBeginTime() {
        return payBeginTime;
    }

    public void setPayBeginTime(String payBeginTime) {
        this.payBeginTime = payBeginTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getPurchaseLimitCount() {
        return purchaseLimitCount;
    }

    public void setPurchaseLimitCount(String purchaseLimitCount) {
        this.purchaseLimitCount = purchaseLimitCount;
    }

    /**
     * Returns a primitive, so this is the one getter here that can never return null.
     */
    public float getPurchasePercent() {
        return purchasePercent;
    }

    public void setPurchasePercent(float purchasePercent) {
        this.purchasePercent = purchasePercent;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRefundSetting() {
        return refundSetting;
    }

    public void setRefundSetting(String refundSetting) {
        this.refundSetting = refundSetting;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundTimeSettings() {
        return refundTimeSettings;
    }

    public void setRefundTimeSettings(String refundTimeSettings) {
        this.refundTimeSettings = refundTimeSettings;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getReserveSetting() {
        return reserveSetting;
    }

    public void setReserveSetting(String reserveSetting) {
        this.reserveSetting = reserveSetting;
    }

    public List<GroupDetailItemEntity> getGroupItemList() {
        return groupItemList;
    }

    public void setGroupItemList(List<GroupDetailItemEntity> groupItemList) {
        this.groupItemList = groupItemList;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getCautions() {
        return cautions;
    }

    public void setCautions(String cautions) {
        this.cautions = cautions;
    }

    public String getCanUseType() {
        return canUseType;
    }

    public void setCanUseType(String canUseType) {
        this.canUseType = canUseType;
    }

    public String getCanUseDesc() {
        return canUseDesc;
    }

    public void setCanUseDesc(String canUseDesc) {
        this.canUseDesc = canUseDesc;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    /**
     * Like every setter in this class, it accepts null or empty text without complaint.
     */
    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }
}
