/*
 * Shows cities by name, with a check icon visible only for cities whose isSelected() is true.
 * Selection is stored in the City objects, so the list redraws a change only after its data is
 * updated and the adapter is notified.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.City;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    public CityAdapter(List<City> list) {
        super(R.layout.area_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setVisible(R.id.iv_xuanze, item.isSelected());
        helper.setText(R.id.tv_name, item.getName());
    }
}
