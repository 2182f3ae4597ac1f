/*
 * Hosts the personal-run home screen: a two-page ViewPager with an outdoor map at page 0 and an
 * indoor map at page 1, a total-distance panel and a start button. On each resume it asks the
 * presenter for personal run history, and onGetPersonalRunHistory fills in the distance. Starting
 * a run checks the network. On page 0 it then goes through a dialog and a location-permission
 * request; page 1 skips straight to commitStartStatus. The presenter's commit callback stores the
 * returned recordId and opens the outdoor or indoor run screen. The ViewPager's current page
 * drives every one of these branches.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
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
 * The presenter is built in createPresenter and used through mPresenter. Its results come back
 * through the IMarathonMaplView callbacks below, and the loading view's retry button calls
 * onNoDataAndNoNetClickListener.
 */
public class PersonalRunMainActivity extends BaseActivity<MarathonMapPresenter>
    implements IMarathonMaplView, LoadingView.OnNoDataAndNoNetClickListener {
  @BindView(R.id.iv_net_status_back) ImageView iv_net_status_back;
  @BindView(R.id.vp_marathon_map) ViewPager vp_marathon_map;
  @BindView(R.id.tv_outdoor_run) TextView tv_outdoor_run;
  @BindView(R.id.tv_indoor_run) TextView tv_indoor_run;
  @BindView(R.id.iv_setting) ImageView iv_setting;
  @BindView(R.id.rl_top) RelativeLayout rl_top;
  @BindView(R.id.ll_personal_run_detail) LinearLayout ll_personal_run_detail;
  @BindView(R.id.tv_personal_distance) TextView tv_personal_distance;
  @BindView(R.id.tv_personal_distance_unit) TextView tv_personal_distance_unit;
  @BindView(R.id.iv_start_run) ImageView iv_start_run;
  @BindView(R.id.loading) LoadingView loading;

  /**
   * The order items are added in initData fixes the page indices: 0 is outdoor and 1 is indoor.
   * Every switch on getCurrentItem, and the event handler, depends on that order.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private MarathonMapAdapter marathonMapAdapter;
  private Marathon marathon;
  /**
   * matchState, runningMileage, runningTime and runningType are assigned only in
   * commitStartStatus, just before they are sent to the presenter.
   */
  private String matchState;
  private String recordId;
  private String runningMileage;
  private String runningTime;
  private String runningType;
  /**
   * Both popups and their content views are created lazily and then reused across calls.
   */
  private EasyPopup ep_location_hint;
  private View v_location_hint;
  private EasyPopup ep_location_setting;
  private View v_location_setting;

  @Override
  protected MarathonMapPresenter createPresenter() {
    return new MarathonMapPresenter(this);
  }

  @Override
  protected int provideContentViewId() {
    // The translucent, light-mode status bar matches page 0, the page shown first. The page
    // listener switches it to dark mode for page 1.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    return R.layout.activity_personal_run_main;
  }

  @Override
  public void initData() {
    super.initData();
    // Registers this activity with MyApp under a fixed key string.
    MyApp.addDestroyActivity(this, "MarathonMapActivity");
    fragments.add(MarathonMapFragment.newInstance());
    fragments.add(MarathonIndoorMapFragment.newInstance());
    marathonMapAdapter =
        new MarathonMapAdapter(fragments, getSupportFragmentManager());
    vp_marathon_map.setAdapter(marathonMapAdapter);
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    // Refetching on every resume refreshes the distance after the user returns from a run or from
    // the history screen. When offline, the no-network state is shown and the back arrow is made
    // visible.
    if (CommonUtils.netIsConnected(this)) {
      loading.showLoadingDialog("加载中...", R.color.transparent);
      mPresenter.getPersonalRunHistory();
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
    // Retry goes through the same connectivity check and history fetch as onResume.
    loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
  }

  /**
   * Builds the "go to settings" popup once. The settings action dismisses the popup and opens the
   * app's system details page. Cancel dismisses it and also finishes this activity. The popup
   * wraps its content (-2 is WRAP_CONTENT), ignores outside touches and dims the background to
   * 0.5. The caller shows it.
   */
  private void initLocationSettingDialog() {
    if (null == v_location_setting) {
      v_location_setting =
          LayoutInflater.from(this).inflate(R.layout.dialog_location_setting, null);
      v_location_setting.findViewById(R.id.tv_go_setting)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              if (null != ep_location_setting && ep_location_setting.isShowing()) {
                ep_location_setting.dismiss();
              }
              CommonUtils.launchAppDetailsSettings();
            }
          });
      v_location_setting.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              if (null != ep_location_setting && ep_location_setting.isShowing()) {
                ep_location_setting.dismiss();
              }
              // Cancelling closes the whole screen, not only the popup.
              finish();
            }
          });
    }
    if (null == ep_location_setting) {
      ep_location_setting = EasyPopup.create()
          .setContentView(v_location_setting, -2, -2)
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
        @Override public void onPageScrolled(int i, float v, int i1) {

        }

        // Restyles the two tabs when the page changes. The selected tab gets 0xFF4F3AF6 and the
        // other gets 0xFF999999. Page 0 shows the settings icon with a light status bar. Page 1
        // hides the icon with INVISIBLE, which keeps its layout space, and switches to a dark
        // status bar. The detail panel background follows the page.
        @Override public void onPageSelected(int i) {
          switch (i) {
            case 0:
              QMUIStatusBarHelper.setStatusBarLightMode(PersonalRunMainActivity.this);
              tv_outdoor_run.setTextColor(0xFF4F3AF6);
              tv_indoor_run.setTextColor(0xFF999999);
              iv_setting.setVisibility(View.VISIBLE);
              ll_personal_run_detail.setBackgroundResource(R.drawable.img_personal_run_outdoor_bg);
              break;
            case 1:
              QMUIStatusBarHelper.setStatusBarDarkMode(PersonalRunMainActivity.this);
              tv_outdoor_run.setTextColor(0xFF999999);
              tv_indoor_run.setTextColor(0xFF4F3AF6);
              iv_setting.setVisibility(View.INVISIBLE);
              ll_personal_run_detail.setBackgroundResource(R.drawable.img_personal_run_indoor_bg);
              break;
          }
        }

        @Override public void onPageScrollStateChanged(int i) {

        }
      });
  }

  /**
   * The translucent status bar lets content draw under it, so the top bar is pushed down by the
   * status bar height plus 23dp. For example, a 72px status bar at density 3 gives 72 + 69 = 141px
   * of top margin.
   */
  private void initTitleTop() {
    ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams;
    if ((layoutParams instanceof ViewGroup.MarginLayoutParams)) {
      marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
    } else {
      // Non-margin params are wrapped in a new MarginLayoutParams, which is then set back on the
      // view.
      marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
    }
    marginLayoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dpToPx(23), 0,
        0);
    rl_top.setLayoutParams(marginLayoutParams);
  }

  /**
   * Applies the same status-bar offset to the network-error back arrow so it lines up with the top
   * bar.
   */
  private void initTopBack() {
    ViewGroup.LayoutParams layoutParams = iv_net_status_back.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams;
    if ((layoutParams instanceof ViewGroup.MarginLayoutParams)) {
      marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
    } else {
      marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
    }
    marginLayoutParams.setMargins(0, QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dpToPx(23), 0,
        0);
    iv_net_status_back.setLayoutParams(marginLayoutParams);
  }

  @OnClick({
      R.id.iv_back, R.id.tv_outdoor_run, R.id.tv_indoor_run, R.id.iv_setting, R.id.iv_start_run,
      R.id.ll_personal_run_detail, R.id.iv_net_status_back
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_net_status_back:
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_setting:
        startActivity(new Intent().setClass(this, MarathonSportPremissionActivity.class));
        break;
      case R.id.tv_indoor_run:
        vp_marathon_map.setCurrentItem(1);
        break;
      case R.id.tv_outdoor_run:
        vp_marathon_map.setCurrentItem(0);
        break;
      case R.id.ll_personal_run_detail:
        startActivity(new Intent().setClass(this, HistoryRunRecordActivity.class));
        break;
      case R.id.iv_start_run:
        // Offline, the start button only shows a toast and nothing else happens.
        if (CommonUtils.netIsConnected(this)) {
          int currentItem = vp_marathon_map.getCurrentItem();
          switch (currentItem) {
            case 0:
              // Page 0 first shows a message dialog. The first action requests coarse and fine
              // location, reading the page again at click time. On grant it commits the start; on
              // denial it shows the location hint popup. The second action opens the permission
              // screen with request code 1000, which onActivityResult handles.
              new QMUIDialog.MessageDialogBuilder(this).setMessage(
                  "为了确保赛事轨迹的正常工作，防止运动记录过程中误杀海看体育进程，请您开启以下权限")
                  .addAction("稍后", new QMUIDialogAction.ActionListener() {
                    @Override public void onClick(QMUIDialog dialog, int index) {
                      dialog.dismiss();
                      int currentItem = vp_marathon_map.getCurrentItem();
                      switch (currentItem) {
                        case 0:
                          requestRuntimePermission(
                              new String[] {
                                  Manifest.permission.ACCESS_COARSE_LOCATION,
                                  Manifest.permission.ACCESS_FINE_LOCATION
                              }, new PermissionListener() {
                                @Override public void onGranted() {//有权限
                                  commitStartStatus();
                                }

                                @Override public void onDenied(List<String> deniedList, List<String> permanentDeniedList) {//无权限
                                  initLocationHintDialog();
                                }
                              });
                          break;
                        case 1:
                          commitStartStatus();
                          break;
                      }
                    }
                  }).addAction("立即设置", new QMUIDialogAction.ActionListener() {
                @Override public void onClick(QMUIDialog dialog, int index) {
                  dialog.dismiss();
                  Intent intent = new Intent().setClass(PersonalRunMainActivity.this, MarathonSportPremissionActivity.class);
                  startActivityForResult(intent, 1000);
                }
              }).create(R.style.QMUI_Dialog).show();

              break;
            // The indoor page needs no location permission and commits at once.
            case 1:
              commitStartStatus();
              break;
          }
        }else {
          UIUtils.showToast("当前无网络连接，请检查后重试！");
        }
        break;
    }
  }

  /**
   * Delivered on the main thread. The event's run type is used directly as a page index, so it
   * must follow the 0 outdoor / 1 indoor order. The history screen is then opened on top.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MarathonMapActivity.MarathonRunFinished marathonRunFinished) {
    vp_marathon_map.setCurrentItem(marathonRunFinished.getMarathonRunType());
    startActivity(new Intent().setClass(this, HistoryRunRecordActivity.class));
  }

  /**
   * A failed history load shows the timeout state and exposes the back arrow so the user can
   * leave.
   */
  @Override public void onError() {
    iv_net_status_back.setVisibility(View.VISIBLE);
    loading.showNetTimeout();
  }

  /**
   * Action and update errors only clear the loading overlay; no message is shown here.
   */
  @Override
  public void onActionError() {
    loading.showSuccess();
  }

  /**
   * Keeps the join info in the marathon field and clears the loading overlay.
   */
  @Override public void onGetMatchJoinInfoSuccess(Marathon marathon) {
    this.marathon = marathon;
    loading.showSuccess();
  }

  @Override public void onUpdateError() {
    loading.showSuccess();
  }

  /**
   * The page current when this callback arrives decides which run screen opens, and that screen
   * receives the recordId from the result.
   */
  @Override
  public void onCommitMatchJoinStateSuccess(CommitMatchStatusResult commitMatchStatusResult) {
    loading.showSuccess();
    recordId = commitMatchStatusResult.getRecordId();
    switch (vp_marathon_map.getCurrentItem()) {
      case 0:
        jumpOutDoorRun();
        break;
      case 1:
        jumpIndoorRun();
        break;
    }
  }

  @Override
  public void onGetPersonalRunHistory(RunHistoryRecord recordResult) {
    iv_net_status_back.setVisibility(View.GONE);
    loading.showSuccess();
    // The distance text is replaced only when the total is non-empty and not "0". For example,
    // "12.5" is shown, while "" or "0" leaves the layout's default text.
    if (!TextUtils.isEmpty(recordResult.getTotalMileage()) && !"0".equals(recordResult.getTotalMileage())){
      tv_personal_distance.setText(recordResult.getTotalMileage());
    }
  }

  @Override
  public void onGetTeamRunHistory(RunHistoryRecord recordResult) {
    loading.showSuccess();
  }


  /**
   * Only request 1000 with RESULT_OK continues. It then follows the same page-based branch as the
   * dialog's first action: location request on page 0, direct commit on page 1.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
      switch (vp_marathon_map.getCurrentItem()) {
        case 0:
          requestRuntimePermission(
              new String[] {
                  Manifest.permission.ACCESS_COARSE_LOCATION,
                  Manifest.permission.ACCESS_FINE_LOCATION
              }, new PermissionListener() {
                @Override public void onGranted() {//有权限
                  commitStartStatus();
                }

                @Override public void onDenied(List<String> deniedList, List<String> permanentDeniedList) {//无权限
                  initLocationHintDialog();
                }
              });
          break;
        case 1:
          commitStartStatus();
          break;
      }
    }
  }

  private void initFontTypeFace() {
    // Loads the bundled font from assets and applies it to both the distance value and its unit.
    Typeface fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Medium.ttf");
    tv_personal_distance.setTypeface(fontTypeface);
    tv_personal_distance_unit.setTypeface(fontTypeface);
  }

  /**
   * The content view is inflated once, but its click listeners are set again on every call,
   * replacing the previous ones. The popup is full width and bottom-anchored on rl_root, closes on
   * outside touch and has no dim. It is shown on every call.
   */
  private void initLocationHintDialog(){
    if (null == v_location_hint) {
      v_location_hint = LayoutInflater.from(this).inflate(R.layout.dialog_marathon_location_hint, null);
    }
    v_location_hint.findViewById(R.id.tv_not_go_run).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (null != ep_location_hint && ep_location_hint.isShowing()) {
              ep_location_hint.dismiss();
            }
          }
        });
    // Submit re-requests location. Plain denial reopens this same hint, so the loop continues
    // until permission is granted, the user dismisses the popup, or the permission is permanently
    // denied.
    v_location_hint.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (null != ep_location_hint && ep_location_hint.isShowing()) {
              ep_location_hint.dismiss();
            }
            requestRuntimePermission(
                new String[] {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                }, new PermissionListener() {
                  @Override public void onGranted() {//有权限
                    commitStartStatus();
                  }

                  @Override public void onDenied(List<String> deniedList, List<String> permanentDeniedList) {//无权限
                    // Only coarse location is checked in the permanently denied list. In that case
                    // the settings popup is built if needed and shown centred, but only when it is
                    // not already showing.
                    if (permanentDeniedList != null && permanentDeniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {//无权限并选择了不再询问
                      initLocationSettingDialog();
                      if (null != ep_location_setting && !ep_location_setting.isShowing()) {
                        ep_location_setting.showAtLocation(findViewById(R.id.rl_root), Gravity.CENTER, 0, 0);
                      }
                    } else {
                      initLocationHintDialog();
                    }
                  }
                });
          }
        });
    if (null == ep_location_hint) {
      ep_location_hint = EasyPopup.create().setContentView(v_location_hint,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
          .setAnimationStyle(android.R.style.Animation_InputMethod)
          .setFocusAndOutsideEnable(true)
          .setBackgroundDimEnable(false)
          .apply();
    }
    ep_location_hint.showAtLocation(findViewById(R.id.rl_root), Gravity.BOTTOM,0,0);
  }

  /**
   * Hands the recordId from the commit result to the outdoor run screen under the "recordId"
   * extra.
   */
  private void jumpOutDoorRun() {
    Intent intent = new Intent().setClass(PersonalRunMainActivity.this, PersonalOutdoorRunActivity.class);
    intent.putExtra("recordId",recordId);
    startActivity(intent);
  }

  /**
   * Same as jumpOutDoorRun, but for the indoor run screen.
   */
  private void jumpIndoorRun() {
    Intent intent = new Intent().setClass(PersonalRunMainActivity.this, PersonalIndoorRunActivity.class);
    intent.putExtra("recordId",recordId);
    startActivity(intent);
  }

  /**
   * Sends a start state: match state "1", empty mileage and time, and runningType set to page + 1,
   * so page 0 gives "1" and page 1 gives "2". Network is checked again here because this can be
   * reached later from permission callbacks. The reply arrives in onCommitMatchJoinStateSuccess or
   * an error callback.
   */
  private void commitStartStatus() {
    matchState = "1";
    runningMileage = "";
    runningTime = "";
    runningType = (vp_marathon_map.getCurrentItem() + 1) + "";
    if (CommonUtils.netIsConnected(this)) {
      loading.showLoadingDialog("加载中...", R.color.transparent);
      mPresenter.commitUserRunningState("", matchState, runningMileage, runningTime,runningType);
    }else {
      UIUtils.showToast("当前无网络连接，请检查后重试！");
    }

  }

  /**
   * Retry from the loading view's no-data or no-network state repeats the onResume fetch. The
   * retryClick value is not used.
   */
  @Override public void onNoDataAndNoNetClickListener(int retryClick) {
    if (CommonUtils.netIsConnected(this)) {
      loading.showLoadingDialog("加载中...", R.color.transparent);
      mPresenter.getPersonalRunHistory();
    }else {
      loading.showNoNet();
      iv_net_status_back.setVisibility(View.VISIBLE);
    }
  }
}
