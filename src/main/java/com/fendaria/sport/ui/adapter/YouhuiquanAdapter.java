/*
 * Binds each coupon venue to a row with its name, address and a look button whose text and styling
 * depend on whether the venue still offers a coupon. The button is registered as a child click
 * target on every row, ended ones included, so the host's child-click handler also receives taps
 * on ended rows.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CouponVenuesBean;

import java.util.ArrayList;

public class YouhuiquanAdapter extends BaseQuickAdapter<CouponVenuesBean.ResponseObjBean, BaseViewHolder> {
    public YouhuiquanAdapter(ArrayList<CouponVenuesBean.ResponseObjBean> datas) {
        super(R.layout.item_youhuiquan_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponVenuesBean.ResponseObjBean data) {
        baseViewHolder.setText(R.id.venues_name, data.getVenue_name());
        baseViewHolder.setText(R.id.venues_address, data.getAddress());
        // The button is styled in both branches, so a recycled row never keeps another venue's
        // state.
        TextView tvLook = baseViewHolder.getView(R.id.tv_look);
        // Comparing from the literal sends a null is_coupon into the ended branch instead of
        // throwing.
        if ("1".equals(data.getIs_coupon())) {
            tvLook.setBackgroundResource(R.drawable.venues_subscribe_shape);
            tvLook.setText("查看");
            tvLook.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
        } else {
            tvLook.setBackgroundResource(R.drawable.venues_subscribe_shape_gray);
            tvLook.setText("已结束");
            tvLook.setTextColor(mContext.getResources().getColor(R.color.coupon_color_gray));
        }
        //场馆查看点击事件
        baseViewHolder.addOnClickListener(R.id.tv_look);
    }
}
