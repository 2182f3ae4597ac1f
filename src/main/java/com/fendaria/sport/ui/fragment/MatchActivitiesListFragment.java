/*
 * Shows one paged list of activities, with pull-to-refresh, tap-to-load-more and a full-screen
 * loading/empty/error view. loadData, refresh, retry and load-more all ask the presenter for a
 * page of 15 rows, and the presenter answers through the IJoinActivitiesListView callbacks. The
 * `page` field is state they share: refresh and retry set it to 1, load-more raises it before
 * asking, and the result handler reads it to choose between replacing and appending rows. Tapping
 * a row opens a web view for that activity. Visibility changes are reported to analytics as page
 * start and page end.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.fendaria.sport.ui.activity.HuodongWebViewActivity;
import com.fendaria.sport.ui.adapter.ActivityAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.JoinActivitiesListPresenter;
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

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MatchActivitiesListFragment extends BaseFragment<JoinActivitiesListPresenter> implements IJoinActivitiesListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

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
    /**
     * Backing list handed to the adapter in initData; after that, rows change only through the
     * adapter's setNewData and addData.
     */
    private List<JoinActivitiesListBean.ResponseObjBean> data = new ArrayList<>();
    private ActivityAdapter activityAdapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * 1-based number of the page most recently requested; every request passes it together with a
     * page size of 15.
     */
    private int page = 1;

    @Override
    protected JoinActivitiesListPresenter createPresenter() {
        return new JoinActivitiesListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static MatchActivitiesListFragment newInstance(MatchTitleBean.ResponseObjBean responseObjBean) {
        MatchActivitiesListFragment fragment = new MatchActivitiesListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {

        mRefreshLayout.setDelegate(this);
        loading.setOnRetryClickListener(this);
        // A grid with a span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        //设置下拉刷新样式
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Paging is not started by the refresh layout: onBGARefreshLayoutBeginLoadingMore returns
        // false, and later pages are requested from onLoadMoreRequested through the adapter.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);

    }

    @Override
    public void initData() {
        activityAdapter = new ActivityAdapter(data);
        activityAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(activityAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开活动详情
                Intent mintent = new Intent(getActivity(), HuodongWebViewActivity.class);
                // The row is read from the adapter's current data, so the position still matches
                // after pages have been appended or replaced.
                mintent.putExtra("activityId",activityAdapter.getData().get(position).getSyn_activity_id());
                mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(mintent);
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the full-screen spinner, then requests the current page, which is 1 on a first
        // load.
        loading.showLoading();
        mPresenter.getSynActivityList(page, 15);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onError() {
        // A failure replaces the content with the timeout view.
        loading.showNetTimeout();
        // The pull-down spinner is ended only if it is running, since an error can also follow the
        // first load.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreFail() {
        // A failed later page puts the page back so the next load-more asks for it again.
        if (page > 1) {
            page--;
            activityAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetVoteSuccess(VoteBean voteBean) {

    }

    @Override
    public void onGetSynActivityList(List<JoinActivitiesListBean.ResponseObjBean> synActivityList) {
        loading.showSuccess();
        // The spinner is ended on every result, whether the request came from a refresh, a retry
        // or load-more.
        mRefreshLayout.endRefreshing();

        // Page 1 comes from the first load, a refresh or a retry, so it replaces the list; any
        // later page is appended.
        if (page == 1) {
            activityAdapter.setNewData(synActivityList);
        } else {
            activityAdapter.addData(synActivityList);
        }
        // A page shorter than the 15 requested ends paging: 15 rows calls loadMoreComplete so the
        // footer can ask for the next page, while 7 rows or none calls loadMoreEnd and nothing
        // more is asked. This 15 must stay equal to the page size passed to the presenter.
        if (ListUtils.isEmpty(synActivityList) || synActivityList.size() < 15) {
            activityAdapter.loadMoreEnd();
        } else {
            activityAdapter.loadMoreComplete();
        }
        // With no rows at all, the refresh layout is hidden and the no-data view is shown, so the
        // user can only start again through that view's retry.
        if (activityAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onError(String msg) {
        // Brings the content back and shows the message, leaving the page number and the refresh
        // state as they are.
        loading.showSuccess();
        UIUtils.showToast(msg);
    }

    @Override
    public void onLoadMoreRequested() {

        // The number is raised before the request; onLoadMoreFail lowers it again if that page
        // fails.
        page++;
        mPresenter.getSynActivityList(page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the spinner is stopped and the tip view is shown; the page number and the
        // rows are left unchanged.
        if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mMatchTipView.show();
            return;
        }
        // Resetting to 1 makes the result replace the whole list.
        page = 1;

        // The request is sent after a 500 ms delay, and `page` is read when the delayed task runs.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                mPresenter.getSynActivityList(page, 15);
            }
        },500);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void onNoDataAndNoNetClickListener(int state) {
        // Retry from the no-data or no-network view starts again at page 1 without showing the
        // spinner.
        page = 1;
        mPresenter.getSynActivityList(page, 15);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The class's simple name is the key into STATISTICS_ROLE; page start is sent when the
        // fragment becomes visible and page end when it is hidden, and only if that key has a
        // mapping.
        String userActivity = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(userActivity));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(userActivity));
            }
        }
    }
}
