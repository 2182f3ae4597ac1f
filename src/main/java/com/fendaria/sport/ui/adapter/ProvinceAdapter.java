/*
 * Binds each province row with its name and shows a check mark only when the province is marked as
 * selected.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.Province;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {

    public ProvinceAdapter(List<Province> data) {
        super(R.layout.area_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Province item) {
        // Visibility follows the item's flag on every bind, so a recycled row never keeps another
        // province's check mark.
        helper.setVisible(R.id.iv_xuanze, item.isSelected());
        helper.setText(R.id.tv_name, item.getName());
    }

}
