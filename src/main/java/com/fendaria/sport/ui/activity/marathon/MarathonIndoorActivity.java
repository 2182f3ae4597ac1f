/*
 * Runs an indoor race session screen. After a circular reveal and a three-second spoken countdown,
 * it starts and binds a step-counting service, polls that service every 500 ms through a Handler,
 * and turns steps into distance at one metre per step; that distance drives the distance text, the
 * progress ring, the pace and a one-time completion announcement. Two RxJava interval streams
 * share one CompositeDisposable: an elapsed-seconds clock and a 24-hour auto-close timer, which
 * pause and resume clear and restart. Pause, resume and a long-press finish each send the state,
 * the distance text and the seconds to the presenter. Its success callback stops the service and
 * closes the screen only for state "4".
 */
package com.fendaria.sport.ui.activity.marathon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonMapRunPresenter;
import com.fendaria.sport.ui.view.CircleProgressView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonMapRunView;
import com.hicon.stepcount.IStepCountInterface;
import com.hicon.stepcount.TodayStepService;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 室内赛事跑步页
 */
public class MarathonIndoorActivity extends BaseActivity<MarathonMapRunPresenter> implements TextToSpeech.OnInitListener
        ,IMarathonMapRunView{
    /**
     * Root that the circular hide animation shrinks on back press; fl_root below is the view
     * revealed after its first layout.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    /**
     * Countdown overlay, hidden when the countdown ends; tv_last_time shows the digit and
     * v_last_time is the pulsing background behind it.
     */
    @BindView(R.id.fl_last_time)
    FrameLayout fl_last_time;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.v_last_time)
    View v_last_time;

    @BindView(R.id.tv_match_group)
    TextView tv_match_group;
    @BindView(R.id.tv_run_status)
    TextView tv_run_status;
    @BindView(R.id.tv_current_distance)
    TextView tv_current_distance;
    @BindView(R.id.tv_run_speed_minute)
    TextView tv_run_speed_minute;
    @BindView(R.id.tv_run_speed_second)
    TextView tv_run_speed_second;
    @BindView(R.id.tv_run_time)
    TextView tv_run_time;
    @BindView(R.id.tv_pause_time)
    TextView tv_pause_time;

    @BindView(R.id.cpv_distance)
    CircleProgressView cpv_distance;
    @BindView(R.id.iv_run_continue)
    ImageView iv_run_continue;
    @BindView(R.id.iv_run_pause)
    ImageView iv_run_pause;
    @BindView(R.id.iv_run_finish)
    ImageView iv_run_finish;
    @BindView(R.id.fl_finish)
    FrameLayout fl_finish;
    @BindView(R.id.fl_data_statistics_content)
    FrameLayout fl_data_statistics_content;

    @BindView(R.id.cpv_finish)
    CircleProgressView cpv_finish;//结束跑步的进度条

    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Set once the displayed distance reaches matchMileage, so the congratulation is spoken only
     * once per screen.
     */
    private boolean isFinishMatch = false;//是否完成跑步
    /**
     * While true, the step handler records steps into distanceStepSum instead of updating mStepSum
     * and the display.
     */
    private boolean isPaused = false;//是否是暂停状态

    /**
     * Compared with the zero-based hour index from Observable.interval, so index 23 arrives 24
     * hours after the timer was started.
     */
    private static int AUTO_FINISH_TIME = 24;//自动结束的时间(小时)
    /**
     * Milliseconds between step polls of the service; the handler reschedules itself with this
     * delay on every tick.
     */
    private long TIME_INTERVAL_REFRESH = 500;

    private ObjectAnimator alphaAnimator;
    /**
     * Holds whichever button scale animation is current: the press-in from a long press or the
     * spring-back from stopFinishScale; the touch handler checks whether it is still running.
     */
    private AnimatorSet finishAnimatorSet;

    /**
     * Null until the service connects; until then the poll loop only reschedules itself.
     */
    private IStepCountInterface iStepCountInterface;

    private TextToSpeech textToSpeech;

    /**
     * Holds the clock and auto-close subscriptions; clear() disposes them but leaves the container
     * usable, so resume can add fresh ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Non-null only while bound; it is set to null after each unbind so onDestroy does not unbind
     * a second time.
     */
    private ServiceConnection serviceConnection;
    /**
     * Set to true when the finger lifts while the press-in is still running, so that animation's
     * end listener restores the scale instead of starting the progress ring.
     */
    private boolean isFinishAnimationEndBySelf = false;//结束跑步的进度条动画是否是自己结束


    /**
     * Hint popup shown on a short tap of the finish button; created lazily and then reused.
     */
    private QMUIPopup longPressPopup;

    private long currentTiming = 0;//当前秒数
    private long historyTiming = 0;//暂停前的秒数

    /**
     * Last total read from the service while running; it also includes steps walked during pauses,
     * which previousDistanceStepSum removes.
     */
    private int mStepSum;
    private int mPauseStepSum;//暂停的时候之前的步数

    private String matchMileage = "0";//赛事总里程
    private static final int REFRESH_STEP_WHAT = 0;//刷新步数


    /**
     * Steps walked since the latest pause (service total minus mPauseStepSum); reset to 0 at each
     * pause.
     */
    private int distanceStepSum;//路程步数
    /**
     * Sum of all steps walked while paused, grown on each resume and subtracted in updateStepCount
     * so paused walking adds no distance.
     */
    private int previousDistanceStepSum;//暂停继续锁走的步数
    private static final int STEP_DISTANCE_RATION = 1;//步数路程之间比（单位为米）
    /**
     * Built during field initialisation, so it runs TodayStepCounterCall on the main thread's
     * looper; onDestroy removes its pending messages to end the poll loop.
     */
    private Handler mDelayHandler = new Handler(new MarathonIndoorActivity.TodayStepCounterCall());

    /**
     * US symbols force a dot decimal separator, so the Float.valueOf parse in updateStepCount
     * works whatever the device locale is.
     */
    private DecimalFormat decimalFormat=new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    private String matchId; //赛事ID
    private String joinId; //报名ID
    private String runningMileage;//跑步里程(单位为千米)
    private String runningTime;//跑步耗时
    private String runningType;//跑步类型
    private String matchGroupName;//比赛组别名称
    private String matchState;//赛事参加状态(2为跑步暂停,3为跑步中，4为结束跑步)


    /**
     * The presenter receives this activity as its IMarathonMapRunView, and its results come back
     * through the callbacks below.
     */
    @Override
    protected MarathonMapRunPresenter createPresenter() {
        return new MarathonMapRunPresenter(this);
    }
    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here, before the layout id is handed back.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_marathon_indoor;
    }

    @Override
    public void initData() {
        super.initData();
        // Resets the stored pause seconds, so the first beginTiming of a new session starts from
        // zero rather than from an earlier session's pause.
        PreUtils.putLong("historyTiming",0);
        matchId=getIntent().getStringExtra("matchId");
        joinId=getIntent().getStringExtra("joinId");
        matchGroupName=getIntent().getStringExtra("matchGroupName");
        // matchMileage must be a numeric string, because updateStepCount parses it with
        // Float.valueOf on every step update.
        matchMileage=getIntent().getStringExtra("matchMileage");
        // Fixed running type sent with every state commit from this screen.
        runningType="2";
        tv_match_group.setText(matchGroupName);
    }

    @Override
    public void initView() {
        super.initView();
        // This activity is the init listener; onInit sets the Chinese locale only when the engine
        // reports success.
        textToSpeech = new TextToSpeech(this, this);
        initFontTypeFace();
        cpv_finish.setProgressColor(0xffFF6969);//结束按钮的进度条颜色
        // When the finish ring's stop animation completes, the button scale springs back to full
        // size.
        cpv_finish.setOnChangeListener(new CircleProgressView.OnChangeListener() {
            @Override
            public void onProgressChanged(float lastProgress, float progress) {

            }

            @Override
            public void onStopAnimationEnd() {
                stopFinishScale();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The reveal waits for the first layout, so fl_root has a real width and height for the
        // radius.
        fl_root.addOnLayoutChangeListener(onLayoutChangeListener);

        // Returns false so the long-click and click listeners still receive the gesture.
        iv_run_finish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if(longPressPopup!=null&&longPressPopup.isShowing()){
                            longPressPopup.dismiss();
                        }
                        break;
                    // The two checks run before end() is called, so only one branch acts. If the
                    // press-in has already finished, the ring is filling and is stopped; its
                    // stop-end callback then calls stopFinishScale. If the press-in is still
                    // running, the flag makes its end listener reset the scale instead of starting
                    // the ring.
                    case MotionEvent.ACTION_UP:
                        if(finishAnimatorSet!=null&&!finishAnimatorSet.isRunning()){
                            cpv_finish.stopShowAnimation();
                        }
                        if(finishAnimatorSet!=null&&finishAnimatorSet.isRunning()){
                            isFinishAnimationEndBySelf=true;
                            finishAnimatorSet.end();
                        }
                        break;
                }
                return false;
            }
        });

        // Returning true consumes the long press, so releasing the finger does not also fire
        // onClick and its hint popup.
        iv_run_finish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isFinishAnimationEndBySelf=false;
                startFinishScale();
                return true;
            }
        });

    }

    @OnClick({R.id.iv_run_continue,R.id.iv_run_pause,R.id.iv_run_finish})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_run_pause:
                // Snapshot of the service total at pause; the handler measures distanceStepSum
                // from it until resume.
                mPauseStepSum=mStepSum;
                distanceStepSum=0;
                isPaused=true;
                UIUtils.showToastWithGravity("24小时自动结束计时",Gravity.CENTER,0);
                // Saved so that the next beginTiming continues counting from these seconds.
                PreUtils.putLong("historyTiming",currentTiming);
                transContinueButton();
                transFinishButton();

                // Stops the clock and the old auto-close timer; beginPauseTiming then starts a
                // fresh 24-hour timer that counts from this pause.
                compositeDisposable.clear();
                beginPauseTiming();
                tv_run_status.setText("跑步已暂停");
                textToSpeech.speak("运动已暂停",TextToSpeech.QUEUE_FLUSH,null,null);

                matchState="2";
                // The displayed kilometre text is sent as the mileage, and the elapsed seconds as
                // the time.
                runningMileage=tv_current_distance.getText().toString();
                runningTime=currentTiming+"";

                // Offline, only a toast appears; the local pause still applies, but no state is
                // sent.
                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    mPresenter.commitMatchJoinState(matchId,joinId,matchState,runningMileage,
                            runningTime,runningType);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
            case R.id.iv_run_continue:
                isPaused=false;
                // Example: pause at 1000 steps and walk 30 more while paused, so 30 is added here;
                // the next poll reads 1030, and the displayed distance uses 1030 minus 30, which
                // is 1000 m.
                previousDistanceStepSum=previousDistanceStepSum+distanceStepSum;
                tv_pause_time.setVisibility(View.GONE);
                // Clearing before restarting both streams keeps duplicate clocks or timers from
                // running.
                compositeDisposable.clear();
                transContinueGoBack();
                transFinishGoBack();
                beginTiming();
                beginPauseTiming();

                tv_run_status.setText("跑步中");
                textToSpeech.speak("运动已恢复",TextToSpeech.QUEUE_FLUSH,null,null);
                // Restores the statistics panel to full opacity when running resumes.
                fl_data_statistics_content.setAlpha(1.0f);

                matchState="3";
                runningMileage=tv_current_distance.getText().toString();
                runningTime=currentTiming+"";
                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    mPresenter.commitMatchJoinState(matchId,joinId,matchState,runningMileage,
                            runningTime,runningType);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }
                break;
            case R.id.iv_run_finish:
                // The popup is built once; if it is already showing, it is dismissed and then
                // shown again anchored to the finish button.
                if(longPressPopup==null){
                    longPressPopup = new QMUIPopup(this, 2);
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(longPressPopup.generateLayoutParam(
                            QMUIDisplayHelper.dp2px(this, 64),
                            QMUIDisplayHelper.dp2px(this, 32)
                    ));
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
                }else if(longPressPopup!=null&&longPressPopup.isShowing()){
                    longPressPopup.dismiss();
                }

                longPressPopup.setAnimStyle(3);
                longPressPopup.setPreferredDirection(1);
                longPressPopup.show(iv_run_finish);
                break;
        }

    }

    /**
     * Slides the continue button 62 dp left over 500 ms and hides the pause button as the slide
     * starts; transContinueGoBack reverses it and shows pause again when it ends.
     */
    private void transContinueButton(){
        ObjectAnimator continueObjectAnimator=ObjectAnimator.ofFloat(iv_run_continue,"translationX",0,
                -QMUIDisplayHelper.dpToPx(62));
        continueObjectAnimator.setDuration(500);
        continueObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv_run_pause.setVisibility(View.GONE);
            }
        });
        continueObjectAnimator.start();

    }

    /**
     * Slides the finish button's container 62 dp right over 500 ms, opening the space the pause
     * button left; transFinishGoBack slides it back.
     */
    private void transFinishButton(){
        ObjectAnimator finishObjectAnimator=ObjectAnimator.ofFloat(fl_finish,"translationX",0,
                QMUIDisplayHelper.dpToPx(62));
        finishObjectAnimator.setDuration(500);
        finishObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        finishObjectAnimator.start();
    }

    private void transContinueGoBack(){
        ObjectAnimator continueObjectAnimator=ObjectAnimator.ofFloat(iv_run_continue,"translationX",
                -QMUIDisplayHelper.dpToPx(62),0);
        continueObjectAnimator.setDuration(500);
        continueObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv_run_pause.setVisibility(View.VISIBLE);
            }
        });
        continueObjectAnimator.start();
    }

    private void transFinishGoBack(){
        ObjectAnimator finishObjectAnimator=ObjectAnimator.ofFloat(fl_finish,"translationX",
                QMUIDisplayHelper.dpToPx(62),0);
        finishObjectAnimator.setDuration(500);
        finishObjectAnimator.start();
    }

    /**
     * Shrinks the finish button to 0.8 over 500 ms. If that ends on its own, the ring fills from 0
     * to 100 over another 500 ms, and only a full fill commits state "4", so the finish needs
     * about a one-second hold. Lifting earlier stops the ring through the touch handler.
     */
    private void startFinishScale(){
        ObjectAnimator objectAnimatorScaleX=ObjectAnimator.ofFloat(iv_run_finish,"scaleX",1f,0.8f);
        ObjectAnimator objectAnimatorScaleY=ObjectAnimator.ofFloat(iv_run_finish,"scaleY",1f,0.8f);
        finishAnimatorSet=new AnimatorSet();
        finishAnimatorSet.playTogether(objectAnimatorScaleX,objectAnimatorScaleY);
        finishAnimatorSet.setDuration(500);
        finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(!isFinishAnimationEndBySelf) {
                    cpv_finish.setVisibility(View.VISIBLE);
                    cpv_finish.showAnimation(0, 100, 500, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The progress check keeps a ring stopped part-way from committing the
                            // finish.
                            if (cpv_finish.getProgress() == 100) {
                                cpv_finish.setVisibility(View.GONE);
                                matchState="4";
                                runningMileage=tv_current_distance.getText().toString();
                                runningTime=currentTiming+"";

                                if (CommonUtils.netIsConnected(MarathonIndoorActivity.this)) {
                                    loading.showLoadingDialog("加载中...", R.color.transparent);
                                    mPresenter.commitMatchJoinState(matchId,joinId,matchState,runningMileage,
                                            runningTime,runningType);
                                } else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                                }
                            }

                        }
                    });
                }else{
                    iv_run_finish.setScaleX(1.0f);
                    iv_run_finish.setScaleY(1.0f);
                }
            }
        });
        finishAnimatorSet.start();
    }

    /**
     * Cancels the current scale set, then animates from whatever scale the button has now back to
     * 1 over 500 ms; finishAnimatorSet is replaced, so later touch checks see this spring-back.
     */
    private void stopFinishScale(){
        finishAnimatorSet.cancel();
        ObjectAnimator objectAnimatorScaleX=ObjectAnimator.ofFloat(iv_run_finish,"scaleX",iv_run_finish.getScaleX(),1f);
        ObjectAnimator objectAnimatorScaleY=ObjectAnimator.ofFloat(iv_run_finish,"scaleY",iv_run_finish.getScaleY(),1f);
        finishAnimatorSet=new AnimatorSet();
        finishAnimatorSet.playTogether(objectAnimatorScaleX,objectAnimatorScaleY);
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
     * Runs on the first layout change only, since it removes itself right after starting the
     * reveal.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener=new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                   int oldTop, int oldRight, int oldBottom) {
            animateRevealShow(fl_root);
            fl_root.removeOnLayoutChangeListener(onLayoutChangeListener);
        }
    };

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    @Override
    public void onError() {
        // Ends the loading indicator; no local pause or resume state is rolled back.
        loading.showSuccess();
    }

    /**
     * For pause and resume this only ends the loading indicator; for state "4" it stops and
     * unbinds the step service before closing the screen.
     */
    @Override
    public void onCommitMatchJoinStateSuccess(CommitMatchStatusResult commitMatchStatusResult) {
        loading.showSuccess();
        if("4".equals(matchState)){
            stopService(new Intent(this, TodayStepService.class));
            unbindService(serviceConnection);
            serviceConnection=null;

            // The completion event is posted only when the result's isReach is "1"; the screen
            // closes either way.
            if("1".equals(commitMatchStatusResult.getIsReach())){
                EventBus.getDefault().post(new MarathonMapActivity.MarathonRunFinished(1,commitMatchStatusResult));
            }
            finish();
        }
    }

    @Override
    public void onUploadRunningLocusSuccess() {

    }

    @Override
    public void onUpdateError() {
        // A failed upload also stops and unbinds the step service and closes the screen.
        stopService(new Intent(MarathonIndoorActivity.this, TodayStepService.class));
        unbindService(serviceConnection);
        serviceConnection=null;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the messages ends the poll loop, which otherwise reschedules itself forever.
        mDelayHandler.removeCallbacksAndMessages(null);
        // Stops and unbinds only if still bound; the success and error paths already set
        // serviceConnection to null after unbinding.
        if(serviceConnection!=null){
            stopService(new Intent(this, TodayStepService.class));
            unbindService(serviceConnection);
            serviceConnection=null;
        }

        if(textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if(compositeDisposable!=null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 步数更新处理, 更新界面
     */
    class TodayStepCounterCall implements Handler.Callback {

        public TodayStepCounterCall() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // While paused, only distanceStepSum changes: pause at 1000 and a read of 1030
                // give 30. While running, the display refreshes only when the total changes, so
                // the pace also updates only on new steps.
                case REFRESH_STEP_WHAT:
                    // 每隔500毫秒获取服务计的步
                    if (null != iStepCountInterface) {
                        // If the remote call throws, the last known step total is kept for this
                        // tick.
                        int step = 0;
                        try {
                            step = iStepCountInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            step = isPaused ? mPauseStepSum + distanceStepSum : mStepSum;
                        }
                        if(isPaused){
                            distanceStepSum=step-mPauseStepSum;
                        }else{
                            if(mStepSum != step){
                                mStepSum = step;
                                updateStepCount();
                            }
                        }
                    }

                    // Rescheduled even when the service is not yet connected, so polling begins as
                    // soon as iStepCountInterface is set.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT,
                            TIME_INTERVAL_REFRESH);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 显示步数
     */
    private void updateStepCount() {
        // Example: mStepSum 2500 and previousDistanceStepSum 100 give 2400 m, shown as "2.40";
        // with matchMileage "5", progress is 2.4 / 5 * 100 = 48.0.
        int realTimeStepSum=(mStepSum-previousDistanceStepSum)*STEP_DISTANCE_RATION;
        tv_current_distance.setText(String.format(Locale.US,"%.2f",realTimeStepSum/1000.0));
        Float percentProgress=Float.valueOf(decimalFormat.format((realTimeStepSum/1000f)/Float.valueOf(matchMileage)*100));
        // Clamped, so extra distance past the race length keeps the ring at full.
        if(percentProgress>100){
            percentProgress=100f;
        }
        // The ring animates from its current value to the new one over 500 ms, and stops updating
        // once it reaches 100.
        if(cpv_distance.getProgress()<100) {
            cpv_distance.showAnimation(cpv_distance.getProgress(), percentProgress, 500);
        }
        //速度
        if(realTimeStepSum>0) {
            // Seconds per kilometre: 720 s over 2.4 km is 300, shown as 5 minutes and 0 seconds;
            // the seconds are not zero-padded.
            double minute = (currentTiming / (realTimeStepSum / 1000.0));
            tv_run_speed_minute.setText((int) (minute / 60) + "");
            tv_run_speed_second.setText((int) (minute % 60) + "");
        }

        // Compares the two-decimal kilometre value with the race length, and the flag limits the
        // announcement to the first time it is reached.
        if (Float.valueOf(String.format(Locale.US,"%.2f", realTimeStepSum / 1000.0))>=Float.valueOf(matchMileage)&&!isFinishMatch) {
            textToSpeech.speak("恭喜你完成赛事",TextToSpeech.QUEUE_FLUSH,null,null);
            isFinishMatch=true;
        }
    }

    /**
     * 开始计时
     */
    private void beginTiming(){
        // Resumes from the seconds saved at pause; initData sets this to 0 for a new run. interval
        // first emits 0 after one second, so one is added. E.g. history 120 and tick value 2 give 123.
        historyTiming=PreUtils.getLong("historyTiming",0);
        Disposable disposable=Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // observeOn places this update on the main thread, which the TextView
                        // requires.
                        currentTiming=historyTiming+aLong+1;
                        tv_run_time.setText(DateUtils.formatDate2HMS(currentTiming));
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // Added to the shared container, so pause and resume can stop the clock through clear().
        compositeDisposable.add(disposable);
    }

    /**
     * 开始暂停计时
     */
    private void beginPauseTiming(){
        // The first emission, index 0, arrives after one hour, so index 23 arrives 24 hours after
        // this timer starts (at service connect, pause or resume). The screen then closes without
        // committing a state.
        Disposable disposable=Observable.interval(1, TimeUnit.HOURS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long hour) throws Exception {
                        if(hour>=(AUTO_FINISH_TIME-1)){
                            stopService(new Intent(MarathonIndoorActivity.this, TodayStepService.class));
                            unbindService(serviceConnection);
                            serviceConnection=null;
                            finish();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Pulses the statistics panel between full opacity and 0.2, taking 500 ms each way and
     * repeating until cancelled.
     */
    private void startAlphaStatisticsContent(){
        alphaAnimator=ObjectAnimator.ofFloat(fl_data_statistics_content,"alpha",1,0.2f);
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
     * 初始化字体样式
     */
    private void initFontTypeFace(){
        // The font is loaded from app assets and applied only to the numeric text views.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Medium.ttf");
        tv_current_distance.setTypeface(face);
        tv_run_time.setTypeface(face);
        tv_pause_time.setTypeface(face);

        tv_run_speed_minute.setTypeface(face);
        tv_run_speed_second.setTypeface(face);
    }

    /**
     * True while a reveal or hide animation runs; both methods return early during that time, so
     * repeated back presses cannot stack animations.
     */
    private boolean isShowAnimation;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealShow(View viewRoot) {
        if(isShowAnimation){
            return;
        }
        int cx = 0;
        int cy = 0;
        float finalRadius = (float) Math.sqrt(viewRoot.getWidth() * viewRoot.getWidth() +
                viewRoot.getHeight() * viewRoot.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, 0, (int) finalRadius);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isShowAnimation=true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowAnimation=false;
                startCountDownAnimation();
                startCountDownBgAnimation();
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealDisappear(final View viewRoot) {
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
                isShowAnimation=true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isShowAnimation=false;
                viewRoot.setVisibility(View.GONE);
                finish();
            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    @Override
    public void finish() {
        super.finish();
        // On API 21 and up, pop_enter_anim is applied as the enter animation of the screen that is
        // revealed when this one closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.pop_enter_anim, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // On API 21 and up, back plays the hide animation, which calls finish when it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRevealDisappear(ll_root);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events are not passed to the superclass, so the Activity default back handling
        // is not run through this dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 开始三秒倒计时
     */
    private void startCountDownAnimation(){
        // Scales the digit from 0 to 1 around its centre for 1000 ms, repeated twice, giving three
        // runs over three seconds. The start shows and speaks "3", each repeat counts down and
        // speaks the new digit (3, 2, 1), and the end starts the session.
        ScaleAnimation animation=new ScaleAnimation(
                (float) 0.0,
                (float) 1.0,
                (float) 0.0,
                (float) 1.0,
                Animation.RELATIVE_TO_SELF,
                (float) 0.5,
                Animation.RELATIVE_TO_SELF,
                (float) 0.5);
        animation.setRepeatMode(ScaleAnimation.RESTART);
        animation.setRepeatCount(2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_last_time.setText("3");
                textToSpeech.speak(tv_last_time.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);
                tv_last_time.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_last_time.setVisibility(View.GONE);
                // The service is started before binding, so it keeps running independently of the
                // bind until stopService is called on finish, error, auto-close or destroy.
                Intent intent=new Intent(MarathonIndoorActivity.this, TodayStepService.class);
                startService(intent);
                serviceConnection=new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        // The clock and auto-close timer start only once the service connects, not
                        // when the countdown ends.
                        beginTiming();
                        beginPauseTiming();
                        iStepCountInterface = IStepCountInterface.Stub.asInterface(binder);
                        try {
                            // The first read sets the baseline total, and previousDistanceStepSum
                            // is still 0, so the shown distance starts from what the service
                            // reports now.
                            mStepSum=iStepCountInterface.getCurrentTimeSportStep();
                            updateStepCount();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                textToSpeech.speak("开始运动了",TextToSpeech.QUEUE_FLUSH,null,null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

                tv_last_time.setText((Integer.valueOf(tv_last_time.getText().toString())-1)+"");
                textToSpeech.speak(tv_last_time.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);
            }
        });
        animation.setDuration(1000);
        tv_last_time.startAnimation(animation);
    }

    /**
     * 开始背景动画倒计时
     */
    private void startCountDownBgAnimation(){
        // Fades from 0.6 to 0 while scaling 0 to 1, with three 1000 ms runs matching the digit
        // countdown; the view is shown at the start and hidden at the end.
        AlphaAnimation alphaAnimation=new AlphaAnimation(0.6f,0f);
        alphaAnimation.setRepeatMode(ScaleAnimation.RESTART);
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setDuration(1000);

        ScaleAnimation scaleAnimation=new ScaleAnimation(
                (float) 0.0,
                (float) 1.0,
                (float) 0.0,
                (float) 1.0,
                Animation.RELATIVE_TO_SELF,
                (float) 0.5,
                Animation.RELATIVE_TO_SELF,
                (float) 0.5);
        scaleAnimation.setRepeatMode(ScaleAnimation.RESTART);
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setDuration(1000);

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

        // The true flag makes the fade and scale share one interpolator, so they advance in step.
        AnimationSet animationSet=new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        v_last_time.startAnimation(animationSet);
    }
}
