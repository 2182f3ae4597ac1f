/*
 * Binds each sport type entry to a single text view, showing its name and copying its selected
 * flag onto the view's selected state.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.SportTypeBean;

import java.util.List;

public class CouponTypeAdapter extends BaseQuickAdapter<SportTypeBean.ResponseObjBean, BaseViewHolder> {
    public CouponTypeAdapter(List<SportTypeBean.ResponseObjBean> data) {
        super(R.layout.coupon_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportTypeBean.ResponseObjBean item) {
        // Both branches are needed because rows are recycled: setting only true would leave a
        // reused view selected after its new item is unselected.
        if (item.isSelected()){
            helper.getView(R.id.tv_coupon_type).setSelected(true);
        }else{
            helper.getView(R.id.tv_coupon_type).setSelected(false);
        }
        helper.setText(R.id.tv_coupon_type,item.getSport_type_name());
    }
}
