/*
 * Holds one coupon as offered when a user picks a coupon: whether it can be used and why not,
 * validity text, deduction amount, minimum spend, and the venue and sport-type scopes it covers.
 * Nearly every member is a plain field with a getter and setter. There are two exceptions: the
 * deduction amount, whose getter turns a missing value into 0, and the web-choose flag, which is
 * set as a boolean but stored and read back as an int. RecommendCouponBean keeps a list of these
 * as its selected coupons.
 */
package com.fendaria.sport.model.entity.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券详情，选择优惠券时使用
 */
public class CouponEntity implements Serializable {

    /**
     * An int flag, so a value the source never sets stays at Java's default 0.
     */
    private int canUse; //是否可用

    private String canUseDate; //优惠券有效期

    private String couponId; //优惠券ID
    private int couponType; //优惠券类型

    /**
     * Boxed, so an absent amount can differ from zero in the field itself, but no accessor exposes
     * that, since the getter maps null to 0.
     */
    private Double discountMoney; //优惠券抵扣金额
    private String endTime;

    private int isRecommend; //是否推荐券
    private int isWebChoose;

    /**
     * A list of strings, while notUseSportTypeSet below holds its sport types as a single string.
     */
    private List<String> sportTypeSet; // 可用场地运动类型
    private Double minConsumption; //使用该优惠券最低消费
    private String notUseSportTypeSet;


    private String sportsTypeId;
    private String sportsTypeName;

    private int publishBody; //发放主体

    private String reason; //不可用原因
    private String receiveId;
    private String receiveTime;


    private int useConditionType; //使用条件

    private String userId;
    private List<String> venueSet; // 可用场馆
    private String cityId;          //市ID

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getCanUseDate() {
        return canUseDate;
    }

    public void setCanUseDate(String canUseDate) {
        this.canUseDate = canUseDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public Double getDiscountMoney() {
        // The ternary promotes to double, so a null amount comes back as 0.0 and a set amount such
        // as 12.5 comes back unchanged, letting callers add it without a null check.
        return discountMoney == null ? 0 :discountMoney;
    }

    public void setDiscountMoney(Double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * True only when the stored int is exactly 1; 0, 2 or any other value reads as false.
     */
    public boolean isWebChoose() {
        return isWebChoose == 1;
    }

    /**
     * Returns the raw int, which the setter below only ever sets to 1 or 0.
     */
    public int getIsWebChoose() {
        return isWebChoose;
    }

    /**
     * Stores true as 1 and false as 0; there is no int setter, so this is the only method that
     * changes the field.
     */
    public void setIsWebChoose(boolean isWebChoose) {
        this.isWebChoose = isWebChoose ? 1: 0;
    }

    public Double getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(Double minConsumption) {
        this.minConsumption = minConsumption;
    }

    public int getPublishBody() {
        return publishBody;
    }

    public void setPublishBody(int publishBody) {
        this.publishBody = publishBody;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public List<String> getSportTypeSet() {
        return sportTypeSet;
    }

    public void setSportTypeSet(List<String> sportTypeSet) {
        this.sportTypeSet = sportTypeSet;
    }

    public int getUseConditionType() {
        return useConditionType;
    }

    public void setUseConditionType(int useConditionType) {
        this.useConditionType = useConditionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getVenueSet() {
        return venueSet;
    }

    public void setVenueSet(List<String> venueSet) {
        this.venueSet = venueSet;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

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
}
