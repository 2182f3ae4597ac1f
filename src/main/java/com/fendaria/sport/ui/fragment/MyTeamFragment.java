/*
 * Displays a paged, single-column list of team items fetched through MyTeamPresenter, which
 * answers through the IMyTeamView callbacks. loadData asks for page 1, and onLoadMoreRequested
 * asks for each later page. Both send a page size of 15 and the token saved under "TOKEN". Each
 * non-empty page is appended to mList, which the adapter was built on. The state view switches
 * between empty, content and retry depending on whether any items are held yet. currentPage is the
 * shared cursor: it rises before each load-more request and falls back after a failed one.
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
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.ui.adapter.MyTeamAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MyTeamPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyTeamView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyTeamFragment extends BaseFragment<MyTeamPresenter>
        implements IMyTeamView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.saishi_tip_view)
    TipView mMatchTipView;
    @BindView(R.id.rv_saishi)
    PowerfulRecyclerView mRecyclerView;
    @BindView(R.id.saishi_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.saishi_content)
    LinearLayout mMatchContent;

    private MyTeamAdapter mAdapter;
    /**
     * Holds every item received so far across pages. Whether it is empty decides if results go to
     * the whole-screen state view or to the adapter's load-more handling.
     */
    private ArrayList<MyTeamListBean.ResponseObjBean> mList = new ArrayList<>();

    /**
     * Page number of the latest request. It starts at 1 for the first load and is never lowered
     * below 1 in onLoadMoreFail.
     */
    private int currentPage = 1;
    private String mCategoryCode;

    Unbinder unbinder;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_team;
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    public static MyTeamFragment newInstance(MatchTitleBean.ResponseObjBean responseObjBean) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setDelegate(this);
        // A grid with a single span lays the items out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        bgaNormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        bgaNormalRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        bgaNormalRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        bgaNormalRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // Pull-down refresh is switched off, which is why onBGARefreshLayoutBeginRefreshing can
        // stay empty. The endRefreshing checks in the callbacks only act if the layout is in the
        // refreshing state.
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRecyclerView);
    }

    @Override
    public void initListener() {

        // The adapter is created and attached only while no items are held. Calling this again
        // after data has arrived keeps the existing adapter and its load-more listener.
        if (ListUtils.isEmpty(mList)) {
            mAdapter = new MyTeamAdapter(mActivity, mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setEnableLoadMore(true);//开启加载更多功能
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);//注册加载更多回调

        }
    }

    @Override
    public void loadData() {
        // A missing token yields the empty-string default, and the request is still sent with it.
        String tmpTokenStr = PreUtils.getString("TOKEN", "");
        mPresenter.getMyTeamList(tmpTokenStr, "", currentPage, 15, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError() {
        mMatchTipView.show();
        // With items already shown, the retry state is skipped so the list stays visible next to
        // the tip view.
        if (ListUtils.isEmpty(mList)) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetMyTeamItemList(List<MyTeamListBean.ResponseObjBean> responseObj) {

        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }

        // An empty mList marks the first load. An empty first page shows the empty state and
        // stops, while a non-empty one switches to content and falls through. For example, a first
        // page of 15 items shows content and is appended below, leaving mList with 15 items.
        if (ListUtils.isEmpty(mList)) {
            if (ListUtils.isEmpty(responseObj)) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }

        }

        // An empty page only gets here when items are already held, so it means paging has run out
        // and the adapter's load-more is ended.
        if (ListUtils.isEmpty(responseObj)) {
            mAdapter.loadMoreEnd();
            return;
        }

        mList.addAll(responseObj);
        mAdapter.notifyDataSetChanged();
        // Turns load-more off when the items do not fill the visible area, so a short list does
        // not keep asking for pages.
        mAdapter.disableLoadMoreIfNotFullPage();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout out of loading more. Paging is driven by the
        // adapter's onLoadMoreRequested instead.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMoreEnd() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // Undoes the increment made in onLoadMoreRequested so a retry asks for the same page. A
        // failed request for page 3 sets currentPage back to 2, and the next request raises it to
        // 3 again.
        if (currentPage > 1) {
            currentPage--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request. Later pages use the same size of 15.
        currentPage++;
        String tmpTokenStr = PreUtils.getString("TOKEN", "");
        mPresenter.getMyTeamList(tmpTokenStr, "", currentPage, 15, false);
    }

    /**
     *
     * 友盟统计
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            // Page start and end are reported to MobclickAgent only for fragments whose simple
            // class name is a key in STATISTICS_ROLE. The mapped value is used as the page name.
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));

        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
        }
    }
}
