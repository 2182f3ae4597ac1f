/*
 * Defines four coupon type constants and serves as a list item through the adapter library's
 * MultiItemEntity interface.
 */
package com.fendaria.sport.model.entity.venue;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VenueCouponBean implements MultiItemEntity, Serializable {

    public static final int TYPE_COUPON_COMMON = 1; //通用优惠券
    public static final int TYPE_COUPON_VENUE = 2; //优惠券: 指定场馆
    public static final int TYPE_COUPON_SPORT = 3; //优惠券: 指定运动类型
    public static final int TYPE_COUPON_FREE = 4; //免费

    @Override
    public int getItemType() {
        // Returns 0 for every instance, which matches none of the four TYPE constants above.
        return 0;

    }
}
