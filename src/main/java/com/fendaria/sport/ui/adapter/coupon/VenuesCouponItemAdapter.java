/*
 * Binds each coupon row inside a venue's nested coupon list using the venues_coupon_item_item
 * layout, handing all view setup for the coupon to CouponStateUtil.couponStateInit.
 */
package com.fendaria.sport.ui.adapter.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.utils.CouponStateUtil;

public class VenuesCouponItemAdapter extends BaseQuickAdapter<Coupon,BaseViewHolder> {
    //场馆优惠券列表子项适配器
    public VenuesCouponItemAdapter() {
        super(R.layout.venues_coupon_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Coupon item) {
        CouponStateUtil.couponStateInit(helper, item);
    }
}
