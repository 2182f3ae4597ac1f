/*
 * Drives a paged list in which page is the shared counter. load, pull-to-refresh and load-more
 * each set page before calling the presenter. The success and failure callbacks read it to choose
 * between replacing and appending rows, or between the empty-view error and the load-more retry.
 * onResume reloads from page 1 every time, and the retry in the empty view does the same. Clicks
 * on a row and on the add button only start other screens, passing extras.
 */
package com.fendaria.sport.module.marathonTeamList;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvirel.uikit.RefreshAndMoreLayout.RefreshAndMoreLayout;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.module.MarathonCreateTeam.MarathonCreateTeamActivity;
import com.fendaria.sport.module.marathonTeamDetail.MarathonTeamDetailActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * Teams of a team race: a page of 15 teams at a time, each opening its team detail, and the add
 * button that creates the user's team (or edits the one the user leads). Started by the race's
 * detail with the race and the user's join state ("0" not signed up, "1" signed up, "2" in a
 * team) as extras.
 */
public class MarathonTeamListActivity extends BaseActivity<MarathonTeamListPresenter> implements IMarathonTeamListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_and_more_layout)
    RefreshAndMoreLayout refreshAndMoreLayout;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tv_match_name)
    TextView tvMatchName;
    @BindView(R.id.iv_add_team)
    ImageView ivAddTeam;

    /**
     * Created in code rather than bound; it serves as the list's empty view, showing loading, no
     * net, no data and the error states.
     */
    private LoadingView loadingView;
    private MarathonTeamListAdapter marathonTeamListAdapter;
    /**
     * 1-based; a refresh or retry goes back to 1.
     */
    private int page = 1;
    /**
     * Sent with every page request and with every screen started from here.
     */
    private String matchId;
    private String matchName;
    private String joinStatus;// 0未报名1已报名团队赛2已加入团队赛
    private String isCanCreateTeam;// 1可创建团队
    private String captainEdit;// 1是队长，可编辑自己的团队
    /**
     * Forwarded to team creation only when the user is a captain or has an unfinished team.
     */
    private String myTeamId;
    private String havaPreTeam;// 是否存在预创建团队0无1有

    @Override
    protected MarathonTeamListPresenter createPresenter() {
        return new MarathonTeamListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar setup runs here, as a side effect of supplying the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_team_list;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("团队列表");
        titleBack.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.GONE);

        Intent intent = getIntent();
        // All extras are read as Strings and may be null; every check below uses "1".equals, so a
        // missing extra counts as not "1".
        matchId = intent.getStringExtra("matchId");
        matchName = intent.getStringExtra("matchName");
        joinStatus = intent.getStringExtra("joinStatus");
        isCanCreateTeam = intent.getStringExtra("isCanCreateTeam");
        captainEdit = intent.getStringExtra("captainEdit");
        myTeamId = intent.getStringExtra("myTeamId");
        havaPreTeam = intent.getStringExtra("havaPreTeam");
        tvMatchName.setText(matchName);
        // A captain edits the team, a user who may create one creates it; anyone else only joins.
        ivAddTeam.setVisibility("1".equals(captainEdit) || "1".equals(isCanCreateTeam) ? View.VISIBLE : View.GONE);

        loadingView = new LoadingView(this);
        loadingView.setOnRetryClickListener(this);
        // Starts with no data; the first page arrives through the load in onResume.
        marathonTeamListAdapter = new MarathonTeamListAdapter(null);
        marathonTeamListAdapter.setJoinStatus(joinStatus, havaPreTeam);
        // The layout's own loading-more is off; paging runs through the adapter's load-more
        // instead, as onBGARefreshLayoutBeginLoadingMore also shows.
        refreshAndMoreLayout.setLoadingMoreEnabled(false)
                .setPullDownRefreshEnable(true)
                .setRefreshLayoutDelegate(this)
                .setEmptyView(loadingView)
                .init();
        refreshAndMoreLayout.setAdapter(marathonTeamListAdapter);
        marathonTeamListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The RecyclerView lets the adapter call onLoadMoreRequested as the end of the list comes
        // into view.
        marathonTeamListAdapter.setOnLoadMoreListener(this, refreshAndMoreLayout.getRecyclerView());
        marathonTeamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent detail = new Intent().setClass(MarathonTeamListActivity.this, MarathonTeamDetailActivity.class);
                // position indexes the adapter's current data, so a tapped row maps to the team
                // shown there.
                detail.putExtra("teamId", marathonTeamListAdapter.getData().get(position).getTeamId());
                detail.putExtra("matchId", matchId);
                startActivity(detail);
            }
        });
    }

    /**
     * Reloads the first page on every return, so a team joined or created meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Without a network, no request is made and page is left unchanged; the empty view offers
        // a retry that calls load again.
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            // Reset to 1 so that onGetMarathonTeamListSuccess replaces the rows instead of
            // appending a second copy of page 1.
            page = 1;
            mPresenter.getMarathonTeamList(matchId, page);
        } else {
            loadingView.showNoNet();
        }
    }

    @OnClick({R.id.title_back, R.id.iv_add_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_add_team:
                Intent intent = new Intent().setClass(this, MarathonCreateTeamActivity.class);
                intent.putExtra("matchId", matchId);
                intent.putExtra("havaPreTeam", havaPreTeam);
                if ("1".equals(captainEdit)) {
                    // A captain always edits their own team, whatever havaPreTeam says.
                    intent.putExtra("myTeamId", myTeamId);
                    intent.putExtra("title", "编辑团队");
                } else {
                    // An unfinished team of the user's own is completed rather than created twice.
                    intent.putExtra("myTeamId", "1".equals(havaPreTeam) ? myTeamId : "");
                    intent.putExtra("title", "新建团队");
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetMarathonTeamListSuccess(List<MarathonTeamBean> teams, int count) {
        refreshAndMoreLayout.getRefreshLayout().endRefreshing();
        // page decides what to do with this response: 1 replaces the rows, and anything higher
        // appends. For example, page 2 returning 15 teams after a first page of 15 leaves 30 rows.
        if (page == 1) {
            marathonTeamListAdapter.setNewData(teams);
        } else {
            marathonTeamListAdapter.addData(teams);
        }
        // Paging ends once the rows reach the server's total. With count 32 and 30 rows,
        // loadMoreComplete is called; the next page brings 2 more, making 32, and loadMoreEnd
        // follows.
        if (marathonTeamListAdapter.getData().size() >= count) {
            marathonTeamListAdapter.loadMoreEnd();
        } else {
            marathonTeamListAdapter.loadMoreComplete();
        }
        // Checked after the data update, so an empty first page shows the no-data view, while any
        // rows present keep the list showing.
        if (marathonTeamListAdapter.getData().size() <= 0) {
            loadingView.showNoData();
        } else {
            loadingView.showSuccess();
        }
    }

    @Override
    public void onError() {
        refreshAndMoreLayout.getRefreshLayout().endRefreshing();
        // A failed later page rolls page back, so the next load-more asks for the same page again:
        // page 3 failing returns page to 2, and the retry asks for 3.
        if (page > 1) {
            page--;
            marathonTeamListAdapter.loadMoreFail();
        } else {
            // On the first page the failure goes to the empty view, whose retry calls
            // onNoDataAndNoNetClickListener.
            loadingView.showGetDataFailed();
        }
    }

    @Override
    public void onFail() {
        refreshAndMoreLayout.getRefreshLayout().endRefreshing();
        if (page > 1) {
            page--;
            marathonTeamListAdapter.loadMoreFail();
        } else {
            // Same rollback as onError; on the first page only the view differs, showing a timeout
            // instead of a failed load.
            loadingView.showNetTimeout();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull resets paging without a network check; a failure then comes back through onFail
        // with page at 1.
        page = 1;
        mPresenter.getMarathonTeamList(matchId, page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Paging goes through the adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(this)) {
            // Incremented before the request so that the callbacks see the page being loaded;
            // onError and onFail undo the increment on failure.
            page++;
            mPresenter.getMarathonTeamList(matchId, page);
        } else {
            // Without a network, page stays unchanged and only a toast is shown.
            UIUtils.showToast("当前无网络连接，请检查后重试。");
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        // Every retry from the empty view restarts from page 1, whatever code it reports.
        load();
    }
}
