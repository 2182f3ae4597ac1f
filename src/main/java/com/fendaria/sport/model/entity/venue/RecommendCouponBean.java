/*
 * Holds the outcome of a coupon recommendation: the chosen merchant coupon id, the merchant and
 * other discount amounts, the selected coupons, and the total discount and amount still to pay.
 * The merchant and other discount amounts start at 0.0. The total discount and the amount to pay
 * start null until a caller sets them.
 */
package com.fendaria.sport.model.entity.venue;

import com.fendaria.sport.model.entity.coupon.CouponEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐优惠券使用
 */
public class RecommendCouponBean implements Serializable {

    private String busiCouponId; //商家券ID
    private Double discountBusiMoney; //商家优惠券抵扣金额
    /**
     * Set at its declaration, while discountBusiMoney gets its 0.0 in the constructor; either way,
     * both read 0.0 on a new instance, though a setter can later put null back.
     */
    private Double discountGovMoney = 0.0; //优惠券抵扣金额
    private List<CouponEntity> couponSelectList;
    private Double discountAllMoney; //全部优惠券抵扣总金额
    /**
     * Nothing here derives the totals from the parts, so a caller must compute and set both.
     */
    private Double realPayAllMoney; //全部优惠券抵扣后实付总金额

    public RecommendCouponBean() {
        this.discountBusiMoney = 0.0;
    }

    public String getBusiCouponId() {
        return busiCouponId;
    }

    public void setBusiCouponId(String busiCouponId) {
        this.busiCouponId = busiCouponId;
    }

    public Double getDiscountBusiMoney() {
        return discountBusiMoney;
    }

    public void setDiscountBusiMoney(Double discountBusiMoney) {
        this.discountBusiMoney = discountBusiMoney;
    }

    public Double getDiscountGovMoney() {
        return discountGovMoney;
    }

    public void setDiscountGovMoney(Double discountGovMoney) {
        this.discountGovMoney = discountGovMoney;
    }

    public List<CouponEntity> getCouponSelectList() {
        return couponSelectList;
    }

    public void setCouponSelectList(List<CouponEntity> couponSelectList) {
        this.couponSelectList = couponSelectList;
    }

    public Double getDiscountAllMoney() {
        return discountAllMoney;
    }

    public void setDiscountAllMoney(Double discountAllMoney) {
        this.discountAllMoney = discountAllMoney;
    }

    public Double getRealPayAllMoney() {
        return realPayAllMoney;
    }

    public void setRealPayAllMoney(Double realPayAllMoney) {
        this.realPayAllMoney = realPayAllMoney;
    }
}
