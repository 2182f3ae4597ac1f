/*
 * Runs an indoor running session: after a circular reveal of the screen and a spoken three-second
 * countdown, it starts and binds a step-counting service, polls it every 500 ms through a Handler,
 * and turns steps into distance and pace while an RxJava interval ticks the elapsed-time display.
 * The pause and continue buttons slide into place, change the status text, speak a cue and report
 * state "2" or "3" with the shown distance and elapsed seconds to the presenter. A long press on
 * the finish button fills a progress ring and then reports state "4". Elapsed time survives pauses
 * through the preference key "historyTiming", and steps taken while paused are counted apart so
 * they are left out of the distance after resuming. When the presenter confirms state "4", the
 * service is stopped and unbound, a finish event is posted on EventBus and the screen closes.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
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
import android.widget.Toast;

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
import com.fendaria.sport.widget.view.TextUtil;
import com.hicon.stepcount.IStepCountInterface;
import com.hicon.stepcount.TodayStepService;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the TTS engine's init result through onInit and the presenter's results through the
 * IMarathonMapRunView callbacks.
 */
public class PersonalIndoorRunActivity extends BaseActivity<MarathonMapRunPresenter> implements TextToSpeech.OnInitListener, IMarathonMapRunView {
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;


    /**
     * True while a circular reveal runs; both reveal methods return at once while it is set, so a
     * second back press during the closing reveal starts nothing.
     */
    private boolean isShowAnimation;

    @BindView(R.id.iv_run_continue)
    ImageView iv_run_continue;
    @BindView(R.id.iv_run_pause)
    ImageView iv_run_pause;
    @BindView(R.id.fl_finish)
    FrameLayout fl_finish;
    @BindView(R.id.iv_run_finish)
    ImageView iv_run_finish;
    @BindView(R.id.cpv_finish)
    CircleProgressView cpv_finish;
    @BindView(R.id.ll_data_statistics_content)
    LinearLayout ll_data_statistics_content;

    @BindView(R.id.fl_last_time)
    FrameLayout fl_last_time;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.v_last_time)
    View v_last_time;
    @BindView(R.id.tv_current_distance)
    TextView tv_current_distance;
    @BindView(R.id.tv_run_time)
    TextView tv_run_time;
    @BindView(R.id.tv_pause_time)
    TextView tv_pause_time;
    @BindView(R.id.tv_run_speed_minute)
    TextView tv_run_speed_minute;
    @BindView(R.id.tv_run_speed_second)
    TextView tv_run_speed_second;
    @BindView(R.id.tv_run_status)
    TextView tv_run_status;
    @BindView(R.id.loading)
    LoadingView loading;

    private TextToSpeech textToSpeech;
    /**
     * Only messages with this code drive the step polling loop; the handler ignores any other
     * code.
     */
    private  static final int REFRESH_STEP_WHAT = 0;  //开启计步监听

    /**
     * Step total captured when pause is pressed; the baseline for counting steps taken during that
     * pause.
     */
    private int mPauseStepSum;
    /**
     * Steps taken since the latest pause, recomputed on every poll while paused; continue folds it
     * into previousDistanceStepSum and resets it to zero.
     */
    private int distanceStepSum;
    /**
     * Sum of steps taken during all pauses, subtracted in updateStepCount. Example: pause at 1000
     * steps, the service reaches 1030 before continue, so this becomes 30, and a later total of
     * 1100 shows 1070 m.
     */
    private int previousDistanceStepSum;
    private int mStepSum;  //总步数
    private boolean isPaused = false; // 暂停状态
    /**
     * Polling period in milliseconds for the step handler.
     */
    private long TIME_INTERVAL_REFRESH = 500; //计步handler监听间隔
    /**
     * Elapsed running seconds, rebuilt on each clock tick from historyTiming plus the tick index;
     * it is also the runningTime sent to the presenter.
     */
    private long currentTiming = 0; // 计时时间
    private long historyTiming = 0; // 暂停后累计计时时间
    /**
     * Hours a pause may last; the pause watchdog closes the screen once this many hourly ticks
     * have passed.
     */
    private static int AUTO_FINISH_TIME = 24;
    /**
     * Created along with the activity, so its Looper is the main thread's and the polling callback
     * may touch views directly.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private IStepCountInterface iStepCountInterface; // 活动接口


    /**
     * Stays null until the countdown ends. The finishing paths unbind it before calling finish(),
     * so the unbind in onDestroy can throw IllegalArgumentException, which it catches.
     */
    private ServiceConnection serviceConnection;
    /**
     * Holds either the one-second running clock or the hourly pause watchdog; it is cleared at
     * every switch so only one of them runs.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Press-down scale set from startFinishScale, replaced by the scale-back set in
     * stopFinishScale; the touch handler checks whichever one it holds at that moment.
     */
    private AnimatorSet finishAnimatorSet;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /*步数转换距离 1步=?m*/
    private static final int STEP_DISTANCE_RATION = 1;
    private String runningType = "2"; // 室内
    /**
     * "2" pause, "3" continue, "4" finish; onCommitMatchJoinStateSuccess reads it to decide
     * whether to close, so it must be set before each request.
     */
    private String matchState;
    private String runningMileage;
    private String runningTime;
    /**
     * Used only by the individual report; joinId, matchId and teamId go with the team report.
     */
    private String recordId;
    private String joinId;//跑步者非长期赛id
    private String matchId;//长期赛id
    private String teamId;//长期赛团队id
    /**
     * Blinking fade of the statistics panel, created on pause and ended on continue.
     */
    private ObjectAnimator alphaAnimator;


    /**
     * Fires once the first layout has given the root a real size, which the reveal radius needs,
     * then removes itself so later layouts do not replay the reveal.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            animateRevealShow(fl_root);
            fl_root.removeOnLayoutChangeListener(onLayoutChangeListener);
        }
    };
    /**
     * Built on the first short tap of the finish button and reused after that.
     */
    private QMUIPopup longPressPopup;

    @Override
    protected MarathonMapRunPresenter createPresenter() {
        return new MarathonMapRunPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is set up here, before the content view is inflated from the returned
        // layout.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_personal_indoor_run;
    }

    @Override
    public void initData() {
        super.initData();
        // Resets the stored elapsed time so this session's clock starts from zero instead of
        // resuming an earlier one.
        PreUtils.putLong("historyTiming", 0);
        // A non-empty teamId later selects the team report call; without it the individual
        // recordId report is used.
        recordId = getIntent().getStringExtra("recordId");
        joinId = getIntent().getStringExtra("joinId");
        matchId = getIntent().getStringExtra("matchId");
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    public void initView() {
        super.initView();
        // The engine starts asynchronously and calls back onInit on this activity.
        textToSpeech = new TextToSpeech(this, this);
        initFontTypeFace();
        // ARGB colour of the ring's progress arc.
        cpv_finish.setProgressColor(0xffff6969);
        // When the ring reports that its stop animation has ended, the finish button is scaled
        // back to full size.
        cpv_finish.setOnChangeListener(new CircleProgressView.OnChangeListener() {
            @Override
            public void onStopAnimationEnd() {
                stopFinishScale();
            }

            @Override
            public void onProgressChanged(float progress, float maxProgress) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Starts the entry reveal once the root has been measured.
        fl_root.addOnLayoutChangeListener(onLayoutChangeListener);
        // Returns false, so the view's own click and long-click handling still get every touch
        // event.
        iv_run_finish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down hides the hint popup. On up, a finished press-scale means the ring is
                // stopped; a press-scale still running means the finger left within 500 ms, so the
                // flag is set and end() lets its end listener restore the size instead of starting
                // the ring.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (longPressPopup != null && longPressPopup.isShowing()) {
                            longPressPopup.dismiss();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (finishAnimatorSet != null && !finishAnimatorSet.isRunning()) {
                            cpv_finish.stopShowAnimation();
                        }
                        if (finishAnimatorSet != null && finishAnimatorSet.isRunning()) {
                            isFinishAnimationEndBySelf = true;
                            finishAnimatorSet.end();
                        }
                        break;
                }
                return false;
            }
        });
        // Starts the hold sequence; the flag is cleared so the press-scale's end listener will go
        // on to the ring.
        iv_run_finish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isFinishAnimationEndBySelf = false;
                startFinishScale();
                return true;
            }
        });

    }

    @OnClick({R.id.iv_run_pause, R.id.iv_run_finish, R.id.iv_run_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_run_continue:
                isPaused = false;
                // Steps from the pause that just ended join the excluded total, so the distance
                // continues from where it froze.
                previousDistanceStepSum += distanceStepSum;
                distanceStepSum = 0;
                tv_pause_time.setVisibility(View.GONE);
                // Stops the pause watchdog before the running clock is restarted.
                compositeDisposable.clear();
                transContinueGoBack();
                transFinishGoBack();
                // Resumes from the value saved in "historyTiming" at pause, so elapsed time does
                // not count the pause.
                beginTiming();
                tv_run_status.setText("跑步中");
                // QUEUE_FLUSH drops any speech still queued, so the newest cue is spoken at once.
                textToSpeech.speak("运动已恢复", TextToSpeech.QUEUE_FLUSH, null, null);
                alphaAnimator.end();
                // end() leaves the alpha at the animator's end value, so full opacity is set
                // explicitly.
                ll_data_statistics_content.setAlpha(1f);

                // 调用接口 请求数据，跑步状态，公里数，跑步时间，跑步类型
                matchState = "3";
                // The distance text (kilometres, two decimals) and elapsed seconds are sent as
                // strings; a reply to state "3" only dismisses the loading view.
                runningMileage = tv_current_distance.getText().toString();
                runningTime = currentTiming + "";

                // Offline, only a toast is shown and no request is sent, though the local running
                // state has already switched.
                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    if (!TextUtil.isEmpty(teamId)) {
                        mPresenter.commitTeamMatchJoinState(joinId, matchState, runningMileage, runningTime, runningType, matchId, teamId);
                    } else {
                        mPresenter.commitUserRunningState(recordId, matchState, runningMileage, runningTime, runningType);
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }


                break;
            case R.id.iv_run_finish:
                // The first tap builds the hint popup; later taps dismiss it if it is showing and
                // show it again.
                if (longPressPopup == null) {
                    longPressPopup = new QMUIPopup(this, 2);
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(longPressPopup.generateLayoutParam(
                            QMUIDisplayHelper.dp2px(this, 64),
                            QMUIDisplayHelper.dp2px(this, 32)
                    ));
                    textView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1f);
                    textView.setPadding(
                            QMUIDisplayHelper.dp2px(this, 8),
                            QMUIDisplayHelper.dp2px(this, 3),
                            QMUIDisplayHelper.dp2px(this, 8),
                            QMUIDisplayHelper.dp2px(this, 3));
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
                } else {
                    if (longPressPopup != null && longPressPopup.isShowing()) {
                        longPressPopup.dismiss();
                    }
                }
                longPressPopup.setAnimStyle(3);
                longPressPopup.setPreferredDirection(1);
                longPressPopup.show(iv_run_finish);

                break;
            case R.id.iv_run_pause:
                // 调用接口 请求数据，跑步状态，公里数，跑步时间，跑步类型
                mPauseStepSum = mStepSum;
                // While paused the poll only updates distanceStepSum, so mStepSum and the shown
                // distance and pace stay frozen.
                isPaused = true;
                // Tells the user that a pause ends by itself after 24 hours, which
                // beginPauseTiming enforces.
                UIUtils.showToastWithGravity("24小时自动结束计时", Gravity.CENTER, Toast.LENGTH_SHORT);
                // The current elapsed time is saved so beginTiming resumes from it on continue.
                PreUtils.putLong("historyTiming", currentTiming);
                transContinueButton();
                transFinishButton();
                // Stops the running clock, freezing currentTiming at its last tick.
                compositeDisposable.clear();
                beginPauseTiming();
                tv_run_status.setText("跑步已暂停");
                textToSpeech.speak("运动已暂停", TextToSpeech.QUEUE_FLUSH, null, null);
                // The statistics panel blinks for as long as the pause lasts.
                startAlphaStatisticsContent();

                matchState = "2";
                runningMileage = tv_current_distance.getText().toString();
                runningTime = currentTiming + "";

                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    if (!TextUtil.isEmpty(teamId)) {
                        mPresenter.commitTeamMatchJoinState(joinId, matchState, runningMileage, runningTime, runningType, matchId, teamId);
                    } else {
                        mPresenter.commitUserRunningState(recordId, matchState, runningMileage, runningTime, runningType);
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                }


                break;
        }
    }

    /**
     * Slides continue 62 dp left over 500 ms and hides pause as the slide begins, so continue
     * takes the pause button's place.
     */
    private void transContinueButton() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_run_continue, "translationX", 0, -QMUIDisplayHelper.dpToPx(62));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                iv_run_pause.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    /**
     * Slides the finish group 62 dp right over 500 ms so it sits beside continue.
     */
    private void transFinishButton() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fl_finish, "translationX", 0, QMUIDisplayHelper.dpToPx(62));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        objectAnimator.start();
    }

    /**
     * Reverses the continue slide; pause shows again only after the slide is over.
     */
    private void transContinueGoBack() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_run_continue, "translationX", -QMUIDisplayHelper.dpToPx(62), 0);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv_run_pause.setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.start();
    }

    /**
     * Returns the finish group from 62 dp right to its place.
     */
    private void transFinishGoBack() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fl_finish, "translationX", QMUIDisplayHelper.dpToPx(62), 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();

    }

    /**
     * Shrinks the finish button to 80% over 500 ms. If the finger is still down when that ends,
     * the ring fills from 0 to 100 over 500 ms and a full ring reports state "4"; otherwise the
     * button snaps back.
     */
    private void startFinishScale() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_run_finish, "scaleX", 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_run_finish, "scaleY", 1f, 0.8f);
        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.playTogether(scaleX, scaleY);
        finishAnimatorSet.setDuration(500);
        finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isFinishAnimationEndBySelf) {
                    cpv_finish.setVisibility(View.VISIBLE);
                    cpv_finish.showAnimation(0, 100, 500, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Only a ring that reached 100 commits the finish.
                            if (cpv_finish.getProgress() == 100) {
                                cpv_finish.setVisibility(View.GONE);
                                // 结束
                                matchState = "4";
                                // State "4" is reported with the same distance and seconds format
                                // as pause and continue.
                                runningMileage = tv_current_distance.getText().toString();
                                runningTime = currentTiming + "";
                                if (CommonUtils.netIsConnected(PersonalIndoorRunActivity.this)) {
                                    loading.showLoadingDialog("加载中...", R.color.transparent);
                                    if (!TextUtil.isEmpty(teamId)) {
                                        mPresenter.commitTeamMatchJoinState(joinId, matchState, runningMileage, runningTime, runningType, matchId, teamId);
                                    } else {
                                        mPresenter.commitUserRunningState(recordId, matchState, runningMileage, runningTime, runningType);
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
                    // Released before the shrink completed: the full size is restored at once with
                    // no ring.
                    iv_run_finish.setScaleX(1f);
                    iv_run_finish.setScaleY(1f);
                }

            }
        });
        finishAnimatorSet.start();

    }


    /**
     * Cancels the current set, then animates from whatever scale the button has now back to 1 over
     * 500 ms, so a half-shrunk button returns smoothly.
     */
    private void stopFinishScale() {
        finishAnimatorSet.cancel();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_run_finish, "scaleX", iv_run_finish.getScaleX(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_run_finish, "scaleY", iv_run_finish.getScaleY(), 1f);

        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.playTogether(scaleX, scaleY);
        finishAnimatorSet.setDuration(500);
        finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        finishAnimatorSet.start();
    }

    private boolean isFinishMatch = false;

    @Override
    public void onInit(int status) {
        // The Chinese locale is applied only once the engine reports success.
        if (status == TextToSpeech.SUCCESS) {
            //设置语言
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    /**
     * True when the finger lifted before the press-scale ended; that tells the scale's end
     * listener to restore the size instead of starting the ring.
     */
    private boolean isFinishAnimationEndBySelf = false;

    /**
     * A failed report only hides the loading view; the local pause or running state is not rolled
     * back.
     */
    @Override
    public void onError() {
        loading.showSuccess();
    }

    /**
     * Stops the step service, unbinds and closes the screen.
     */
    @Override
    public void onUpdateError() {
        stopService(new Intent(this, TodayStepService.class));
        unbindService(serviceConnection);
        finish();
    }

    /**
     * Replies to states "2" and "3" only hide the loading view; for "4" the service is torn down
     * and the result is posted with the code 1 before the screen closes.
     */
    @Override
    public void onCommitMatchJoinStateSuccess(CommitMatchStatusResult result) {
        loading.showSuccess();
        if ("4".equals(matchState)) {
            stopService(new Intent(this, TodayStepService.class));
            unbindService(serviceConnection);
            EventBus.getDefault().post(new MarathonMapActivity.MarathonRunFinished(1, result));
            finish();
        }
    }

    @Override
    public void onUploadRunningLocusSuccess() {

    }

    /**
     * Releases the speech engine, both Rx timers and the blink, and any pending poll message, then
     * unbinds if a connection was made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        // Drops the queued poll so the self-rescheduling loop cannot run again after teardown.
        mDelayHandler.removeCallbacksAndMessages(null);
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each poll reads the service's step total; while running it stores and redraws only on
     * change, while paused it only counts pause steps. It reschedules itself on every poll
     * message, even before the service interface is set.
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                if (iStepCountInterface != null) {
                    int stepSum;
                    try {
                        stepSum = iStepCountInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A failed remote call keeps the last known step total for this poll.
                        stepSum = isPaused ? mPauseStepSum + distanceStepSum : mStepSum;
                    }
                    // Example: paused at mPauseStepSum 1000 and the service reports 1030, so
                    // distanceStepSum becomes 30.
                    if (isPaused) {
                        distanceStepSum = stepSum - mPauseStepSum;
                    } else {
                        // Redraws only when the total changed, sparing two text updates every half
                        // second.
                        if (mStepSum != stepSum) {
                            mStepSum = stepSum;
                            updateStepCount();
                        }
                    }
                }
                // Polling continues for as long as messages keep arriving, until onDestroy removes
                // them.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            return false;
        }
    }

    /**
     * Distance in metres is the total minus pause steps, times the per-step ratio, shown in
     * kilometres. Pace is seconds per kilometre split into minutes and seconds: 1070 m after 535 s
     * gives 535 / 1.07 = 500, shown as 8 and 20.
     */
    private void updateStepCount() {
        int distanceSum = (mStepSum - previousDistanceStepSum) * STEP_DISTANCE_RATION;
        tv_current_distance.setText(String.format("%.2f", distanceSum / 1000.0));
        // Skips the pace when the distance is zero or less, which avoids dividing by zero; the
        // pace views then keep their earlier values.
        if (distanceSum > 0) {
            double average = currentTiming / (distanceSum / 1000.0); // 配速
            tv_run_speed_minute.setText(((int) (average / 60)) + "");
            tv_run_speed_second.setText(((int) (average % 60)) + "");
        }
    }

    private void beginTiming() {
        // 获取计时时间
        historyTiming = PreUtils.getLong("historyTiming", 0);
        // Ticks every second on the main thread from index 0, so each tick may write the time view
        // directly.
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // interval emits 0 at once. So after resuming at 125 s the clock shows 125,
                        // then 126 a second later, and so on.
                        currentTiming = historyTiming + aLong;
                        tv_run_time.setText(DateUtils.formatDate2HMS(currentTiming));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    private void beginPauseTiming() {
        // Index 0 arrives one hour after the pause begins; clearing the disposable on continue
        // drops this watchdog, so it only ever counts the current pause.
        compositeDisposable.add(Observable.interval(1, TimeUnit.HOURS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With hourly indexes from 0, index 23 is the 24th hour. The screen closes
                        // with the service stopped and no state report.
                        if (aLong >= AUTO_FINISH_TIME - 1) {
                            //结束
                            stopService(new Intent(PersonalIndoorRunActivity.this, TodayStepService.class));
                            unbindService(serviceConnection);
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
     * Fades the panel between full and 20% opacity, 500 ms each way, repeating until continue ends
     * it or onDestroy cancels it.
     */
    private void startAlphaStatisticsContent() {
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
     * Applies one asset typeface to the five numeric readouts.
     */
    private void initFontTypeFace() {
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/Oswald-Medium.ttf");
        tv_current_distance.setTypeface(tf);
        tv_run_time.setTypeface(tf);
        tv_pause_time.setTypeface(tf);
        tv_run_speed_minute.setTypeface(tf);
        tv_run_speed_second.setTypeface(tf);
    }

    /**
     * Grows a circle from the top-left corner with the view's diagonal as radius, so it covers the
     * whole view: 1080 by 1920 gives about 2202. The countdown starts when it ends.
     */
    private void animateRevealShow(final View viewRoot) {
        if (isShowAnimation) return;
        int cx = 0;
        int cy = 0;
        int finalRadius = (int) Math.sqrt((viewRoot.getWidth() * viewRoot.getWidth()) + (viewRoot.getHeight() * viewRoot.getHeight()));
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
                startCountDownAnimation();
                startCountDownBgAnimation();

            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Shrinks a circle centred at the bottom-left corner from the diagonal to zero, then hides the
     * view and closes the screen.
     */
    @SuppressLint("NewApi")
    private void animateRevealDisappear(final View viewRoot) {
        if (isShowAnimation) return;
        int cx = 0;
        int cy = viewRoot.getHeight();
        int initialRadius = (int) Math.sqrt((viewRoot.getWidth() * viewRoot.getWidth()) + (viewRoot.getHeight() * viewRoot.getHeight()));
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

    /**
     * On API 21 and above, the closing transition uses pop_enter_anim.
     */
    @Override
    public void finish() {
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.pop_enter_anim, 0);
        }
    }

    /**
     * On API 21 and above, the closing reveal runs instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRevealDisappear(ll_root);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back key events return false here without reaching the default dispatch, so the key does not
     * reach the activity's normal back handling; other keys pass through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void startCountDownAnimation() {
        // Scales the number up from nothing three times (two repeats), one second each.
        ScaleAnimation animation = new ScaleAnimation(0.00f, 1f, 0.00f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The start shows and speaks 3; each repeat below lowers it by one, so 3, 2, 1 are
                // spoken.
                tv_last_time.setText("3");
                textToSpeech.speak(tv_last_time.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                tv_last_time.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the countdown ends, the overlay is hidden and the session begins.
                fl_last_time.setVisibility(View.GONE);
                textToSpeech.speak("开始运动了", TextToSpeech.QUEUE_FLUSH, null, null);
                // 启动检测运动状态
                Intent intent = new Intent(PersonalIndoorRunActivity.this, TodayStepService.class);
                // Started as well as bound, so stopping the service takes a separate stopService,
                // which the finishing paths call.
                startService(intent);
                // On connect, the current total is read and drawn at once, and then the polling
                // loop starts.
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        iStepCountInterface = IStepCountInterface.Stub.asInterface(service);
                        try {
                            mStepSum = iStepCountInterface.getCurrentTimeSportStep();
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
                // BIND_AUTO_CREATE creates the service if it is not running yet.
                bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                // historyTiming is zero here because initData cleared it, so the clock starts at
                // 0.
                beginTiming();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Parses the number on screen and shows it lowered by one.
                tv_last_time.setText((Integer.valueOf(tv_last_time.getText().toString()) - 1) + "");
                textToSpeech.speak(tv_last_time.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
            }
        });
        animation.setDuration(1000);
        tv_last_time.startAnimation(animation);
    }

    private void startCountDownBgAnimation() {
        // A pulse behind the number, fading from 0.6 to nothing while it grows, timed to match the
        // number's three one-second runs.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 0.00f);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setDuration(1000);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.00f, 1f, 0.00f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setDuration(1000);
        // The fade's listener shows the background view for the pulse and hides it when the pulse
        // is over.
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
        // Passing true makes both animations in the set share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        v_last_time.startAnimation(animationSet);
    }
}
