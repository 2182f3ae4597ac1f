/*
 * Binds a list of strings to the my_coupon_item layout. convert sets nothing, so each row shows
 * the layout exactly as inflated.
 */
package com.fendaria.sport.ui.adapter.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;

public class MyCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCouponAdapter(){
        super(R.layout.my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
