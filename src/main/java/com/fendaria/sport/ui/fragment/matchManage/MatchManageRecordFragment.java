/*
 * Shows a paged list of records for one match, whose id is stored in the arguments by newInstance.
 * loadData resets to page 1 and asks the presenter for 15 rows. Pull-down refresh and the retry
 * click both route back to loadData, while the adapter's load-more callback advances page and
 * requests the next 15. Every response lands in onGetMatchJoinRecordList, which replaces or
 * appends rows based on page, decides whether more pages may exist, and switches between the list
 * and the LoadingView's empty state. onError steps page back after a failed load-more so that page
 * is requested again.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageRecordAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageRecordPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchManageRecordView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchManageRecordFragment extends BaseFragment<MatchManageRecordPresenter> implements
        IMatchManageRecordView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.rv_record)
    RecyclerView rv_record;//名单

    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.brl_match_manage_record)
    BGARefreshLayout brl_match_manage_record;

    /**
     * Backing list handed to the adapter in initView; the adapter's setNewData and addData change
     * what is displayed from then on.
     */
    private List<MatchManageRecordBean.ResponseObjBean> data = new ArrayList<>();
    private MatchManageRecordAdapter matchManageRecordAdapter;

    @Override
    protected MatchManageRecordPresenter createPresenter() {
        return new MatchManageRecordPresenter(this);
    }

    /**
     * loadData and onLoadMoreRequested read match_id back from these arguments on every request,
     * so the fragment needs to be created here for them to find it.
     */
    public static MatchManageRecordFragment newInstance(String match_id) {
        MatchManageRecordFragment fragment = new MatchManageRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current page, shared by request and response handlers: 1 means the next response replaces
     * the list, anything above 1 means it is appended.
     */
    private int page = 1;

    @Override
    protected void loadData() {
        // Offline, the presenter is never called and only the no-network state is shown.
        if (CommonUtils.netIsConnected(getActivity())) {
            // Reset before the request so the response is treated as a fresh first page, even when
            // this is a pull-down refresh after several load-mores.
            page = 1;
            loading.showLoading();
            mPresenter.getMatchJoinValidationRecordList(getArguments().getString("match_id"), 1, 15);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registering this fragment as the delegate is what makes a pull-down call
        // onBGARefreshLayoutBeginRefreshing.
        brl_match_manage_record.setDelegate(this);
        brl_match_manage_record.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_match_manage_record.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        matchManageRecordAdapter = new MatchManageRecordAdapter(data);
        rv_record.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_record.setAdapter(matchManageRecordAdapter);
        loading.setOnRetryClickListener(this);
        // Scrolling to the end of rv_record then calls onLoadMoreRequested.
        matchManageRecordAdapter.setOnLoadMoreListener(this, rv_record);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_match_manage_record;
    }

    @Override
    public void onGetMatchJoinRecordList(MatchManageRecordBean data) {
        loading.showSuccess();
        // Stops the pull-down indicator for any response, whether it came from a refresh or a
        // load-more.
        brl_match_manage_record.endRefreshing();
        if (page == 1) {
            matchManageRecordAdapter.setNewData(data.getResponseObj());
        } else {
            matchManageRecordAdapter.addData(data.getResponseObj());
        }

        // A full page of 15 means more may follow, so load-more stays armed; 7 rows or an empty
        // page calls loadMoreEnd, and no further pages are requested.
        if (!ListUtils.isEmpty(data.getResponseObj()) && data.getResponseObj().size() >= 15) { //数据满15条
            matchManageRecordAdapter.loadMoreComplete();
        } else {
            matchManageRecordAdapter.loadMoreEnd();
        }
        // Tests the adapter's total rows, not this response, so an empty page 3 after two full
        // pages keeps the list visible.
        if (matchManageRecordAdapter.getData().size() <= 0) {
            brl_match_manage_record.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_match_manage_record.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        brl_match_manage_record.endRefreshing();
        // A page above 1 means a load-more failed; e.g. page 3 fails, page drops to 2, and the
        // next load-more asks for 3 again.
        if (page > 1) {
            page--;
            matchManageRecordAdapter.loadMoreFail();
        } else {
            // A first-page failure has no rows to fall back on, so the LoadingView shows its
            // timeout state.
            loading.showNetTimeout();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError undoes it if the request fails.
        page++;
        mPresenter.getMatchJoinValidationRecordList(getArguments().getString("match_id"), page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        // A retry tap while still offline just keeps the no-network state.
        if (CommonUtils.netIsConnected(getActivity())) {
            loadData();
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Analytics page timing: a start on becoming visible and an end on becoming hidden, under the
     * name mapped to this class's simple name in STATISTICS_ROLE; classes without an entry report
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging comes from the adapter's load-more listener instead, so this callback starts
        // nothing and returns false.
        return false;
    }
}
