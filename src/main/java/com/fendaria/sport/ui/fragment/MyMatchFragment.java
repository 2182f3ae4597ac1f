/*
 * Shows a paged, pull-to-refresh list of matches, fetched through MyMatchPresenter with the token
 * stored under "TOKEN" in PreUtils. currentPage is the shared paging state: resume, the retry
 * button and pull-down set it to 1, load-more raises it before asking for the next page, and a
 * failed load-more lowers it again. The presenter reports back through the IMyMatchView callbacks.
 * Each callback that handles the list or load-more first ends any running pull-down refresh, then
 * replaces or appends adapter data and switches the LoadingView between loading, success, no-data,
 * no-network and timeout states. Visibility changes report page start and end to MobclickAgent for
 * class names listed in Constants.STATISTICS_ROLE.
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
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.model.response.MySignPersonOrTLeaderDetailBean;
import com.fendaria.sport.model.response.MySignSingleDetailBean;
import com.fendaria.sport.model.response.MySignSingleJoinInfoBean;
import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.model.response.MySignTeamItemListBean;
import com.fendaria.sport.model.response.MySignTeamMemberInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.ui.adapter.MyMatchAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MyMatchPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyMatchFragment extends BaseFragment<MyMatchPresenter> implements IMyMatchView,
    BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener{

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

  private MyMatchAdapter mAdapter;
  /**
   * Backing list handed to the adapter when it is built in initView.
   */
  private ArrayList<MyMatchListBean.ResponseObjBean> mList = new ArrayList<>();
  private int currentPage = 1;
  /**
   * Page size sent with every request; a page with fewer items than this, such as 9 of 15, is
   * treated as the last page.
   */
  private int limit = 15;
  private String mCategoryCode;

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_my_match;
  }

  @Override
  protected MyMatchPresenter createPresenter() {
    return new MyMatchPresenter(this);
  }

  public static MyMatchFragment newInstance(MatchTitleBean.ResponseObjBean matchTitleBean) {
    MyMatchFragment fragment = new MyMatchFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView(View rootView) {
    mRefreshLayout.setDelegate(this);
    loading.setOnRetryClickListener(this);
    // A grid with a span count of 1 lays the items out in a single column.
    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
    mAdapter = new MyMatchAdapter(mActivity, mList);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setEnableLoadMore(true);
    // Binding load-more to the recycler view makes the adapter call onLoadMoreRequested when the
    // list is scrolled near its end.
    mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    // 设置下拉刷新
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
    refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
    refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
    refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
    refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
    mRefreshLayout.setPullDownRefreshEnable(true);
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);
  }

  @Override
  public void initData() {

  }

  @Override
  public void onResume() {
    super.onResume();
    // This request runs on every resume and reloads the list from the first page.
    if (CommonUtils.netIsConnected(getActivity())) {
      loading.showLoading();
      currentPage = 1;
      // Same request as the retry handler, with the last flag true; pull-down and load-more pass
      // false.
      mPresenter.getMyMatchList(PreUtils.getString("TOKEN", ""), currentPage, limit, true);
    } else {
      loading.showNoNet();
    }
  }

  @Override
  public void loadData() {
  }

  @Override
  public void initListener() {
  }

  @Override
  public void onError() {
    // The timeout screen only replaces the list when it has nothing in it, so items already loaded
    // stay visible after a failed request.
    if (ListUtils.isEmpty(mList)) {
      loading.showNetTimeout();
    }
    // Closing the header only while it is refreshing leaves an idle layout untouched.
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }
  }

  // 获取比赛列表成功
  @Override
  public void onGetMyMatchItemList(List<MyMatchListBean.ResponseObjBean> saiShiListDatas) {
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }
    loading.showSuccess();
    // Page 1 replaces everything, so a refresh drops old rows; any later page is appended after
    // the rows already shown.
    if (currentPage == 1) {
      mAdapter.setNewData(saiShiListDatas);
    } else {
      mAdapter.addData(saiShiListDatas);
    }
    // A null, empty or short page calls loadMoreEnd, which stops further load-more requests; a
    // full page of 15 items keeps them enabled.
    if (ListUtils.isEmpty(saiShiListDatas) || saiShiListDatas.size() < limit) {
      mAdapter.loadMoreEnd();
    } else {
      mAdapter.loadMoreComplete();
    }
    // This reads the adapter's data after the update, so an empty first page hides the list and
    // shows the no-data screen, while an empty later page keeps the rows already appended.
    if (mAdapter.getData().size() <= 0) {
      mRefreshLayout.setVisibility(View.GONE);
      loading.showNoData();
    } else {
      mRefreshLayout.setVisibility(View.VISIBLE);
    }
  }

  // 获取赛事详情成功
  @Override public void onGetMySignSingleDetail(MySignSingleDetailBean.ResponseObjBean responseObjBean) {

  }

  // 获取赛事详情成功
  @Override public void onGetMySignTeamDetail(MySignTeamDetailBean.ResponseObjBean responseObjBean) {

  }

  // 获取团体赛球队成员
  @Override public void onGetMySignTeamItemList(MySignTeamItemListBean mySignTeamItemListBean) {

  }

  // 取消报名成功
  @Override public void onGetCancelSignResult(CommonBean commonBean) {

  }

  // 获取队长或个人报名信息
  @Override public void onGetPlaysJoinInfo(MySignPersonOrTLeaderDetailBean.ResponseObjBean responseObjBean) {

  }

  // 获取队员报名信息
  @Override public void onGetTeamMemberJoinInfo(MySignTeamMemberInfoBean.ResponseObjBean responseObjBean) {

  }

  // 获取个人报名信息
  @Override public void onGetPlayJoinInfo(MySignSingleJoinInfoBean.ResponseObjBean responseObjBean) {

  }

  // 获取报名团体队列表
  @Override public void onGetTeamPersonList(TeamPersonListBean teamPersonListBean) {

  }

  @Override
  public void onLoadMoreEnd() {
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }
    // Marks the list as finished, so no more onLoadMoreRequested calls follow until the data is
    // replaced.
    mAdapter.loadMoreEnd();
  }

  @Override
  public void onLoadMoreComplete() {
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }
    // Re-enables load-more so scrolling to the end can request the next page.
    mAdapter.loadMoreComplete();
  }

  @Override
  public void onLoadMoreFail() {
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }
    // The failed page was never shown, so the next load-more requests it again.
    if (currentPage > 1) {
      // The guard keeps currentPage from dropping below 1.
      currentPage--;
    }
    mAdapter.loadMoreFail();
  }

  @Override
  public void onGetDataFailed() {
    loading.showGetDataFailed();
  }

  @Override
  public void onLoadMoreRequested() {
    // The page is raised before the request. If page 2 is loaded and this asks for 3 but it fails,
    // onLoadMoreFail sets it back to 2, so the next attempt asks for 3 again.
    currentPage++;
    mPresenter.getMyMatchList(PreUtils.getString("TOKEN", ""), currentPage, limit, false);
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    if (CommonUtils.netIsConnected(getActivity())) {
      currentPage = 1;
      // Pull-down does not show the LoadingView; the list stays visible while the header spins,
      // and page 1 replaces it when it arrives.
      mPresenter.getMyMatchList(PreUtils.getString("TOKEN", ""), currentPage, limit, false);
    } else {
      // With no network no request is sent, so the tip is shown and the header is closed here;
      // nothing else would end it.
      mMatchTipView.show();
      if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
        mRefreshLayout.endRefreshing();
      }
    }
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false makes the refresh layout start no load-more of its own; paging goes only
    // through the adapter's onLoadMoreRequested.
    return false;
  }

  @Override
  public void onNoDataAndNoNetClickListener(int status) {
    // Retry from the no-data or no-network screen repeats the onResume load from page 1.
    if (CommonUtils.netIsConnected(getActivity())) {
      loading.showLoading();
      currentPage = 1;
      mPresenter.getMyMatchList(PreUtils.getString("TOKEN", ""), currentPage, limit, true);
    } else {
      loading.showNoNet();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    String simpleName = getClass().getSimpleName();
    if (isVisibleToUser) {
      // A class whose simple name is not a key in STATISTICS_ROLE reports nothing; a listed one
      // sends its mapped name as page start when shown and page end when hidden.
      if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
        MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(simpleName));
      }
    } else {
      if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
        MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(simpleName));
      }
    }
  }
}
