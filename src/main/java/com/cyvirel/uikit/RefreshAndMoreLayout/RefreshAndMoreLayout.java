/*
 * A FrameLayout that inflates a refresh layout wrapping a RecyclerView and holds list settings
 * until `init()` applies them. The fluent setters only store values in fields. `init()` then
 * pushes them onto the inner views, so configuration must come before `init()`. Settings changed
 * afterwards take effect only on another `init()` call. The constructors only inflate the layout
 * and look up the child views.
 */
package com.cyvirel.uikit.RefreshAndMoreLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvirel.uikit.R;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class RefreshAndMoreLayout extends FrameLayout {

    private FrameLayout frameLayout;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView = null;
    /**
     * Read only inside `init()`; changing it afterwards has no effect until `init()` runs again.
     */
    private boolean isPullDownRefreshEnable = false;
    /**
     * Used only when `init()` builds the default view holder; a caller-supplied holder ignores
     * this flag.
     */
    private boolean isLoadingMoreEnabled = false;
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = null;
    private BGANormalRefreshViewHolder refreshViewHolder = null;
    private RecyclerView.LayoutManager layoutManager = null;

    public RefreshAndMoreLayout(Context context) {
        super(context);
        initView();
    }

    public RefreshAndMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefreshAndMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RefreshAndMoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, and inflating with `this` as root makes the child views
     * findable by id right away.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_and_more, this);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    /**
     * When no delegate was set, the refresh layout keeps whatever delegate it already had.
     * Pull-down enabling is always applied, defaulting to false. The layout manager defaults to a
     * vertical `LinearLayoutManager`.
     */
    public RefreshAndMoreLayout init() {
        if (refreshLayoutDelegate != null){
            refreshLayout.setDelegate(refreshLayoutDelegate);
        }
        refreshLayout.setPullDownRefreshEnable(isPullDownRefreshEnable);
        if (refreshViewHolder == null){
            // The loading-more flag is read here, at creation time, so it must be set before the
            // first `init()`.
            refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), isLoadingMoreEnabled);
            refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
            refreshViewHolder.setPullDownRefreshText(getContext().getString(R.string.refresh_pull_down_text));
            refreshViewHolder.setReleaseRefreshText(getContext().getString(R.string.refresh_release_text));
            refreshViewHolder.setRefreshingText(getContext().getString(R.string.refresh_ing_text));
        }
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        if (layoutManager == null){
            layoutManager = new LinearLayoutManager(getContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        // Runs after the layout manager is attached to the RecyclerView.
        refreshLayout.shouldHandleRecyclerViewLoadingMore(recyclerView);
        if (emptyView != null){
            // Added as the last child of this FrameLayout, so it draws above the refresh layout.
            // Its visibility is not managed here.
            addView(emptyView);
        }
        return this;
    }

    public RefreshAndMoreLayout setEmptyView(View emptyView){
        // Only stored here; the view is attached later by `init()`.
        this.emptyView = emptyView;
        return this;
    }

    public View getEmptyView(){
        return emptyView;
    }

    public RefreshAndMoreLayout setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        isPullDownRefreshEnable = pullDownRefreshEnable;
        return this;
    }

    public RefreshAndMoreLayout setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        isLoadingMoreEnabled = loadingMoreEnabled;
        return this;
    }

    public RefreshAndMoreLayout setRefreshLayoutDelegate(BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate) {
        this.refreshLayoutDelegate = refreshLayoutDelegate;
        return this;
    }

    public RefreshAndMoreLayout setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
        return this;
    }

    public RefreshAndMoreLayout setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Goes straight to the RecyclerView and does not depend on `init()` having run.
     */
    public void setAdapter(BaseQuickAdapter adapter){
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BGARefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
