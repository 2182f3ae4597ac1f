/*
 * Shows the group ranking of one match item as a list that grows by load-more, requesting 20 rows
 * per call. initData copies the match ids and display options from the arguments, and initListener
 * builds the adapter from those options, so initData has to have run first. loadData asks the
 * presenter for the current page. The presenter answers through onGetGroupRankingList, the
 * onLoadMore callbacks or onError. currentPage is shared by load-more, pull-down and failure
 * handling, and each later request is posted 500 ms after it is triggered.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.ui.adapter.GroupScoreboardAdapter;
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

public class GroupScoreboardFragment extends BaseFragment<MatchScoreboardPresenter> implements IMatchScoreboardView
        , BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener {


    private boolean isloadmore;

    Unbinder unbinder;
    @BindView(R.id.team_tip_view)
    TipView teamTipView;
    @BindView(R.id.rv_team)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.team_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.team_content)
    LinearLayout teamContent;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data_hint)
    ImageView iv_no_data_hint;

    private GroupScoreboardAdapter mNewsAdapter;
    private ArrayList<GroupScoreboardListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private int currentPage = 1;
    private boolean isRefresh = false;

    // 赛事和项目id
    private String mMatchID;
    private String mMatchItemID;
    private String mPointID;
    /**
     * These three values are read from the arguments and passed to the adapter. They decide how it
     * shows the rows.
     */
    private String mMatch_category;
    // 报名类型
    private String mGenerate_joinno;
    private String mName_mode;

    @Override
    protected MatchScoreboardPresenter createPresenter() {
        return new MatchScoreboardPresenter(this);
    }


    public static GroupScoreboardFragment newInstance(String matchid,String itemid,String pointid,String matchcategory,String generatejoinno,String name_mode) {

        GroupScoreboardFragment fragment = new GroupScoreboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchid);
        bundle.putString("match_item_id", itemid);
        bundle.putString("match_point_id", pointid);
        bundle.putString("match_category", matchcategory);
        bundle.putString("generate_joinno", generatejoinno);
        bundle.putString("name_mode", name_mode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_saichengbiao_list_layout;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));


        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        bgaNormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        bgaNormalRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        bgaNormalRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        bgaNormalRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // Pull-down refresh is switched off here, so the list only grows through the adapter's
        // load-more.
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        // This image belongs to the ll_no_data panel, which onGetGroupRankingList shows when the
        // adapter ends up empty.
        iv_no_data_hint.setImageResource(R.drawable.ic_jifenbang_no_data);
    }

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> datalist) {

    }

    @Override
    public void initData() {
        mMatchID = getArguments().getString("match_id");
        mMatchItemID = getArguments().getString("match_item_id");
        mPointID = getArguments().getString("match_point_id");
        mMatch_category = getArguments().getString("match_category");
        mGenerate_joinno = getArguments().getString("generate_joinno");
        mName_mode = getArguments().getString("name_mode");
    }

    @Override
    public void initListener() {
        initAdapter();

    }

    /**
     * Empties the list and resets the page to 1, so running it again starts from a blank list.
     */
    private void initAdapter(){
        mNewsList.clear();
        currentPage = 1;
        mNewsAdapter = new GroupScoreboardAdapter(mActivity, mNewsList,mMatch_category,mGenerate_joinno,mName_mode);
        mRvNews.setAdapter(mNewsAdapter);

        mNewsAdapter.setEnableLoadMore(true);
        mNewsAdapter.setOnLoadMoreListener(this,mRvNews);

    }



    @Override
    public void loadData() {
        KLog.i("venues loadData");
        // Sends the current page, which is 1 after initAdapter, with 20 rows per request.
        mPresenter.getGroupRankingList(mMatchID,mMatchItemID,currentPage,20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Shows the tip view and stops a running refresh animation. It leaves the rows and the page
     * counter as they were.
     */
    @Override
    public void onError() {
        teamTipView.show();

        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetGroupRankingList(List<GroupScoreboardListBean.ResponseObjBean> datalist) {
        // Hides the no-data panel on every answer. It comes back below only if the adapter holds
        // no rows.
        ll_no_data.setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        // Page 1 replaces all rows; later pages are appended.
        if (currentPage == 1) {
            mNewsAdapter.setNewData(datalist);
        } else {
            mNewsAdapter.addData(datalist);
        }
        // A missing or short answer ends paging, and anything else lets the adapter ask again. For
        // example, 10 rows call loadMoreEnd, while 20 rows call loadMoreComplete.
        if (ListUtils.isEmpty(datalist) || datalist.size() < 15) {
            mNewsAdapter.loadMoreEnd();
        } else {
            mNewsAdapter.loadMoreComplete();
        }
        // Hides the list when there is nothing to show, leaving only the no-data panel.
        if (mNewsAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onGetKnockoutRankingList(List<KnockoutScoreboardListBean.ResponseObjBean> datalist) {

    }

    /**
     * The presenter can also end or complete paging directly without sending rows. Each of these
     * callbacks stops a running refresh first.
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

    /**
     * Steps the page back so the adapter's retry asks for it again. For example, if page 3 fails,
     * the counter drops to 2 and the next request raises it back to 3. Page 1 is never lowered.
     */
    @Override
    public void onLoadMoreFail() {

        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (currentPage > 1) {
            currentPage--;
        }
        mNewsAdapter.loadMoreFail();
    }

    /**
     * The page is raised at once but the request runs 500 ms later and reads currentPage at that
     * time. The null check skips the request if the presenter is gone by then.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        isloadmore = true;

        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null)
                    mPresenter.getGroupRankingList(mMatchID,mMatchItemID, currentPage, 20);
            }
        }, 500);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, stops the refresh animation and returns with the page and rows
        // unchanged.
        if (!NetWorkUtils.isNetworkAvailable(getActivity())){
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }

        // Resetting to page 1 makes the answer replace the rows through setNewData.
        currentPage = 1;
        isRefresh = true;
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getGroupRankingList(mMatchID,mMatchItemID, currentPage, 20);
            }
        }, 500);

    }

    /**
     * Returning false leaves paging to the adapter's load-more listener.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

}
