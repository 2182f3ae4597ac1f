/*
 * Binds sport-type chips: a selected chip gets white text and the selected view state, an
 * unselected one grey text, and names longer than four characters are cut to four.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesTypeBean;

import java.util.List;

public class MapVenuesTypeAdapter extends BaseQuickAdapter<VenuesTypeBean.CategorydataBean.ResponseObjBean, BaseViewHolder> {

    public MapVenuesTypeAdapter(List<VenuesTypeBean.CategorydataBean.ResponseObjBean> data) {
        super(R.layout.map_venues_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesTypeBean.CategorydataBean.ResponseObjBean item) {
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_venues_type, 0xffffffff);
        } else {
            helper.setTextColor(R.id.tv_venues_type, 0xff666666);
        }
        // names are shown with at most four characters
        if (item.getSport_type_name().length() > 4) {
            item.setSport_type_name(item.getSport_type_name().substring(0, 4));
        }
        if (item.getSport_type_name().length() == 4) {
            TextView tvVenuesType = helper.getView(R.id.tv_venues_type);
            tvVenuesType.setText(item.getSport_type_name());
        } else {
            helper.setText(R.id.tv_venues_type, item.getSport_type_name());
        }
        // Setting the selected state lets any state-list drawable in the chip layout follow the
        // item's selection.
        helper.getView(R.id.tv_venues_type).setSelected(item.isSelected());
    }
}
