/*
 * Shows the user's match points, with a header of total, sign-up and score points taken from the
 * launching Intent and a paged list loaded through MatchPointsPresenter. initView sets up the
 * adapter and registers a load-more listener that advances page before each request. It sends the
 * first request only when the network is connected. onGetPointsListSuccess replaces the data on
 * page 1 and appends on later pages. It then compares the adapter's size with the server total to
 * end or continue load-more.
 */
package com.fendaria.sport.module.matchPoints;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.MatchPointsEntity;
import com.fendaria.sport.ui.activity.mine.MyPointsRuleActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class MatchPointsActivity extends BaseActivity<MatchPointsPresenter> implements IMatchPointsView {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_points_content)
    LinearLayout llPointsContent;
    @BindView(R.id.points_recycle_view)
    RecyclerView pointsRecycleView;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.ll_points_list)
    LinearLayout llPointsList;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_points_info)
    TextView tvPointsInfo;

    /**
     * Shared by the load-more listener and the success callback; it starts at 1 and is only
     * incremented, so the callback uses it to choose between replacing and appending.
     */
    private int page = 1;
    private MatchPointsAdapter matchPointsAdapter;

    /**
     * Header values from the Intent extras of the same names, each 0 when the extra is absent.
     */
    private int totalPoints = 0;
    private int joinPoints = 0;
    private int scorePoints = 0;

    @Override
    protected MatchPointsPresenter createPresenter() {
        return new MatchPointsPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_match_points;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("我的积分");
        titleLine.setVisibility(View.GONE);
        // Removes the title bar's own background.
        titleBarLayout.setBackgroundResource(0);

        // Missing extras fall back to 0: an Intent carrying only totalPoints=120 shows 120 with
        // both breakdown values at 0.
        if (getIntent() != null) {
            totalPoints = getIntent().getIntExtra("totalPoints", 0);
            tvPoints.setText(totalPoints + "");

            joinPoints = getIntent().getIntExtra("joinPoints", 0);
            scorePoints = getIntent().getIntExtra("scorePoints", 0);
            tvPointsInfo.setText("赛事积分：报名" + joinPoints + "分+成绩" + scorePoints + "分");
        }

        pointsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows appear only once the first successful response calls
        // setNewData.
        matchPointsAdapter = new MatchPointsAdapter(null);
        matchPointsAdapter.setLoadMoreView(new CustomLoadMoreView());
        pointsRecycleView.setAdapter(matchPointsAdapter);
        // page is incremented before the request, so the first load-more after the initial page-1
        // request asks for page 2.
        matchPointsAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getPointsList(page);
        }, pointsRecycleView);

        // The loading view stays in its loading state until onGetPointsListSuccess calls
        // showSuccess; without a network, showNoNet is shown and no request is sent.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getPointsList(page);
        } else {
            loading.showNoNet();
        }
    }

    @OnClick({R.id.title_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(this, MyPointsRuleActivity.class));
                break;
        }
    }

    @Override
    public void onGetPointsListSuccess(List<MatchPointsEntity> pointsList, int total) {
        loading.showSuccess();
        // Page 1 replaces the adapter data and ends the pull refresh, and an empty or null first
        // page still replaces the list; later pages append.
        if (page == 1) {
            if (pointsList != null && pointsList.size() > 0) {
                matchPointsAdapter.setNewData(pointsList);
            } else {
                matchPointsAdapter.setNewData(pointsList);
            }
            refreshLayout.endRefreshing();
        } else {
            matchPointsAdapter.addData(pointsList);
        }
        // Stopping depends on the server total, not on page size: a total of 32 with 15 rows per
        // page ends after page 3, when 15+15+2=32 rows are loaded.
        if (matchPointsAdapter.getData().size() >= total) {
            matchPointsAdapter.loadMoreEnd();
        } else {
            matchPointsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFail() {
    }
}
