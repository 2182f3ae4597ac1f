/*
 * Lists cities by platform name and marks one row by setting its text view's selected state,
 * driven by a position stored through setCheckItem.
 */
package com.fendaria.sport.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;

import java.util.List;

/**
 * Description：选择城市
 */

public class CouponCitySelectAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    public CouponCitySelectAdapter(List<CityEntity> data) {
        super(R.layout.item_coupon_city_select, data);
    }

    /**
     * Defaults to -1, so no row is marked until setCheckItem is called.
     */
    private int checkItemPosition = -1;

    /**
     * Only stores the position. Rows show the change the next time they are bound, so the caller
     * has to notify the adapter.
     */
    public void setCheckItem(int checkItemPosition) {
        this.checkItemPosition = checkItemPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_item_city, item.getPlatformName());
        // Compares with the position at bind time. The else branch clears the flag, so a recycled
        // view does not stay marked.
        if (checkItemPosition == helper.getAdapterPosition()){
            helper.getView(R.id.tv_item_city).setSelected(true);
        }else {
            helper.getView(R.id.tv_item_city).setSelected(false);
        }
    }

}
