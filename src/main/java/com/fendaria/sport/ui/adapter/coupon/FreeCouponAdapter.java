/*
 * Binds coupon-center rows with the shared CouponStateUtil styling, a claim-ratio progress bar,
 * the coupon name and an expiry hint chosen by the validity type.
 */
package com.fendaria.sport.ui.adapter.coupon;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.utils.CouponStateUtil;
import com.fendaria.sport.widget.view.TextUtil;

public class FreeCouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    public FreeCouponAdapter(){
        super(R.layout.free_coupon_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        ProgressBar pbCoupon = helper.getView(R.id.pbCouponCenter);
        // Progress is the coupon's claim ratio in percent: "0.5" shows 50, an empty ratio 0.
        pbCoupon.setProgress(TextUtil.isEmpty(item.getCouponReceiveRatio()) ? 0 : (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
        CouponStateUtil.couponStateInit(helper,item);
        helper.setText(R.id.tvCouponName, item.getCouponName());
        // The hint is cleared first so a recycled row never keeps another coupon's text. Validity
        // type "0" shows expiryDate as given, and type "1" treats it as an hour count, e.g. "24"
        // becomes "领取后24小时内". Other types, or an empty value, leave the hint blank.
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
