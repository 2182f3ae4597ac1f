/*
 * Binds a city list in which each row shows a CityEntity's platform name, and only the row at the
 * stored check position is drawn as selected.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;

import java.util.List;

public class IndexCityAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected. setCheckItem only stores the index, so rows must
     * be rebound for a change to show.
     */
    private int checkItemPosition = 0;
    public IndexCityAdapter(List<CityEntity> data) {
        super(R.layout.item_list_city,data);
    }
    public void setCheckItem(int position) {
        checkItemPosition = position;
    }
    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_item_city,item.getPlatformName());
        // Both branches set the state because rows are recycled; a reused view would otherwise
        // keep a stale selection.
        if (checkItemPosition==helper.getAdapterPosition()){
            helper.getView(R.id.tv_item_city).setSelected(true);
        }else{
            helper.getView(R.id.tv_item_city).setSelected(false);
        }
    }
}
