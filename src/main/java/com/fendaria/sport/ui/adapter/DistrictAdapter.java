/*
 * Lists districts by name, with a check icon shown for each district flagged selected.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.District;

import java.util.List;

public class DistrictAdapter extends BaseQuickAdapter<District, BaseViewHolder> {

    public DistrictAdapter(List<District> data) {
        super(R.layout.area_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, District item) {
        // setVisible switches between VISIBLE and INVISIBLE, so the icon keeps its space and names
        // stay aligned.
        helper.setVisible(R.id.iv_xuanze, item.isSelected());
        helper.setText(R.id.tv_name, item.getName());
    }
}
