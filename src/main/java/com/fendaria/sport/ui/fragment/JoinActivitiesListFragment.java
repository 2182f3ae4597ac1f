/*
 * Shows a paged list of vote entries in a pull-to-refresh recycler view. Pages of 15 are requested
 * through the presenter with the current platformId and belongArea, and results come back through
 * the view callbacks. The page field is shared state: refresh, retry, refreshData and countdown
 * expiry reset it to 1, load-more raises it before requesting, and onError steps it back when a
 * later page fails. A once-a-second timer started in initData counts each item's countdown down in
 * place and reloads page 1 when any countdown reaches zero; onDestroyView clears it.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.JoinActivitiesListBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.VoteBean;
import com.fendaria.sport.ui.activity.TouPiaoActivity;
import com.fendaria.sport.ui.adapter.VoteAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.JoinActivitiesListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IJoinActivitiesListView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as refresh delegate, adapter load-more listener and loading-view retry listener, so each of
 * these entry points ends in mPresenter.getVote.
 */
public class JoinActivitiesListFragment extends BaseFragment<JoinActivitiesListPresenter> implements IJoinActivitiesListView, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.saishi_tip_view)
    TipView mMatchTipView;
    @BindView(R.id.rv_saishi)
    PowerfulRecyclerView mRecyclerView;
    @BindView(R.id.saishi_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.saishi_content)
    LinearLayout mMatchContent;
    @BindView(R.id.loading)
    LoadingView loading;

    private VoteAdapter voteAdapter;

    /**
     * Initial backing list for the adapter; the timer and click handler read items through
     * voteAdapter.getData() instead.
     */
    private List<VoteBean.ResponseObjBean> data = new ArrayList<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 1-based number of the last requested page; onGetVoteSuccess replaces the list when it is 1
     * and appends otherwise.
     */
    private int page = 1;
    /**
     * Filter values sent with every getVote call, set from the arguments in initView and replaced
     * by refreshData.
     */
    private String platformId = "";
    private String belongArea = "";
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected JoinActivitiesListPresenter createPresenter() {
        return new JoinActivitiesListPresenter(this);
    }

    public static JoinActivitiesListFragment newInstance(MatchTitleBean.ResponseObjBean bannerInfo) {
        // The Bundle is empty but non-null, so getArguments() in initView does not return null.
        JoinActivitiesListFragment mineOrderFragment = new JoinActivitiesListFragment();
        Bundle args = new Bundle();
        mineOrderFragment.setArguments(args);
        return mineOrderFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_match;
    }

    @Override
    public void initView(View view) {
        // Bundle.getString returns null for a key that was never stored, so both filters can start
        // as null.
        platformId = getArguments().getString("platformId");
        belongArea = getArguments().getString("belongArea");

        mRefreshLayout.setDelegate(this);
        loading.setOnRetryClickListener(this);
        // A one-column grid lays the items out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // 下拉刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);

        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);
    }

    @Override
    public void initData() {

        voteAdapter = new VoteAdapter(data);
        // Scrolling to the end of mRecyclerView now calls onLoadMoreRequested.
        voteAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(voteAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TouPiaoActivity.class);
                // Passes the clicked item's voting_id to TouPiaoActivity; position indexes the
                // adapter's current data.
                intent.putExtra("voting_id", voteAdapter.getData().get(position).getVoting_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        // Emits every 1000 ms; observeOn moves each tick to the main thread so adapter data and
        // rows are only touched there. Change animations were turned off just above so the
        // full-range update each second redraws rows without flashing.
        compositeDisposable.add(Observable.interval(1000 /*间隔*/, TimeUnit.MILLISECONDS)
                //主线程
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long integer) throws Exception {
                        // Set only when a countdown drops from positive to zero or below on this
                        // tick.
                        boolean expired = false;
                        for (int i = 0; i < voteAdapter.getData().size(); i++) {
                            // Items with a null or empty countdown are skipped; any other value
                            // must parse as a long. Examples: "1" becomes "0" and sets expired,
                            // "5" becomes "4", and "0" or "-3" is rewritten to "0" without setting
                            // it, so already-finished items do not trigger a reload every second.
                            if (!TextUtils.isEmpty(voteAdapter.getData().get(i).getCount_down_second())) {
                                // A countdown at or below zero is pinned to "0"; one reaching zero
                                // on this tick triggers a single reload of page 1 with the current ids.
                                if (Long.valueOf(voteAdapter.getData().get(i).getCount_down_second()) <= 0) {
                                    voteAdapter.getData().get(i).setCount_down_second("0");
                                } else {
                                    long left = Long.valueOf(voteAdapter.getData().get(i).getCount_down_second()) - 1;
                                    voteAdapter.getData().get(i).setCount_down_second(left + "");
                                    if (left <= 0) {
                                        expired = true;
                                    }
                                }
                            }

                        }
                        // Every row is notified each tick so the countdown text redraws, even when
                        // no item changed.
                        voteAdapter.notifyItemRangeChanged(0, voteAdapter.getData().size());
                        if (expired) {
                            // Resetting page makes onGetVoteSuccess replace the list rather than
                            // append the reloaded page.
                            page = 1;
                            mPresenter.getVote(page, 15,platformId,belongArea);
                        }
                    }
                }));

    }

    @Override
    public void loadData() {
        // When offline it shows the no-network state, whose retry click reaches
        // onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getVote(page, 15,platformId,belongArea);
        } else {
            loading.showNoNet();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // clear() disposes the timer but leaves the container usable, so a later view can add
            // a new timer in initData.
            compositeDisposable.clear();
        }
    }


    /**
     * A failed first page shows the timeout state. A failed later page steps page back so the next
     * load-more retries it; for example, a failed request for page 3 leaves page at 2. Either way
     * a pull-to-refresh in progress is ended.
     */
    @Override
    public void onError() {
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            voteAdapter.loadMoreFail();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    /**
     * Clears the loading overlay and reports the message as a toast; the list and page stay
     * unchanged.
     */
    @Override
    public void onError(String error) {
        loading.showSuccess();
        UIUtils.showToast(error);
    }

    @Override
    public void onGetSynActivityList(List<JoinActivitiesListBean.ResponseObjBean> list) {

    }

    /**
     * Ends the loading state and any refresh, then replaces the list for page 1 or appends for
     * later pages.
     */
    @Override
    public void onGetVoteSuccess(VoteBean voteBean) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();
        if (page == 1) {
            voteAdapter.setNewData(voteBean.getResponseObj());
        } else {
            voteAdapter.addData(voteBean.getResponseObj());
        }

        // 15 or more items mean more may follow. A shorter or empty page ends load-more, e.g. 9
        // items on page 2 stops paging.
        if (!ListUtils.isEmpty(voteBean.getResponseObj()) && voteBean.getResponseObj().size() >= 15) {
            voteAdapter.loadMoreComplete();
        } else {
            voteAdapter.loadMoreEnd();
        }

        // An adapter left empty, e.g. page 1 returned nothing, hides the refresh layout and shows
        // the no-data state.
        if (voteAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    /**
     * Returning false leaves the refresh layout's own loading footer idle; paging runs through
     * onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the result is appended; onError lowers it again on failure.
        page++;
        mPresenter.getVote(page, 15,platformId,belongArea);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network it ends any refresh in progress and shows the tip view; otherwise it
        // restarts from page 1.
        if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mMatchTipView.show();
        } else {
            page = 1;
            mPresenter.getVote(page, 15,platformId,belongArea);

        }
    }


    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // Retry from the loading view restarts at page 1 when connected.
        if (CommonUtils.netIsConnected(getActivity())) {
            page = 1;
            mPresenter.getVote(page, 15,platformId,belongArea);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Stores the new filters for all later requests. While isFirstEnter() is true it only stores
     * them and leaves fetching to loadData; after that it reloads page 1 right away when
     * connected, or shows the no-network state.
     */
    public void refreshData(String platformId,String belongArea) {
        this.platformId = platformId;
        this.belongArea=belongArea;

        if (!isFirstEnter()) {
            if (CommonUtils.netIsConnected(getActivity())) {
                page = 1;
                mPresenter.getVote(page, 15,platformId,belongArea);
            } else {
                loading.showNoNet();
            }
        }
    }
    /**
     * Reports page start and end to MobclickAgent as visibility changes, using the label mapped to
     * this class's simple name in Constants.STATISTICS_ROLE. Classes absent from that map are not
     * reported.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String name = this.getClass().getSimpleName();

        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(name)); // 手动统计页面
            }

        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(name));
            }
        }
    }
}
