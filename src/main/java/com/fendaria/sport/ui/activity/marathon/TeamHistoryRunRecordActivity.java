/*
 * Shows a team's run history for one match: a summary header with finisher count, total time,
 * average speed, total mileage and progress toward the team distance goal, plus a list of run
 * records. initView sets up the list, its load-more footer and the loading view's retry callback;
 * initData then reads the "matchId" extra and, when the network is up, asks RunHistoryPresenter
 * for the team history. The presenter answers through the IRunHistoryView callbacks,
 * onGetTeamRunHistory on success or onError on failure. Scrolling to the end of the list and
 * tapping retry both send the same request again with the same matchId.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;
import com.fendaria.sport.ui.adapter.marathon.MyHistoryRunRecordAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.RunHistoryPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IRunHistoryView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class TeamHistoryRunRecordActivity extends BaseActivity<RunHistoryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener, IRunHistoryView {


    @BindView(R.id.rv_history_run_record)
    RecyclerView rv_history_run_record;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;//完成人数
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;//总用时
    @BindView(R.id.tv_average_speed)
    TextView tv_average_speed;//平均速度
    @BindView(R.id.tv_total_mileage)
    TextView tv_total_mileage;//总公里数
    @BindView(R.id.v_top_congratulations)
    View v_top_congratulations;
    @BindView(R.id.tv_completed_goals)
    TextView tv_completed_goals;//总完成的目标
    @BindView(R.id.tv_total_goal)
    TextView tv_total_goal;//总团队目标

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.pb_team_distance)
    ProgressBar pb_team_distance;//团队距离进度条

    /**
     * Holds the empty string only until initData overwrites it with the intent extra, which is
     * null if the extra was not supplied.
     */
    private String matchId = "";

    /**
     * Created with the activity so it already exists when initView attaches it to the
     * RecyclerView.
     */
    MyHistoryRunRecordAdapter myHistoryRunRecordAdapter = new MyHistoryRunRecordAdapter();

    @Override
    protected RunHistoryPresenter createPresenter() {
        return new RunHistoryPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is set up as a side effect here, before the layout id is returned.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_team_history_run_record;
    }

    @Override
    public void initView() {
        super.initView();
        initFontTypeFace();
        rv_history_run_record.setLayoutManager(new LinearLayoutManager(this));
        rv_history_run_record.setAdapter(myHistoryRunRecordAdapter);
        myHistoryRunRecordAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        myHistoryRunRecordAdapter.setOnLoadMoreListener(this, rv_history_run_record);
        // A retry tap on the loading view's no-data or no-network state goes through the same path
        // as the first request.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        matchId = getIntent().getStringExtra("matchId");
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            // The result comes back later through onGetTeamRunHistory or onError, which replace
            // the loading state.
            mPresenter.getTeamRunHistory(matchId);
        } else
            loading.showNoNet();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            // No page index is sent, and onGetTeamRunHistory replaces the list with setNewData
            // instead of appending to it.
            mPresenter.getTeamRunHistory(matchId);
        } else
            loading.showNoNet();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getTeamRunHistory(matchId);
        } else
            loading.showNoNet();
    }


    private void initFontTypeFace() {
        // Loads the font from assets on each initView call and applies it to the six summary
        // numbers.
        Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Medium.ttf");
        tv_total_mileage.setTypeface(fontType);
        tv_total_time.setTypeface(fontType);
        tv_total_count.setTypeface(fontType);
        tv_average_speed.setTypeface(fontType);
        tv_completed_goals.setTypeface(fontType);
        tv_total_goal.setTypeface(fontType);
    }

    @Override
    public void onError() {
        // Every failure reported by the presenter is shown as a network timeout.
        loading.showNetTimeout();
    }

    @Override
    public void onGetTeamRunHistory(RunHistoryRecord runHistoryRecord) {
        loading.showSuccess();
        // Empty or missing strings are skipped, so those views keep whatever text they already
        // show.
        if (!TextUtil.isEmpty(runHistoryRecord.getAverageSpeed()))
            tv_average_speed.setText(runHistoryRecord.getAverageSpeed());
        // Concatenating with an empty string turns the count into text; TextView.setText(int)
        // would treat a bare int as a string resource id.
        tv_total_count.setText(runHistoryRecord.getTotalCount() + "");
        if (!TextUtil.isEmpty(runHistoryRecord.getTotalMileage()))
            tv_total_mileage.setText(runHistoryRecord.getTotalMileage());
        if (!TextUtil.isEmpty(runHistoryRecord.getTotalTime()))
            tv_total_time.setText(runHistoryRecord.getTotalTime());

        if (!TextUtil.isEmpty(runHistoryRecord.getCompletedGoals())) {
            // A completed distance of exactly "0" is shown as "0.00km"; any other value gets "km"
            // appended as is, so "12.5" becomes "12.5km".
            if ("0".equals(runHistoryRecord.getCompletedGoals()))
                tv_completed_goals.setText("0.00km");
            else
                tv_completed_goals.setText(runHistoryRecord.getCompletedGoals() + "km");
        }
        if (!TextUtil.isEmpty(runHistoryRecord.getTeamGoals())) {
            tv_total_goal.setText(runHistoryRecord.getTeamGoals() + "km");
        }
        if (!TextUtil.isEmpty(runHistoryRecord.getTeamGoals()) && !TextUtil.isEmpty(runHistoryRecord.getCompletedGoals())) {
            // Both distances are multiplied by 100 so the integer ProgressBar keeps two decimals:
            // a goal of "42.195" gives a max of 4219 and "10.5" completed gives progress 1050. A
            // string that is not a number makes Double.valueOf throw NumberFormatException.
            pb_team_distance.setMax((int) (Double.valueOf(runHistoryRecord.getTeamGoals()) * 100));
            pb_team_distance.setProgress((int) (Double.valueOf(runHistoryRecord.getCompletedGoals()) * 100));
        }
        if (!TextUtil.isEmpty(runHistoryRecord.getTeamGoals()) && !TextUtil.isEmpty(runHistoryRecord.getCompletedGoals())) {
            // One text color is used once the completed distance reaches or passes the team goal,
            // the other while it is still below.
            if (Double.valueOf(runHistoryRecord.getCompletedGoals()) >= Double.valueOf(runHistoryRecord.getTeamGoals()))
                tv_completed_goals.setTextColor(0xFFFF6969);
            else
                tv_completed_goals.setTextColor(0xFF4F3AF6);
        }

        myHistoryRunRecordAdapter.setNewData(runHistoryRecord.getMyGrades());
        // The server's total count decides paging: with 20 records loaded and a total of 50,
        // loadMoreComplete leaves load-more on; once the size reaches the total, loadMoreEnd turns
        // it off.
        if (myHistoryRunRecordAdapter.getData().size() >= runHistoryRecord.getTotalCount())
            myHistoryRunRecordAdapter.loadMoreEnd();
        else
            myHistoryRunRecordAdapter.loadMoreComplete();
        // An empty list shows the no-data layout in place of the congratulations banner.
        if (myHistoryRunRecordAdapter.getData().size() <= 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            v_top_congratulations.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            v_top_congratulations.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPersonalRunHistory(RunHistoryRecord runHistoryRecord) {

    }
}
