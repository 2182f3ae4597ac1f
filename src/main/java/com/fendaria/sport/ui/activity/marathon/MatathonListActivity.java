/*
 * Lists marathon events page by page, fifteen per request, and opens a detail screen for the
 * tapped event. Every request goes through MarathonListPresenter.getMarathonList with the page
 * counter as a string: from initData for the first page, from pull-down refresh and the retry view
 * at page one, and from the adapter's load-more with the next page. The presenter answers through
 * onGetMarathonListSuccess or onError. Whether a response replaces or appends rows, and whether a
 * failure rolls the page back, both depend on the shared page field. LoadingView moves between
 * loading, no-network, timeout, empty and success states along the way.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.ui.adapter.marathon.MarathonListAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonListView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表页
 */
public class MatathonListActivity extends BaseActivity<MarathonListPresenter> implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, IMarathonListView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_marathon)
    RecyclerView rv_marathon;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.share_btn)
    ImageView share_btn;
    /**
     * The adapter owns the rows on screen; the data list below is only handed to it as the initial
     * empty list.
     */
    MarathonListAdapter marathonListAdapter = new MarathonListAdapter();
    private List<Marathon> data = new ArrayList<>();
    /**
     * This is the 1-based page of the latest request. It is advanced before a load-more request
     * and moved back in onError if that request fails.
     */
    private int page = 1;
    /**
     * Holds the id of the last tapped event, used only to build the detail intent.
     */
    private String matchId;

    @Override
    protected MarathonListPresenter createPresenter() {
        return new MarathonListPresenter(this);
    }

    /**
     * 初始化前的准备
     */
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        loading.setOnRetryClickListener(this);
        title.setText("线上赛报名");
        title_back.setVisibility(View.VISIBLE);
        share_btn.setVisibility(View.VISIBLE);
        //rv
        rv_marathon.setLayoutManager(new LinearLayoutManager(this));
        marathonListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // toward the end of the list.
        marathonListAdapter.setOnLoadMoreListener(this, rv_marathon);
        rv_marathon.setAdapter(marathonListAdapter);
        initRefresh();
        marathonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                matchId = marathonListAdapter.getData().get(position).getMatchId();
                Intent intent = new Intent();
                // "1": 个人赛详情, "2": 团队赛详情
                switch (marathonListAdapter.getData().get(position).getMatchType()) {
                    case "1":
                        intent.setClass(MatathonListActivity.this, MarathonDetailActivity.class);
                        break;
                    case "2":
                        intent.setClass(MatathonListActivity.this, MarathonMatchTeamDetailActivity.class);
                        break;
                }
                // The tapped event's id and type travel as extras so the detail screen can
                // identify the event.
                intent.putExtra("matchId", matchId);
                intent.putExtra("matchType", marathonListAdapter.getData().get(position).getMatchType());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.share_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
                // Shares a fixed page path and caption, whatever events are currently listed.
                new ShareUtils(this).beginShare("/pages/index/index", "随时随地轻松开跑，快来报名吧！", "");
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 数据的初始化
     */
    @Override
    public void initData() {
        super.initData();
        // The empty list is attached first so the adapter has data before any response. The first
        // page is requested only when the network is up; otherwise the no-network view waits for a
        // retry through onNoDataAndNoNetClickListener.
        marathonListAdapter.setNewData(data);
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonList(page + "", "15");
        } else {
            loading.showNoNet();
        }
    }

    /**
     * 设置布局
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_list;
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefresh() {
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        mRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        mRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        mRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        mRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        refreshLayout.setRefreshViewHolder(mRefreshViewHolder);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so the success callback replaces the whole list instead of
        // appending to it.
        page = 1;
        mPresenter.getMarathonList(page + "", "15");
    }

    /**
     * 上拉获取更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, leaving paging to the adapter's own load-more rather than the refresh
        // layout's.
        return false;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(this)) {
            // The page is advanced before the request so onGetMarathonListSuccess sees page > 1
            // and appends. For example, the second load-more sends "3" and asks for rows 31 to 45.
            page++;
            mPresenter.getMarathonList(page + "", "15");
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试。");
        }
    }

    @Override
    public void onError() {
        // A failed first page shows the timeout view, a failed later page rolls the page back and
        // marks load-more failed, and the pull-down spinner is stopped either way.
        if (page > 1) {
            // Rolling back makes the next load-more ask for the same page again: if page 3 fails,
            // page returns to 2 and the retry sends "3".
            page--;
            marathonListAdapter.loadMoreFail();
        } else {
            loading.showNetTimeout();
        }
        refreshLayout.endRefreshing();
    }

    @Override
    public void onGetMarathonListSuccess(List<Marathon> list, int total) {
        loading.showSuccess();
        refreshLayout.endRefreshing();
        // Page 1 replaces all rows, which is also how a refresh discards rows loaded from later
        // pages.
        if (page == 1) {
            marathonListAdapter.setNewData(list);
        } else {
            marathonListAdapter.addData(list);
        }
        // The server's total stops paging. With total 40, pages of 15 bring the row count to 15,
        // 30, then 40, and only the third response reaches loadMoreEnd.
        if (marathonListAdapter.getData().size() >= total) {
            marathonListAdapter.loadMoreEnd();
        } else {
            marathonListAdapter.loadMoreComplete();
        }
        // When the adapter ends up with no rows, the no-data view replaces the success state set
        // at the top.
        if (marathonListAdapter.getData().size() <= 0) {
            loading.showNoData();
        }
    }

    /**
     * A retry from the no-data or no-network view restarts at page 1 whatever page was loaded
     * before, so a success replaces the list.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            page = 1;
            mPresenter.getMarathonList(page + "", "15");
        } else {
            loading.showNoNet();
        }
    }
}
