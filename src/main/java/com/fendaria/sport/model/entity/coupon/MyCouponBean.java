/*
 * Holds one coupon as listed among the user's own coupons: name, description, amounts, validity
 * and expiry details, how it was received, the publishing body, and the venue and sport scopes.
 * Every field is a string, including the count, the face value and the minimum spend, so the bean
 * carries values as received and leaves parsing and formatting to its users. The only constructor
 * takes the coupon name, so code that builds one must supply a name and set the rest through
 * setters.
 */
package com.fendaria.sport.model.entity.coupon;

public class MyCouponBean {

    /**
     * The count is held as text, like the amounts below, so a caller doing sums has to parse it
     * first.
     */
    private String couponCount;
    private String couponDesc; //优惠券描述信息
    private String couponId;
    private String couponName;
    private String couponType;//优惠券类型
    /**
     * The face value is text here, whereas CouponEntity keeps a field of the same name as a
     * Double.
     */
    private String discountMoney;//优惠面额
    private String expiryDate;
    private String minConsumption;//最小消费金额
    private String outDateType;
    /**
     * Text here, while CouponEntity keeps publishBody as an int, so moving values between the two
     * needs a conversion.
     */
    private String publishBody;//发放主体
    private String receivedWay;
    private String receiveId;
    private String useConditionType;//使用条件
    private String validTimeType;//有效期类型


    private String venueName;


    private String sportsType;//运动类型
    /**
     * A single string rather than a list, matching CouponEntity's field of the same name.
     */
    private String notUseSportTypeSet;//  不可用运动类型


    public String getNotUseSportTypeSet() {
        return notUseSportTypeSet;
    }

    public void setNotUseSportTypeSet(String notUseSportTypeSet) {
        this.notUseSportTypeSet = notUseSportTypeSet;
    }

    /**
     * No no-argument constructor exists, so anything that creates instances through one cannot
     * build this class, and every field except the name starts null.
     */
    public MyCouponBean(String couponName) {
        this.couponName = couponName;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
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

    public String getUseConditionType() {
        return useConditionType;
    }

    public void setUseConditionType(String useConditionType) {
        this.useConditionType = useConditionType;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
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

    public String getReceivedWay() {
        return receivedWay;
    }

    public void setReceivedWay(String receivedWay) {
        this.receivedWay = receivedWay;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getOutDateType() {
        return outDateType;
    }

    public void setOutDateType(String outDateType) {
        this.outDateType = outDateType;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }
}
