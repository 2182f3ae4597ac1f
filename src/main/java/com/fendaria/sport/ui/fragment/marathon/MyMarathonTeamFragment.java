/*
 * Lists the user's marathon teams in two tabs, teams created (teamType "0") and teams joined
 * ("1"), loading them 15 at a time through MyMarathonTeamPresenter. Switching tab, becoming
 * visible and retrying from the LoadingView overlay each reset page to 1 and request the list
 * again. Reaching the end of the list advances page and requests the next batch. The presenter
 * reports back through onGetMyMarathonTeamSuccess, onFail or onError. These fill or extend the
 * adapter, step page back after a failed load-more, and choose between the overlay states and the
 * separate no-data panel.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonTeam;
import com.fendaria.sport.module.marathonTeamDetail.MarathonTeamDetailActivity;
import com.fendaria.sport.ui.adapter.marathon.MyMarathonTeamAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.marathon.MyMarathonTeamPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMyMarathonTeamView;

import java.util.List;

/**
 * 我的赛事团队
 *
 */
public class MyMarathonTeamFragment extends BaseFragment<MyMarathonTeamPresenter> implements IMyMarathonTeamView, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_my_marathon_team)
    RecyclerView rv_my_marathon_team;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.my_create_team)
    TextView my_create_team;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.my_join_team)
    TextView my_join_team;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Sent unchanged to the presenter; onClick sets it, and orderStatusChange styles the tabs from
     * it.
     */
    private String teamType = "0";//0代表我创建的 1代表参与的
    /**
     * 1-based; page 1 replaces the adapter's items, later pages append to them.
     */
    private int page = 1;
    private MyMarathonTeamAdapter myMarathonTeamAdapter = new MyMarathonTeamAdapter();

    public static MyMarathonTeamFragment newInstance() {
        return new MyMarathonTeamFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        // Matches the initial teamType of "0", so the created tab starts out selected before any
        // click.
        my_create_team.setSelected(true);
        rv_my_marathon_team.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_my_marathon_team.setAdapter(myMarathonTeamAdapter);
        myMarathonTeamAdapter.setLoadMoreView(new CustomLoadMoreView());
        myMarathonTeamAdapter.setOnLoadMoreListener(this, rv_my_marathon_team);
        // Any scroll turns load-more back on after a failed page disabled it, so scrolling again
        // can retry.
        rv_my_marathon_team.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                myMarathonTeamAdapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    protected MyMarathonTeamPresenter createPresenter() {
        return new MyMarathonTeamPresenter(this);
    }

    @Override
    protected void loadData() {
        // page is not reset here; callers that need a fresh list, such as orderStatusChange, set
        // page to 1 before calling.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getMyMarathonTeamList(page, 15, teamType);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only teams whose getTeamState() is "2" open MarathonTeamDetailActivity, which receives
        // the team and match ids as the teamId and matchId extras; clicks on any other team do
        // nothing.
        myMarathonTeamAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyMarathonTeam myMarathonTeam = (MyMarathonTeam) adapter.getItem(position);
            if ("2".equals(myMarathonTeam.getTeamState())) {
                //跳转到marathonTeamDetail页面
                Intent intent = new Intent().setClass(mActivity, MarathonTeamDetailActivity.class);
                intent.putExtra("teamId",myMarathonTeam.getTeamId());
                intent.putExtra("matchId",myMarathonTeam.getMatchId());
                startActivity(intent);
            }
        });
    }

    /**
     * Both tab views share this handler, and the clicked view's id picks the new teamType. Any
     * other id keeps the current type, but the list still reloads.
     */
    @OnClick({R.id.my_create_team, R.id.my_join_team})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_create_team:
                teamType = "0";
                break;
            case R.id.my_join_team:
                teamType = "1";
                break;
            default:
                break;
        }
        orderStatusChange();
    }

    private void orderStatusChange() {
        // The chosen tab gets opaque white text and the selected state, and the other tab gets
        // 0xff666666 gray text and no selection. Any other teamType leaves the styling unchanged.
        switch (teamType) {
            case "0":
                my_create_team.setTextColor(0xffffffff);
                my_join_team.setTextColor(0xff666666);
                my_create_team.setSelected(true);
                my_join_team.setSelected(false);
                break;

            case "1":
                my_join_team.setTextColor(0xffffffff);
                my_create_team.setTextColor(0xff666666);
                my_create_team.setSelected(false);
                my_join_team.setSelected(true);
                break;
            default:
                break;
        }
        // Resetting page before loadData makes the request fetch page 1 of the new tab, so its
        // results replace the previous tab's items instead of being appended to them.
        page = 1;
        loadData();
    }

    @Override
    public void onFail() {
        // onFail and onError differ only in the page-1 overlay (timeout here, data failure there)
        // and in the toast text. On later pages both step page back, e.g. from 3 to 2, so the next
        // load-more retries page 3. Both then restore the success overlay and disable load-more
        // until the next scroll.
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            page--;
            loading.showSuccess();
            UIUtils.showToast("网络开小差了");
            myMarathonTeamAdapter.loadMoreFail();
            myMarathonTeamAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError() {
        if (page == 1) {
            loading.showGetDataFailed();
        } else {
            page--;
            loading.showSuccess();
            UIUtils.showToast("获取数据失败！");
            myMarathonTeamAdapter.loadMoreFail();
            myMarathonTeamAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onGetMyMarathonTeamSuccess(List<MyMarathonTeam> marathonTeamList, int total) {

        loading.showSuccess();
        if (page == 1) {
            myMarathonTeamAdapter.setNewData(marathonTeamList);
            rv_my_marathon_team.scrollToPosition(0);
        } else {
            myMarathonTeamAdapter.addData(marathonTeamList);
        }
        // With total 20, page 1 holds 15 items and calls loadMoreComplete. Page 2 adds 5, reaching
        // 20, and calls loadMoreEnd, so no further page is requested.
        if (myMarathonTeamAdapter.getData().size() >= total) {
            myMarathonTeamAdapter.loadMoreEnd();
        } else {
            myMarathonTeamAdapter.loadMoreComplete();
        }
        // The no-data panel is separate from the LoadingView overlay: it is shown on top of the
        // success state when the adapter ends up empty, and hidden again once items exist.
        if (myMarathonTeamAdapter.getData().size() <= 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            //暂无团队
            if ("0".equals(teamType)) {
                tv_nodata.setText("暂无团队");
            } else {
                tv_nodata.setText("暂无团队");
            }
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(getActivity())) {
            // Advanced before the request so the success callback appends; onFail and onError undo
            // the step if the request fails.
            page++;
            loading.showLoadingDialog();
            mPresenter.getMyMarathonTeamList(page, 15, teamType);
        } else {
            // With no network page is not advanced; the footer shows failure and load-more stays
            // off until the user scrolls.
            UIUtils.showToast("当前无网络连接，请检查后重试！");
            myMarathonTeamAdapter.loadMoreFail();
            myMarathonTeamAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            // Resetting page makes a retry reload the current tab from its first page, replacing
            // whatever the adapter held.
            page = 1;
            mPresenter.getMyMarathonTeamList(page, 15, teamType);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, the current tab is reloaded from page 1;
        // becoming hidden requests nothing. The base class is notified only after the request has
        // been issued.
        if (isVisible) {
            if (CommonUtils.netIsConnected(getActivity())) {
                loading.showLoading();
                page = 1;
                mPresenter.getMyMarathonTeamList(page, 15, teamType);
            } else {
                loading.showNoNet();
            }
        }
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_team_marathon;
    }
}
