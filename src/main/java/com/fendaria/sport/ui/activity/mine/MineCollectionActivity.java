/*
 * Shows the favourites list: initView wires the list, adapter and row clicks, initData starts the
 * first request or shows the no-network view, and initListener sets up pull-to-refresh. Each
 * request goes through the presenter with the stored token and position, the page counter and the
 * page size, and results come back through onGetCollectionDatas or onError. page is the shared
 * state: refresh and retry reset it to 1, load-more raises it before the request, and a failed
 * later page lowers it again so the next attempt asks for the same page.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineCollectionBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.adapter.MineCollectionAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.MineCollectionPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineCollectionView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the venues the user has favourited, paged 15 at a time with pull-to-refresh and
 * load-more; a row opens the venue. Page 1 replaces the list and later pages append to it.
 */
public class MineCollectionActivity extends BaseActivity<MineCollectionPresenter> implements IMineCollectionView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    /**
     * Found by id in initView, so these are null until it runs.
     */
    private LoadingView loading;
    private ImageView titleBack;
    private TextView title;
    private RecyclerView mRecyclerView;
    private BGARefreshLayout mBgaRefreshLayout;

    /**
     * The page the current or next request asks for; it starts at 1 and only onLoadMoreRequested
     * raises it.
     */
    private int page = 1;
    /**
     * Page size. A response shorter than this marks the end of the list.
     */
    private int limit = 15;
    private MineCollectionAdapter adapter;
    /**
     * The initial list handed to the adapter; later counts read adapter.getData() instead of this
     * list.
     */
    private List<MineCollectionBean.ResponseObjBean> dataLists = new ArrayList<>();

    @Override
    protected MineCollectionPresenter createPresenter() {
        return new MineCollectionPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_collection;
    }

    @Override
    public void initView() {
        super.initView();
        loading = findViewById(R.id.loading);
        titleBack = findViewById(R.id.title_back);
        title = findViewById(R.id.title);
        mRecyclerView = findViewById(R.id.mine_collection_recycleview);
        mBgaRefreshLayout = findViewById(R.id.mine_collection_bgarefreshlayout);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("我的收藏");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        adapter = new MineCollectionAdapter(this, R.layout.item_venues_layout, dataLists);
        mRecyclerView.setAdapter(adapter);
        // Load-more is bound to this RecyclerView, so the adapter calls onLoadMoreRequested when
        // the user scrolls to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnClickLisenter(new MineCollectionAdapter.OnCollectionItemClick() {
            @Override
            public void OnItemClick(View view, MineCollectionBean.ResponseObjBean item) {
                // Rows without a venue id do nothing, so the detail screen never opens with an
                // empty id.
                if (!TextUtils.isEmpty(item.getVenue_id())) {
                    Intent intent = new Intent(MineCollectionActivity.this, VenuesDetailActivity.class);
                    intent.putExtra("venuesId", item.getVenue_id());
                    startActivity(intent);
                }
            }
        });
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Offline, no request is made; the no-network view's retry leads to
        // onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            load(true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBgaRefreshLayout.setDelegate(this);
        // Pull-down only; loading more is left to the adapter, as
        // onBGARefreshLayoutBeginLoadingMore shows.
        mBgaRefreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * The list is measured from the stored position (0 when there is none).
     */
    private void load(boolean isProgress) {
        // isProgress is true for the first load and for retries, false for refresh and paging; the
        // token falls back to an empty string when none is stored.
        mPresenter.getCollectionLists(PreUtils.getString("TOKEN", ""),
                parse(PreUtils.getString("LONGITUDE_ID", "")),
                parse(PreUtils.getString("LATIYUDE_ID", "")),
                page, limit, isProgress);
    }

    /**
     * Any text that is not a number, such as "abc", yields 0 instead of throwing.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onGetCollectionDatas(List<MineCollectionBean.ResponseObjBean> data) {
        // Runs on every success, whether or not a pull-down started the request.
        mBgaRefreshLayout.endRefreshing();
        loading.showSuccess();
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // With limit 15, a page of 15 rows leaves load-more open, while a page of 14 rows or none
        // closes it; a last page of exactly 15 rows therefore costs one more request, which then
        // ends paging if it comes back short.
        if (ListUtils.isEmpty(data) || data.size() < limit) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The empty check uses the adapter's whole list, so an empty later page keeps earlier rows
        // visible, while an empty page 1 hides the list and shows the no-data view.
        if (adapter.getData().size() <= 0) {
            mBgaRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mBgaRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        UIUtils.showToast(errorMsg);
        // A failure on page 1 shows the timeout view; on later pages the list stays.
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            // Lowering page undoes the increment from onLoadMoreRequested, so the next load-more
            // asks for the same page again.
            page--;
            adapter.loadMoreFail();
        }
        // Ended only when a pull-down is in progress; a load-more failure has no refresh header to
        // close.
        if (mBgaRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mBgaRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBeforeLoading() {
        loading.showLoading();
    }

    @Override
    public void onAfterLoading() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the header is closed at once and page is left unchanged.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mBgaRefreshLayout.endRefreshing();
            return;
        }
        // Refresh starts from the first page, so onGetCollectionDatas replaces the list.
        page = 1;
        load(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging comes from the adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (NetWorkUtils.isNetworkAvailable(this)) {
            // Raised before the request; onError lowers it again if this page fails.
            page++;
            load(false);
        } else {
            // Offline, the adapter shows its failure footer and page is not changed.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int layoutId) {
        // Acts only when connected; otherwise the click does nothing and the current view stays.
        if (CommonUtils.netIsConnected(this)) {
            page = 1;
            load(true);
        }
    }
}
