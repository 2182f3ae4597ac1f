/*
 * Binds coupons for a venue's detail page: discount amount, claim progress, name and an expiry
 * hint. The claim-state views are delegated to CouponStateVenueDetailUtil.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.module.venuesDetail.couponList.CouponStateVenueDetailUtil;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.widget.view.TextUtil;

public class VenuesDetailExperienceTicketAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    public VenuesDetailExperienceTicketAdapter() {
        super(R.layout.venues_detail_free_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        TextView tvDiscountMoney = helper.getView(R.id.tvDiscountMoney);
        CommonUtils.addMiddleLine(tvDiscountMoney);
        helper.setText(R.id.tvDiscountMoney, item.getDiscountMoney());
        // Progress is the coupon's claim ratio in percent: "0.3" gives 30, an empty ratio 0.
        ProgressBar pb_coupon_center = helper.getView(R.id.pbCouponCenter);
        // A non-numeric ratio makes Float.valueOf throw, and the int cast truncates, so "0.305"
        // gives 30.
        pb_coupon_center.setProgress(TextUtil.isEmpty(item.getCouponReceiveRatio()) ? 0 : (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));

        CouponStateVenueDetailUtil.couponStateInit(helper, item);

        helper.setText(R.id.tvCouponName, item.getCouponName());

        // Type "0" shows getExpiryDate() as given, and type "1" treats it as a number of hours
        // after claiming. Any other value leaves tvExpireHint untouched.
        if("0".equals(item.getValidTimeType())){
            helper.setText(R.id.tvExpireHint, item.getExpiryDate());
        }else if("1".equals(item.getValidTimeType())){
            helper.setText(R.id.tvExpireHint, "领取后"+item.getExpiryDate()+"小时内有效");
        }
    }
}
