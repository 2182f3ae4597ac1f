/*
 * Shows the members of one team in a three-column grid and pages through them from the server, 20
 * per request. newInstance stores the match, match item and team ids in the arguments, and
 * initData reads them back. initListener builds the adapter with those ids, so initData must run
 * before it. loadData and onLoadMoreRequested ask MatchPresenter for page mCurrentPage. The
 * presenter answers through onGetTeamPersonList, which appends rows, or through onLoadMoreEnd,
 * onLoadMoreComplete or onLoadMoreFail, which settle the adapter's load-more footer and keep
 * mCurrentPage in line with the last page that succeeded.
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
import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.TeamPersonInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.adapter.TeamAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends BaseFragment<MatchPresenter> implements IMatchView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.team_tip_view)
    TipView teamTipView;
    @BindView(R.id.rv_team)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.team_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.team_content)
    LinearLayout teamContent;

    /**
     * Backs the adapter directly: rows are only ever appended here, so its emptiness tells the
     * callbacks whether any page has arrived yet.
     */
    private ArrayList<TeamPersonListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private TeamAdapter mNewsAdapter;
    Unbinder unbinder;
    private String mMatchID;
    private String mMatchItemID;
    private String mTeamID;
    /**
     * Number of the last requested page, starting at 1; onLoadMoreFail never lets it drop below 1.
     */
    private int mCurrentPage = 1;

    public static TeamFragment newInstance(String matchId, String matchItemID, String teamID) {
        TeamFragment allTeamFragment = new TeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);
        bundle.putString("match_item_id", matchItemID);
        bundle.putString("team_id", teamID);
        allTeamFragment.setArguments(bundle);
        return allTeamFragment;
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter(this);
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setDelegate(this);
        // Three cells per row.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 3)); //列表
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // Pull-down refresh is switched off and its delegate callback is empty, so the list only
        // grows through the adapter's load-more.
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        mMatchID = getArguments().getString("match_id");
        mMatchItemID = getArguments().getString("match_item_id");
        mTeamID = getArguments().getString("team_id");
    }

    @Override
    public void initListener() {
        // The adapter gets the same list object, so appending to mNewsList and notifying is enough
        // to show new rows.
        mNewsAdapter = new TeamAdapter(mActivity, mNewsList, mMatchID, mMatchItemID);
        mRvNews.setAdapter(mNewsAdapter);
        mNewsAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to its end.
        mNewsAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    public void loadData() {
        // The first request uses mCurrentPage as it is, which is 1 on a fresh fragment; the token
        // comes from preferences and falls back to an empty string.
        KLog.i("venues loadData");
        //获取球队人员列表
        mPresenter.getTeamPersonList(PreUtils.getString("TOKEN", ""), mMatchID, mMatchItemID, mTeamID, mCurrentPage, 20);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps the refresh layout from running its own load-more, leaving paging
        // to the adapter listener.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The catch keeps a failing unbind, such as the IllegalStateException the binding throws
        // when cleared twice, from breaking view teardown.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // 服务器异常请求失败页面
        teamTipView.show();
        // The retry page replaces the list only when nothing has loaded; otherwise the rows
        // already shown stay and only the tip appears.
        if (ListUtils.isEmpty(mNewsList)) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onLoadDataFailed() {

    }

    @Override
    public void onGetMatchTitle(List<MatchTitleBean.ResponseObjBean> list) {

    }

    @Override
    public void onGetMatchItemList(List<MatchListBean.ResponseObjBean> list) {

    }

    @Override
    public void onGetTeamPersonList(List<TeamPersonListBean.ResponseObjBean> list) {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // An empty first answer shows the empty page and returns before touching the load-more
        // footer; a non-empty first answer swaps the state view to content.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(list)) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        // An empty later page means the end, so the footer shows "no more"; for example page 3
        // returning nothing after two full pages of 20 ends paging at 40 rows.
        if (ListUtils.isEmpty(list)) {
            mNewsAdapter.loadMoreEnd();
        } else {
            mNewsList.addAll(list);
            mNewsAdapter.notifyDataSetChanged();
            // If the rows so far do not fill the screen, load-more is turned off so a short first
            // page does not trigger endless requests.
            mNewsAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void onGetTeamPersonInfo(TeamPersonInfoBean.ResponseObjBean responseObjBean) {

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
        // Stepping back means a retry asks for the same page again: a failure on page 3 leaves
        // mCurrentPage at 2, and the next request increments it to 3.
        if (mCurrentPage > 1) {
            mCurrentPage --;
        }
        mNewsAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onLoadMoreFail steps it back.
        mCurrentPage ++;
        mPresenter.getTeamPersonList(PreUtils.getString("TOKEN", ""), mMatchID, mMatchItemID, mTeamID, mCurrentPage, 20);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_team_layout;
    }
}
