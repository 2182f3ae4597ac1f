/*
 * Declares a list adapter over plain strings with its item layout, but convert binds nothing, so
 * each row shows the layout exactly as inflated.
 */
package com.fendaria.sport.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;

import java.util.List;

public class MyPointsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyPointsAdapter(List<String> data) {
        super(R.layout.item_my_points_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
