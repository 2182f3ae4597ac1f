/*
 * Shows the knockout ranking list for one match and match item in a single request through
 * MatchScoreboardPresenter, with no paging. initData reads the two ids from the arguments.
 * loadData and pull-to-refresh pass them to getKnockoutRankingList. The result arrives in
 * onGetKnockoutRankingList, which replaces the adapter's list and switches between the list and a
 * no-data panel. Load-more is disabled on the adapter, and any load-more request is ended at once.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.ui.adapter.KnockoutScoreboardAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchScoreboardPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchScoreboardView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class KnockoutScoreboardFragment extends BaseFragment<MatchScoreboardPresenter> implements IMatchScoreboardView, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.team_tip_view)
    TipView teamTipView;
    @BindView(R.id.rv_team)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.team_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.team_content)
    LinearLayout teamContent;  //总布局
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data_hint)
    ImageView iv_no_data_hint;  //没有数据时提示图标

    /**
     * Initial backing list for the adapter; onGetKnockoutRankingList's parameter of the same name
     * shadows this field.
     */
    private ArrayList<KnockoutScoreboardListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private KnockoutScoreboardAdapter mNewsAdapter;
    private boolean isRefresh = false;

    private String mMatchID;
    private String mMatchItemID;

    @Override
    protected MatchScoreboardPresenter createPresenter() {
        return new MatchScoreboardPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saichengbiao_list_layout;
    }

    public static KnockoutScoreboardFragment newInstance(String matchID,String matchItemID,String asslId) {

        KnockoutScoreboardFragment fragment = new KnockoutScoreboardFragment();
        Bundle args = new Bundle();
        // Stored under the same keys that initData reads back.
        args.putString("match_id", matchID);
        args.putString("match_item_id", matchItemID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View root) {

        mRefreshLayout.setDelegate(KnockoutScoreboardFragment.this);
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));

        // 下拉刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);

        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

        // The icon shown inside ll_no_data when the ranking comes back empty.
        iv_no_data_hint.setImageResource(R.drawable.ic_jifenbang_no_data);
    }

    @Override
    public void initData() {
        //读取赛事ID和赛事项目ID
        mMatchID = getArguments().getString("match_id");
        mMatchItemID = getArguments().getString("match_item_id");
    }

    @Override
    public void initListener() {

        // Builds the adapter that later results are passed to with setNewData.
        initAdapter();
    }


    private void initAdapter() {
        mNewsList.clear();
        mNewsAdapter = new KnockoutScoreboardAdapter(mActivity, mNewsList);
        mRvNews.setAdapter(mNewsAdapter);
        // Load-more is off because the whole ranking arrives in one request.
        mNewsAdapter.setEnableLoadMore(false);
    }

    @Override
    public void loadData() {
        KLog.i("venues loadData");
        mPresenter.getKnockoutRankingList(mMatchID,mMatchItemID);

    }


    @Override
    public void onError() {
        // Shows the tip view and ends a refresh in progress; the list and no-data panel keep their
        // previous state.
        teamTipView.show();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * Hides the no-data panel, ends the refresh and replaces the adapter's data with the result.
     * With load-more disabled, the 15-item check only sets the adapter's load-more state. If the
     * adapter is left empty, e.g. zero ranking entries, the refresh layout is hidden and
     * ll_no_data shown.
     */
    @Override
    public void onGetKnockoutRankingList(List<KnockoutScoreboardListBean.ResponseObjBean> mNewsList) {
        ll_no_data.setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        mNewsAdapter.setNewData(mNewsList);
        if (!ListUtils.isEmpty(mNewsList) && mNewsList.size() >= 15) {
            mNewsAdapter.loadMoreComplete();
        } else {
            mNewsAdapter.loadMoreEnd();
        }

        if (mNewsAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void onGetGroupRankingList(List<GroupScoreboardListBean.ResponseObjBean> mNewsList) {

    }

    /**
     * This and the next two callbacks each end a refresh in progress, then forward the matching
     * load-more state to the adapter.
     */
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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from running its own load-more.
        return false;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network it only ends the refresh. Otherwise it requests the ranking after 500
        // ms, and the result ends the refresh in onGetKnockoutRankingList.
        if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
        } else {
            isRefresh = true;
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getKnockoutRankingList( mMatchID,mMatchItemID);
                }
            }, 500);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No request is made; the adapter is marked as having no more data.
        if (mPresenter != null) {
            mNewsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> datas) {

    }

}
