/*
 * Runs a live GPS-tracked marathon session. After a circular reveal and a spoken three-second
 * countdown, it starts location updates and a one-second timer. Each accepted fix adds to the
 * distance, draws a track segment and refreshes pace, progress and signal widgets on both the data
 * panel and the map panel. Pause, resume and a long-press finish report match states "2", "3" and
 * "4" to the presenter. After the finish report, its callbacks upload the collected track points
 * in chunks, post a finish event and close the screen. The filter, the timers and the state
 * reports share `locations`, `pauseLocations`, `currentTiming` and `compositeDisposable`.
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
import android.widget.RemoteViews;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * Acts as the click handler for every control button, as the text-to-speech init listener and as
 * the view that `MarathonMapRunPresenter` reports back to through the `onCommit`, `onUpload` and
 * `onError` callbacks.
 */
public class MapRunActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, IMarathonMapRunView {


    public static final int DRAW_DISTANCE = 10;
    /**
     * Speed limit in metres per second, because `locationFilter` divides metres by seconds. 20 m/s
     * is 72 km/h, so any jump faster than that between two fixes is dropped.
     */
    public static final int MAX_SPEED = 20;
    /**
     * HTTP timeout for the location client in milliseconds, so 30 000 ms is 30 seconds.
     */
    public static final int HTTP_OUT_TIME = 30*1000;
    private RxPermissions rxPermissions;
    private FrameLayout fl_root;
    private ImageView iv_change_to_map;
    private FrameLayout fl_map_run;
    private LinearLayout fl_map_data;
    private MapView mapRun;
    private AMap aMap;
    private ImageView iv_current_location;
    private TextView tv_current_distance;
    private TextView tv_run_time;
    private ObjectAnimator alphaAnimator;
    private FrameLayout fl_data_statistics_content;
    private AnimatorSet finishAnimatorSet ;
    private ImageView iv_run_finish;
    private TextView tv_current_distance_map;
    private TextView tv_current_speed_map_minute;
    private TextView tv_current_speed_map_second;
    private TextView tv_current_time_map;
    private FrameLayout fl_last_time;
    private TextView tv_last_time;

    /**
     * Created in `initDataUi` with this activity as its init listener. It speaks the countdown,
     * pause, resume and completion messages, and `onDestroy` stops it and shuts it down.
     */
    private TextToSpeech textToSpeech;
    private CircleProgressView cpv_speed;
    private QMUIPopup longPressPopup;
    private CircleProgressView cpv_finish;
    /**
     * Points of the current running segment since the last start or resume. The first point of a
     * segment holds only a position and timestamp. Later points also carry the cumulative
     * kilometres and elapsed seconds at that moment.
     */
    private List<TrackPoint> locations = new ArrayList<>();
    /**
     * Earlier segments, appended here on each pause. At finish they are uploaded ahead of
     * `locations`, so the upload keeps the run in time order.
     */
    private List<TrackPoint> pauseLocations = new ArrayList<>();
    private ImageView iv_run_pause;
    private ImageView iv_run_continue;
    private FrameLayout fl_finish;
    private ImageView iv_back_to_data_statistics;
    /**
     * Total elapsed run seconds, including time before earlier pauses. Each tick of `beginTiming`
     * overwrites it, and the pace display and every state report read it.
     */
    private long currentTiming  =0;
    private TextView tv_run_speed_second;
    private TextView tv_run_speed_minute;
    private ImageView iv_gps_power;
    private ImageView iv_gps_power_map;
    private TextView tv_pause_time;
    /**
     * Cumulative metres over the whole run. Pausing does not reset it, so distance keeps adding up
     * across segments.
     */
    private Float currentDistance = 0f;
    private TextView tv_run_status;
    private TextView tv_step_count;
    private View v_circle;
    private View v_last_time;
    private ImageView iv_run_setting;
    private RelativeLayout rl_top;
    private RelativeLayout rl_data_statistics_top;
    private TextView tv_match_group;
    private String matchGroupName;
    private RemoteViews remoteViews;
    /**
     * Holds both the one-second run timer and the one-hour auto-finish timer. A single `clear()`
     * stops both, which pause and resume rely on.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Requested interval between location fixes, in milliseconds.
     */
    private final long mLocationInterval = 1000L;
    private AMapLocationClientOption mAmapLocationOption;
    private AMapLocationClient mAmapLocationClient;
    /**
     * Seconds already run before the current timer started. `beginTiming` reads it from the
     * "historyTiming" preference that pause writes.
     */
    private long historyTiming=0L;
    private MarathonMapRunPresenter marathonMapRunPresenter;
    private String matchId;
    private String joinId;
    private LoadingView loading;
    private CommitMatchStatusResult commitMatchStatusResult;
    private String runningType;
    private String matchState;
    private String runningMileage;
    private String runningTime;
    /**
     * Uses the US symbols so the output always has a '.' decimal point. `Float.valueOf` can then
     * parse it back, which is how distances are rounded to two decimals before use.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private static final String NOTIFICATION_CHANNEL_NAME ="BackgroundLocation";
    /**
     * Last accepted fix. It is null at the start and after each pause, so the first fix of a new
     * segment adds no distance across the pause gap.
     */
    private AMapLocation mPrevoiusLocation;
    /**
     * Number of hours before the screen closes by itself. `beginPauseTiming` compares it against
     * hourly tick indexes that start at 0.
     */
    private static int AUTO_FINISH_TIME=24;
    /**
     * True while a whole-screen reveal or disappear animation runs. Both root animations return
     * early while it is set, so they never overlap.
     */
    private boolean isShowAnimation;
    /**
     * Starts the entrance reveal only after `fl_root` has been laid out and has a real width and
     * height for the radius. It then removes itself, so later layout passes do not replay the
     * reveal.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            animateRootRevealShow(fl_root);
            fl_root.removeOnLayoutChangeListener(this);
        }
    };
    /**
     * Target distance in kilometres, as a string from the intent. Each accepted fix parses it to
     * compute progress and to detect completion.
     */
    private String matchMileage="0";
    private NotificationManager notificationManager = null;
    /**
     * Set after the notification channel is created, so `buildNotification` creates the channel at
     * most once per activity instance.
     */
    boolean isCreateChannel = false;
    /**
     * Its intensity is set to 4 in `initData`.
     */
    private PathSmoothTool pathSmoothTool = new PathSmoothTool();
    /**
     * Turns true the first time the rounded distance reaches the target, so the completion message
     * is spoken only once.
     */
    private boolean isFinishMatch = false;
    /**
     * Number of track-chunk uploads still in flight. `onUploadRunningLocusSuccess` closes the
     * screen only when this count drops to zero.
     */
    private int pendingUploadCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initData` runs first so the presenter and intent values exist before any view callback
        // can fire. `initMapUi` and `initDataUi` both run before `initFontTypeFace`, which styles
        // views from both panels. The option object is built in `initLoactionSetting` before
        // `initLocationClient` passes it to the client. Location updates are not started here;
        // they start when the countdown ends.
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_run_map_data);
        rxPermissions = new RxPermissions(this);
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
        mapRun.onCreate(savedInstanceState);
    }

    /**
     * Pushes both top bars below the translucent status bar by the status bar height plus 23 dp.
     * If a bar's layout params carry no margins, they are wrapped in new `MarginLayoutParams` so
     * `setMargins` can apply.
     */
    private void initTitleTop() {
        ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams ) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }else{
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, QMUIDisplayHelper.getStatusBarHeight(this)
                + QMUIDisplayHelper.dpToPx(23), 0, 0);
        rl_top.setLayoutParams(marginLayoutParams);


        ViewGroup.LayoutParams topParams = rl_data_statistics_top.getLayoutParams();
        ViewGroup.MarginLayoutParams toParams;
        if (topParams instanceof ViewGroup.MarginLayoutParams ) {
            toParams = (ViewGroup.MarginLayoutParams) topParams;
        }else{
            toParams = new ViewGroup.MarginLayoutParams(topParams);
        }
        toParams.setMargins(0, QMUIDisplayHelper.getStatusBarHeight(this)
                + QMUIDisplayHelper.dpToPx(23), 0, 0);
        rl_data_statistics_top.setLayoutParams(toParams);
    }

    /**
     * Gets the map and sets a street-level zoom of 18. It loads the custom style, sets the
     * location icon and turns off zoom buttons, rotation and tilt, so the view stays north-up and
     * flat while the route is drawn.
     */
    private void initMapSetting() {
        aMap = mapRun.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        setMapCustomFile(this);
        changLocationLogo();
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
    }

    /**
     * Resets the stored "historyTiming" to 0 so a new run never resumes from a value left by an
     * earlier screen. `runningType` is fixed to "1" for every report this screen sends.
     */
    private void initData() {
        pathSmoothTool.setIntensity(4);
        PreUtils.putLong("historyTiming",0);
        marathonMapRunPresenter = new MarathonMapRunPresenter(this);
        matchId = getIntent().getStringExtra("matchId");
        joinId = getIntent().getStringExtra("joinId");
        matchMileage = getIntent().getStringExtra("matchMileage");
        runningType = "1";
    }


    /**
     * Builds a location style that uses the start icon, a transparent fill, a 5-pixel stroke and
     * location type 1, then enables the location layer with it.
     */
    private void setupLocationStyle(){
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon((BitmapDescriptorFactory.fromResource(R.drawable.img_marathon_map_start)));
        myLocationStyle.strokeColor(0);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }


    /**
     * Shows the user's position with the end icon and a fully transparent accuracy circle. The
     * current-location button calls this again to reapply the style before zooming.
     */
    private void changLocationLogo() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon((BitmapDescriptorFactory.fromResource(R.drawable.img_marathon_map_end)));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Places a flat, non-draggable marker with the start icon. `locationFilter` calls it only for
     * the very first point of the whole run.
     */
    private void addStartMarker(LatLng startMarker) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(startMarker);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap( BitmapFactory.decodeResource(getResources(), R.drawable.img_marathon_map_start)));
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
    }

    /**
     * Requests high-accuracy fixes every second with cached locations turned off, so each update
     * is a fresh fix. It also asks for address data and sensor input.
     */
    private void initLoactionSetting() {
        mAmapLocationOption = new AMapLocationClientOption();
        mAmapLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mAmapLocationOption.setInterval(mLocationInterval);
        mAmapLocationOption.setHttpTimeOut(HTTP_OUT_TIME);
        mAmapLocationOption.setLocationCacheEnable(false);
        mAmapLocationOption.setNeedAddress(true);
        mAmapLocationOption.setSensorEnable(true);
    }

    /**
     * Uses the application context, so the client is not tied to the view hierarchy. Every fix
     * goes through `locationFilter`. Creating the client does not start it; the countdown end and
     * the resume button do that.
     */
    private void initLocationClient() {
        mAmapLocationClient= new AMapLocationClient(MyApp.getContext());
        mAmapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationFilter(aMapLocation);
            }
        });
        mAmapLocationClient.setLocationOption(mAmapLocationOption);
    }


    @Override
    protected void onResume() {
        // While the screen is visible, background-location mode and its notification are turned
        // off again.
        super.onResume();
        mapRun.onResume();
        if(mAmapLocationClient!=null){
            mAmapLocationClient.disableBackgroundLocation(true);
        }

    }

    @Override
    protected void onStop() {
        // Background location with a notification is turned on only when the whole app has gone to
        // the background, not for every stop of this activity.
        super.onStop();
        if(((MyApp)getApplication()).isBackground()){
            if(mAmapLocationClient!=null){
                mAmapLocationClient.enableBackgroundLocation(2001, buildNotification());
            }

        }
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
        // Clearing the disposables stops both timers, and detaching the presenter keeps late
        // callbacks away from this screen. The location client is stopped and destroyed last.
        super.onDestroy();
        mapRun.onDestroy();
        if(compositeDisposable!=null){
            compositeDisposable.clear();
        }
        if(marathonMapRunPresenter!=null){
            marathonMapRunPresenter.detachView();
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        mAmapLocationClient.disableBackgroundLocation(true);
        mAmapLocationClient.stopLocation();
        mAmapLocationClient.onDestroy();

    }

    private void locationFilter(AMapLocation aMapLocation) {
        // Ignore cell-based fixes and fixes less accurate than 50 m
        if(aMapLocation.getLocationType()==6){
            return;
        }
        if(aMapLocation.getAccuracy()>50){
            return;
        }
        // This is the first fix of a segment, either at the run start or after a resume. It is
        // only stored, because there is no earlier point to measure distance from.
        if(mPrevoiusLocation==null){
            LatLng latLngStart = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            TrackPoint trackPoint = new TrackPoint(latLngStart, System.currentTimeMillis());
            trackPoint.setLatitude(""+latLngStart.latitude);
            trackPoint.setLongitude(""+latLngStart.longitude);
            locations.add(trackPoint);
            // The start marker is added only when this is the only point so far and no paused
            // segment exists. A resume after a pause therefore gets no second start marker.
            if((locations!=null&&locations.size()==1)&&pauseLocations.size()==0){
                addStartMarker(locations.get(0).getLocation());
            }
        }else{
            // Distance is measured as a straight line from the last accepted fix to this one.
            LatLng previousLoc = new LatLng(mPrevoiusLocation.getLatitude(), mPrevoiusLocation.getLongitude());
            LatLng currentLoc = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            float distanceTem = AMapUtils.calculateLineDistance(previousLoc, currentLoc);
            long locationTiming = System.currentTimeMillis();
            // Drop fixes that imply a speed above MAX_SPEED m/s
            float velocity = (float) (Float.valueOf(decimalFormat.format(distanceTem)) / ((locationTiming - locations.get(locations.size() - 1).getTimeStamp()) / 1000.0));
            // For example, 30 m covered in 1 s gives 30 m/s and the fix is dropped. This early
            // return skips the update of `mPrevoiusLocation`, so the next fix is still measured
            // from the same earlier point, as are the accuracy and type checks above.
            if (velocity > MAX_SPEED) {
                return;
            }
            // Each step is rounded to two decimals of a metre before it is added. The displays
            // show kilometres with two decimals, so 1234.5 m appears as "1.23".
            currentDistance =currentDistance+Float.valueOf(decimalFormat.format(distanceTem));
            tv_current_distance.setText(String.format("%.2f",currentDistance/1000f));
            tv_current_distance_map.setText(String.format("%.2f",currentDistance/1000f));
            // Progress in percent of the target, capped at 100. For example, 2500 m toward a
            // target of "10" gives 2.5 / 10 * 100 = 25.0.
            Float speedPercent = Float.valueOf(decimalFormat.format((currentDistance/1000f)/Float.valueOf(matchMileage)*100));
            if(speedPercent>100f){
                speedPercent=100f;
            }
            // The ring animates from its current value to the new one, and only while it is below
            // 100, so it stays full once the target is reached.
            if(cpv_speed.getProgress()<100f){
                cpv_speed.showAnimation(cpv_speed.getProgress(),speedPercent,500);
            }
            // Pace in seconds per kilometre, shown as minutes and seconds. For example, 600 s over
            // 2.00 km gives 300, shown as 5 and 0. The check on the rounded kilometre value avoids
            // dividing by zero while less than about 5 m has been covered.
            if(currentDistance>0&&Float.valueOf(String.format(Locale.US,"%.2f",currentDistance/1000f))>0){
                double a = this.currentTiming/Float.valueOf(String.format(Locale.US,"%.2f",currentDistance/1000f));
                tv_current_speed_map_minute.setText((int)(a/60)+"");
                tv_run_speed_minute.setText((int)(a/60)+"");
                tv_current_speed_map_second.setText((int)(a%60)+"");
                tv_run_speed_second.setText((int)(a%60)+"");
            }
            // Completion compares the rounded kilometres with the target, for example 10.00 >= 10.
            // The flag lets the message play only once.
            if((Float.valueOf(String.format(Locale.US,"%.2f",currentDistance/1000f))>=Float.valueOf(matchMileage))&&!isFinishMatch){
                textToSpeech.speak("恭喜你完成赛事",TextToSpeech.QUEUE_FLUSH,null,null);
                isFinishMatch=true;
            }
            // Stores the point with the cumulative kilometre string and the elapsed seconds at
            // this moment. These are the values later uploaded as the track.
            TrackPoint locale = new TrackPoint(currentLoc, System.currentTimeMillis());
            locale.setLatitude(""+currentLoc.latitude);
            locale.setLongitude(""+currentLoc.longitude);
            locale.setRunningMileage(String.format("%.2f",currentDistance/1000f));
            locale.setRunningTime(currentTiming+"");
            locations.add(locale);
            float speed = aMapLocation.getSpeed();
            // Draws one short segment from the previous stored point to this one. After the add
            // above, that previous point is at index size - 2.
            drawPolyLine(speed, currentLoc, locations.get(locations.size() - 2).getLocation());
            // Fixes above 50 m accuracy were already rejected, so from this caller the signal icon
            // only ever reaches level 2 (20 to 50 m) or level 3 (under 20 m).
            updateGspPowerStatus(aMapLocation.getAccuracy());
        }
        mPrevoiusLocation = aMapLocation;
    }



    /**
     * Wraps the given points in a list and picks a color for the speed before drawing.
     */
    public void drawPolyLine(float speed, LatLng... points) {
        drawPolyLine(Arrays.asList(points), getColorBySpeed(speed));
    }

    /**
     * Returns the same color for every speed.
     */
    public int getColorBySpeed(float speed) {
        return Color.parseColor("#4F3AF6");
    }

    /**
     * Each call adds a separate 4 dp polyline, so the route on the map is many short pieces.
     */
    public void drawPolyLine(List<LatLng> points, int color) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(points);
        polylineOptions.color(color);
        polylineOptions.width(QMUIDisplayHelper.dp2px(this, 4));
        aMap.addPolyline(polylineOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                startActivity(new Intent().setClass(this, MapRunFinishedActivity.class));
                break;
            case R.id.iv_back_to_data_statistics:
                animateRevealDisappear(fl_map_run);
                break;
            case R.id.iv_change_to_map:
                animateRevealShow(fl_map_run);
                break;
            case R.id.iv_run_pause:
                // Stops fixes and moves the current segment into `pauseLocations`. It nulls
                // `mPrevoiusLocation` so the distance walked during the pause is never counted.
                mAmapLocationClient.stopLocation();
                pauseLocations.addAll(locations);
                locations.clear();
                mPrevoiusLocation = null;
                UIUtils.showToastWithGravity("24小时自动结束计时", Gravity.CENTER,0);
                transContinueButton();
                transFinishButton();
                // The elapsed seconds are saved here so that `beginTiming` continues from this
                // value on resume instead of from zero.
                PreUtils.putLong("historyTiming",currentTiming);
                // clear() disposes every subscription, so the one-second run timer and the
                // one-hour auto-finish timer both stop here. The auto-finish timer is then
                // started again.
                compositeDisposable.clear();
                // Restarts only the 24-hour auto-finish timer. A screen left paused for a day then
                // closes itself.
                beginPauseTiming();
                tv_run_status.setText("跑步已暂停");
                textToSpeech.speak("运动已暂停",TextToSpeech.QUEUE_FLUSH,null,null);
                // State "2" marks a pause. The mileage comes from the distance text, which holds
                // kilometres with two decimals, and it falls back to "0" when empty. Without a
                // network the state is not sent and only a toast appears.
                matchState="2";
                runningMileage = tv_current_distance.getText().toString();
                if(TextUtil.isEmpty(runningMileage)){
                    runningMileage="0";
                }
                runningTime =currentTiming+"";
				if(CommonUtils.netIsConnected(this)){
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    marathonMapRunPresenter.commitMatchJoinState(matchId,joinId,matchState,runningMileage,runningTime,runningType);
                }else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
            case R.id.iv_current_location:
                changLocationLogo();
                // Reapplies the location style and returns to zoom 18 around the user's position.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
                break;
            case R.id.iv_run_continue:
                // The order matters here. Clearing first removes the auto-finish timer started at
                // pause. `beginTiming` then creates the only run timer, reading the seconds saved
                // at pause, and a fresh auto-finish timer starts after it.
                mAmapLocationClient.startLocation();
                tv_pause_time.setVisibility(View.GONE);
                compositeDisposable.clear();
                transContinueGoBack();
                transFinishGoBack();
                beginTiming();
                beginPauseTiming();
                tv_run_status.setText("跑步中");
                textToSpeech.speak("运动已恢复",TextToSpeech.QUEUE_FLUSH,null,null);
                // Restores full opacity of the statistics block when running resumes.
                fl_data_statistics_content.setAlpha(1f);
                // State "3" marks a resume. It is reported with the same kilometre and second
                // values as a pause.
                matchState="3";
                runningMileage = tv_current_distance.getText().toString();
                if(TextUtil.isEmpty(runningMileage)){
                    runningMileage="0";
                }
                runningTime =currentTiming+"";
				if(CommonUtils.netIsConnected(this)){
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    marathonMapRunPresenter.commitMatchJoinState(matchId,joinId,matchState,runningMileage,runningTime,runningType);
                }else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
            case R.id.iv_run_finish:
                // A short tap only shows a "long press to finish" hint, and the popup is built
                // once and reused. Finishing itself goes through the long-click and touch
                // listeners set in `initDataUi`.
                if (longPressPopup == null) {
                    longPressPopup = new QMUIPopup(this, 2);
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(longPressPopup.generateLayoutParam(QMUIDisplayHelper.dp2px(this, 64), QMUIDisplayHelper.dp2px(this, 32)));
                    textView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1.0f);
                    textView.setPadding(QMUIDisplayHelper.dp2px(this, 8), QMUIDisplayHelper.dp2px(this, 3), QMUIDisplayHelper.dp2px(this, 8), QMUIDisplayHelper.dp2px(this, 3));
                    textView.setText("长按结束");
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER);
                    textView.setIncludeFontPadding(false);
                    textView.setTextColor(0xff333333);
                    longPressPopup.setContentView(textView);
                    longPressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }

                longPressPopup.setAnimStyle(3);
                longPressPopup.setPreferredDirection(1);
                longPressPopup.show(iv_run_finish);
                break;
            case R.id.iv_run_setting:
                // Opens the sport permission settings screen.
                startActivity(new Intent().setClass(this, MarathonSportPremissionActivity.class));
                break;
        }

    }

    @Override
    public void onInit(int status) {
        // Sets the Chinese locale for speech only when the engine reports success.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }


    /**
     * The interval first emits 0 after one hour, so a tick value of 23 arrives after 24 hours and
     * closes the screen. Pause and resume both clear and restart this timer, so the 24 hours count
     * from the most recent start, pause or resume.
     */
    private void beginPauseTiming() {
        compositeDisposable.add(Observable.interval(1, TimeUnit.HOURS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (aLong >= AUTO_FINISH_TIME-1) {
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }



    /**
     * Starts the number animation and the pulsing ring together. The number animation's end
     * handler starts the actual run.
     */
    private void beginCountDown() {
        startCountDownAnimation();
        startCountDownBgAnimation();
    }



    private void beginTiming() {
        // The first interval tick arrives at once with value 0. For example, resuming from 120
        // shows 120 at once, then 121 after one second, and so on.
        historyTiming = PreUtils.getLong("historyTiming",0);
        compositeDisposable.add(Observable.interval(0,1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // For example, with 120 stored seconds, tick 5 gives 125. That value feeds the
                // time displays, the pace calculation and every state report.
                currentTiming= aLong+historyTiming;

                tv_run_time.setText(DateUtils.formatDate2HMS(aLong+historyTiming));
                tv_current_time_map.setText(DateUtils.formatDate2HMS((aLong+historyTiming)));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Fits the camera to a box spanned by the first and last points of the current segment, with
     * padding taken from the current zoom minus 6. `locations` must not be empty when this runs.
     */
    public void scaleCurrentCamera() {
        CameraPosition cameraPosition = aMap.getCameraPosition();
        LatLng start = new LatLng(locations.get(0).getLocation().latitude,locations.get(0).getLocation().longitude);
        LatLng end = new LatLng(locations.get(locations.size()-1).getLocation().latitude,locations.get(locations.size()-1).getLocation().longitude);
        LatLngBounds bounds = new LatLngBounds(start, end);
        CameraUpdate newCameraZoom = CameraUpdateFactory.newLatLngBounds(bounds, (int) (cameraPosition.zoom - 6f));
        aMap.moveCamera(newCameraZoom);
    }


    private void initDataUi() {
        // Passing this activity as the listener means `onInit` sets the language once the engine
        // is ready.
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
        // Returning false lets the long-click and click detection still see every event.
        // `ACTION_DOWN` hides the hint popup.
        iv_run_finish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if(longPressPopup!=null&&longPressPopup.isShowing()){
                            longPressPopup.dismiss();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, the handling depends on the stage. If the shrink has
                        // finished, the red ring may be filling, so it is stopped. If the shrink
                        // is still running, the flag is set first so the shrink's end handler
                        // restores the button size instead of starting the ring.
                        if(finishAnimatorSet!=null&&!finishAnimatorSet.isRunning()){
                            cpv_finish.stopShowAnimation();
                        }
                        if(finishAnimatorSet!=null&&finishAnimatorSet.isRunning()){
                            isFinishAnimationEndBySelf = true;
                            finishAnimatorSet.end();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        iv_run_finish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press starts the finish sequence. The button shrinks over 500 ms, and if
                // the finger is still down, the red ring fills over 1000 ms and then the finish is
                // reported.
                isFinishAnimationEndBySelf = false;
                startFinishScale();
                return true;
            }
        });
        iv_run_finish.setOnClickListener(this::onClick);
        iv_run_setting = findViewById(R.id.iv_run_setting);
        iv_run_setting.setOnClickListener(this::onClick);
        iv_gps_power = findViewById(R.id.iv_gps_power);
        cpv_speed = findViewById(R.id.cpv_speed);
        cpv_finish = findViewById(R.id.cpv_finish);
        cpv_finish.setProgressColor(0xffff6969);
        tv_run_time = findViewById(R.id.tv_run_time);
        tv_run_status = findViewById(R.id.tv_run_status);
        tv_current_distance = findViewById(R.id.tv_current_distance);
        fl_finish = findViewById(R.id.fl_finish);
        rl_data_statistics_top = findViewById(R.id.rl_data_statistics_top);
        fl_data_statistics_content = findViewById(R.id.fl_data_statistics_content);
        fl_last_time = findViewById(R.id.fl_last_time);
        v_last_time = findViewById(R.id.v_last_time);
        tv_match_group = findViewById(R.id.tv_match_group);
        // When a stopped ring has finished its stop animation, the button grows back to full size.
        cpv_finish.setOnChangeListener(new CircleProgressView.OnChangeListener() {
            @Override
            public void onProgressChanged(float oldProgress, float newProgress) {

            }

            @Override
            public void onStopAnimationEnd() {
                stopFinishScale();
            }
        });
        // Shows the match group name passed in with the intent.
        matchGroupName = getIntent().getStringExtra("matchGroupName");
        tv_match_group.setText(matchGroupName);
    }

    private void initMapUi() {
        // The map view must be found before `initMapSetting` runs, because that method takes
        // `aMap` from it.
        mapRun = findViewById(R.id.map_run);
        fl_map_run = findViewById(R.id.fl_map_run);
        tv_step_count = findViewById(R.id.tv_step_count);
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
     * Scales the map panel out, turns the root background dark and, when done, shows the data
     * panel and hides the map panel.
     */
    private void change2DataModel() {
        Animation scaleOuAnim = AnimationUtils.loadAnimation(this, R.anim.scale_out);
        fl_map_run.startAnimation(scaleOuAnim);
        scaleOuAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fl_root.setBackgroundColor(0xff213252);
                QMUIStatusBarHelper.setStatusBarDarkMode(MapRunActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_map_data.setVisibility(View.VISIBLE);
                fl_map_run.setVisibility(View.INVISIBLE);
                QMUIStatusBarHelper.setStatusBarDarkMode(MapRunActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Makes the map panel visible as soon as its scale-in starts, with a light background and a
     * light status bar.
     */
    private void change2MapModel() {
        Animation scaleInAnim = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        fl_map_run.startAnimation(scaleInAnim);
        scaleInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fl_map_run.setVisibility(View.VISIBLE);
                fl_root.setBackgroundColor(0xfff3f4fb);
                QMUIStatusBarHelper.setStatusBarLightMode(MapRunActivity.this);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                QMUIStatusBarHelper.setStatusBarLightMode(MapRunActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * On pause, the continue button slides 62 dp left and the map-switch button 46 dp left over
     * 500 ms. The pause button disappears as the slide starts.
     */
    private void transContinueButton() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_run_continue, "translationX", 0, -QMUIDisplayHelper.dpToPx(62));
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_change_to_map, "translationX", 0, -QMUIDisplayHelper.dpToPx(46));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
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
     * Mirrors the pause slide on the other side: the finish group moves 62 dp right and the
     * settings button 46 dp right.
     */
    private void transFinishButton() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(fl_finish, "translationX", 0, QMUIDisplayHelper.dpToPx(62));
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_run_setting, "translationX", 0, QMUIDisplayHelper.dpToPx(46));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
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
     * Reverses the pause slide. The pause button becomes visible only after the buttons are back
     * in place.
     */
    private void transContinueGoBack() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_run_continue, "translationX", -QMUIDisplayHelper.dpToPx(62), 0);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_change_to_map, "translationX", -QMUIDisplayHelper.dpToPx(46), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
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
     * Moves the finish group and the settings button back to their original positions.
     */
    private void transFinishGoBack() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(fl_finish, "translationX", QMUIDisplayHelper.dpToPx(62), 0);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_run_setting, "translationX", QMUIDisplayHelper.dpToPx(46), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Maps accuracy in metres to a four-step signal icon on both panels, where a lower number is a
     * better fix. For example, 35 m falls in the 20 to 100 band and shows level 2.
     */
    private void updateGspPowerStatus(float accuracy) {
        if (accuracy >= 200) {
            iv_gps_power.setImageLevel(0);
            iv_gps_power_map.setImageLevel(0);
        } else if (accuracy >= 100) {
            iv_gps_power.setImageLevel(1);
            iv_gps_power_map.setImageLevel(1);
        } else if (accuracy >= 20) {
            iv_gps_power.setImageLevel(2);
            iv_gps_power_map.setImageLevel(2);
        } else {
            iv_gps_power.setImageLevel(3);
            iv_gps_power_map.setImageLevel(3);
        }
    }

    private void initFontTypeFace() {
        // Applies the asset font to the number views of both panels. `initMapUi` and `initDataUi`
        // must have run first, or these views are still null.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Medium.ttf");
        tv_current_distance.setTypeface(typeFace);
        tv_run_time.setTypeface(typeFace);
        tv_run_speed_minute.setTypeface(typeFace);
        tv_run_speed_second.setTypeface(typeFace);
        tv_last_time.setTypeface(typeFace);
        tv_current_distance_map.setTypeface(typeFace);
        tv_current_speed_map_second.setTypeface(typeFace);
        tv_current_speed_map_minute.setTypeface(typeFace);
        tv_current_time_map.setTypeface(typeFace);
    }

    private void startAlphaStatisticsContent() {
        // Pulses the statistics block between full and 20% opacity every 500 ms. It reverses
        // direction on each repeat and repeats without end.
        alphaAnimator = ObjectAnimator.ofFloat(fl_data_statistics_content, "alpha", 1f, 0.2f);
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
     * True when a finger release ended the shrink animation early. The shrink's end handler uses
     * it to restore the button instead of starting the finish ring.
     */
    private boolean isFinishAnimationEndBySelf;
    /**
     * Each call builds a new animator set and stores it in `finishAnimatorSet`, which the touch
     * listener checks on release.
     */
    private void startFinishScale() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_run_finish, "scaleX", 1f, 0.8f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_run_finish, "scaleY", 1f, 0.8f);
        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.playTogether(animatorX, animatorY);
        finishAnimatorSet.setDuration(500);
        finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(!isFinishAnimationEndBySelf){
                    cpv_finish.setVisibility(View.VISIBLE);
                    cpv_finish.showAnimation(0f, 100f, 1000, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The finish is reported only when the ring's progress is exactly 100
                            // as its animation ends. State "4" is sent with the final kilometres
                            // and seconds. Its success callback then decides between uploading the
                            // track and simply closing.
                            if (cpv_finish.getProgress() == 100f) {
                                cpv_finish.setVisibility(View.GONE);

                                matchState = "4";
                                runningMileage = tv_current_distance.getText().toString();
                                if (TextUtil.isEmpty(runningMileage)) {
                                    runningMileage = "0";
                                }
                                runningTime = currentTiming + "";
								if(CommonUtils.netIsConnected(MapRunActivity.this)){
                                    loading.showLoadingDialog("加载中...", R.color.transparent);
                                    marathonMapRunPresenter.commitMatchJoinState(matchId, joinId, matchState, runningMileage, runningTime, runningType);
                                }else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                                }
                            }
                        }
                    });
                }else{
                    // The press was released during the shrink, so the button returns straight to
                    // full size and nothing is reported.
                    iv_run_finish.setScaleX(1f);
                    iv_run_finish.setScaleY(1f);
                }

            }
        });
        finishAnimatorSet.start();
    }

    /**
     * Grows the finish button back from 80% to full size. It also replaces `finishAnimatorSet`, so
     * the touch listener now sees this animation.
     */
    private void stopFinishScale() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_run_finish, "scaleX", 0.8f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_run_finish, "scaleY", 0.8f, 1f);
        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.playTogether(animatorX, animatorY);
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
     * Reveals the map panel in a circle centred on the map-switch button. The radius is the view's
     * diagonal, so the circle covers the whole panel from any centre. For example, 1080 x 1920
     * gives sqrt(4852800), about 2202 px.
     */
    private void animateRevealShow(View viewRoot) {
        int[] loc = new int[2];
        iv_change_to_map.getLocationInWindow(loc);
        int cx = loc[0] + iv_change_to_map.getMeasuredWidth() / 2;
        int cy = loc[1] + iv_change_to_map.getMeasuredHeight() / 2;
        int finalRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, 0, finalRadius);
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
                QMUIStatusBarHelper.setStatusBarLightMode(MapRunActivity.this);
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Shrinks the map panel back into the switch button over 500 ms. It hides the panel and
     * returns to a dark status bar when done.
     */
    private void animateRevealDisappear(View viewRoot) {
        int[] loc = new int[2];
        iv_change_to_map.getLocationInWindow(loc);
        int cx = loc[0] + iv_change_to_map.getMeasuredWidth() / 2;
        int cy = loc[1] + iv_change_to_map.getMeasuredHeight() / 2;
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
                QMUIStatusBarHelper.setStatusBarDarkMode(MapRunActivity.this);
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();

    }

    /**
     * Reveals the whole screen from its top-left corner. The countdown, and so the run itself,
     * begins only when this reveal ends. The guard drops a second request while a root animation
     * is running.
     */
    private void animateRootRevealShow(final View viewRoot) {
        if(isShowAnimation){
            return;
        }

        int cx = 0;
        int cy = 0;

        int finalRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, 0, finalRadius);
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
     * Closes the whole screen in a circle toward its bottom-left corner, hides the root and only
     * then calls `finish`. It is ignored while another root animation is running.
     */
    private void animateRootRevealDisappear(final View viewRoot) {
        if(isShowAnimation){
            return;
        }
        int cx = 0;
        int cy = viewRoot.getHeight();
        int initialRadius = (int) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() + viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, initialRadius, 0);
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
        // Every close, including the one after a successful upload, plays the same enter
        // transition on Lollipop and later.
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.pop_enter_anim, 0);
        }
    }


    @Override
    public void onBackPressed() {
        // On Lollipop and later, back closes the screen through the circular disappear animation
        // instead of the default back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRootRevealDisappear(fl_root);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pulses the ring behind the countdown number: a repeat count of 2 means three 1-second runs
     * of fading from 60% while growing from nothing. The ring is visible only while it animates.
     */
    private void startCountDownBgAnimation() {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.6f,0);
        alphaAnim.setRepeatMode(AlphaAnimation.RESTART);
        alphaAnim.setRepeatCount(2);
        alphaAnim.setDuration(1000);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.RESTART);
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setDuration(1000);

        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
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
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnimation);
        v_last_time.startAnimation(set);
    }

    /**
     * Counts down by animation repeats over three 1-second runs. The start shows and speaks "3",
     * and the repeats change it to 2 and then 1. At the end, the overlay hides, the start message
     * is spoken and location plus both timers begin.
     */
    private void startCountDownAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.RESTART);
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_last_time.setText("3");
                textToSpeech.speak(tv_last_time.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);
                tv_last_time.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_last_time.setVisibility(View.GONE);
                textToSpeech.speak("开始跑步",TextToSpeech.QUEUE_FLUSH,null,null);
                mAmapLocationClient.startLocation();
                beginTiming();
                beginPauseTiming();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                tv_last_time.setText((Integer.valueOf(tv_last_time.getText().toString()) - 1) + "");
                textToSpeech.speak(tv_last_time.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);

            }
        });
        scaleAnimation.setDuration(1000);
        tv_last_time.startAnimation(scaleAnimation);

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
            if(("1".equals(commitMatchStatusResult.getIsReach()))){
                if(CommonUtils.netIsConnected(MapRunActivity.this)){
                    List<TrackPoint>  allLocations = new ArrayList<>();
                    if(pauseLocations!=null&&pauseLocations.size()>0){
                        allLocations.addAll(pauseLocations);
                    }
                    if(locations!=null&&locations.size()>0){
                        allLocations.addAll(locations);
                    }
                    // All earlier segments come first, followed by the points after the last resume.
                    // The combined list is split into chunks of 8000, and each chunk goes out as
                    // its own upload request under the same record id.
                    List<List<TrackPoint>> lists = ListUtils.splitList(allLocations, 8000);
                    if(lists!=null&&lists.size()>0){
                        loading.showLoadingDialog("加载中...", R.color.transparent);
                        Gson gson = new Gson();
                        // The count is set before any request is sent, so a callback arriving
                        // while the loop is still running never finds it at zero too early.
                        pendingUploadCount = lists.size();
                        for (int i=0;i<lists.size();i++){
                            marathonMapRunPresenter.uploadRunningLocus( commitMatchStatusResult.getRecordId(),gson.toJson(lists.get(i)));
                        }
                    }
                }else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
            }else{
                finish();
            }
        }
    }

    @Override
    public void onUploadRunningLocusSuccess() {
        pendingUploadCount--;
        if (pendingUploadCount > 0) {
            return;
        }
        loading.showSuccess();
        EventBus.getDefault().post(new MarathonMapActivity.MarathonRunFinished(0,commitMatchStatusResult));
        finish();
    }


    /**
     * Builds the notification shown while location runs in the background. On Android O and later,
     * a channel named after the package is created once. Older versions use the builder without a
     * channel, and versions before Jelly Bean use `getNotification()` in place of `build()`.
     */
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("乐跑助手")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }


    /**
     * Reads the two style files from assets into byte arrays sized by `available()` and enables
     * them as the custom map style. The finally block closes both streams even when reading fails.
     */
    private void setMapCustomFile(Context context) {
        InputStream inputStream = null;
        InputStream extraInputStream = null;
        byte[] buffer = null;
        byte[] buffer2 = null;
        try {
            inputStream = context.getAssets().open("style_marathon.data");
            int lenght = inputStream.available();
            buffer = new byte[lenght];
            inputStream.read(buffer);
            extraInputStream = context.getAssets().open("style_extra_marathon.data");
            buffer2 = new byte[extraInputStream.available()];
            extraInputStream.read(buffer2);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (extraInputStream != null)
                    extraInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        aMap.setCustomMapStyle(new CustomMapStyleOptions().
                setEnable(true)
                .setStyleData(buffer)
                .setStyleExtraData(buffer2));
    }

    /**
     * Blends two ARGB colors channel by channel using `fraction`. For example, 0.5 between
     * 0xFF000000 and 0xFFFFFFFF gives alpha 255 and each color channel 0 + (int)(0.5 * 255) = 127,
     * which is 0xFF7F7F7F.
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

        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                ((startR + (int) (fraction * (endR - startR))) << 16) |
                ((startG + (int) (fraction * (endG - startG))) << 8) |
                (startB + (int) (fraction * (endB - startB)));
    }

}
