/*
 * Binds one sales summary row with the sport type name, the hours sold suffixed with 小时, and the
 * sale amount after a yen sign.
 */
package com.fendaria.sport.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesOrder;

import java.util.List;

public class VenuesOrderAdapter extends BaseQuickAdapter<VenuesOrder.ResponseObjBean, BaseViewHolder> {

    public VenuesOrderAdapter(List<VenuesOrder.ResponseObjBean> data) {
        super(R.layout.venues_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesOrder.ResponseObjBean item) {
        helper.setText(R.id.tv_sport_type_name, item.getSport_type_name());
        helper.setText(R.id.tv_sale_hour,item.getSale_hour()+"小时");
        // A null or empty sale amount shows as "¥ 0.00" rather than an empty price; any other
        // string is shown as sent.
        helper.setText(R.id.tv_sale_amount,"¥ "+(TextUtils.isEmpty(item.getSale_amount())?"0.00":item.getSale_amount()));
    }
}
