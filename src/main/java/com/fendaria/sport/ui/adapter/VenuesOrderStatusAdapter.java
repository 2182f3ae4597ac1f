/*
 * Binds one selectable order-state filter row: the title text, plus a check icon and text color
 * that follow the item's selected flag.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonOrderStateBean;

import java.util.List;

public class VenuesOrderStatusAdapter extends BaseQuickAdapter<CommonOrderStateBean, BaseViewHolder> {

    public VenuesOrderStatusAdapter(List<CommonOrderStateBean> data) {
        super(R.layout.venues_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonOrderStateBean item) {
        // Both branches set the icon visibility and the text color, so a recycled row always shows
        // the current selection. The colors are ARGB ints, as setTextColor expects.
        if (item.isSelected()){
            helper.setVisible(R.id.iv_selected,true);
            helper.setTextColor(R.id.tv_venues_type,0xFFFF0768);
        }else{
            helper.setVisible(R.id.iv_selected,false);
            helper.setTextColor(R.id.tv_venues_type,0xFF333333);

        }
        helper.setText(R.id.tv_venues_type, item.getTitle());
    }
}
