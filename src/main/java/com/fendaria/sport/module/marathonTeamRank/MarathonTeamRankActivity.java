/*
 * Shows a marathon leaderboard with three tabs: a member ranking for one team picked from a
 * drop-down, a ranking of teams, and an overall ranking of people. initView reads matchId and an
 * optional teamId from the intent and sets up the team picker and the ranking list, whose header
 * row shows a single rank, name and distance supplied by the callbacks. initData then asks the
 * presenter for the team list. Each tab click restyles the tab row, shows or hides the header,
 * drop-down title and rank bar, and sends one presenter request. Results come back through the
 * view callbacks, which fill the shared rank adapter or put an empty, failed or no-network page in
 * loadingView, and the active tab is held only in view visibility, which the retry handler reads
 * to decide what to reload.
 */
package com.fendaria.sport.module.marathonTeamRank;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonTeamBean;
import com.fendaria.sport.model.response.marathon.MarathonTeamRankBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * 马拉松参赛排行榜
 */

public class MarathonTeamRankActivity extends BaseActivity<MarathonTeamRankPresenter>
        implements IMarathonTeamRankView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_single_indicator)
    TextView tvSingleIndicator;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_team_indicator)
    TextView tvTeamIndicator;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_indicator)
    TextView tvTotalIndicator;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_match_name)
    TextView tvMatchName;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    @BindView(R.id.fl_match_select)
    FrameLayout flMatchSelect;
    /**
     * Views from the list header, found by hand in initTeamRankListView because the header is
     * inflated separately from the content layout.
     */
    QMUILinearLayout llSingleRank;
    TextView tvSingleRank;
    LinearLayout llRankBar;//排行条
    TextView tvSingleName;
    TextView tvSingleDistance;
    /**
     * Match id from the intent, passed to every presenter request.
     */
    private String matchId;
    /**
     * Optional team to preselect when the team list arrives; when it is empty the first team is
     * used.
     */
    private String teamId;
    private MarathonMatchTeamListSelectAdapter marathonMatchTeamListSelectAdapter;
    /**
     * Team currently chosen in the drop-down. It is set by a picker click or by
     * onGetSingleMatchLisSuccess, kept across tab switches, and read by the retry handler.
     */
    private MarathonTeamBean marathonTeamBean;
    /**
     * Shared by all three tabs; each success callback replaces its whole data set.
     */
    private MarathonTeamRankAdapter marathonTeamRankAdapter;

    @Override
    protected MarathonTeamRankPresenter createPresenter() {
        return new MarathonTeamRankPresenter(this);
    }

    @Override
    protected int provideContentViewId() {

        QMUIStatusBarHelper.translucent(this);//沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_marathon_team_rank;
    }

    @Override
    public void initView() {
        super.initView();
        // The status bar is translucent, so the back button's top padding adds the bar height to
        // stay below it; e.g. 16dp at density 3 is 48px, and with a 72px bar the top padding is
        // 120px.
        int padding = QMUIDisplayHelper.dp2px(this, 16);
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        titleBack.setPadding(padding, padding + statusbarHeight, padding, padding);
        matchId = getIntent().getStringExtra("matchId");
        teamId = getIntent().getStringExtra("teamId");
        // Starts with no data; onGetSingleMatchLisSuccess fills it, and the drop-down will not
        // open while it is empty.
        marathonMatchTeamListSelectAdapter = new MarathonMatchTeamListSelectAdapter(null);
        rvMatch.setLayoutManager(new LinearLayoutManager(this));
        rvMatch.setAdapter(marathonMatchTeamListSelectAdapter);
        // Picking a team closes the drop-down, resets the arrow, and reloads only the one-team
        // ranking. Without network the team name is hidden, so a retry takes the tab branch and
        // reloads the team list instead.
        marathonMatchTeamListSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            marathonTeamBean = (MarathonTeamBean) adapter.getItem(position);
            tvMatchName.setText(marathonTeamBean.getTeamName());
            marathonMatchTeamListSelectAdapter.setSelectTeam(marathonTeamBean.getTeamId());
            flMatchSelect.setVisibility(View.GONE);
            tvMatchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            if (CommonUtils.netIsConnected(this)) {
                loadingView.showLoading();
                //调用单项排行接口
                mPresenter.getMarathonRankingListInOneTeam(matchId, marathonTeamBean.getTeamId(), 1);
            } else {
                tvMatchName.setVisibility(View.GONE);
                loadingView.showNoNet();
            }
        });
        // Retry on the loading view's empty or error page is routed to
        // onNoDataAndNoNetClickListener.
        loadingView.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        initTeamRankListView();
    }

    private void initTeamRankListView() {
        // Inflated with no parent and given to the adapter as its header, so it scrolls with the
        // ranking rows.
        View headerRank = LayoutInflater.from(this).inflate(R.layout.marathon_team_rank_list_header, null);
        tvSingleName = headerRank.findViewById(R.id.tv_single_name);
        tvSingleRank = headerRank.findViewById(R.id.tv_single_rank);
        tvSingleDistance = headerRank.findViewById(R.id.tv_single_distance);
        llSingleRank = headerRank.findViewById(R.id.ll_single_rank);
        llRankBar = headerRank.findViewById(R.id.ll_rank_bar);
        // Rank and distance numbers share this font; createFromAsset throws if the asset is
        // missing.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Oswald-Medium.ttf");
        tvSingleRank.setTypeface(typeface);
        tvSingleDistance.setTypeface(typeface);
        marathonTeamRankAdapter = new MarathonTeamRankAdapter(null);
        marathonTeamRankAdapter.setHeaderView(headerRank);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(marathonTeamRankAdapter);
        //默认选中个人
        tvSingle.getPaint().setFakeBoldText(true);
        tvTeam.getPaint().setFakeBoldText(false);
        tvTotal.getPaint().setFakeBoldText(false);
        // The selected tab is 18sp bold with a visible indicator and the others are 16sp plain.
        // onClick keeps exactly one indicator visible, and the retry handler uses that to tell
        // which tab is active.
        tvSingle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tvTeam.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvSingleIndicator.setVisibility(View.VISIBLE);
        tvTeamIndicator.setVisibility(View.INVISIBLE);
        tvTotalIndicator.setVisibility(View.INVISIBLE);
        tvMatchName.setVisibility(View.VISIBLE);
        llSingleRank.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // With no network at start the team name is hidden, so a retry reloads the team list
        // rather than a ranking for a team not yet chosen.
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            mPresenter.getMarathonMatchJoinTeamListForRanking(matchId);
        } else {
            tvMatchName.setVisibility(View.GONE);
            loadingView.showNoNet();
        }

    }

    /**
     * Reached through the click listeners set in the view binding.
     */
    @OnClick({R.id.title_back, R.id.ll_single, R.id.ll_team, R.id.ll_total, R.id.tv_match_name, R.id.fl_match_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The single tab restarts from the team list rather than the ranking, so the drop-down
            // is refilled and the team choice is made again.
            case R.id.ll_single:
                tvSingle.getPaint().setFakeBoldText(true);
                tvTeam.getPaint().setFakeBoldText(false);
                tvTotal.getPaint().setFakeBoldText(false);
                tvSingle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                tvTeam.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvSingleIndicator.setVisibility(View.VISIBLE);
                tvTeamIndicator.setVisibility(View.INVISIBLE);
                tvTotalIndicator.setVisibility(View.INVISIBLE);
                tvMatchName.setVisibility(View.VISIBLE);
                llSingleRank.setVisibility(View.VISIBLE);
                llRankBar.setVisibility(View.VISIBLE);
                rvRank.setBackgroundColor(Color.WHITE);
                if (CommonUtils.netIsConnected(this)) {
                    loadingView.showLoading();
                    mPresenter.getMarathonMatchJoinTeamListForRanking(matchId);
                } else {
                    tvMatchName.setVisibility(View.GONE);
                    loadingView.showNoNet();
                }
                break;
            case R.id.ll_team:
                tvSingle.getPaint().setFakeBoldText(false);
                tvTeam.getPaint().setFakeBoldText(true);
                tvTotal.getPaint().setFakeBoldText(false);
                tvSingle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvTeam.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvSingleIndicator.setVisibility(View.INVISIBLE);
                tvTeamIndicator.setVisibility(View.VISIBLE);
                tvTotalIndicator.setVisibility(View.INVISIBLE);
                tvMatchName.setVisibility(View.GONE);
                llSingleRank.setVisibility(View.GONE);
                llRankBar.setVisibility(View.GONE);
                // The team tab uses a grey list background and hides the header row, team name and
                // rank bar.
                rvRank.setBackgroundColor(0xfff2f3fa);
                if (CommonUtils.netIsConnected(this)) {
                    loadingView.showLoading();
                    mPresenter.getMarathonRankingListTeam(matchId, "", 1);
                } else {
                    // The team name is already hidden here, so a retry takes the tab branch and
                    // repeats the team ranking request.
                    loadingView.showNoNet();
                }

                break;
            case R.id.ll_total:
                tvSingle.getPaint().setFakeBoldText(false);
                tvTeam.getPaint().setFakeBoldText(false);
                tvTotal.getPaint().setFakeBoldText(true);
                tvSingle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvTeam.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                tvSingleIndicator.setVisibility(View.INVISIBLE);
                tvTeamIndicator.setVisibility(View.INVISIBLE);
                tvTotalIndicator.setVisibility(View.VISIBLE);
                tvMatchName.setVisibility(View.GONE);
                llSingleRank.setVisibility(View.GONE);
                // The total tab keeps the rank bar but hides the header row;
                // onGetTotalRankLisSuccess shows the header again when it gets a rank.
                llRankBar.setVisibility(View.VISIBLE);
                rvRank.setBackgroundColor(Color.WHITE);
                if (CommonUtils.netIsConnected(this)) {
                    loadingView.showLoading();
                    mPresenter.getMarathonRankingListPerson(matchId, "", 1);
                } else {
                    loadingView.showNoNet();
                }
                break;
            case R.id.tv_match_name:
                // Toggles the drop-down and flips its arrow; it opens only when the team list
                // holds at least one team.
                if (flMatchSelect.getVisibility() == View.VISIBLE) {
                    flMatchSelect.setVisibility(View.GONE);
                    tvMatchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                } else {
                    if (marathonMatchTeamListSelectAdapter.getData().size() > 0) {
                        flMatchSelect.setVisibility(View.VISIBLE);
                        tvMatchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    }
                }
                break;
            // Clicking the drop-down container itself closes it.
            case R.id.fl_match_select:
                flMatchSelect.setVisibility(View.GONE);
                tvMatchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                break;
        }
    }

    @Override
    public void onGetSingleMatchLisSuccess(List<MarathonTeamBean> marathonTeamBeans) {
        loadingView.showSuccess();
        if (marathonTeamBeans != null && marathonTeamBeans.size() > 0) {
            tvMatchName.setVisibility(View.VISIBLE);
            if (TextUtil.isEmpty(teamId)) {
                marathonTeamBean = marathonTeamBeans.get(0);
            } else {
                for (MarathonTeamBean warathonTeam : marathonTeamBeans) {
                    if (warathonTeam.getTeamId().equals(teamId)) {
                        marathonTeamBean = warathonTeam;
                    }
                }
                if (marathonTeamBean == null) {
                    marathonTeamBean = marathonTeamBeans.get(0);
                }
            }
            tvMatchName.setText(marathonTeamBean.getTeamName());
            marathonMatchTeamListSelectAdapter.setSelectTeam(marathonTeamBean.getTeamId());
            marathonMatchTeamListSelectAdapter.setNewData(marathonTeamBeans);
            if (CommonUtils.netIsConnected(this)) {
                loadingView.showLoading();
                //调用单项排行接口
                mPresenter.getMarathonRankingListInOneTeam(matchId, marathonTeamBean.getTeamId(), 1);
            } else {
                loadingView.showNoNet();
            }

        } else {
            // An empty result hides the team name, so the drop-down stays closed and a retry
            // reloads the team list.
            tvMatchName.setVisibility(View.GONE);
            loadingView.showErrorPage("暂无成员，快去报名参赛吧");
        }
    }

    @Override
    public void onGetSingleRankLisSuccess(List<MarathonTeamRankBean> marathonTeamRankBeans, String rank, String distance, String name) {
        loadingView.showSuccess();
        if (TextUtil.isEmpty(rank)) {
            llSingleRank.setVisibility(View.GONE);
        } else {
            tvSingleName.setText(name);
            tvSingleRank.setText(rank);
            tvSingleDistance.setText(TextUtil.isEmpty(distance) ? "0km" : distance + "km");
            llSingleRank.setVisibility(View.VISIBLE);
        }
        marathonTeamRankAdapter.setNewData(marathonTeamRankBeans);
        // Checks the adapter's data after the replace; an empty ranking swaps the list for the
        // empty page even though loadingView was just set to success.
        if (marathonTeamRankAdapter.getData().size() <= 0) {
            loadingView.showErrorPage("暂无成员，快去报名参赛吧");
        }
    }

    @Override
    public void onGetTeamRankLisSuccess(List<MarathonTeamRankBean> marathonTeamRankBeans) {
        loadingView.showSuccess();
        marathonTeamRankAdapter.setNewData(marathonTeamRankBeans);
        if (marathonTeamRankAdapter.getData().size() <= 0) {
            loadingView.showErrorPage("暂无团队");
        }
    }

    @Override
    public void onGetTotalRankLisSuccess(List<MarathonTeamRankBean> marathonTeamRankBeans, String rank, String distance, String name) {
        loadingView.showSuccess();
        if (TextUtil.isEmpty(rank)) {
            llSingleRank.setVisibility(View.GONE);
        } else {
            tvSingleName.setText(name);
            tvSingleRank.setText(rank);
            tvSingleDistance.setText(TextUtil.isEmpty(distance) ? "0km" : distance + "km");
            llSingleRank.setVisibility(View.VISIBLE);
        }
        marathonTeamRankAdapter.setNewData(marathonTeamRankBeans);
        if (marathonTeamRankAdapter.getData().size() <= 0) {
            loadingView.showErrorPage("暂无成员，快去报名参赛吧");
        }
    }

    @Override
    public void onError() {
        loadingView.showGetDataFailed();
    }

    @Override
    public void onFail() {
        loadingView.showNetTimeout();
    }

    @Override
    public void onTeamListError() {
        tvMatchName.setVisibility(View.GONE);
        loadingView.showGetDataFailed();
    }

    @Override
    public void onTeamListFail() {
        tvMatchName.setVisibility(View.GONE);
        loadingView.showNetTimeout();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int i) {
        if (CommonUtils.netIsConnected(this)) {
            loadingView.showLoading();
            if(tvMatchName.getVisibility() == View.VISIBLE){
                mPresenter.getMarathonRankingListInOneTeam(matchId, marathonTeamBean.getTeamId(), 1);
            }else{
                if(tvSingleIndicator.getVisibility() == View.VISIBLE){
                    mPresenter.getMarathonMatchJoinTeamListForRanking(matchId);
                }
                if(tvTeamIndicator.getVisibility() == View.VISIBLE){
                    mPresenter.getMarathonRankingListTeam(matchId, "", 1);
                }
                if(tvTotalIndicator.getVisibility() == View.VISIBLE){
                    mPresenter.getMarathonRankingListPerson(matchId, "", 1);
                }
            }
        } else {
            // Hides the team name only on the single tab, so the next retry there reloads the team
            // list.
            if(tvSingleIndicator.getVisibility() == View.VISIBLE){
                tvMatchName.setVisibility(View.GONE);
            }
            loadingView.showNoNet();
        }
    }
}
