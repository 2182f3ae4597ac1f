/*
 * Holds the order list for a BaseQuickAdapter; convert binds nothing, so each row shows its layout
 * as inflated. Two callback interfaces, each with a setter, store listeners for row clicks and
 * likes; each callback is given a view, a position and a type code.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.model.response.MineOrdersBean;

import java.util.List;

public class MineOrdersAdapter extends BaseQuickAdapter<MineOrdersBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    private CircleImageAdapter circleImageAdapter;


    public MineOrdersAdapter(Context mContext,int layoutResId, List<MineOrdersBean.ResponseObjBean> data) {
        super(layoutResId, data);

        this.mContext = mContext;

    }



    @Override
    protected void convert(BaseViewHolder helper, final MineOrdersBean.ResponseObjBean item) {
    }







    /**
     * 点击RecycleViewItem的接口
     */
    public interface OnItemClick {

        void OnItem(View v, int position, int type);
    }

    private OnItemClick onItemClick;

    public void setOnRecycleItemLisener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    /**
     * 点赞
     */
    public interface OnDianzanClick {

        void OnDianzan(View v, int position, int type);
    }

    private OnDianzanClick onDianzanClick;

    public void setDianzanOnClickLisener(OnDianzanClick onDianzanClick) {
        this.onDianzanClick = onDianzanClick;
    }



}
