/*
 * Shows a pull-to-refresh list of items for the one channel code passed in the arguments. loadData
 * shows the channel's last locally saved record, and calls the presenter only when no record
 * exists. When the saved record is at least a minute old, it starts a refresh instead. The
 * presenter answers through onGetChannelDataSuccess, which replaces mNewsList, redraws the adapter
 * and saves the list as JSON, or through onError, which shows a tip and possibly a retry page.
 * Load-more swaps in another saved record taken from NewsRecordHelper rather than calling the
 * network.
 */
package com.fendaria.sport.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.Channel;
import com.fendaria.sport.model.entity.NewsRecord;
import com.fendaria.sport.model.event.TabRefreshCompletedEvent;
import com.fendaria.sport.model.response.ChannelBean;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.NewsListPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.NewsRecordHelper;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.INewsListView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体育活动场馆列表
 */
public class TemplateVenuesFragment extends BaseFragment<NewsListPresenter>
    implements INewsListView, BGARefreshLayout.BGARefreshLayoutDelegate,
    BaseQuickAdapter.RequestLoadMoreListener {

  private static final String TAG = TemplateVenuesFragment.class.getSimpleName();

  @BindView(R.id.tip_view)
  TipView mTipView;
  @BindView(R.id.refresh_layout)
  BGARefreshLayout mRefreshLayout;
  @BindView(R.id.fl_content)
  LinearLayout mLinearLayout;
  @BindView(R.id.rv_news)
  PowerfulRecyclerView mRvNews;

  protected BaseQuickAdapter mNewsAdapter;

  /**
   * Backing list for mNewsAdapter; every load clears it and adds a whole batch, so it holds one
   * batch at a time.
   */
  private List<ChannelBean.ItemBean> mNewsList = new ArrayList<>();

  /**
   * Record now shown; loadData makes it non-null, replacing a missing saved record with an empty
   * NewsRecord.
   */
  private NewsRecord mNewsRecord;
  private String mChannelCode;

  private boolean isVideoList;
  private RotateAnimation mRotateAnimation;

  /**
   * postRefreshCompletedEvent posts a TabRefreshCompletedEvent only while this is true, then
   * resets it.
   */
  private boolean isClickTabRefreshing;
  private Gson mGson = new Gson();

  public static TemplateVenuesFragment newInstance(Channel channel) {
    TemplateVenuesFragment fragment = new TemplateVenuesFragment();
    Bundle bundle = new Bundle();
    bundle.putString("channelCode", channel.channelCode);
    // True only for the exact, case-sensitive code "video"; a null channelCode throws
    // NullPointerException here.
    bundle.putBoolean("isVideoList", channel.channelCode.equals("video"));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected NewsListPresenter createPresenter() {
    return new NewsListPresenter(this);
  }

  @Override
  public View getStateViewRoot() {
    return mLinearLayout;
  }

  @Override
  public void initView(View rootView) {

    mRefreshLayout.setDelegate(this);
    mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
    refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
    refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
    refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
    refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
  }

  @Override
  public void initData() {
    // Reads the bundle built in newInstance; isVideoList falls back to false when the key is
    // absent.
    mChannelCode = getArguments().getString("channelCode");
    isVideoList = getArguments().getBoolean("isVideoList", false);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_template;
  }

  @Override
  protected void loadData() {
    //优先展示本地保存的记录，没有记录时才请求接口
    mNewsRecord = NewsRecordHelper.getLastNewsRecord(mChannelCode);
    // With nothing saved, start from an empty record and fetch; the list is filled later in
    // onGetChannelDataSuccess.
    if (mNewsRecord == null) {
      mNewsRecord = new NewsRecord();
      mPresenter.getChannelData(mChannelCode);
    } else {
      List<ChannelBean.ItemBean> newsList = NewsRecordHelper.convertToTemplateList(mNewsRecord.getJson());

      mNewsList.clear();
      mNewsList.addAll(newsList);
      mNewsAdapter.notifyDataSetChanged();
      mStateView.showContent();

      // Cached data at least 60000 ms old triggers a refresh. A record saved 90 s ago gives 90000
      // >= 60000 and refreshes, while one saved 30 s ago is only shown.
      if (System.currentTimeMillis() - mNewsRecord.getTime() >= 60000) {
        mRefreshLayout.beginRefreshing();
      }
    }
  }

  @Override
  public void initListener() {
  }

  @Override
  public void onGetChannelDataSuccess(ChannelBean channelBean) {
    //停止刷新
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }

    // The state view changes only while nothing is on screen: an empty response shows the empty
    // page and stops, and anything else switches to content.
    if (ListUtils.isEmpty(mNewsList)) {
      if (ListUtils.isEmpty(channelBean.getContentList())) {
        mStateView.showEmpty();
        return;
      } else {
        mStateView.showContent();
      }
    }

    // With items already shown, an empty response keeps them and the saved record unchanged, and
    // only shows a toast.
    if (ListUtils.isEmpty(channelBean.getContentList())){
      UIUtils.showToast(UIUtils.getString(R.string.no_news_now));
      return;
    }

    mNewsList.clear();
    mNewsList.addAll(channelBean.getContentList());
    mNewsAdapter.notifyDataSetChanged();
    //有新内容就直接展示，没有新内容就显示没有更新的消息
    mTipView.show(channelBean.getTips().getDisplay_info());

    //保存最新一批新闻到数据库
    NewsRecordHelper.save(mChannelCode, mGson.toJson(mNewsList));
  }

  @Override
  public void onError() {
    mTipView.show();
    //当页面空页面的时候才需要页面提示网络错误
    if (ListUtils.isEmpty(mNewsList)) {
      mStateView.showRetry();
    }
    //停止刷新
    if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
      mRefreshLayout.endRefreshing();
    }

    // Only this error path calls it; the success path above never posts the completion event.
    postRefreshCompletedEvent();
  }

  private void postRefreshCompletedEvent() {
    if (isClickTabRefreshing) {
      EventBus.getDefault().post(new TabRefreshCompletedEvent());
      isClickTabRefreshing = false;
    }
  }

  // **********************刷新回调************************/

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    //判断网络不可用直接结束刷新状态，并且显示提示
    if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
      mTipView.show();
      //停止刷新
      if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
        mRefreshLayout.endRefreshing();
      }
    } else {
      // The result comes back through onGetChannelDataSuccess or onError, and each of these ends
      // the refreshing state.
      mPresenter.getChannelData(mChannelCode);
    }
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false tells the refresh layout it has nothing to load, so paging is left to
    // onLoadMoreRequested.
    return false;
  }

  @Override
  public void onLoadMoreRequested() {
    // Pages 0 and 1 end loading at once, without querying saved records.
    if (mNewsRecord.getPage() == 0 || mNewsRecord.getPage() == 1) {
      mNewsAdapter.loadMoreEnd();
      return;
    }

    // Looks up a saved record from the current page; a null result also ends loading.
    NewsRecord tempNewsRecord = NewsRecordHelper.getPreNewsRecord(mChannelCode, mNewsRecord.getPage());
    if (tempNewsRecord == null) {
      mNewsAdapter.loadMoreEnd();
    } else {
      mNewsRecord = tempNewsRecord;
      long startTime = System.currentTimeMillis();
      final List<ChannelBean.ItemBean> newsList = NewsRecordHelper.convertToTemplateList(mNewsRecord.getJson());
      long timeCost = System.currentTimeMillis() - startTime;
      // Pads the read to one second. A 300 ms conversion waits 700 ms, while 1200 ms gives max(0,
      // -200) = 0 and posts at once.
      long waitTime = Math.max(0, 1000 - timeCost);

      //读取耗时不足一秒时补足到一秒再展示
      if (waitTime >= 0) {
        UIUtils.postTaskDelay(new Runnable() {
          @Override
          public void run() {
            // Replaces the list with the loaded batch rather than appending to it.
            mNewsAdapter.loadMoreComplete();
            mNewsList.clear();
            mNewsList.addAll(newsList);
            mNewsAdapter.notifyDataSetChanged();
          }
        }, (int) waitTime);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
