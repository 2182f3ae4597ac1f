/*
 * Binds coupon rows with the venues_detail_common_coupon_item layout, handing all view setup to
 * CouponStateVenueDetailUtil.couponStateInit rather than to the CouponStateUtil used by the venue
 * coupon list.
 */
package com.fendaria.sport.ui.adapter.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.module.venuesDetail.couponList.CouponStateVenueDetailUtil;

public class VenuesDetailCommonCouponAdapter extends BaseQuickAdapter<Coupon,BaseViewHolder> {

    public VenuesDetailCommonCouponAdapter() {
        super(R.layout.venues_detail_common_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Coupon item) {
        CouponStateVenueDetailUtil.couponStateInit(helper, item);
    }
}
