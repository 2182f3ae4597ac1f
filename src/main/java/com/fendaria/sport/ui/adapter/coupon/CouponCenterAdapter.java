/*
 * Shows coupons in the coupon_center_item layout, with each row styled entirely by
 * CouponStateUtil.couponStateInit; the couponType given to the constructor is kept in a field.
 */
package com.fendaria.sport.ui.adapter.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.utils.CouponStateUtil;

public class CouponCenterAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    private int couponType;

    public CouponCenterAdapter(int couponType){
        super(R.layout.coupon_center_item);
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {

        CouponStateUtil.couponStateInit(helper,item);
    }
}
