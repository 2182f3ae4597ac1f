/*
 * Shows a vote's ranking: the first page's top three entries fill a podium header, and every later
 * entry goes into a paged list below it. The voting id arrives in the fragment arguments. loadData
 * and the retry handler request page 1 through TouPiaoPresenter with the header-reset flag set,
 * and onLoadMoreRequested asks for the following pages with it cleared. Results come back through
 * the ITouPiaoView callbacks, where onGetTouPiaoItemList fills the header, trims the list and
 * feeds the shared mNewsList to TouPiaoRankingAdapter. currentPage is the state shared between
 * requests and the load-more callbacks, which roll it back when a load fails.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.ui.adapter.TouPiaoRankingAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.TouPiaoPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ITouPiaoView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as listener for the refresh layout, the adapter's load-more
 * and the loading view's retry click; several of the ITouPiaoView callbacks are left empty.
 */
public class RankingFragment extends BaseFragment<TouPiaoPresenter> implements ITouPiaoView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    /**
     * Header podium: second, first and third place each have an avatar, a name view and a
     * vote-count view, all filled by initHeader.
     */
    @BindView(R.id.second)
    ImageView second;
    @BindView(R.id.second_name)
    TextView secondName;
    @BindView(R.id.second_num)
    TextView secondNum;
    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.first_num)
    TextView firstNum;
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.third)
    ImageView third;
    @BindView(R.id.third_name)
    TextView thirdName;
    @BindView(R.id.third_num)
    TextView thirdNum;
    @BindView(R.id.rank_tip_view)
    TipView toupiaoTipView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_rank)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.rank_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Holds the ranking list; initHeader shows it only when the first page has more than three
     * entries.
     */
    @BindView(R.id.rank_content_layout)
    LinearLayout rankContentLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Voting id read from the arguments in initData; it is sent with every list request and used
     * in the share action.
     */
    private String mVotingId;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.second_layout)
    LinearLayout secondLayout;
    @BindView(R.id.third_layout)
    LinearLayout thirdLayout;
    /**
     * Shown in place of rankContentLayout whenever the first page has three or fewer entries.
     */
    @BindView(R.id.rank_content_less_view)
    ImageView rank_content_less_view;
    /**
     * Backing list handed to the adapter, so it is changed in place and each change is followed by
     * a notify call.
     */
    private ArrayList<TouPiaoItemListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    private TouPiaoRankingAdapter mNewsAdapter;
    /**
     * 1-based page number; it is raised before each load-more request and lowered again on
     * failure, but never below 1.
     */
    private int currentPage = 1;
    /**
     * Ranking mode string sent as the fifth argument of every getTouPiaoItemList call.
     */
    final String rank = "ranking";
    @BindView(R.id.loading)
    LoadingView loading;

    @Override
    protected TouPiaoPresenter createPresenter() {
        return new TouPiaoPresenter(this);
    }

    /**
     * Stores the voting id under the "categoryCode" argument key, which initData reads back into
     * mVotingId.
     */
    public static RankingFragment newInstance(String param) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putString("categoryCode", param);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ranking_layout;
    }

    @Override
    public void initView(View contentView) {
        loading.setOnRetryClickListener(this);
        shareBtn.setVisibility(View.VISIBLE);
        mRefreshLayout.setDelegate(this);
        // A grid with one span lays the items out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // Pull-down refresh is disabled; paging goes through the adapter's load-more listener set
        // in initListener.
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("票数排行榜");
        // Relies on getArguments() being non-null, which holds when the fragment was built with
        // newInstance.
        mVotingId = getArguments().getString("categoryCode");

    }

    @Override
    public void initListener() {
        // The adapter must exist before any list response arrives, since onGetTouPiaoItemList and
        // the load-more callbacks use it without a null check.
        mNewsAdapter = new TouPiaoRankingAdapter(mActivity, mNewsList);
        mRvNews.setAdapter(mNewsAdapter);
        mNewsAdapter.setEnableLoadMore(true);
        mNewsAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    public void loadData() {
        KLog.i("venues loadData");
        // Without a connection no request is made and the loading view shows the no-network state;
        // its retry click goes to onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            // Asks for page currentPage with 15 items; passing true makes the response rebuild the
            // header and clear the list.
            mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, "", rank, true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {
        // Any request error shows the timeout state, including a failed load-more page, and stops
        // a running refresh.
        loading.showNetTimeout();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }

    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onGetTouPiaoHuodongList(List<TouPiaoListBean.ResponseObjBean> responseObj, boolean isShowLoading) {

    }

    @Override
    public void onGetTouPiaoHuodongDetail(TouPiaoHuodongDetailBean responseObj) {

    }

    @Override
    public void onGetTouPiaoItemList(List<TouPiaoItemListBean.ResponseObjBean> responseObj, boolean isShowLoading) {
        // First pages and load-more pages get the same view-state and refresh handling.
        loading.showSuccess();
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // The state view switches only while the list is still empty. An empty response then shows
        // the empty state and returns before the header is filled; a response with data shows the
        // content.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(responseObj)) {
                mStateView.showEmpty();
                return;
            }
            mStateView.showContent();
        }
        // An empty later page means nothing is left, so load-more is closed.
        if (ListUtils.isEmpty(responseObj)) {
            mNewsAdapter.loadMoreEnd();
            return;
        } else {
            // Only first-page requests (loadData and retry) set isShowLoading, so only they clear
            // old rows and rebuild the header from the untrimmed response.
            if (isShowLoading) {
                mNewsList.clear();
                mNewsAdapter.notifyDataSetChanged();
                if (responseObj != null) {
                    initHeader(responseObj);
                } else {
                    initHeader(new ArrayList<>());
                }
            }
            // the first page's top three are shown in the header, not in the list
            if (currentPage == 1) {
                // Example: a first page of 15 entries loses indexes 0 to 2 and adds 12 rows. A
                // first page of 3 or fewer adds no rows, because initHeader already shows all of
                // them. Later pages are added whole.
                if (responseObj.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        responseObj.remove(0);
                    }
                } else {
                    responseObj = new ArrayList<>();
                }
            }
            mNewsList.addAll(responseObj);
            mNewsAdapter.notifyDataSetChanged();
            // Turns load-more off when the rows do not fill the screen, so a short ranking does
            // not keep requesting pages.
            mNewsAdapter.disableLoadMoreIfNotFullPage();
        }

        // The share action is attached again after each non-empty response. It reads the title and
        // picture from the static vote bean held by TouPiaoFragment, so that bean must be set
        // before the button is tapped.
        shareBtn.setOnClickListener(v -> {
            new ShareUtils(getActivity()).beginShare("https://web.vote.example/index.html?to=p,voRk&id=" + mVotingId + ",0", "《" + TouPiaoFragment.voteResponseObjBean.getVoting_title() + "》票数排行", "快来投票吧！", false, TouPiaoFragment.voteResponseObjBean.getVoting_pic(), true);
        });
    }

    /**
     * Index 0 goes to first place, 1 to second and 2 to third. Each missing place shows "--" and
     * its layout turns INVISIBLE, so the podium keeps its shape. Any exception inside is caught
     * and printed, which can leave the header partly filled.
     */
    private void initHeader(List<TouPiaoItemListBean.ResponseObjBean> responseObjBean) {
        try {
            if (responseObjBean.size() == 0) {
                firstName.setText("--");
                firstNum.setText("--");
                secondName.setText("--");
                secondNum.setText("--");
                thirdName.setText("--");
                thirdNum.setText("--");
                firstLayout.setVisibility(View.INVISIBLE);
                secondLayout.setVisibility(View.INVISIBLE);
                thirdLayout.setVisibility(View.INVISIBLE);
                rankContentLayout.setVisibility(View.GONE);
                rank_content_less_view.setVisibility(View.VISIBLE);
            } else if (responseObjBean.size() == 1) {
                firstName.setText(responseObjBean.get(0).getVoting_item_title());
                firstNum.setText(responseObjBean.get(0).getVoting_item_ticket());
                GlideUtils.loadImageViewCircle(getActivity(), responseObjBean.get(0).getVoting_item_pic(), first);
                secondName.setText("--");
                secondNum.setText("--");
                thirdName.setText("--");
                thirdNum.setText("--");
                secondLayout.setVisibility(View.INVISIBLE);
                thirdLayout.setVisibility(View.INVISIBLE);
                rankContentLayout.setVisibility(View.GONE);
                rank_content_less_view.setVisibility(View.VISIBLE);
            } else if (responseObjBean.size() == 2) {
                firstName.setText(responseObjBean.get(0).getVoting_item_title());
                firstNum.setText(responseObjBean.get(0).getVoting_item_ticket());
                GlideUtils.loadImageViewCircle(getActivity(), responseObjBean.get(0).getVoting_item_pic(), first);
                secondName.setText(responseObjBean.get(1).getVoting_item_title());
                secondNum.setText(responseObjBean.get(1).getVoting_item_ticket());
                GlideUtils.loadImageViewCircle(getActivity(), responseObjBean.get(1).getVoting_item_pic(), second);
                thirdName.setText("--");
                thirdNum.setText("--");
                thirdLayout.setVisibility(View.INVISIBLE);
                rankContentLayout.setVisibility(View.GONE);
                rank_content_less_view.setVisibility(View.VISIBLE);
            } else {
                firstName.setText(responseObjBean.get(0).getVoting_item_title());
                firstNum.setText(responseObjBean.get(0).getVoting_item_ticket());
                GlideUtils.loadImageViewCircle(getActivity(), responseObjBean.get(0).getVoting_item_pic(), first);
                secondName.setText(responseObjBean.get(1).getVoting_item_title());
                secondNum.setText(responseObjBean.get(1).getVoting_item_ticket());
                GlideUtils.loadImageViewCircle(getActivity(), responseObjBean.get(1).getVoting_item_pic(), second);
                thirdName.setText(responseObjBean.get(2).getVoting_item_title());
                thirdNum.setText(responseObjBean.get(2).getVoting_item_ticket());
                GlideUtils.loadImageViewCircle(getActivity(), responseObjBean.get(2).getVoting_item_pic(), third);
                // A fourth entry means the list below will have rows, so it is shown; exactly
                // three entries leave it hidden.
                if (responseObjBean.size() > 3) {
                    rankContentLayout.setVisibility(View.VISIBLE);
                    rank_content_less_view.setVisibility(View.GONE);
                } else {
                    rankContentLayout.setVisibility(View.GONE);
                    rank_content_less_view.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTouPiaoShuoming(TouPiaoShuomingBean responseObj) {

    }

    @Override
    public void onGetTouPiaoItemDetail(TouPiaoItemDetailBean responseObj) {

    }

    @Override
    public void onGetTouPiaoResult(ResultBean responseObj, int position) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to run its own load-more; paging is left to
        // the adapter.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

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
        // Undoes the increment from onLoadMoreRequested, so the retried load asks for the same
        // page.
        if (currentPage > 1) {
            currentPage--;
        }
        mNewsAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before the request and is reversed by onLoadMoreFail; passing false
        // keeps the header and the current rows.
        currentPage++;
        KLog.i("MARK", "onLoadMoreRequested currentPage=" + currentPage);
        mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, "", rank, false);
    }

    @Override
    public View getStateViewRoot() {
        // Returned to the base class as the root for its state view.
        return rootLayout;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The back arrow defers to the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int whichView) {
        // Retry restarts from page 1 and rebuilds the header; when offline it stays on the
        // no-network view.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            currentPage = 1;
            mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, "", rank, true);
        } else {
            loading.showNoNet();
        }
    }


    /**
     * Reports page start and end to analytics as the fragment becomes visible or hidden, but only
     * when its simple class name is a key in Constants.STATISTICS_ROLE; the mapped value is the
     * page name that gets reported.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
