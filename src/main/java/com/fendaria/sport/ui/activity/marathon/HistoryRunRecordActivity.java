/*
 * Shows the user's personal run history. initView sets up the fonts, the list and the retry
 * listener. initData then checks the network and either shows loading and asks the presenter for
 * the history, or shows the no-network state. The presenter answers through
 * onGetPersonalRunHistory, which fills the summary numbers, hands the records to the adapter and
 * toggles the empty-state panel. A failed request comes back through onError, which shows the
 * timeout state instead.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class HistoryRunRecordActivity extends BaseActivity<RunHistoryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener, IRunHistoryView {
    @BindView(R.id.rv_history_run_record)
    RecyclerView rv_history_run_record;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_average_speed)
    TextView tv_average_speed;
    @BindView(R.id.tv_total_mileage)
    TextView tv_total_mileage;
    @BindView(R.id.tv_label)
    TextView tv_label;
    /**
     * One adapter lives for the whole activity. initView attaches it to the list, and each
     * successful response replaces its contents through setNewData instead of appending to them.
     */
    MyHistoryRunRecordAdapter myHistoryRunRecordAdapter=new MyHistoryRunRecordAdapter();

    @Override
    protected RunHistoryPresenter createPresenter() {
        return new RunHistoryPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_history_run_record;
    }

    @Override
    public void initView() {
        super.initView();

        //初始化统计数字字体
        initFontTypeFace();
        rv_history_run_record.setLayoutManager(new LinearLayoutManager(this));
        rv_history_run_record.setAdapter(myHistoryRunRecordAdapter);

        myHistoryRunRecordAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this activity as the load-more callback for the list. Whether more pages are
        // offered is decided after each response by calling loadMoreEnd or loadMoreComplete.
        myHistoryRunRecordAdapter.setOnLoadMoreListener(this,rv_history_run_record);
        // A retry tap runs the same network check and request as initData.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

    }

    @Override
    public void initData() {
        super.initData();

        // The request is only sent while a network is connected. Otherwise the no-network state
        // stays up until the user taps retry.
        if (CommonUtils.netIsConnected(this)) {
            //有网络
            loading.showLoading();
            mPresenter.getPersonalRunHistory();

        } else {
            loading.showNoNet();
        }

    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * The type argument is never read, so every retry kind does the same check-and-request.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int type) {

        if (CommonUtils.netIsConnected(this)) {
            //有网络
            loading.showLoading();
            mPresenter.getPersonalRunHistory();

        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {
        // No error detail arrives here, so every failure reported by the presenter shows the same
        // timeout state.
        loading.showNetTimeout();
    }

    @Override
    public void onGetPersonalRunHistory(RunHistoryRecord body) {
        //成功
        loading.showSuccess();
        // Each text summary field is only overwritten when the server value is non-empty, so the
        // layout's default text stays otherwise. The total count is always written, turned into
        // text by concatenating it with an empty string.
        if (!TextUtils.isEmpty(body.getAverageSpeed())){
            tv_average_speed.setText(body.getAverageSpeed());
        }
        tv_total_count.setText(body.getTotalCount() + "");
        // Mileage is also skipped when it is exactly "0", which leaves the layout default in place
        // rather than showing a zero.
        if (!TextUtils.isEmpty(body.getTotalMileage())&&!"0".equals(body.getTotalMileage())){
            tv_total_mileage.setText(body.getTotalMileage());
        }
        if (!TextUtils.isEmpty(body.getTotalTime())){
            tv_total_time.setText(body.getTotalTime());
        }


        myHistoryRunRecordAdapter.setNewData(body.getMyGrades());

        // Compares the records held with the server total. For example, 5 records against a total
        // of 5 calls loadMoreEnd, so no more pages are offered, while 3 of 5 calls
        // loadMoreComplete.
        if (myHistoryRunRecordAdapter.getData().size()>=body.getTotalCount()){
            myHistoryRunRecordAdapter.loadMoreEnd();
        }else {
            myHistoryRunRecordAdapter.loadMoreComplete();
        }


        // With no records, the no-data panel replaces the list label.
        if (myHistoryRunRecordAdapter.getData().size() <= 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            tv_label.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            tv_label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTeamRunHistory(RunHistoryRecord body) {

    }

    /**
     * 初始化统计数字字体
     */
    private void initFontTypeFace() {
        // The font is loaded from assets on every call. All four statistic views must already be
        // bound, because each one is dereferenced here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Medium.ttf");
        tv_total_mileage.setTypeface(typeface);
        tv_total_time.setTypeface(typeface);
        tv_total_count.setTypeface(typeface);
        tv_average_speed.setTypeface(typeface);
    }

}
