/*
 * Holds login response items in a BaseQuickAdapter, but convert writes nothing to the views, so
 * each row shows its layout exactly as inflated.
 */
package com.fendaria.sport.ui.activity.enterName.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.model.response.LoginResponseBean;

import java.util.List;

public class SingleEventAdapter extends BaseQuickAdapter<LoginResponseBean.ResponseObjBean, BaseViewHolder> {
    public SingleEventAdapter(int layoutResId, List<LoginResponseBean.ResponseObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginResponseBean.ResponseObjBean item) {
    }
}
