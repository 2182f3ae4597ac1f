/*
 * Shows a paged, pull-to-refresh list of vote activities that TouPiaoPresenter fetches in pages of
 * 15, using the stored TOKEN. onResume, the retry listener and pull-down refresh each reset
 * currentPage to 1 and request page 1. The adapter's load-more callback increments currentPage and
 * requests the next page. List results arrive in onGetTouPiaoHuodongList, which replaces the
 * adapter data when currentPage is 1, appends otherwise, and uses the page size to decide whether
 * more pages may follow. currentPage is the state these paths share, and onLoadMoreFail steps it
 * back so the next load-more asks for the same page again.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.ui.adapter.TouPiaoHuodongListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.TouPiaoPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITouPiaoView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ToupiaoListActivity extends BaseActivity<TouPiaoPresenter> implements
    ITouPiaoView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener{
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.refresh_tip_view)
    TipView refreshTipView;
    @BindView(R.id.rv_refresh)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_content)
    LinearLayout refreshContent;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.iv_no_image)
    ImageView noImageView;
    @BindView(R.id.tv_no_data)
    TextView tvNoText;
    private TouPiaoHuodongListAdapter mNewsAdapter;
    /**
     * Passed to the adapter at construction; after that, the code changes list content only
     * through adapter calls.
     */
    private ArrayList<TouPiaoListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; reset to 1 before every full reload and read in
     * onGetTouPiaoHuodongList to choose between replacing and appending.
     */
    private int currentPage = 1;

    @Override
    protected TouPiaoPresenter createPresenter() {
        return new TouPiaoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Sets a translucent status bar with light-mode icons as a side effect of supplying the
        // layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_toupiao_list_layout;
    }

    @Override
    public void initView() {
        mRefreshLayout.setDelegate(this);

        // A one-column grid lays the rows out as a plain vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);//下拉刷新头部背景
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The refresh layout watches mRvNews, but onBGARefreshLayoutBeginLoadingMore returns
        // false, so paging is left to the adapter's load-more listener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        mNewsAdapter = new TouPiaoHuodongListAdapter(this, mNewsList);
        mRvNews.setAdapter(mNewsAdapter);


        mNewsAdapter.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("我的投票");

        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initListener() {
        // Relies on mNewsAdapter having been created in initView.
        mNewsAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded from page 1 rather than
        // kept; this call passes the flags (false, true), while pull-down refresh passes (true,
        // false).
        if (CommonUtils.netIsConnected(this)){
            loading.showLoading();
            currentPage = 1;
            mPresenter.getTouPiaoList(currentPage, 15, PreUtils.getString("TOKEN",""), false, true);
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request so the response sees currentPage > 1 and appends; if page 3
        // fails, onLoadMoreFail puts currentPage back to 2 and the next scroll asks for page 3
        // again.
        currentPage += 1;
        // 加载列表数据
        mPresenter.getTouPiaoList(currentPage, 15, PreUtils.getString("TOKEN",""), false, false);
    }

    @Override
    public void onError() {
        loading.showNetTimeout();
    }

    @Override
    public void onGetTouPiaoHuodongList(List<TouPiaoListBean.ResponseObjBean> mList, boolean isLoadMore) {
        // Stops the pull-down spinner when this result came from a refresh; on other paths the
        // layout is not refreshing and is left alone.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        loading.showSuccess();

        // Page 1 replaces the rows, so a refresh or resume never duplicates them; any later page
        // is appended.
        if (currentPage == 1){
            mNewsAdapter.setNewData(mList);
        }else {
            mNewsAdapter.addData(mList);
        }
        // A page of 15 or more means more may follow, so load-more stays armed; a short or empty
        // page, for example 7 items, ends paging.
        if (!ListUtils.isEmpty(mList) && mList.size() >= 15){
            mNewsAdapter.loadMoreComplete();
        }else {
            mNewsAdapter.loadMoreEnd();
        }

        // Tests the adapter's total rather than this page, so an empty later page keeps existing
        // rows visible; only an empty whole list hides the refresh layout and shows the no-data
        // image and text.
        if (mNewsAdapter.getData().size() <= 0){
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
            noImageView.setImageResource(R.drawable.ic_zanwutoupiao);
            tvNoText.setText("Oops~暂无投票");
        }else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The remaining vote callbacks of ITouPiaoView have empty bodies on this screen.
     */
    @Override
    public void onGetTouPiaoItemList(List<TouPiaoItemListBean.ResponseObjBean> mList, boolean isLoadMore) {

    }

    @Override
    public void onGetTouPiaoResult(ResultBean bean, int type) {

    }

    @Override
    public void onGetTouPiaoHuodongDetail(TouPiaoHuodongDetailBean mData) {

    }

    @Override
    public void onGetTouPiaoItemDetail(TouPiaoItemDetailBean bean) {

    }

    @Override
    public void onGetTouPiaoShuoming(TouPiaoShuomingBean bean) {

    }

    @Override
    public void onLoadMoreEnd() {
        mNewsAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mNewsAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // Undoes the increment made in onLoadMoreRequested, never going below 1.
        if (currentPage > 1) {
            currentPage -= 1;
        }
        mNewsAdapter.loadMoreFail();
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network connection, the tip view is shown and any running refresh spinner is
        // stopped at once, and no request is sent.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            refreshTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        // 下拉刷新
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                // 加载列表数据
                mPresenter.getTouPiaoList(currentPage, 15, PreUtils.getString("TOKEN",""), true, false);
            }
        }, 500);
    }

    /**
     * @return true表示开始进入加载更多，  false表示不需要进入加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from starting its own load-more; paging goes
        // through onLoadMoreRequested instead.
        return false;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int presenterType) {
        // Retry from the loading view's no-data or no-network state; it does the same page-1
        // reload as onResume but with the flags that pull-down refresh uses.
        if (CommonUtils.netIsConnected(this)){
            loading.showLoading();
            currentPage = 1;
            mPresenter.getTouPiaoList(currentPage, 15, PreUtils.getString("TOKEN",""), true, false);
        }else{
            loading.showNoNet();
        }
    }
    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
