/*
 * Binds each coupon-card row: the name, the "start至end" validity text, the status name and the
 * venue, plus a collapsible notice whose visibility and up/down arrow follow the item's isShowHint
 * flag. State codes "3" and "5" get one status icon with gray text, and "4" gets a different icon
 * with red text. Taps on rl_hint are only registered as child clicks here, for the host to handle.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineCouponCardBean;

import java.util.List;

public class MineCouponCardAdapter extends BaseQuickAdapter<MineCouponCardBean.DataBean, BaseViewHolder> {

    public MineCouponCardAdapter(Context mContext, int layoutResId, List<MineCouponCardBean.DataBean> data) {
        super(layoutResId, data);

        // Stores the context in the inherited mContext field, which convert uses to resolve the
        // status colours.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCouponCardBean.DataBean item) {


        helper.setText(R.id.tv_coupon_name, item.getCoupon_name());
        // Start and end are joined exactly as given, with no formatting, so a null date prints as
        // the text "null".
        helper.setText(R.id.tv_time, item.getStart_date() + "至" + item.getEnd_date());
        helper.setText(R.id.tv_coupon_status, item.getState_name());
        helper.setText(R.id.tv_venues_name, item.getVenue_name());
        //提示//用户须知
        helper.setText(R.id.tv_hint,item.getCoupon_desc());
        helper.setVisible(R.id.tv_hint,item.isShowHint());

        helper.addOnClickListener(R.id.rl_hint);

        if ("3".equals(item.getState())) {
            //已抢光
            helper.setImageResource(R.id.iv_status, R.drawable.ic_yiqiangguang);
            helper.setTextColor(R.id.tv_coupon_status, mContext.getResources().getColor(R.color.enter_gray));
        }

        if ("4".equals(item.getState())) {
            //去领取
            helper.setImageResource(R.id.iv_status, R.drawable.ic_go_get);
            helper.setTextColor(R.id.tv_coupon_status, mContext.getResources().getColor(R.color.color_red_1));
        }

        if ("5".equals(item.getState())) {
            //已抢光
            helper.setImageResource(R.id.iv_status, R.drawable.ic_yiqiangguang);
            helper.setTextColor(R.id.tv_coupon_status, mContext.getResources().getColor(R.color.enter_gray));
        }



        if (item.isShowHint()) {
            helper.setImageResource(R.id.iv_xiala,R.drawable.ic_shangla);
        }else {
            helper.setImageResource(R.id.iv_xiala,R.drawable.ic_xiala);
        }

        // Only an exactly empty description hides the notice label and arrow; a null description
        // is not equal to "" and leaves both visible.
        if ("".equals(item.getCoupon_desc())) {
            helper.setVisible(R.id.user_notice,false);
            helper.setVisible(R.id.iv_xiala,false);
        }else {
            helper.setVisible(R.id.user_notice,true);
            helper.setVisible(R.id.iv_xiala,true);
        }






    }


}
