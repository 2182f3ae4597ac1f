/*
 * Shows one sport category's match list in a paged RecyclerView with pull-down refresh, fetching
 * 15 rows per page through MatchPresenter. The category code, platform and area arrive in the
 * arguments Bundle built by newInstance and are read in initData, and refreshData can later
 * replace platform and area. Every fetch path sets currentPage and then calls getMatchList: first
 * lazy load, pull-down, retry, refreshData and load-more. onGetMatchItemList uses currentPage to
 * decide whether to replace or append rows. The LoadingView overlay switches between loading,
 * no-network, timeout, no-data and content around those requests.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.TeamPersonInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.adapter.match.MatchAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment extends BaseFragment<MatchPresenter> implements IMatchView, BGARefreshLayout
        .BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView
        .OnNoDataAndNoNetClickListener {
    @BindView(R.id.refresh_tip_view)
    TipView refresh_tip_view; // 下拉刷新刷新数量
    @BindView(R.id.rv_saishi)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.saishi_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.saishi_content)
    LinearLayout saishiContent;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * List handed to MatchAdapter in initListener; later reads go through mNewsAdapter.getData(),
     * which setNewData and addData update.
     */
    private ArrayList<MatchListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private MatchAdapter mNewsAdapter;
    /**
     * Page number of the latest request, 1-based; when it is 1 the next result replaces the list
     * instead of appending.
     */
    private int currentPage = 1;
    private boolean isRefresh = false;
    private String mCategoryCode;//竞技ID
    /**
     * platformId and belongArea stay empty strings until initData or refreshData assigns them.
     */
    private String platformId = "";//平台ID
    private String belongArea = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saishi;
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter(this);
    }


    /**
     * Stores the title bean's sport type id, the platform id and the area as fragment arguments
     * under the keys initData reads back, so they survive fragment re-creation.
     */
    public static MatchListFragment newInstance(MatchTitleBean.ResponseObjBean matchTitleBean, String
            platformId, String belongArea) {
        MatchListFragment newsListFragment = new MatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryCode", matchTitleBean.getSport_type_id());
        bundle.putString("platformId", platformId);
        bundle.putString("belongArea", belongArea);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public void initView(View view) {
        // Pull-down gestures reach onBGARefreshLayoutBeginRefreshing through this delegate.
        mRefreshLayout.setDelegate(this);
        // A tap on the LoadingView retry state calls onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);
        // A span count of 1 lays the items out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        //=============================================通用下拉刷新头部===============================
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setPullDownRefreshEnable(true);
        //设置刷新视图
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        // Relies on the Bundle set by newInstance; without arguments getArguments() returns null
        // and this line throws.
        mCategoryCode = getArguments().getString("categoryCode");
        platformId = getArguments().getString("platformId");
        belongArea = getArguments().getString("belongArea");
    }

    @Override
    public void initListener() {
        mNewsAdapter = new MatchAdapter(mActivity, mNewsList);
        mRvNews.setAdapter(mNewsAdapter);
        mNewsAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        mNewsAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    /**
     * 懒加载
     */
    @Override
    public void loadData() {
        // Offline, the no-network state is shown and no request is sent; currentPage is 1 here, so
        // the result replaces the list.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getMatchList(mCategoryCode, currentPage, 15, platformId, belongArea);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onGetMatchTitle(List<MatchTitleBean.ResponseObjBean> lstMatches) {

    }

    @Override
    public void onError() {
        // The timeout state is shown even when rows are already listed; the pull-down spinner is
        // stopped only if it is running.
        loading.showNetTimeout();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetMatchItemList(List<MatchListBean.ResponseObjBean> lstMatches) {
        // A result can come from pull-down, load-more or retry, so the spinner is ended only while
        // a pull-down is in progress.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        loading.showSuccess();
        // Page 1 (first load, pull-down, retry, refreshData) replaces all rows; any later page
        // appends.
        if (currentPage == 1) {
            mNewsAdapter.setNewData(lstMatches);
        } else {
            mNewsAdapter.addData(lstMatches);
        }

        // A page shorter than the requested 15, for example 9 rows, means nothing follows, so
        // load-more is ended; exactly 15 keeps it open for the next page.
        if (ListUtils.isEmpty(lstMatches) || lstMatches.size() < 15) {
            mNewsAdapter.loadMoreEnd();
        } else {
            mNewsAdapter.loadMoreComplete();
        }
        // This is checked after merging, so an empty later page on top of existing rows does not
        // trigger the no-data state; only an empty list overall does.
        if (mNewsAdapter.getData().size() <= 0) {
            loading.showNoData();
        }

    }

    @Override
    public void onLoadMoreEnd() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        mNewsAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        mNewsAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        mNewsAdapter.loadMoreFail();
    }

    @Override
    public void onLoadDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onGetTeamPersonList(List<TeamPersonListBean.ResponseObjBean> lstMatches) {

    }

    @Override
    public void onGetTeamPersonInfo(TeamPersonInfoBean.ResponseObjBean teamPersonDetailBean) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number is taken from the rows already shown before the request, so the
        // result takes the append branch of onGetMatchItemList.
        currentPage = mNewsAdapter.getData().size() / 15 + 1;
        // For example, 30 rows shown gives 30 / 15 + 1, so page 3 is requested with the same
        // category, platform and area.
        mPresenter.getMatchList(mCategoryCode, currentPage, 15, platformId, belongArea);
    }

    /**
     * Returning false leaves loading more to the adapter's RequestLoadMoreListener instead of the
     * refresh layout.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the result replace the whole list.
        currentPage = 1;
        isRefresh = true;
        mPresenter.getMatchList(mCategoryCode, currentPage, 15, platformId, belongArea);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int visibleStatus) {
        // A retry from the no-data or no-network state restarts from page 1 once the network is
        // back.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            currentPage = 1;
            mPresenter.getMatchList(mCategoryCode, currentPage, 15, platformId, belongArea);
        } else {
            loading.showNoNet();
        }
    }
    /**
     * 刷新数据
     */
    public void refreshData(String platformId, String belongArea) {
        // The new values are stored before the isFirstEnter check, so later requests use them even
        // when no request is sent here.
        this.platformId = platformId;
        this.belongArea = belongArea;
        if (!isFirstEnter()) {
            isRefresh = true;
            if (CommonUtils.netIsConnected(getActivity())) {
                currentPage = 1;
                mPresenter.getMatchList(mCategoryCode, currentPage, 15, platformId, belongArea);
            } else {
                loading.showNoNet();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The simple class name is the key into Constants.STATISTICS_ROLE; page start and end
        // events go to MobclickAgent only for names present in that map, as visibility toggles.
        final String mpageName = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(mpageName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(mpageName));
            }
        }
    }

}
