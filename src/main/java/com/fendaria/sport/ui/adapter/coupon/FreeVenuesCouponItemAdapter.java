/*
 * Binds one coupon inside a venue card of FreeVenuesCouponAdapter, showing the free-coupon name,
 * CouponStateUtil styling, a claim progress bar and an expiry hint.
 */
package com.fendaria.sport.ui.adapter.coupon;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.utils.CouponStateUtil;
import com.fendaria.sport.widget.view.TextUtil;

public class FreeVenuesCouponItemAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    public FreeVenuesCouponItemAdapter(){
        super(R.layout.free_venues_coupon_item_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        helper.setText(R.id.tvCouponName, item.getFreeCouponName());
        CouponStateUtil.couponStateInit(helper,item);
        ProgressBar pbCoupon = helper.getView(R.id.pbCouponCenter);
        // The ratio string is parsed as a fraction and scaled to percent, e.g. "0.25" sets
        // progress 25.
        float a = Float.valueOf(item.getCouponReceiveRatio());
        pbCoupon.setProgress((int)(a*100));
        // Cleared before the validity check so recycled rows start blank. Type "1" means
        // expiryDate is a number of hours after claiming.
        helper.setText(R.id.tvExpireHint, "");
        if ("0".equals(item.getValidTimeType())) {
            helper.setText(R.id.tvExpireHint, item.getExpiryDate());
        } else if ("1".equals(item.getValidTimeType())) {
            if (!TextUtil.isEmpty(item.getExpiryDate())) {
                helper.setText(R.id.tvExpireHint, "领取后" + item.getExpiryDate() + "小时内");
            }
        }
    }
}
