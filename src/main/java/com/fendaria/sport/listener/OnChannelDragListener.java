package com.fendaria.sport.listener;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 当我的频道拖动开始的一个时间监听
 */
public interface OnChannelDragListener extends OnChannelListener {

    /**
     * 长按我的频道开始拖动时回调
     *
     * @param holder {@link BaseViewHolder}
     */
    void onStarDrag(BaseViewHolder holder);

}
