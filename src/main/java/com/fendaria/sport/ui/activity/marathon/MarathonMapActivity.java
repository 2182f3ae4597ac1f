/*
 * Shows one joined race and starts a run in it. load() asks the presenter for the race detail, and
 * onGetMatchJoinInfoSuccess keeps it in marathon, fills the header and may replace joinId. The
 * start button needs a connection and a loaded marathon; it then asks for location on the outdoor
 * page, or goes straight on indoors. commitStartStatus reports the start, and
 * onCommitMatchJoinStateSuccess opens the run screen that fits the current page. A
 * MarathonRunFinished event brings the pager back to the run's page and opens
 * MapRunFinishedActivity when the result says the distance was reached.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.listener.PermissionListener;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.marathon.MarathonMapAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.fragment.marathon.MarathonIndoorMapFragment;
import com.fendaria.sport.ui.fragment.marathon.MarathonMapFragment;
import com.fendaria.sport.ui.presenter.marathon.MarathonMapPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonMaplView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事地图页: the race-day page of a personal online race. It shows the race, its times and the
 * user's group over the outdoor map (page 0) and the indoor page (page 1); the start button commits
 * the start of a run and opens the outdoor run (MapRunActivity, GPS) or the indoor run
 * (MarathonIndoorActivity, step counter). When a run that reached the race distance ends, the medal
 * page opens. Started by the sign-up success page with matchId, joinId and medalImg.
 */
public class MarathonMapActivity extends BaseActivity<MarathonMapPresenter> implements IMarathonMaplView, LoadingView.OnNoDataAndNoNetClickListener {

    ViewPager vp_marathon_map;
    RelativeLayout rl_top;
    TextView tv_outdoor_run;
    TextView tv_indoor_run;
    ImageView iv_start_run;
    LoadingView loading;
    ImageView iv_thumb;
    TextView tv_match_name;
    TextView tv_begin_end_time;
    TextView tv_group_name;
    ImageView iv_setting;
    ImageView iv_net_status_back;

    /**
     * Page order is a contract. Index 0 is outdoor and 1 is indoor; commitStartStatus sends the
     * index plus one as the run type, onCommitMatchJoinStateSuccess picks the run screen by index,
     * and onMessageEvent uses the event's run type as an index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The three ids start as empty strings, but initData overwrites them with getStringExtra,
     * which yields null for an absent extra.
     */
    private String matchId = "";
    private String joinId = "";
    private String medalImg = "";
    /**
     * Null until the race detail arrives; the start click returns early while it is null, so
     * onCommitMatchJoinStateSuccess never reads a missing race.
     */
    private Marathon marathon;
    /**
     * The hint view and its popup are built together on first need and then reused, so the click
     * lambdas are attached only once.
     */
    private View v_location_hint;
    private EasyPopup ep_location_hint;// 位置权限提示

    @Override
    protected MarathonMapPresenter createPresenter() {
        return new MarathonMapPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent before the layout is inflated, and light mode fits
        // page 0, which the pager shows first.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_map;
    }

    @Override
    public void initView() {
        super.initView();
        // Below the translucent status bar, as on the other run pages.
        ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
        // The header is pushed below the status bar by the bar's height plus 23dp; a layout whose
        // params carry no margins keeps its position.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dpToPx(23);
            rl_top.setLayoutParams(layoutParams);
        }
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The medal page closes this screen by this name.
        MyApp.addDestroyActivity(this, "MarathonMapActivity");
        // Page 0 outdoor, page 1 indoor: the run type sent is the page index plus one.
        fragments.add(MarathonMapFragment.newInstance());
        fragments.add(MarathonIndoorMapFragment.newInstance());
        vp_marathon_map.setAdapter(new MarathonMapAdapter(fragments, getSupportFragmentManager()));
        // The extras are read after the adapter is set, and load() runs last because its request
        // needs matchId.
        matchId = getIntent().getStringExtra("matchId");
        joinId = getIntent().getStringExtra("joinId");
        medalImg = getIntent().getStringExtra("medalImg");
        load();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping a tab label calls setCurrentItem, which also lands here when the page changes,
        // so swipes and taps leave the labels and the settings icon in the same state.
        vp_marathon_map.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The outdoor page has a light status bar and the settings icon; indoor has neither.
                if (position == 0) {
                    QMUIStatusBarHelper.setStatusBarLightMode(MarathonMapActivity.this);
                    // The selected label gets 0xFF4F3AF6 and the other gets 0xFF999999, both
                    // opaque ARGB colours.
                    tv_outdoor_run.setTextColor(0xFF4F3AF6);
                    tv_indoor_run.setTextColor(0xFF999999);
                    iv_setting.setVisibility(View.VISIBLE);
                } else {
                    QMUIStatusBarHelper.setStatusBarDarkMode(MarathonMapActivity.this);
                    tv_outdoor_run.setTextColor(0xFF999999);
                    tv_indoor_run.setTextColor(0xFF4F3AF6);
                    iv_setting.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void load() {
        if (CommonUtils.netIsConnected(this)) {
            // With a connection, the transparent loading overlay stays until a presenter callback
            // calls showSuccess or showNetTimeout.
            loading.showLoadingDialog("加载中...", R.color.transparent);
            mPresenter.getJoinedMatchDetail(matchId);
        } else {
            // Offline, the no-network state replaces the page and the extra back button lets the
            // user leave; a retry tap comes back to load().
            loading.showNoNet();
            iv_net_status_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles clicks on the back buttons, the settings icon, both tab labels and the start button,
     * told apart by view id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_net_status_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent().setClass(this, MarathonSportPremissionActivity.class));
                break;
            case R.id.tv_outdoor_run:
                vp_marathon_map.setCurrentItem(0);
                break;
            case R.id.tv_indoor_run:
                vp_marathon_map.setCurrentItem(1);
                break;
            case R.id.iv_start_run:// 开始跑步
                // The start is refused without a connection because the commit request is the
                // first step of every run.
                if (!CommonUtils.netIsConnected(this)) {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                    return;
                }
                // A tap before the race detail has loaded is ignored without any message.
                if (marathon == null) {
                    return;
                }
                if (vp_marathon_map.getCurrentItem() == 0) {// 室外跑 needs the location
                    requestLocationThenStart();
                } else {// 室内跑
                    commitStartStatus();
                }
                break;
        }
    }

    private void requestLocationThenStart() {
        // Coarse and fine location are requested together, and onGranted leads to the same commit
        // as the indoor branch.
        requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                commitStartStatus();
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> foreverDeniedPermission) {
                // Any denial, including a permanent one, shows the hint popup, whose confirm
                // button calls this method again.
                showLocationHint();
            }
        });
    }

    /**
     * 位置权限提示：暂不跑步，或再次申请
     */
    private void showLocationHint() {
        if (v_location_hint == null) {
            v_location_hint = LayoutInflater.from(this).inflate(R.layout.dialog_marathon_location_hint, null);
            // ep_location_hint is assigned a few lines below, before the popup can be shown and
            // tapped, so this lambda never sees it null.
            v_location_hint.findViewById(R.id.tv_not_go_run).setOnClickListener(v -> ep_location_hint.dismiss());
            v_location_hint.findViewById(R.id.tv_submit).setOnClickListener(v -> {
                ep_location_hint.dismiss();
                requestLocationThenStart();
            });
            // The popup is full width with wrapped height; focus and outside touches are enabled
            // and the background is not dimmed.
            ep_location_hint = EasyPopup.create().setContentView(v_location_hint, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        // Shown at the bottom of the window, with the pager as the anchor view.
        ep_location_hint.showAtLocation(vp_marathon_map, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 提交开始跑步状态：matchState "1"，里程 "0"，用时 "1"，跑步类型 1 室外 2 室内
     */
    private void commitStartStatus() {
        // The overlay stays up until the commit answers through onCommitMatchJoinStateSuccess or
        // an error callback.
        loading.showLoadingDialog("加载中...", R.color.transparent);
        // The run type comes from the current page, so page 0 sends "1" and page 1 sends "2".
        mPresenter.commitMatchJoinState(matchId, joinId, "1", "0", "1", (vp_marathon_map.getCurrentItem() + 1) + "");
    }

    @Override
    public void onGetMatchJoinInfoSuccess(Marathon marathon) {
        // Stored first so that the start button and onCommitMatchJoinStateSuccess can use it.
        this.marathon = marathon;
        loading.showSuccess();
        iv_net_status_back.setVisibility(View.GONE);
        GlideUtils.loadImageViewRound(this, marathon.getThemeImgUrl(), iv_thumb, QMUIDisplayHelper.dp2px(this, 16), R.drawable.img_placeholder_90_90);
        tv_match_name.setText(marathon.getMatchName());
        // The start and end values are joined with a hyphen, so a start S and an end E show as
        // "S-E".
        tv_begin_end_time.setText(marathon.getStartTime() + "-" + marathon.getEndTime());
        tv_group_name.setText(marathon.getMatchGroupName());
        // The server's joinId replaces the extra only when it is non-empty, so an empty one keeps
        // the id the intent supplied.
        if (!TextUtil.isEmpty(marathon.getJoinId())) {
            joinId = marathon.getJoinId();
        }
    }

    @Override
    public void onCommitMatchJoinStateSuccess(CommitMatchStatusResult statusResult) {
        loading.showSuccess();
        // The run screen is chosen by the page showing now: page 0 opens MapRunActivity and any
        // other page opens MarathonIndoorActivity.
        Intent intent = new Intent().setClass(this, vp_marathon_map.getCurrentItem() == 0 ? MapRunActivity.class : MarathonIndoorActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("joinId", joinId);
        // The group name and mileage come from the loaded race, which the start guard ensures is
        // present.
        intent.putExtra("matchGroupName", marathon.getMatchGroupName());
        intent.putExtra("matchMileage", marathon.getMatchMileage());
        startActivity(intent);
    }

    @Override
    public void onGetPersonalRunHistory(RunHistoryRecord runHistoryRecord) {
    }

    @Override
    public void onGetTeamRunHistory(RunHistoryRecord runHistoryRecord) {
    }

    @Override
    public void onActionError() {
        // A failed action only drops the overlay, leaving the loaded page and start button in
        // place.
        loading.showSuccess();
    }

    @Override
    public void onError() {
        // A load failure shows the timeout state and the extra back button, and its retry calls
        // load() again.
        iv_net_status_back.setVisibility(View.VISIBLE);
        loading.showNetTimeout();
    }

    @Override
    public void onUpdateError() {
        // Handled the same way as onActionError.
        loading.showSuccess();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        load();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 跑步结束：回到对应的页；达到赛事里程时打开完赛勋章页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarathonRunFinished marathonRunFinished) {
        // The event's run type is used directly as a page index (0 outdoor, 1 indoor), unlike the
        // commit's run type, which is the index plus one.
        vp_marathon_map.setCurrentItem(marathonRunFinished.getMarathonRunType());
        CommitMatchStatusResult result = marathonRunFinished.getCommitMatchStatusResult();
        // Only a result whose isReach is "1" opens the finish page; a null result, sent when no
        // commit succeeded, only switches the page.
        if (result != null && "1".equals(result.getIsReach())) {
            if (TextUtil.isEmpty(result.getMedalImg())) {
                // The medal image from the intent fills in when the result carries none.
                result.setMedalImg(medalImg);
            }
            Intent intent = new Intent().setClass(this, MapRunFinishedActivity.class);
            // The result travels as an intent extra, which compiles only because its class is
            // Serializable or Parcelable.
            intent.putExtra("commitMatchStatusResult", result);
            startActivity(intent);
        }
    }

    /**
     * Posted by the run screens when a run ends: the run type (0 outdoor, 1 indoor, the map pages'
     * order) and the last commit's result, null when none succeeded.
     */
    public static class MarathonRunFinished {
        /**
         * Both fields are set once in the constructor, and the event has no setters.
         */
        private final int marathonRunType;
        private final CommitMatchStatusResult commitMatchStatusResult;

        public MarathonRunFinished(int marathonRunType, CommitMatchStatusResult commitMatchStatusResult) {
            this.marathonRunType = marathonRunType;
            this.commitMatchStatusResult = commitMatchStatusResult;
        }

        public int getMarathonRunType() {
            return marathonRunType;
        }

        public CommitMatchStatusResult getCommitMatchStatusResult() {
            return commitMatchStatusResult;
        }
    }
}
