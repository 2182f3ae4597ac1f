/*
 * Supplies the adapter library's load-more footer with one layout and the ids of its three state
 * views; the library's base class decides which of them is visible.
 */
package com.fendaria.sport.utils;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fendaria.sport.R;

/**
 * Load-more footer of the lists (layout view_custom_load_more): "正在加载…", "加载失败，点击重试"
 * and "没有更多了".
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
