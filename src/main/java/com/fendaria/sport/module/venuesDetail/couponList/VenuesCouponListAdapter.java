/*
 * Renders coupon rows with a layout chosen by item type. Free coupons (type 2) get their progress
 * bar, name and expiry hint filled here. Then CouponStateVenueDetailUtil sets up the
 * state-dependent part of the row for every type.
 */
package com.fendaria.sport.module.venuesDetail.couponList;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.widget.view.TextUtil;

import java.util.List;

public class VenuesCouponListAdapter extends BaseMultiItemQuickAdapter<Coupon, BaseViewHolder> {

    public VenuesCouponListAdapter(List<Coupon> data) {
        super(data);
        // 类型 0、1 共用普通券布局，类型 2 为免费券
        addItemType(0, R.layout.venues_detail_common_coupon_item);
        addItemType(1, R.layout.venues_detail_common_coupon_item);
        addItemType(2, R.layout.free_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        // Free coupons also show a claim progress bar. The receive ratio string is read as a
        // fraction and scaled, so "0.35" gives 35, and an empty value gives 0.
        if(item.getItemType() == 2){
            ((ProgressBar)helper.getView(R.id.pbCouponCenter)).setProgress(TextUtil.isEmpty(item.getCouponReceiveRatio()) ? 0 : (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
            helper.setText(R.id.tvCouponName, item.getCouponName());
            // Type "0" shows expiryDate as given. Type "1" treats it as hours after claiming. Any
            // other value, or an empty "1" value, leaves the text empty.
            helper.setText(R.id.tvExpireHint, "");
            if("0".equals(item.getValidTimeType())){
                helper.setText(R.id.tvExpireHint, item.getExpiryDate());
            }else if("1".equals(item.getValidTimeType())){
                if(!TextUtil.isEmpty(item.getExpiryDate())){
                    helper.setText(R.id.tvExpireHint, "领取后" + item.getExpiryDate() + "小时内");
                }
            }
        }
        // Runs for every item type, after any free-coupon fields are set.
        CouponStateVenueDetailUtil.couponStateInit(helper, item);
    }

}
