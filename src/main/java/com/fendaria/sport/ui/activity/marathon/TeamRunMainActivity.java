/*
 * Shows the details of a team match the user has joined and lets them start either an outdoor or
 * an indoor run for it. The two pager pages give the run kind: index 0 is outdoor and 1 is indoor,
 * and that index decides the status bar mode, the highlighted tab, the permission path and the
 * runningType sent upward. Each resume or retry asks the presenter for the match detail, and the
 * success callback fills the header and stores joinId and teamId. Starting a run goes through
 * commitStartStatus; when the presenter reports success, the returned recordId and the stored IDs
 * are passed to the matching run activity. A run-finished event on the event bus switches the
 * pager and opens the team history screen.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyvirel.uikit.util.ClickUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队跑步首页
 */

public class TeamRunMainActivity extends BaseActivity<MarathonMapPresenter> implements IMarathonMaplView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.tv_outdoor_run)
    TextView tv_outdoor_run;
    @BindView(R.id.tv_indoor_run)
    TextView tv_indoor_run;

    /**
     * Hosts the two fragments in the order added in initData, so page index 0 is outdoor and 1 is
     * indoor throughout this class.
     */
    @BindView(R.id.vp_marathon_map)
    ViewPager vp_marathon_map;
    private MarathonMapAdapter marathonMapAdapter;
    /**
     * Filled once in initData; the order of insertion fixes the page indexes used by every switch
     * on getCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.iv_net_status_back)
    ImageView iv_net_status_back;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Read from the launching intent in initData and sent with every presenter call and run
     * launch; getStringExtra gives null when the extra is absent, replacing this empty default.
     */
    private String matchId = "";
    /**
     * joinId and teamId stay empty until onGetMatchJoinInfoSuccess runs, so a run started before
     * the detail loads carries empty IDs.
     */
    private String joinId = "";
    private String medalImg = "";
    private String recordId = "";// 记录ID，由于调到跑步页需要
    private String teamId = "";// 团队ID
    @BindView(R.id.tv_match_name)
    TextView tv_match_name;
    @BindView(R.id.tv_begin_end_time)
    TextView tv_begin_end_time;
    @BindView(R.id.tv_team_goals)
    TextView tv_team_goals;
    @BindView(R.id.tv_match_status)
    TextView tv_match_status;
    @BindView(R.id.pb_team_distance)
    ProgressBar pb_team_distance;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_start_run)
    ImageView iv_start_run;
    /**
     * Views and popups for the two permission dialogs are built lazily on first use and reused
     * afterwards.
     */
    private View v_location_hint;
    private EasyPopup ep_location_hint;// 位置权限提示
    private View v_location_setting;
    private EasyPopup ep_location_setting;// 位置权限被禁用后，弹出去设置的Dialog
    private Marathon marathon;
    // 提交参数打卡
    private String matchState, runningMileage, runningTime, runningType;

    @Override
    protected MarathonMapPresenter createPresenter() {
        return new MarathonMapPresenter(this);
    }

    /**
     * The status bar is made translucent and light here, before the layout is set; initTitleTop
     * and initTopBack then push content below it by hand.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_team_run_main;
    }

    @Override
    public void initData() {
        super.initData();
        MyApp.addDestroyActivity(this, "MarathonMapActivity");
        // Adding outdoor before indoor is what maps page 0 to outdoor and page 1 to indoor.
        fragments.add(MarathonMapFragment.newInstance());
        fragments.add(MarathonIndoorMapFragment.newInstance());
        marathonMapAdapter = new MarathonMapAdapter(fragments, getSupportFragmentManager());
        vp_marathon_map.setAdapter(marathonMapAdapter);
        matchId = getIntent().getStringExtra("matchId");
        medalImg = getIntent().getStringExtra("medalImg");
    }

    /**
     * Reloading in onResume refreshes the team progress each time the screen returns to the front,
     * for example after a run activity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without a network the request is skipped and the no-network state is shown with the
        // standalone back button, since the regular header may not be usable.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoadingDialog("加载中...", R.color.transparent);
            mPresenter.getJoinedMatchDetail(matchId);
        } else {
            loading.showNoNet();
            iv_net_status_back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitleTop();
        initTopBack();
        ClickUtils.applyScale(iv_start_run);
        initFontTypeFace();
        // Retry from the loading view uses the same load-or-show-no-network logic as onResume.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    /**
     * 位置权限被禁用后，弹出去设置的Dialog
     */
    private void initLocationSettingDialog() {
        // The view and its two click handlers are created once; later calls only reuse them.
        if (v_location_setting == null) {
            v_location_setting = LayoutInflater.from(this).inflate(R.layout.dialog_location_setting, null);
            v_location_setting.findViewById(R.id.tv_go_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_location_setting != null && ep_location_setting.isShowing()) {
                        ep_location_setting.dismiss();
                    }
                    // 位置权限被禁用后，进入应用程序设置界面
                    CommonUtils.launchAppDetailsSettings();
                }
            });
            v_location_setting.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_location_setting != null && ep_location_setting.isShowing()) {
                        ep_location_setting.dismiss();
                    }
                    // Cancelling the settings prompt closes the whole screen, since an outdoor run
                    // cannot proceed without location access.
                    finish();
                }
            });
        }
        if (ep_location_setting == null) {
            // Outside touches do not dismiss this popup and the background is dimmed to half, so
            // the user must pick one of its two buttons.
            ep_location_setting = EasyPopup.create().setContentView(v_location_setting, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setDimValue(0.5f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        vp_marathon_map.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 keeps light status bar icons and shows the settings button; page 1
                // switches to dark mode and hides it.
                switch (position) {
                    case 0:
                        QMUIStatusBarHelper.setStatusBarLightMode(TeamRunMainActivity.this);
                        tv_outdoor_run.setTextColor(0xFF4F3AF6);
                        tv_indoor_run.setTextColor(0xFF999999);
                        iv_setting.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        QMUIStatusBarHelper.setStatusBarDarkMode(TeamRunMainActivity.this);
                        tv_outdoor_run.setTextColor(0xFF999999);
                        tv_indoor_run.setTextColor(0xFF4F3AF6);
                        // INVISIBLE rather than GONE keeps the button's space, so the top bar
                        // layout does not shift between pages.
                        iv_setting.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置title到状态栏的实际距离
     */
    private void initTitleTop() {
        ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Layout params that are not margin params are wrapped in a new MarginLayoutParams, which
        // keeps their width and height so only the top margin changes.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Top margin is the status bar height plus 23 dp; with a 24 dp status bar this gives 47 dp
        // in pixels.
        marginLayoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dpToPx(23), 0, 0);
        rl_top.setLayoutParams(marginLayoutParams);//使设置好的布局参数应用到控件中
    }

    /**
     * 设置back到状态栏的实际距离
     */
    private void initTopBack() {
        // Same positioning as initTitleTop, applied to the back button shown in the error and
        // no-network states.
        ViewGroup.LayoutParams layoutParams = iv_net_status_back.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dpToPx(23), 0, 0);
        iv_net_status_back.setLayoutParams(marginLayoutParams);//使设置好的布局参数应用到控件中
    }


    /**
     * Both back buttons simply finish; the start button, the settings icon and the two tabs are
     * handled separately below.
     */
    @OnClick({R.id.iv_net_status_back, R.id.iv_back, R.id.iv_setting, R.id.iv_start_run, R.id.tv_outdoor_run, R.id.tv_indoor_run})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_net_status_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent().setClass(this, MarathonSportPremissionActivity.class));
                break;
            case R.id.iv_start_run:// 开始跑步
                // The network is checked before any dialog or permission request, so an offline
                // start stops here with a toast.
                if (!CommonUtils.netIsConnected(this)) {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                    return;
                }
                // Indoor runs go straight to commitStartStatus; outdoor runs first show a notice
                // offering to set permissions now or later.
                switch (vp_marathon_map.getCurrentItem()) {
                    case 0:// 室外跑
                        // 校验位置权限敬告
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setMessage("为了确保赛事轨迹的正常工作，防止运动记录过程中误杀本应用进程，请您开启以下权限")
                                .addAction("稍后", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        // The page is read again when the button is pressed; if it
                                        // is indoor by then, the location request is skipped.
                                        switch (vp_marathon_map.getCurrentItem()) {
                                            case 0:// 室外跑
                                                // 1.位置权限
                                                requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                                                    @Override
                                                    public void onGranted() {// 允许权限
                                                        // Once location is granted, the start is committed;
                                                        // the run screen opens only after the presenter
                                                        // confirms.
                                                        commitStartStatus();
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> deniedPermissions, List<String> foreverDeniedPermission) {
                                                        // 权限被拒绝，弹出位置权限提示
                                                        initLocationHintDialog();
                                                    }
                                                });
                                                break;
                                            case 1:// 室内跑
                                                commitStartStatus();
                                                break;
                                        }
                                    }
                                })
                                .addAction("立即设置", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        Intent intent = new Intent().setClass(TeamRunMainActivity.this, MarathonSportPremissionActivity.class);
                                        // Request code 1000 is matched in onActivityResult, which
                                        // repeats the location request only when that screen
                                        // returns RESULT_OK.
                                        startActivityForResult(intent, 1000);
                                    }
                                }).create(R.style.QMUI_Dialog).show();
                        break;
                    case 1:// 室内跑
                        commitStartStatus();
                        break;
                }
                break;
            case R.id.tv_outdoor_run:
                vp_marathon_map.setCurrentItem(0);
                break;
            case R.id.tv_indoor_run:
                vp_marathon_map.setCurrentItem(1);
                break;
        }
    }


    /**
     * 位置权限弹窗
     */
    private void initLocationHintDialog() {
        // The view is inflated once, but its click handlers are bound again on each call, which
        // replaces the earlier handlers.
        if (v_location_hint == null) {
            v_location_hint = LayoutInflater.from(this).inflate(R.layout.dialog_marathon_location_hint, null);
        }
        v_location_hint.findViewById(R.id.tv_not_go_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 暂不进行跑步
                if (ep_location_hint != null && ep_location_hint.isShowing()) {
                    ep_location_hint.dismiss();
                }
            }
        });
        v_location_hint.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ep_location_hint != null && ep_location_hint.isShowing()) {
                    ep_location_hint.dismiss();
                }
                // Each tap on submit asks for location again, so a plain denial leads back into
                // this method and shows the hint once more.
                requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                    @Override
                    public void onGranted() {// 允许权限
                        commitStartStatus();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, List<String> foreverDeniedPermission) {
                        // Only a permanent denial of coarse location opens the settings popup; any
                        // other denial shows this hint again.
                        if (foreverDeniedPermission != null && foreverDeniedPermission.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // 位置权限被禁用后，进入应用程序设置界面
                            initLocationSettingDialog();
                            // The showing check stops a second showAtLocation on a popup that is
                            // already visible.
                            if (ep_location_setting != null && !ep_location_setting.isShowing()) {
                                ep_location_setting.showAtLocation(findViewById(R.id.rl_root), Gravity.CENTER, 0, 0);
                            }
                        } else {
                            // 权限被拒绝，再次弹出位置权限提示
                            initLocationHintDialog();
                        }
                    }
                });
            }
        });

        // The popup is created once and anchored at the bottom of rl_root; outside touches dismiss
        // it and the background is not dimmed.
        if (ep_location_hint == null) {
            ep_location_hint = EasyPopup.create().setContentView(v_location_hint, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        ep_location_hint.showAtLocation(findViewById(R.id.rl_root), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Load failure shows the timeout state and the standalone back button; the two other error
     * callbacks below only clear the loading overlay.
     */
    @Override
    public void onError() {
        iv_net_status_back.setVisibility(View.VISIBLE);
        loading.showNetTimeout();
    }

    @Override
    public void onActionError() {
        loading.showSuccess();
    }

    @Override
    public void onGetMatchJoinInfoSuccess(Marathon marathon) {
        // Kept so later steps can reuse the loaded match; the header, the progress bar and the
        // stored IDs are all filled from it.
        this.marathon = marathon;
        loading.showSuccess();
        iv_net_status_back.setVisibility(View.GONE);
        GlideUtils.loadImageViewRound(this, marathon.getThemeImgUrl(), (ImageView) findViewById(R.id.iv_thumb), QMUIDisplayHelper.dp2px(this, 16), R.drawable.img_placeholder_90_90);
        tv_match_name.setText(marathon.getMatchName());
        tv_begin_end_time.setText(marathon.getStartTime() + "-" + marathon.getEndTime());
        tv_team_goals.setText(marathon.getTeamGoals() + "km");
        // Goals are scaled by 100 so the integer progress bar keeps two decimal places: a goal of
        // "42.195" gives a max of 4219 after truncation. teamGoals must parse as a number or this
        // line throws.
        pb_team_distance.setMax((int) ((Double.valueOf(marathon.getTeamGoals())) * 100));
        // A missing completed distance is treated as "0", so the comparison and progress below
        // always have a value to parse.
        if (marathon.getCompletedGoals() == null) {
            marathon.setCompletedGoals("0");
        }
        // Reaching or exceeding the goal counts as done: completed "42.2" against goal "42.195"
        // compares 42.2 ≥ 42.195 and shows the finished label.
        if (Float.valueOf(marathon.getCompletedGoals()) < Float.valueOf(marathon.getTeamGoals())) {
            tv_match_status.setText("未完成");
        } else {
            tv_match_status.setText("已完成");
        }
        // Uses the same ×100 scale as the max: "10.5" km gives progress 1050 of 4219.
        pb_team_distance.setProgress((int) (Double.valueOf(marathon.getCompletedGoals()) * 100));
        // These IDs are sent with the start commit and passed on to the run activity.
        joinId = marathon.getJoinId();
        teamId = marathon.getTeamId();// 跑步过程需要携带
    }

    @Override
    public void onUpdateError() {
        loading.showSuccess();
    }

    @Override
    public void onGetPersonalRunHistory(RunHistoryRecord record) {

    }

    @Override
    public void onGetTeamRunHistory(RunHistoryRecord record) {

    }

    @Override
    public void onCommitMatchJoinStateSuccess(CommitMatchStatusResult commitMatchStatusResult) {
        loading.showSuccess();
        // The recordId from the commit is the only value here that comes from the start request;
        // the run activity receives it together with the IDs stored earlier.
        recordId = commitMatchStatusResult.getRecordId();
        // The page current at the moment the response arrives decides which run screen opens.
        switch (vp_marathon_map.getCurrentItem()) {
            case 0:// 室外跑
                jumpOutDoorRun();
                break;
            case 1:// 室内跑
                jumpIndoorRun();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or returning without RESULT_OK, do nothing, so the user must press
        // start again.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            switch (vp_marathon_map.getCurrentItem()) {
                case 0:// 室外跑
                    // 1.位置权限
                    requestRuntimePermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                        @Override
                        public void onGranted() {// 允许权限
                            commitStartStatus();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, List<String> foreverDeniedPermission) {
                            // 权限被拒绝，弹出位置权限提示
                            initLocationHintDialog();
                        }
                    });
                    break;
                case 1:// 室内跑
                    commitStartStatus();
                    break;
            }
        }
    }

    /**
     * 加载字体
     */
    private void initFontTypeFace() {
        Typeface.createFromAsset(this.getAssets(), "fonts/Oswald-Medium.ttf");
    }

    /**
     * Both jump methods pass the same four extras and differ only in the target activity.
     */
    private void jumpOutDoorRun() {
        Intent intent = new Intent().setClass(this, PersonalOutdoorRunActivity.class);
        intent.putExtra("matchId", matchId);// 赛事ID
        intent.putExtra("joinId", joinId);// 报名信息ID
        intent.putExtra("recordId", recordId);// 记录ID
        intent.putExtra("teamId", teamId);// 团队ID
        startActivity(intent);
    }

    private void jumpIndoorRun() {
        Intent intent = new Intent().setClass(this, PersonalIndoorRunActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("joinId", joinId);
        intent.putExtra("recordId", recordId);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    /**
     * Returning true makes BaseActivity register this activity, so onMessageEvent receives
     * run-finished events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 跑步结束事件：切换到对应页并进入团队跑步记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarathonMapActivity.MarathonRunFinished marathonRunFinished) {
        // The event's run type is used directly as the page index, which fits the pager order of 0
        // outdoor and 1 indoor.
        vp_marathon_map.setCurrentItem(marathonRunFinished.getMarathonRunType());
        Intent intent = new Intent().setClass(this, TeamHistoryRunRecordActivity.class);
        intent.putExtra("matchId", matchId);
        startActivity(intent);
    }

    /**
     * 提交开始跑步状态，接口参数：
     * joinId：报名信息ID
     * matchState：赛事状态
     * runningMileage：跑步里程
     * runningTime：跑步用了时间
     * runningType：跑步类型
     */
    private void commitStartStatus() {
        // The fixed values for matchState, runningMileage and runningTime are sent with the start
        // commit; the real mileage is not known yet.
        matchState = "1";
        runningMileage = "0";
        runningTime = "1";
        // Page index plus one gives the type string: outdoor page 0 sends "1" and indoor page 1
        // sends "2".
        runningType = (vp_marathon_map.getCurrentItem() + 1) + "";
        // The network is checked again here because this method is also reached from permission
        // callbacks and onActivityResult, which do not check it first.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoadingDialog("加载中...", R.color.transparent);
            mPresenter.commitTeamMatchJoinState(joinId, matchState, runningMileage, runningTime, runningType, matchId, teamId);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试！");
        }
    }

    /**
     * Invoked by the loading view's retry button; the position argument is ignored and the match
     * detail is reloaded.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoadingDialog("加载中...", R.color.transparent);
            mPresenter.getJoinedMatchDetail(matchId);
        } else {
            loading.showNoNet();
            iv_net_status_back.setVisibility(View.VISIBLE);
        }
    }
}
