/*
 * Lists knockout-stage scoreboard rows for one match item in a RecyclerView, fetching 20 rows per
 * page through MatchListDetailPresenter. The match, item and point ids come from the arguments
 * Bundle built by newInstance. loadData requests the current page, onLoadMoreRequested advances
 * currentPage, and onLoadMoreFail steps it back so the failed page is asked for again. Results are
 * appended to mNewsList, the list given to the adapter, and while it is empty the state view
 * switches between empty, retry and content. Pull-down refresh is off, so only scrolling to the
 * end triggers further requests.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.adapter.KnockoutScoreboardAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchListDetailPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchListDetailView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘汰
 */
public class MatchRankingListFragment extends BaseFragment<MatchListDetailPresenter> implements IMatchListDetailView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.team_tip_view)
    TipView teamTipView; // 下拉刷新刷新数量
    @BindView(R.id.rv_team)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.team_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.team_content)
    LinearLayout teamContent;
    Unbinder unbinder;

    /**
     * Rows shown so far; onGetTaoTaiRankList appends to this list and nothing in this fragment
     * clears it, so each page adds to it.
     */
    private ArrayList<KnockoutScoreboardListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private KnockoutScoreboardAdapter mNewsAdapter;
    /**
     * Page last requested, starting at 1; raised before each load-more request and lowered again
     * when that request fails.
     */
    private int currentPage = 1;
    private String mMatchItemID;
    private String mMatchID;
    private String mPointID;

    @Override
    protected MatchListDetailPresenter createPresenter() {
        return new MatchListDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saichengbiao_list_layout;
    }

    /**
     * The three ids are stored under the keys initData reads; matchPointID ends up in mPointID.
     */
    public static MatchRankingListFragment newInstance(String matchID, String matchItemID, String matchPointID) {
        MatchRankingListFragment newInstance = new MatchRankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchID);
        bundle.putString("match_item_id", matchItemID);
        bundle.putString("match_point_id", matchPointID);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public void initView(View view) {
        // The empty state uses a custom layout; mStateView comes from BaseFragment.
        mStateView.setEmptyResource(R.layout.custom_empty_layout);
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        //=============================================通用下拉刷新头部===============================
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // Pull-down is disabled, so the empty onBGARefreshLayoutBeginRefreshing is never needed;
        // the header set up here only sets the header's look.
        mRefreshLayout.setPullDownRefreshEnable(false);
        //设置刷新视图
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        mMatchID = getArguments().getString("match_id");
        mMatchItemID = getArguments().getString("match_item_id");
        mPointID = getArguments().getString("match_point_id");
    }

    @Override
    public void initListener() {
        mNewsAdapter = new KnockoutScoreboardAdapter(mActivity, mNewsList);
        mRvNews.setAdapter(mNewsAdapter);
        mNewsAdapter.setEnableLoadMore(true);
        mNewsAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    /**
     * 懒加载  第一次可见时调用
     */
    @Override
    public void loadData() {
        // Requests page currentPage, which is 1 on first display, with a page size of 20.
        mPresenter.getKnockoutRankingList(mMatchID, mMatchItemID, currentPage, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Exceptions from unbind, such as the IllegalStateException a binding throws on a second
        // unbind, are printed and swallowed so view teardown continues.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        // The tip view appears on every error, but the retry state is shown only when nothing is
        // listed yet, so rows already loaded stay visible.
        teamTipView.show();
        if (ListUtils.isEmpty(mNewsList))
            mStateView.showRetry();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> datas) {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // While nothing is listed this is the first page: no data shows the empty state and stops,
        // otherwise the content state is shown.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(datas)) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        // An empty later page ends paging and leaves the existing rows as they are.
        if (ListUtils.isEmpty(datas)) {
            mNewsAdapter.loadMoreEnd();
            return;
        }
        // After appending, the whole list is redrawn, and disableLoadMoreIfNotFullPage turns
        // load-more off when the rows do not fill the screen.
        mNewsList.addAll(datas);
        mNewsAdapter.notifyDataSetChanged();
        mNewsAdapter.disableLoadMoreIfNotFullPage();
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
        // Steps back the page raised in onLoadMoreRequested, so the next attempt asks for the same
        // page; a failed page 3 leaves currentPage at 2 and the retry requests 3 again; it never
        // drops below 1.
        if (currentPage > 1) {
            currentPage -= 1;
        }
        mNewsAdapter.loadMoreFail();
    }

    @Override
    public void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> datas) {

    }

    @Override
    public void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean lstMatches) {

    }

    @Override
    public void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> matchTypeList) {

    }

    @Override
    public void onGetCategoryStructureSuccess(MatchCategoryStructure lstMatches) {

    }

    @Override
    public void onGetCategorySuccess(MatchCategoryBean lstMatches, String s) {

    }

    @Override
    public void onGetPointList(List<MilePointListBean.ResponseObjBean> matchTypeList) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, for example from 1 to 2 after the first 20
        // rows.
        currentPage += 1;
        mPresenter.getKnockoutRankingList(mMatchID, mMatchItemID, currentPage, 20);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false hands loading more to the adapter's listener rather than the refresh
        // layout.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }


}
