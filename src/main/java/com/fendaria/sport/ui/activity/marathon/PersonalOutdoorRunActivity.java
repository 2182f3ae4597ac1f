/*
 * Runs an outdoor run screen. A circular reveal of the root view leads into a spoken three-second
 * countdown, and only then do one-second AMap location fixes and a one-second RxJava timer start.
 * Each fix is filtered, added to the distance and pace, stored as a track point and drawn as a
 * short polyline on the map. Pause and resume move the current track into a paused list, freeze or
 * restart the timer, animate the controls and report the match state through the presenter. A
 * completed long press on the finish button reports state 4, after which all points are uploaded
 * as JSON chunks and the last upload success posts a run-finished event and closes the screen.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.entity.marathon.TrackPoint;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.ui.presenter.marathon.MarathonMapRunPresenter;
import com.fendaria.sport.ui.view.CircleProgressView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PathSmoothTool;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonMapRunView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 马拉松户外跑地图界面
 * */
public class PersonalOutdoorRunActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, IMarathonMapRunView {
    /**
     * Created in initLocationClient with the option built by initLoactionSetting. Fixes start only
     * at the end of the countdown or on resume, stop on pause, and the client is destroyed in
     * onDestroy.
     */
    private AMapLocationClient mAmapLocationClient;
    private AMapLocationClientOption mAmapLocationOption;
    private MapView mapRun;
    private AMap aMap;
    private LinearLayout fl_map_data;
    private ImageView iv_change_to_map, iv_back_to_data_statistics, iv_run_pause, iv_run_continue,
                        iv_gps_power ,iv_run_finish, iv_run_setting,iv_current_location;
    private ImageView  iv_gps_power_map;
    private TextView tv_pause_time,tv_run_speed_second,tv_run_speed_minute, tv_run_time, tv_run_status, tv_current_distance,
                        tv_last_time, tv_current_distance_map, tv_current_speed_map_minute, tv_current_speed_map_second, tv_current_time_map,
                        tv_match_group;
    private CircleProgressView cpv_finish;
    private FrameLayout fl_finish, fl_root, fl_map_run,fl_last_time;
    private RelativeLayout rl_data_statistics_top,rl_top;
    private LinearLayout ll_data_statistics_content;
    private TextToSpeech textToSpeech;
    /**
     * Hours a paused run may last. beginPauseTiming closes the screen on the hourly tick whose
     * index reaches this value minus one, which is 24 hours after the pause.
     */
    private static int AUTO_FINISH_TIME = 24;
    private View v_last_time;
    /**
     * Holds whichever timer is active, either the per-second run timer or the hourly pause timer.
     * Pause and resume clear it before adding the other, so through these paths the two timers do
     * not run together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Milliseconds between location fixes, passed to setInterval. The speed filter in
     * locationFilter divides by the actual gap between stored points, which is usually close to
     * this.
     */
    private final long mLocationInterval = 1000;// 定时定位时间间隔
    public static final int HTTP_OUT_TIME = 30000;
    /**
     * Last fix that passed every filter. It is null at start and after each pause, which makes the
     * next fix begin a new segment instead of being joined to the old one. Fixes rejected by the
     * speed check do not replace it.
     */
    private AMapLocation mPrevoiusLocation;
    /**
     * Points recorded since the last start or resume. On pause they are appended to pauseLocations
     * and this list is emptied, so it only ever holds the current segment.
     */
    private List<TrackPoint> locations = new ArrayList<>();
    /**
     * Points from all earlier segments, in recording order. They are uploaded ahead of locations
     * when the run ends.
     */
    private List<TrackPoint> pauseLocations = new ArrayList<>();
    /**
     * currentTiming is the elapsed run time in seconds. historyTiming holds the seconds banked
     * before the latest resume, read back from preferences by beginTiming.
     */
    private long currentTiming = 0, historyTiming = 0;
    /**
     * Total accepted distance in meters, summed from AMapUtils line distances and shown divided by
     * 1000 as kilometers.
     */
    private Float currentDistance = 0.0f;
    /**
     * US symbols keep '.' as the decimal separator, so Float.valueOf can parse the formatted text
     * back in locationFilter; for example 3.14159 becomes "3.14".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
    public static final int DRAW_DISTANCE = 10;
    /**
     * Speed limit in meters per second. A step faster than this, such as 25 m within one second,
     * is dropped as a position jump.
     */
    public static final int MAX_SPEED = 20;
    /**
     * The finish button's current scale animation. startFinishScale and stopFinishScale each
     * replace it, and the touch listener ends or inspects whichever set is current.
     */
    private AnimatorSet finishAnimatorSet;
    private boolean isFinishMatch;
    private String runningType = "1";//跑步类型,提交给后台
    /**
     * Set when the finger lifts before the shrink completes, so the shrink's end listener restores
     * the scale instead of starting the progress ring.
     */
    private boolean isFinishAnimationEndBySelf = false;
    private ObjectAnimator alphaAnimator;
    private LoadingView loading;
    private String runningMileage;
    private String runningTime;
    private String recordId,joinId,matchId,teamId;
    private String matchState;//比赛状态,4已完成 2暂停 3开始
    private CommitMatchStatusResult commitMatchStatusResult;//提交结果
    private MarathonMapRunPresenter marathonMapRunPresenter;
    /**
     * Number of track chunk uploads still awaited. It is set to the chunk count before any upload
     * starts and decremented by each success callback.
     */
    private int pendingUploadCount;
    /**
     * Runs once, after the first layout has given fl_root its size, because the reveal radius
     * needs the width and height. Removing itself keeps later layouts from restarting the reveal
     * and, through it, the countdown.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            animateRootRevealShow(fl_root);
            fl_root.removeOnLayoutChangeListener(onLayoutChangeListener);
        }
    };

    /**
     * The init steps run in an order the later ones rely on. The map and data views are looked up
     * before fonts and top margins are applied to them, and the location option is built before
     * the client that takes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_personal_outdoor_run);
        fl_root = findViewById(R.id.fl_root);
        fl_root.addOnLayoutChangeListener(onLayoutChangeListener);
        loading = findViewById(R.id.loading);
        initData();
        initMapUi();
        initDataUi();
        initFontTypeFace();
        initTitleTop();
        initLoactionSetting();
        initLocationClient();
        // The MapView gets the activity lifecycle forwarded here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mapRun.onCreate(savedInstanceState);
    }

    /**
     * 初始化头部
     * */
    private void initTitleTop() {
        // The status bar is made translucent in onCreate, so both top bars are pushed down by the
        // status bar height plus 23dp. When the existing params carry no margins they are wrapped
        // in new margin params first.
        ViewGroup.LayoutParams lp = rl_top.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mlp = (ViewGroup.MarginLayoutParams) lp;
        } else {
            mlp = new ViewGroup.MarginLayoutParams(lp);
        }

        mlp.setMargins(0, QMUIDisplayHelper.getStatusBarHeight(this) + QMUIDisplayHelper.dpToPx(23), 0, 0);
        rl_top.setLayoutParams(mlp);
        ViewGroup.LayoutParams lpData = rl_data_statistics_top.getLayoutParams();
        ViewGroup.MarginLayoutParams mlpData;
        if (lpData instanceof ViewGroup.MarginLayoutParams) {
            mlpData = (ViewGroup.MarginLayoutParams) lpData;
        } else {
            mlpData = new ViewGroup.MarginLayoutParams(lpData);
        }
        mlpData.setMargins(0, QMUIDisplayHelper.getStatusBarHeight(this) + QMUIDisplayHelper.dpToPx(23), 0, 0);
        rl_data_statistics_top.setLayoutParams(mlpData);
    }

    private void initMapSetting() {
        // Zoom 18 is set before the custom style and the location icon are applied. Rotation and
        // tilt gestures are turned off so the user cannot turn or tilt the map during the run.
        aMap = mapRun.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        setMapCustomFile(PersonalOutdoorRunActivity.this);
        changLocationLogo();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    /**
     * 初始化数据源
     * */
    private void initData() {
        // Resets the banked run time to 0, so a new run does not continue from a time stored by an
        // earlier one. The intent extras decide the presenter call made later: a non-empty teamId
        // selects the team call, otherwise recordId is used.
        pathSmoothTool.setIntensity(4);
        PreUtils.putLong("historyTiming", 0L);
        marathonMapRunPresenter = new MarathonMapRunPresenter(PersonalOutdoorRunActivity.this);
        recordId = getIntent().getStringExtra("recordId");
        joinId = getIntent().getStringExtra("joinId");
        matchId = getIntent().getStringExtra("matchId");
        teamId = getIntent().getStringExtra("teamId");
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle(){
        // Shows the start image as the location icon with a transparent accuracy circle, and
        // locates once while moving the view to that spot.
        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_marathon_map_start));//设置定位图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(5f);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度范围圆形边框的填充颜色的方法。

        //定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//开启定位蓝点
    }

    private void changLocationLogo() {
        // Uses the same transparent accuracy circle as setupLocationStyle, but with the end image
        // and no explicit location type. It is applied at map setup and again whenever the
        // current-location button is tapped.
        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_marathon_map_end));//设置定位图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(0f);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度范围圆形边框的填充颜色的方法。

        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//开启定位蓝点
    }

    private void addStartMarker(LatLng latLng) {
        // Placed once per run, at the first recorded point, and flat so it lies on the map
        // surface.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.img_marathon_map_start)));
        // 将Marker设置为贴地显示，可以双指下拉看效果
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
    }

    /**
     * 初始化定位基础参数
     */
    private void initLoactionSetting() {
        // Fixes arrive every mLocationInterval ms in high-accuracy mode, with a 30-second network
        // timeout, cached fixes off, address lookup on and device sensors enabled.
        mAmapLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mAmapLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mAmapLocationOption.setInterval(mLocationInterval);
        mAmapLocationOption.setHttpTimeOut(HTTP_OUT_TIME);
        //设置是否使用缓存定位
        mAmapLocationOption.setLocationCacheEnable(false);
        //设置是否返回地址信息
        mAmapLocationOption.setNeedAddress(true);
        //设置是否使用设备传感器
        mAmapLocationOption.setSensorEnable(true);
    }

    /**
     * 初始化定位会话客户端
     */
    private void initLocationClient() {
        // Every fix from the client goes to locationFilter, which applies all filtering and state
        // updates.
        mAmapLocationClient = new AMapLocationClient(MyApp.getContext());
        mAmapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location)
            {
                locationFilter(location);
            }
        });
        mAmapLocationClient.setLocationOption(mAmapLocationOption);
    }

    @Override
    protected void onResume() {
        // Coming back to the foreground turns background location off again, with the true
        // argument asking for its notification to be removed. This pairs with onStop.
        super.onResume();
        mapRun.onResume();
        if(mAmapLocationClient != null){
            mAmapLocationClient.disableBackgroundLocation(true);
        }
    }

    //App进入后台时开启后台定位，回到前台时在onResume中关闭
    @Override
    protected void onStop() {
        super.onStop();
        // Background location, shown with notification id 2001 from buildNotification, is enabled
        // only when MyApp.isBackground reports true.
        if(((MyApp)getApplication()).isBackground()) {
            if(mAmapLocationClient != null){
                //开启后台定位
                mAmapLocationClient.enableBackgroundLocation(2001, buildNotification());
            }
        }
    }

    /**
     * 定位回调
     * @param aMapLocation 本次定位结果
     */
    private void locationFilter(AMapLocation aMapLocation) {
        // Cell-tower fixes are dropped before anything else, as they carry no usable point for the
        // track.
        if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_CELL) {
            return;
        }
        // A fix with accuracy above 50 m is dropped before any state changes, so neither the track
        // nor mPrevoiusLocation moves.
        float accuracy = aMapLocation.getAccuracy();
        if (accuracy > 50) {  //  定位误差大于50米
            return;
        }
        // The first fix after start or resume only records a point. With no previous fix there is
        // no distance, no segment and no GPS level update.
        if (mPrevoiusLocation == null) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            TrackPoint trackPoint = new TrackPoint(latLng, System.currentTimeMillis());
            trackPoint.setLatitude("" + latLng.latitude);
            trackPoint.setLongitude("" + latLng.longitude);
            locations.add(trackPoint);

            // The start marker is added only for the very first point of the run. After a pause
            // pauseLocations is non-empty, so resumed segments get no marker.
            if (locations != null && locations.size() == 1 && pauseLocations.size() == 0) {
                addStartMarker(locations.get(0).getLocation());
            }
        } else {
            LatLng start = new LatLng(mPrevoiusLocation.getLatitude(), mPrevoiusLocation.getLongitude());
            LatLng end = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Distance is in meters and is rounded to two decimals by formatting and parsing back;
            // for example 7.456 m becomes 7.46.
            float distance = AMapUtils.calculateLineDistance(start, end);
            float validDistance = Float.valueOf(decimalFormat.format(distance));
            long curTime = System.currentTimeMillis();
            // Speed is the distance divided by the seconds since the last stored point's
            // timestamp. For example, 12.34 m over 1000 ms gives 12.34 m/s and passes, while 25 m
            // over 1000 ms gives 25 m/s and is dropped. A zero time gap with zero distance gives
            // NaN, which fails the greater-than test and is kept.
            float validSpeed = (float) (validDistance / ((curTime - locations.get(locations.size() - 1).getTimeStamp()) / 1000.0));
            if (validSpeed > MAX_SPEED) return;
            currentDistance += validDistance;
            // Both screens show kilometers with two decimals. The data-screen text is later read
            // back as the mileage reported to the server.
            tv_current_distance.setText(String.format("%.2f", currentDistance / 1000));
            tv_current_distance_map.setText(String.format("%.2f", currentDistance / 1000));
            //更新配速
            if (currentDistance > 0 && Float.valueOf(String.format(Locale.US, "%.2f", currentDistance / 1000)) > 0) {
                // Seconds per kilometer: elapsed seconds divided by the rounded kilometers. For
                // example, 600 s over 1234 m uses 1.23 km and gives 487.8 s, shown as 8 minutes
                // and 7 seconds.
                double avaPace = currentTiming / Float.valueOf(String.format(Locale.US, "%.2f", currentDistance / 1000));
                tv_current_speed_map_minute.setText(((int) (avaPace / 60)) + "");
                tv_run_speed_minute.setText(((int) (avaPace / 60)) + "");
                tv_current_speed_map_second.setText(((int) (avaPace % 60)) + "");
                tv_run_speed_second.setText(((int) (avaPace % 60)) + "");
            }
            // Each later point carries the cumulative kilometers and seconds at the moment it was
            // recorded. These travel with the point when the track is serialized for upload.
            TrackPoint trackPoint = new TrackPoint(end, System.currentTimeMillis());
            trackPoint.setLatitude("" + end.latitude);
            trackPoint.setLongitude("" + end.longitude);
            trackPoint.setRunningMileage(String.format("%.2f", currentDistance / 1000) + "");
            trackPoint.setRunningTime(currentTiming + "");
            locations.add(trackPoint);
            // Only the step from the previous stored point to this one is drawn, so the track is
            // made of many two-point polylines.
            drawPolyLine(aMapLocation.getSpeed(), end, locations.get(locations.size() - 2).getLocation());
            // Because of the earlier filter, the accuracy passed here is at most 50 m.
            updateGspPowerStatus(aMapLocation.getAccuracy());
        }
        // Updated only for fixes that got this far, so a rejected fix leaves the previous anchor
        // in place.
        mPrevoiusLocation = aMapLocation;
    }

    /**
     * Wraps the varargs points in a list and colors them through getColorBySpeed.
     */
    public void drawPolyLine(float speed, LatLng... latLngs) {
        int color = getColorBySpeed(speed);
        drawPolyLine(Arrays.asList(latLngs), color);
    }

    /**
     * Returns the same color whatever the speed, so every segment is drawn in one color.
     */
    public int getColorBySpeed(float speed) {
        return Color.parseColor("#4F3AF6");
    }

    /**
     * Each call adds a new 4dp-wide polyline object to the map; nothing here removes earlier ones.
     */
    public void drawPolyLine(List<LatLng> latLngs, int color) {
        //绘制轨迹线
        PolylineOptions polygonOptions = new PolylineOptions();
        polygonOptions.addAll(latLngs);
        polygonOptions.color(color);
        polygonOptions.width(QMUIDisplayHelper.dp2px(this, 4));
        aMap.addPolyline(polygonOptions);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapRun.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapRun.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Clearing the disposables stops whichever timer is running, so it no longer updates the
        // labels after destruction. The presenter is then detached, speech is stopped and shut
        // down, and the pause pulse is cancelled.
        super.onDestroy();
        mapRun.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (marathonMapRunPresenter != null) marathonMapRunPresenter.detachView();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        // The location client is shut down last: background mode off, fixes stopped, client
        // destroyed.
        mAmapLocationClient.disableBackgroundLocation(true);
        mAmapLocationClient.stopLocation();
        mAmapLocationClient.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_change_to_map :
                // The map panel is revealed as a growing circle from the map-toggle button, and
                // the back-to-data button hides it again with the reverse circle.
                animateRevealShow(fl_map_run);
                break;
            case R.id.iv_back_to_data_statistics :
                animateRevealDisappear(fl_map_run);
                break;
            case R.id.iv_current_location :
                changLocationLogo();
                // Re-applies the location icon style and zoom 18 so the view returns to the
                // runner.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                break;
            case R.id.iv_run_pause :
                // Pausing stops fixes, banks the current segment into pauseLocations and nulls the
                // previous fix. The next fix after resume therefore starts a fresh segment, and
                // the distance across the gap is never added.
                mAmapLocationClient.stopLocation();
                pauseLocations.addAll(this.locations);
                this.locations.clear();
                mPrevoiusLocation = null;
                UIUtils.showToastWithGravity("24小时自动结束计时", Gravity.CENTER, 0);
                transContinueButton();
                transFinishButton();
                // The elapsed seconds are stored so beginTiming can continue from them on resume.
                // Clearing the disposables stops the per-second timer before the 24-hour pause
                // timer starts.
                PreUtils.putLong("historyTiming", currentTiming);
                compositeDisposable.clear();
                beginPauseTiming();
                tv_run_status.setText("跑步已暂停");
                textToSpeech.speak("运动已暂停", TextToSpeech.QUEUE_FLUSH, null, null);
                startAlphaStatisticsContent();
                // State 2 is sent with the shown distance text, or "0" if empty, and the elapsed
                // seconds. A team run uses joinId, matchId and teamId, an individual one uses
                // recordId. Without network only a toast is shown and the state is not sent, while
                // the local pause still takes effect.
                matchState = "2";//暂停
                runningMileage = tv_current_distance.getText().toString();
                if(TextUtil.isEmpty(runningMileage)){
                    runningMileage = "0";
                }
                runningTime = currentTiming + "";
                if(CommonUtils.netIsConnected(this)){
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    if(!TextUtil.isEmpty(teamId)){
                        marathonMapRunPresenter.commitTeamMatchJoinState(joinId,matchState,runningMileage,
                                runningTime,runningType,matchId,teamId);
                    }else{
                        marathonMapRunPresenter.commitUserRunningState(recordId,matchState,runningMileage,
                                runningTime,runningType);
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
            case R.id.tv_finish :
                startActivity(new Intent().setClass(PersonalOutdoorRunActivity.this,MapRunFinishedActivity.class));
                break;
            case R.id.iv_run_continue :
                // Resuming restarts fixes, drops the pause timer and starts a new per-second timer
                // that adds the banked seconds. For example, if paused at 125 s, the first tick
                // shows 125 and the next 126.
                mAmapLocationClient.startLocation();
                tv_pause_time.setVisibility(View.GONE);
                compositeDisposable.clear();
                transContinueGoBack();
                transFinishGoBack();
                beginTiming();
                tv_run_status.setText("跑步中");
                textToSpeech.speak("运动已恢复", TextToSpeech.QUEUE_FLUSH, null, null);
                // The endless pulse is ended and alpha is then forced to 1, so the statistics are
                // fully visible whatever value the pulse stopped at.
                alphaAnimator.end();
                ll_data_statistics_content.setAlpha(1f);
                // State 3 is reported the same way as the pause state, with the same network
                // check.
                matchState = "3";//开始
                runningMileage = tv_current_distance.getText().toString();
                if(TextUtil.isEmpty(runningMileage)){
                    runningMileage = "0";
                }
                runningTime = currentTiming + "";
                if(CommonUtils.netIsConnected(this)) {
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    if(!TextUtil.isEmpty(teamId)){
                        marathonMapRunPresenter.commitTeamMatchJoinState(joinId,matchState,runningMileage,
                                runningTime,runningType,matchId,teamId);
                    }else{
                        marathonMapRunPresenter.commitUserRunningState(recordId,matchState,runningMileage,
                                runningTime,runningType);
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
            case R.id.iv_run_setting :
                startActivity(new Intent().setClass(PersonalOutdoorRunActivity.this,MarathonSportPremissionActivity.class));
                break;
            case R.id.iv_run_finish :
                // A plain tap only shows a hint popup below the button, built on first use and
                // reused afterwards. Ending the run needs the long press handled in initDataUi.
                if (longPressPopup == null) {
                    longPressPopup = new QMUIPopup(PersonalOutdoorRunActivity.this, QMUIPopup.DIRECTION_NONE);
                    TextView textView = new TextView(PersonalOutdoorRunActivity.this);
                    textView.setLayoutParams(longPressPopup.generateLayoutParam(
                            QMUIDisplayHelper.dp2px(PersonalOutdoorRunActivity.this, 64),
                            QMUIDisplayHelper.dp2px(PersonalOutdoorRunActivity.this, 32)
                    ));
                    int padding = QMUIDisplayHelper.dp2px(PersonalOutdoorRunActivity.this, 3);
                    textView.setLineSpacing(QMUIDisplayHelper.dp2px(PersonalOutdoorRunActivity.this, 4), 1.0f);
                    textView.setPadding(QMUIDisplayHelper.dp2px(PersonalOutdoorRunActivity.this, 8),
                            padding, QMUIDisplayHelper.dp2px(PersonalOutdoorRunActivity.this, 8), padding);
                    textView.setText("长按结束");
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER);
                    textView.setIncludeFontPadding(false);
                    textView.setTextColor(0xFF333333);
                    longPressPopup.setContentView(textView);
                    longPressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                longPressPopup.setAnimStyle(3);
                longPressPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                longPressPopup.show(iv_run_finish);
                break;
        }
    }

    /**
     * Hint popup for the finish button. The touch listener dismisses it on the next press.
     */
    private QMUIPopup longPressPopup;
    /**
     * True while a root reveal or close animation runs. Both root animations return early while it
     * is set.
     */
    private boolean isShowAnimation;

    private PathSmoothTool pathSmoothTool = new PathSmoothTool();

    /**
     * 初始化文字转语音引擎
     **/
    @Override
    public void onInit(int status) {
        // Called asynchronously by the engine created in initDataUi. The Chinese locale is set
        // only when initialization succeeded.
        if (status == TextToSpeech.SUCCESS) {
            // 设置朗读语言
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    /**
     * 暂停后按小时计时，到达自动结束时长后关闭界面
     * */
    private void beginPauseTiming() {
        // interval(1, HOURS) emits 0 after the first hour, so tick 23 arrives after 24 hours and
        // closes the screen. Errors are ignored, and resume cancels this timer through
        // compositeDisposable.
        compositeDisposable.add(Observable.interval(1, TimeUnit.HOURS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong >= (AUTO_FINISH_TIME - 1)) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    private void beginCountDown() {
        // The number and the background ring animations start together and both play three
        // one-second rounds.
        startCountDownAnimation();
        startCountDownBgAnimation();
    }

    /**
     * 开始定时跑步
     * */
    private void beginTiming() {
        // interval(0, 1, SECONDS) emits 0 at once, so the display jumps straight to the banked
        // time and then counts each second. currentTiming is the value read by the pace
        // calculation and the state reports.
        historyTiming = PreUtils.getLong("historyTiming", 0);
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        currentTiming = aLong + historyTiming;
                        tv_run_time.setText(DateUtils.formatDate2HMS(aLong + historyTiming));
                        tv_current_time_map.setText(DateUtils.formatDate2HMS(aLong + historyTiming));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    //返回
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is swallowed here without reaching the default dispatch, so pressing it
        // does not leave a running session.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//拦截返回键
            return false;
        } else return super.dispatchKeyEvent(event);
    }

    /**
     * 缩放地图
     */
    public void scaleCurrentCamera() {
        // Fits the camera to the first and last points of the current segment. The current zoom
        // minus 6 is passed as the bounds padding argument, so zoom 18 gives 12. It needs
        // locations to be non-empty, since get(0) throws on an empty list.
        CameraPosition cameraPosition = aMap.getCameraPosition();
        int zoomLevel = (int) (cameraPosition.zoom - 6);

        LatLng start = new LatLng(locations.get(0).getLocation().latitude,
                locations.get(0).getLocation().longitude);
        LatLng end = new LatLng(locations.get(locations.size() - 1).getLocation().latitude,
                locations.get(locations.size() - 1).getLocation().longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(new LatLngBounds(start, end),
                zoomLevel); //最后一个参数表示距离屏幕四周的边距
        aMap.moveCamera(cameraUpdate);
    }


    private void initDataUi() {
        // The speech engine is created before the countdown can start, since the countdown speaks
        // each number.
        textToSpeech = new TextToSpeech(this, this);
        tv_last_time = findViewById(R.id.tv_last_time);
        iv_change_to_map = findViewById(R.id.iv_change_to_map);
        iv_change_to_map.setOnClickListener(this::onClick);
        fl_map_data = findViewById(R.id.fl_map_data);
        iv_run_pause = findViewById(R.id.iv_run_pause);
        iv_run_pause.setOnClickListener(this::onClick);
        iv_run_continue = findViewById(R.id.iv_run_continue);
        iv_run_finish = findViewById(R.id.iv_run_finish);
        iv_run_finish.setOnClickListener(this::onClick);
        iv_run_continue.setOnClickListener(this::onClick);
        tv_pause_time = findViewById(R.id.tv_pause_time);
        tv_run_speed_second = findViewById(R.id.tv_run_speed_second);
        tv_run_speed_minute = findViewById(R.id.tv_run_speed_minute);
        // The touch listener returns false, so the click and long-click listeners still run.
        // Lifting the finger while the shrink runs ends it early and flags it as user-ended.
        // Lifting after the shrink has finished stops the progress ring, whose stop callback grows
        // the button back.
        iv_run_finish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (longPressPopup != null && longPressPopup.isShowing()) {
                            longPressPopup.dismiss();
                        }
                        break;
                    case MotionEvent.ACTION_UP :
                        if (finishAnimatorSet != null && !finishAnimatorSet.isRunning()) cpv_finish.stopShowAnimation();
                        if (finishAnimatorSet != null && finishAnimatorSet.isRunning()) {
                            isFinishAnimationEndBySelf = true;
                            finishAnimatorSet.end();
                        }
                        break;
                }
                return false;
            }
        });
        // A long press starts the finish sequence: first the shrink, then the one-second ring.
        // Only a ring that reaches 100 ends the run.
        iv_run_finish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isFinishAnimationEndBySelf = false;
                startFinishScale();
                return true;
            }
        });
        iv_run_finish.setOnClickListener(this::onClick);
        iv_run_setting = findViewById(R.id.iv_run_setting);
        iv_run_setting.setOnClickListener(this::onClick);
        iv_gps_power = findViewById(R.id.iv_gps_power);
        cpv_finish = findViewById(R.id.cpv_finish);
        cpv_finish.setProgressColor(0xFFFF6969);
        tv_run_time = findViewById(R.id.tv_run_time);
        tv_run_status = findViewById(R.id.tv_run_status);
        tv_current_distance = findViewById(R.id.tv_current_distance);
        fl_finish = findViewById(R.id.fl_finish);
        rl_data_statistics_top = findViewById(R.id.rl_data_statistics_top);
        ll_data_statistics_content = findViewById(R.id.ll_data_statistics_content);
        fl_last_time = findViewById(R.id.fl_last_time);
        v_last_time = findViewById(R.id.v_last_time);
        // When the ring's stop animation finishes, the button scales back up through
        // stopFinishScale.
        cpv_finish.setOnChangeListener(new CircleProgressView.OnChangeListener() {
            @Override
            public void onProgressChanged(float currentProgress, float maxProgress) {

            }

            @Override
            public void onStopAnimationEnd() {
                stopFinishScale();
            }
        });
    }

    private void initMapUi() {
        // initMapSetting needs mapRun, so it runs right after the map view is found.
        mapRun = findViewById(R.id.map_run);
        fl_map_run = findViewById(R.id.fl_map_run);
        rl_top = findViewById(R.id.rl_top);
        iv_back_to_data_statistics = findViewById(R.id.iv_back_to_data_statistics);
        iv_gps_power_map = findViewById(R.id.iv_gps_power_map);
        iv_back_to_data_statistics.setOnClickListener(this::onClick);
        initMapSetting();
        tv_current_distance_map = findViewById(R.id.tv_current_distance_map);
        tv_current_speed_map_minute = findViewById(R.id.tv_current_speed_map_minute);
        tv_current_speed_map_second = findViewById(R.id.tv_current_speed_map_second);
        tv_current_time_map = findViewById(R.id.tv_current_time_map);
        iv_current_location = findViewById(R.id.iv_current_location);
        iv_current_location.setOnClickListener(this::onClick);
    }

    /**
     * Scales the map panel out and switches the root to the dark background. The data panel is
     * shown and the map hidden once the animation ends.
     */
    private void change2DataModel() {
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.scale_out);
        fl_map_run.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fl_root.setBackgroundColor(0xFF213252);
                QMUIStatusBarHelper.setStatusBarDarkMode(PersonalOutdoorRunActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_map_data.setVisibility(View.VISIBLE);
                fl_map_run.setVisibility(View.INVISIBLE);
                QMUIStatusBarHelper.setStatusBarDarkMode(PersonalOutdoorRunActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Makes the map panel visible as the scale-in starts, switching to the light background and a
     * light status bar.
     */
    private void change2MapModel() {
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.scale_in);
        fl_map_run.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fl_map_run.setVisibility(View.VISIBLE);
                fl_root.setBackgroundColor(0xFFF3F4FB);
                QMUIStatusBarHelper.setStatusBarLightMode(PersonalOutdoorRunActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                QMUIStatusBarHelper.setStatusBarLightMode(PersonalOutdoorRunActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * On pause, the resume button slides 62dp and the map toggle 46dp to the left over 500 ms. The
     * pause button is hidden as soon as the slide starts.
     */
    private void transContinueButton() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_run_continue, "translationX",
                0, -QMUIDisplayHelper.dpToPx(62));
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_change_to_map, "translationX",
                0, -QMUIDisplayHelper.dpToPx(46));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator1);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv_run_pause.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    /**
     * Mirrors transContinueButton to the right for the finish frame and the settings button.
     */
    private void transFinishButton() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fl_finish, "translationX",
                0, QMUIDisplayHelper.dpToPx(62));
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_run_setting, "translationX",
                0, QMUIDisplayHelper.dpToPx(46));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator1);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * Reverses the pause slide. The pause button reappears only when the slide has ended.
     */
    private void transContinueGoBack() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_run_continue, "translationX",
                -QMUIDisplayHelper.dpToPx(62), 0);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_change_to_map, "translationX",
                -QMUIDisplayHelper.dpToPx(46), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator1);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv_run_pause.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Slides the finish frame and settings button back to 0 from their paused offsets.
     */
    private void transFinishGoBack() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fl_finish, "translationX",
                QMUIDisplayHelper.dpToPx(62), 0);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_run_setting, "translationX",
                QMUIDisplayHelper.dpToPx(46), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator1);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Maps accuracy in meters to the image level of both GPS icons. 200 or more gives 0, 100 to
     * under 200 gives 1, 20 to under 100 gives 2, and under 20 gives 3; for example 35 m shows
     * level 2.
     */
    private void updateGspPowerStatus(float accracy) {
        if (accracy >= 200.0f) {
            iv_gps_power.setImageLevel(0);
            iv_gps_power_map.setImageLevel(0);
        } else if (accracy >= 100.0f) {
            iv_gps_power.setImageLevel(1);
            iv_gps_power_map.setImageLevel(1);
        } else if (accracy >= 20.0f) {
            iv_gps_power.setImageLevel(2);
            iv_gps_power_map.setImageLevel(2);
        } else {
            iv_gps_power.setImageLevel(3);
            iv_gps_power_map.setImageLevel(3);
        }
    }

    /**
     * Loads the asset font once and applies it to the number labels of both the data and the map
     * screens.
     */
    private void initFontTypeFace() {
        Typeface mDate = Typeface.createFromAsset(getAssets(),"fonts/Oswald-Medium.ttf");
        tv_current_distance.setTypeface(mDate);
        tv_run_time.setTypeface(mDate);
        tv_run_speed_minute.setTypeface(mDate);
        tv_run_speed_second.setTypeface(mDate);
        tv_last_time.setTypeface(mDate);
        tv_current_distance_map.setTypeface(mDate);
        tv_current_speed_map_second.setTypeface(mDate);
        tv_current_speed_map_minute.setTypeface(mDate);
        tv_current_time_map.setTypeface(mDate);
    }

    /**
     * 开始透明度动画
     * */
    private void startAlphaStatisticsContent() {
        // While paused, the statistics fade between 1 and 0.2 every 500 ms, reversing endlessly
        // until resume ends the animator.
        alphaAnimator = ObjectAnimator.ofFloat(ll_data_statistics_content, "alpha", 1f, 0.2f);
        alphaAnimator.setDuration(500);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        alphaAnimator.start();
    }

    /**
     * 缩小方块
     * */
    private void startFinishScale() {
        // Shrinks the finish button to 80% in 500 ms. If the shrink was not ended early, its end
        // starts the ring from 0 to 100 over 1000 ms; if it was, the scale is reset to full at
        // once.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_run_finish, "scaleX", 1.0f, 0.8f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_run_finish, "scaleY", 1.0f, 0.8f);
        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.playTogether(objectAnimator, objectAnimator1);
        finishAnimatorSet.setDuration(500);
        finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isFinishAnimationEndBySelf) {
                    cpv_finish.setVisibility(View.VISIBLE);
                    cpv_finish.showAnimation(0.0f, 100.0f, 1000, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The ring's end listener checks for full progress, so a ring stopped
                            // early does not end the run. At 100 the ring is hidden and state 4 is
                            // sent the same way as pause and resume.
                            if (cpv_finish.getProgress() == 100.0f) {
                                cpv_finish.setVisibility(View.GONE);
                                matchState = "4";//结束
                                runningMileage = tv_current_distance.getText().toString();
                                if(TextUtil.isEmpty(runningMileage)){
                                    runningMileage = "0";
                                }
                                runningTime = currentTiming + "";
                                if(CommonUtils.netIsConnected(PersonalOutdoorRunActivity.this)){
                                    loading.showLoadingDialog("加载中...", R.color.transparent);
                                    if(!TextUtil.isEmpty(teamId)){
                                        marathonMapRunPresenter.commitTeamMatchJoinState(joinId,matchState,runningMileage,
                                                runningTime,runningType,matchId,teamId);
                                    }else{
                                        marathonMapRunPresenter.commitUserRunningState(recordId,matchState,runningMileage,
                                                runningTime,runningType);
                                    }
                                } else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                        }
                    });
                } else {
                    iv_run_finish.setScaleX(1.0f);
                    iv_run_finish.setScaleY(1.0f);
                }

            }
        });
        finishAnimatorSet.start();
    }

    /**
     * 撑大方块
     * */
    private void stopFinishScale() {
        // Grows the button back from 80% to full size. It replaces finishAnimatorSet, so the touch
        // listener sees this set afterwards.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_run_finish, "scaleX", 0.8f, 1.0f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_run_finish, "scaleY", 0.8f, 1.0f);
        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.playTogether(objectAnimator, objectAnimator1);
        finishAnimatorSet.setDuration(500);
        finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        finishAnimatorSet.start();
    }

    /**
     * The circle grows from the map-toggle button's center, taken in window coordinates, out to
     * the view's diagonal; for example 1080 by 1920 px gives a radius of about 2202. The view
     * becomes visible when the animation starts, and the status bar turns light at the end.
     */
    private void animateRevealShow(final View viewRoot) {
        int[] location = new int[2];
        iv_change_to_map.getLocationInWindow(location);
        int cx = location[0] + iv_change_to_map.getMeasuredWidth() / 2;
        int cy =  location[1] + iv_change_to_map.getMeasuredHeight() / 2;
        int finalRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, 0,
                finalRadius);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                QMUIStatusBarHelper.setStatusBarLightMode(PersonalOutdoorRunActivity.this);
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Reverse of animateRevealShow: shrinks from the diagonal to 0 around the same button center,
     * then hides the view and restores the dark status bar.
     */
    private void animateRevealDisappear(final View viewRoot) {
        int[] location = new int[2];
        iv_change_to_map.getLocationInWindow(location);
        int cx = location[0] + iv_change_to_map.getMeasuredWidth() / 2;
        int cy =  location[1] + iv_change_to_map.getMeasuredHeight() / 2;
        int initialRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, initialRadius, 0);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewRoot.setVisibility(View.GONE);
                QMUIStatusBarHelper.setStatusBarDarkMode(PersonalOutdoorRunActivity.this);
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Reveals the whole screen from its top-left corner. The end starts the countdown, which in
     * turn starts location fixes and timing.
     */
    private void animateRootRevealShow(final View viewRoot) {
        if (isShowAnimation) return;
        int cx = 0;
        int cy = 0;
        int finalRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, 0,
                finalRadius);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isShowAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowAnimation = false;
                beginCountDown();
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Closes the screen with a circle shrinking toward the bottom-left corner and finishes the
     * activity when it ends. It is skipped while another root animation is running.
     */
    private void animateRootRevealDisappear(final View viewRoot) {
        if (isShowAnimation) return;
        int initialRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, 0, viewRoot.getHeight(), initialRadius, 0);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isShowAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowAnimation = false;
                viewRoot.setVisibility(View.GONE);
                finish();
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();

    }

    @Override
    public void finish() {
        // Each call of finish goes through here and adds the pop-enter transition on Lollipop and
        // later.
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            overridePendingTransition(R.anim.pop_enter_anim, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // On Lollipop and later the circular close animation calls finish itself; older versions
        // use the default back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRootRevealDisappear(fl_root);
        } else {
            super.onBackPressed();
        }
    }

    private void startCountDownBgAnimation() {
        // The ring behind the number fades from 0.6 to 0 while growing from its center, replayed
        // twice more to match the three counted seconds. It is visible only while the animation
        // runs.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 0.0f);
        alphaAnimation.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setDuration(1000);

        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.setRepeatCount(2);
        animation.setDuration(1000);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v_last_time.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v_last_time.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation);
        v_last_time.startAnimation(animationSet);
    }

    private void startCountDownAnimation() {
        // Three one-second plays: the start shows and speaks 3, and each of the two repeats lowers
        // the shown number and speaks it, giving 3, 2, 1. The end hides the countdown and
        // announces the start, and only then begins location fixes and the run timer.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.setRepeatCount(2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_last_time.setText("3");
                textToSpeech.speak(tv_last_time.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                tv_last_time.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_last_time.setVisibility(View.GONE);
                textToSpeech.speak("开始跑步", TextToSpeech.QUEUE_FLUSH, null, null);
                mAmapLocationClient.startLocation();
                beginTiming();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The number is parsed back from the label, so the label must hold an integer at
                // each repeat.
                tv_last_time.setText(String.valueOf(Integer.valueOf(tv_last_time.getText().toString()) - 1));
                textToSpeech.speak(tv_last_time.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
            }
        });
        animation.setDuration(1000);
        tv_last_time.startAnimation(animation);
    }

    @Override
    public void onError() {
        loading.showSuccess();
    }

    @Override
    public void onUpdateError() {
        loading.showSuccess();
        EventBus.getDefault().post(new MarathonMapActivity.MarathonRunFinished(0,commitMatchStatusResult));
        finish();
    }

    @Override
    public void onCommitMatchJoinStateSuccess(CommitMatchStatusResult commitMatchStatusResult) {
        loading.showSuccess();
        this.commitMatchStatusResult = commitMatchStatusResult;
        if("4".equals(matchState)){
            //结束 走上传跑步轨迹接口
            if(CommonUtils.netIsConnected(this)){
                // The points moved to pauseLocations at each pause come first, followed by those
                // since the last resume.
                List<TrackPoint> allTrackList = new ArrayList<>();
                if(pauseLocations!=null && pauseLocations.size()>0){
                    allTrackList.addAll(pauseLocations);
                }
                if(locations!=null && locations.size()>0){
                    allTrackList.addAll(locations);
                }

                // Each chunk goes out as its own upload under the record id returned by the
                // commit. For example, 17,000 points in groups of 8000 give 3 uploads.
                List<List<TrackPoint>> trackLists = ListUtils.splitList(allTrackList, 8000);//按每组8000个点拆分
                if(trackLists!=null && trackLists.size()>0){
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    String tracksJson;
                    Gson gson = new Gson();
                    // The count is set before any upload starts, so a success that returns quickly
                    // still decrements the full count.
                    pendingUploadCount = trackLists.size();
                    for (int i = 0; i < trackLists.size(); i++) {
                        tracksJson = gson.toJson(trackLists.get(i));
                        marathonMapRunPresenter.uploadUserRunningLocus(commitMatchStatusResult.getRecordId(), tracksJson);
                    }
                }else{
                    //无轨迹数据  通知马拉松地图跑步结束，关闭当前界面
                    EventBus.getDefault().post(new MarathonMapActivity.MarathonRunFinished(0,commitMatchStatusResult));
                    finish();
                }
            } else {
                // Without network at this point the finish state is already committed, but no
                // track is uploaded and the screen stays open.
                UIUtils.showToast("当前无网络连接，请检查后重试！");
            }
        }
    }

    /**
     * When the last pending upload succeeds, the map screen is told the run ended, and this screen
     * closes.
     */
    @Override
    public void onUploadRunningLocusSuccess() {
        // Pre-decrement: with 3 chunks, the first two successes return here and the third brings
        // the count to 0.
        if (--pendingUploadCount > 0) return;
        loading.showSuccess();
        //轨迹上传成功  通知马拉松地图跑步结束，关闭当前界面
        EventBus.getDefault().post(new MarathonMapActivity.MarathonRunFinished(0,commitMatchStatusResult));
        finish();
    }

    /**
     * Looked up on the first build and kept for later calls.
     */
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;
    /**
     * Builds the notification shown during background location. On Android O and later, a channel
     * keyed by the package name is created once per activity instance, tracked by isCreateChannel,
     * and the builder is bound to it; older versions use the builder without a channel.
     */
    private Notification buildNotification() {

        Notification.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);

            }
            String channelId = this.getPackageName();
            if(!isCreateChannel){
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true);//显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("跑跑运动")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        // build() exists from Jelly Bean on; earlier versions fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return builder.build();
        }
        return builder.getNotification();
    }

    /**
     * Reads the style and style-extra assets into byte arrays sized by available(), closes both
     * streams and applies the bytes as a custom map style. If opening or reading throws, the error
     * is printed and any array not yet filled stays null when passed on.
     */
    private void setMapCustomFile(Context context) {
        InputStream is = null;
        InputStream isExtra = null;
        byte[] b = null;
        byte[] bExtra = null;
        try {
            //设置样式文件
            is = context.getAssets().open("style_marathon.data");
            int lenght = is.available();
            b = new byte[lenght];
            is.read(b);

            //设置样式扩展文件
            isExtra = context.getAssets().open("style_extra_marathon.data");
            lenght = isExtra.available();
            bExtra = new byte[lenght];
            isExtra.read(bExtra);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (isExtra != null) {
                    isExtra.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        styleOptions.setEnable(true);
        styleOptions.setStyleData(b);
        styleOptions.setStyleExtraData(bExtra);

        aMap.setCustomMapStyle(styleOptions);
    }



    /**
     * Interpolates each ARGB channel linearly by fraction. For example, 0.5 between opaque black
     * 0xFF000000 and opaque white 0xFFFFFFFF keeps alpha at 255 and gives 127 in each color
     * channel, 0xFF7F7F7F.
     */
    private int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        return (startA + (int) (fraction * (endA - startA))) << 24
                | (startR + (int) (fraction * (endR - startR))) << 16
                | (startG + (int) (fraction * (endG - startG))) << 8
                | (startB + (int) (fraction * (endB - startB)));
    }
}
