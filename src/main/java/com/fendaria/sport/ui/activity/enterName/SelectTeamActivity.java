/*
 * Lists the user's teams for a match page by page, lets one be chosen, and hands the choice back
 * through EventBus. Data flows from load, which asks the presenter for the current page, to
 * setTeamList or onError, which update the adapter and the load-more state. onLoadMoreRequested
 * and the retry callback only move page and call load again. The chosen team is held as an id in
 * the adapter, and next resolves it against the loaded rows.
 */
package com.fendaria.sport.ui.activity.enterName;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.MatchTeamSelected;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.ui.activity.enterName.adapter.SelectTeamAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.SelectTeamPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ISelectTeamView;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择团队: the user's teams that may enter the match (extra "matchId"), one of which is chosen.
 * "下一步" posts the chosen team as {@link MatchTeamSelected} for the sign-up screen and closes.
 */
public class SelectTeamActivity extends BaseActivity<SelectTeamPresenter> implements ISelectTeamView,
        BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    /**
     * Page length asked of the server; a reply shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 15;

    private RecyclerView rvSelectTeam;
    private TextView tvNextStep;
    private LoadingView loading;
    private SelectTeamAdapter adapter;
    private final List<MyTeamListBean.ResponseObjBean> teams = new ArrayList<>();
    private String matchId;
    /**
     * 1-based page of the latest request: page 1 replaces the list, and later pages append to it.
     */
    private int page = 1;

    @Override
    protected SelectTeamPresenter createPresenter() {
        return new SelectTeamPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_select_team;
    }

    @Override
    public void initView() {
        ImageView titleBack = findViewById(R.id.title_back);
        TextView title = findViewById(R.id.venues_title);
        rvSelectTeam = findViewById(R.id.rv_select_team);
        tvNextStep = findViewById(R.id.tv_next_step);
        loading = findViewById(R.id.loading);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> onBackPressed());
        title.setText("选择团队");
        loading.setOnRetryClickListener(this);

        adapter = new SelectTeamAdapter(R.layout.item_select_team, teams);
        rvSelectTeam.setLayoutManager(new LinearLayoutManager(this));
        rvSelectTeam.setAdapter(adapter);
        // The whole row and its radio image both choose the team.
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        adapter.setOnItemChildClickListener((a, view, position) -> select(position));
        adapter.setOnLoadMoreListener(this, rvSelectTeam);
        tvNextStep.setOnClickListener(v -> next());
    }

    @Override
    public void initData() {
        matchId = getIntent().getStringExtra("matchId");
        load();
    }

    private void load() {
        if (CommonUtils.netIsConnected(this)) {
            // Only the first page uses the full-screen loading view; later pages rely on the
            // adapter's load-more footer.
            if (page == 1) {
                loading.showLoading();
            }
            mPresenter.getTeamList(matchId, page, PAGE_SIZE);
        } else {
            loading.showNoNet();
        }
    }

    private void select(int position) {
        // Selection is stored as a team id, not a position, so appending pages does not move it.
        // notifyDataSetChanged redraws every row, since both the old and the new choice may
        // change.
        adapter.setSelectTeamId(adapter.getData().get(position).getTeam_id());
        adapter.notifyDataSetChanged();
    }

    private void next() {
        // If no loaded team matches the stored id, for instance before any tap, the loop ends
        // without posting and a toast asks for a choice.
        for (MyTeamListBean.ResponseObjBean team : adapter.getData()) {
            if (team.getTeam_id() == adapter.getSelectTeamId()) {
                EventBus.getDefault().post(new MatchTeamSelected(team));
                finish();
                return;
            }
        }
        UIUtils.showToast("你沒有选择团队");
    }

    @Override
    public void setTeamList(List<MyTeamListBean.ResponseObjBean> list) {
        loading.showSuccess();
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        // Example with PAGE_SIZE 15: a page of 15 keeps load-more open for the next page, while a
        // page of 7, or null, marks the end.
        if (list == null || list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Checked after merging, so an empty first page shows the no-team view over the success
        // state just shown.
        if (adapter.getData().isEmpty()) {
            loading.showNoTeam();
        }
    }

    @Override
    public void onError() {
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            // A failed later page rolls page back, so the footer's retry asks for the same page
            // again.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        load();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int visibleStatus) {
        // Retry from the empty or no-network view starts over at page 1.
        page = 1;
        load();
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
