/*
 * A custom player view built on StandardGSYVideoPlayer that adds a danmaku overlay, a
 * 480P/720P/1080P clarity picker, like/previous/next/share/retry controls, and its own volume and
 * brightness dialogs. Most user actions go to outside listeners; the player itself handles clarity
 * reloads, danmaku pause and resume, and control visibility. The base state machine drives
 * resolveUIState, which calls one changeUiTo* method per state, and each of these toggles the
 * extra controls depending on whether this instance is the fullscreen one. Entering fullscreen
 * creates a second HkVideoPlayer: cloneParams copies view state into it, and startWindowFullscreen
 * gives it the listeners and prepares its danmaku. On the way back, resolveNormalVideoShow hides
 * the fullscreen-only controls of the player it is given and releases that player's danmaku view.
 */
package com.hk.talroro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.bean.VideoInfo;
import com.hk.wellerex.R;
import com.hk.util.BiliDanmukuParser;
import com.hk.util.PlayerUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 自定义视频播放器,可添加一些自定义操作
 */
public class HkVideoPlayer extends StandardGSYVideoPlayer {

    private static final String TAG = "HkVideoPlayer";

    /**
     * 直播的模式
     */
    public static final int LIVE_MODE = 100;
    /**
     * 直播回看的模式
     */
    public static final int LIVE_PLAYBACK_MODE = 101;
    /**
     * 普通视频的模式
     */
    public static final int VIDEO_MODE = 102;

    // 标清 480P
    public static final int mode480P = 0;
    // 高清 720P
    public static final int mode720P = 1;
    // 超清 1080P
    public static final int mode1080P = 2;

    // 切换按钮点击之后，延时处理点击事件
    public static final int CHANGE_DELAY_TIME = 500;
    /**
     * Like button bound in initView. onClick forwards its clicks to onLikeListener; the setter can
     * replace the reference but does not register a click listener on the new view.
     */
    private ImageView iv_hk_video_like;
    private TextView tv_like_num;
    /**
     * Star animation view that addLike feeds with an index cycling through 1..9 and then 0.
     */
    private com.hk.util.LikeStar ls_video;
    private ImageView iv_last_video;
    private ImageView iv_next_video;
    /**
     * Group holding previous/start-pause/next; every changeUiTo* method below sets its visibility,
     * visible in the "show" states and invisible in the "clear" states.
     */
    private LinearLayout ll_last_start_pause_next;
    private ImageView iv_video_share;
    /**
     * The loading icon; its drawable is cast to AnimationDrawable in initView, so the layout must
     * give it an animation-list drawable or the cast throws.
     */
    private ImageView iv_loading;
    /**
     * Started in the preparing and buffering-show states and during a clarity reload, and stopped
     * in the other state methods.
     */
    private AnimationDrawable ivLoadingDrawable;
    private LinearLayout ll_loading;
    /**
     * Called when ll_send_danmu is clicked. cloneParams copies it to the fullscreen player, not
     * startWindowFullscreen.
     */
    private com.hk.util.OnClickPlayerListerer onLoginListener;
    /**
     * Receives mCurrentState when start is pressed from NORMAL/ERROR, when a paused live stream is
     * resumed, and on error retry; startPlayByMode is the matching helper for acting on that
     * state.
     */
    private com.hk.util.OnClickStartListerer onClickStartListener;
    private com.hk.util.OnClickPlayerListerer onNextListener;
    private com.hk.util.OnClickPlayerListerer onLastListener;
    private com.hk.util.OnClickPlayerListerer onLikeListener;
    private com.hk.util.OnClickPlayerListerer onShareListener;
    /**
     * Receives the text typed into the dialog opened by showSendDanmuDialog.
     */
    private onDanMuSendListerer onDanMuSendListerer;
    /**
     * Receives clicks on the danmaku toggle button (meidia_assets_iv_danmu).
     */
    private com.hk.util.OnPlayerListerer onPlayerListerer;
    // full layout
    private LinearLayout ll_full_screen_top;
    /**
     * Clarity label for VIDEO_MODE. Clicking it toggles ll_video_mode, and the clarity click
     * handlers rewrite its text after a reload.
     */
    private TextView tvVideoDetailMode;
    /**
     * Fullscreen bottom area; startWindowFullscreen shows it only for the two live modes, and
     * resolveNormalVideoShow hides it.
     */
    private RelativeLayout rl_full_bottom;
    /**
     * Clarity picker panel; onClick hides it first for any click except the two clarity labels
     * that toggle it.
     */
    private LinearLayout ll_video_mode;
    /**
     * The three clarity options. isSelected marks the current one and doubles as the guard against
     * reloading on a repeat click; handleVideoMode shows only those with a matching source.
     */
    private TextView tv_video_mode_super_high;
    private TextView tv_video_mode_high;
    private TextView tv_video_mode_standard;
    // commont layout
    private TextView tv_media_assets_video_mode;
    /**
     * Send-danmaku entry; in fullscreen "show" states it is visible only while isDanmuOn is true,
     * otherwise invisible.
     */
    private LinearLayout ll_send_danmu;
    private ImageView mDanmuButton;

    private boolean isFirstPlay = true;
    /**
     * Pre-incremented by addLike before the modulo, so the first call passes 1.
     */
    private int mLikeIndex = 0;
    /**
     * One of LIVE_MODE, LIVE_PLAYBACK_MODE or VIDEO_MODE; it decides which label
     * setVideoModeSources writes and which fullscreen extras startWindowFullscreen shows.
     */
    private int videoMode = VIDEO_MODE;
    /**
     * Read only to decide ll_send_danmu visibility; set from outside and copied to the fullscreen
     * player in cloneParams.
     */
    private boolean isDanmuOn = false;
    /**
     * One VideoInfo per clarity; getModeUrl searches it by getStandard(). It is stored even when
     * null or empty.
     */
    private List<com.hk.bean.VideoInfo> urls;
    /**
     * Holds "480P", "720P" or "1080P" once a clarity is set or clicked; cloneParams passes it to
     * the fullscreen player so the same option is selected there.
     */
    private String currentMode = "";
    /**
     * Live badge, shown by startWindowFullscreen only in LIVE_MODE.
     */
    private LinearLayout ll_living;


    /**
     * Error panel shown by changeUiToError; among the methods here only startPlayByMode hides it
     * again.
     */
    private RelativeLayout llVideoError;
    private ImageView ivErrorShare;
    private ImageView ivErrorBack;
    private ImageView ivAvator;
    private TextView tvVideoErrorRetry;//错误信息点击重试
    private RelativeLayout rlErrorTop;
    /**
     * Bottom strip whose background switches between img_zhezhao_dibu, when controls are shown,
     * and none (resource 0), when they are hidden.
     */
    private LinearLayout ll_bottom;
    /**
     * 弹幕控件
     */
    private DanmakuView mDanmakuView;
    /**
     * 弹幕参数配置
     */
    private DanmakuContext mDanmakuContext;
    /**
     * Created in initDanMuView as an empty parser; onPrepareDanmaku prepares the view only while
     * this is non-null.
     */
    private BaseDanmakuParser mParser;
    /**
     * These four gesture flags default to true and are written by the disable* methods, where a
     * true argument enables the adjustment. The brightness pair is checked in onBrightnessSlide
     * and the volume pair in touchSurfaceMove.
     */
    private boolean isEnableNormalBrightness = true;
    private boolean isEnableNormalVolumn = true;
    private boolean isEnableFullBrightness = true;
    private boolean isEnableFullVolumn = true;
    /**
     * Created with the volume dialog; its tag "volume" or "mute" remembers which icon is showing,
     * so the image is swapped only on a change.
     */
    private ImageView ivVideoPlayerVolumn;//状态图标

    /**
     * Filled the first time showBrightnessDialog builds its dialog; it stays null if the layout
     * has no ProgressBar with that id.
     */
    protected ProgressBar mDialogBrightnessProgressBar;

    private boolean mDanmaKuShow;
    /**
     * Used only by the non-fullscreen player: each changeUiTo* method reports true when it shows
     * controls and false when it clears them.
     */
    private com.hk.util.OnVideoTitleVisibleChangeListener onVideoTitleVisibleChangeListener;

    /**
     * Performs one addLike call each time it runs.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            addLike();
        }
    };

    public com.hk.util.OnClickStartListerer getOnClickStartListener() {
        return onClickStartListener;
    }

    public void setOnClickStartListener(com.hk.util.OnClickStartListerer onClickStartListener) {
        this.onClickStartListener = onClickStartListener;
    }

    public com.hk.util.OnVideoTitleVisibleChangeListener getOnVideoTitleVisibleChangeListener() {
        return onVideoTitleVisibleChangeListener;
    }

    public void setOnVideoTitleVisibleChangeListener(com.hk.util.OnVideoTitleVisibleChangeListener onVideoTitleVisibleChangeListener) {
        this.onVideoTitleVisibleChangeListener = onVideoTitleVisibleChangeListener;
    }

    public boolean isDanmuOn() {
        return isDanmuOn;
    }

    public void setDanmuOn(boolean danmuOn) {
        isDanmuOn = danmuOn;
    }

    public com.hk.util.OnClickPlayerListerer getOnLoginListener() {
        return onLoginListener;
    }

    public void setOnLoginListener(com.hk.util.OnClickPlayerListerer onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    /**
     * cloneParams reads these four getters to copy the gesture flags onto the fullscreen player.
     */
    public boolean isEnableNormalBrightness() {
        return isEnableNormalBrightness;
    }

    public boolean isEnableNormalVolumn() {
        return isEnableNormalVolumn;
    }

    public boolean isEnableFullBrightness() {
        return isEnableFullBrightness;
    }

    public boolean isEnableFullVolumn() {
        return isEnableFullVolumn;
    }

    public com.hk.util.OnClickPlayerListerer getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(com.hk.util.OnClickPlayerListerer onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Source-retention marker with no members; the compiler does not restrict the int values it
     * annotates.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoMode {

    }

    public int getVideoMode() {
        return videoMode;
    }

    /**
     * Only LIVE_MODE changes the UI here, hiding the progress bar and both time texts. The other
     * modes leave their visibility as it is, so going from live back to another mode does not show
     * them again.
     */
    public void setVideoMode(@HkVideoPlayer.VideoMode int videoMode) {
        this.videoMode = videoMode;
        if (LIVE_MODE == videoMode) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mCurrentTimeTextView.setVisibility(View.INVISIBLE);
            mTotalTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

    public ImageView getIv_hk_video_like() {
        return iv_hk_video_like;
    }

    public void setIv_hk_video_like(ImageView iv_hk_video_like) {
        this.iv_hk_video_like = iv_hk_video_like;
    }

    public TextView getTv_like_num() {
        return tv_like_num;
    }

    public void setTv_like_num(TextView tv_like_num) {
        this.tv_like_num = tv_like_num;
    }

    public com.hk.util.LikeStar getLs_video() {
        return ls_video;
    }

    public void setLs_video(com.hk.util.LikeStar ls_video) {
        this.ls_video = ls_video;
    }

    public com.hk.util.OnPlayerListerer getOnPlayerListerer() {
        return onPlayerListerer;
    }

    public void setOnPlayerListerer(com.hk.util.OnPlayerListerer onPlayerListerer) {
        this.onPlayerListerer = onPlayerListerer;
    }

    public com.hk.util.OnClickPlayerListerer getOnNextListener() {
        return onNextListener;
    }

    public void setOnNextListener(com.hk.util.OnClickPlayerListerer onNextListener) {
        this.onNextListener = onNextListener;
    }

    public com.hk.util.OnClickPlayerListerer getOnLastListener() {
        return onLastListener;
    }

    public void setOnLastListener(com.hk.util.OnClickPlayerListerer onLastListener) {
        this.onLastListener = onLastListener;
    }

    public com.hk.util.OnClickPlayerListerer getOnLikeListener() {
        return onLikeListener;
    }

    public void setOnLikeListener(com.hk.util.OnClickPlayerListerer onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /**
     * Constructors only delegate to the base class; view binding and danmaku setup happen in init
     * below.
     */
    public HkVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HkVideoPlayer(Context context) {
        super(context);
    }

    public HkVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init inflates getLayoutId(), so it must run before initView looks up any view id.
        super.init(context);
        // Posting defers the gesture detector to the next UI-thread loop pass, after base setup,
        // and this detector then replaces the base one.
        this.post(new Runnable() {
            @Override
            public void run() {
                gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp();
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A tap that ends a seek, volume or brightness drag must not also toggle
                        // the controls.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle();
                        }
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }

                });
            }
        });

        // Binds this subclass's views and sets up danmaku; it needs the layout inflated by
        // super.init.
        initView();
    }

    private void initView() {
        // Every id looked up here must exist in activity_hk_video. Views that are clicked
        // afterwards, or whose drawable is read, would throw NullPointerException if absent.
        iv_last_video = (ImageView) findViewById(R.id.iv_last_video);
        iv_next_video = (ImageView) findViewById(R.id.iv_next_video);
        ll_last_start_pause_next = (LinearLayout) findViewById(R.id.ll_last_start_pause_next);
        rl_full_bottom = (RelativeLayout) findViewById(R.id.rl_full_bottom);
        ll_video_mode = (LinearLayout) findViewById(R.id.ll_video_mode);
        tv_media_assets_video_mode = (TextView) findViewById(R.id.tv_media_assets_video_mode);
        ll_send_danmu = (LinearLayout) findViewById(R.id.ll_send_danmu);
        iv_hk_video_like = (ImageView) findViewById(R.id.iv_hk_video_like);
        iv_video_share = (ImageView) findViewById(R.id.iv_video_share);
        ivErrorShare = (ImageView) findViewById(R.id.ivErrorShare);
        ivErrorBack = (ImageView) findViewById(R.id.ivErrorBack);
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        ls_video = (com.hk.util.LikeStar) findViewById(R.id.ls_video);
        tv_like_num = (TextView) findViewById(R.id.tv_like_num);

        ivLoadingDrawable = (AnimationDrawable) iv_loading.getDrawable();

        ll_full_screen_top = (LinearLayout) findViewById(R.id.ll_full_screen_top);
        mDanmuButton = (ImageView) findViewById(R.id.meidia_assets_iv_danmu);
        tv_video_mode_super_high = (TextView) findViewById(R.id.tv_video_mode_super_high);
        tv_video_mode_high = (TextView) findViewById(R.id.tv_video_mode_high);
        tv_video_mode_standard = (TextView) findViewById(R.id.tv_video_mode_standard);
        ll_living = (LinearLayout) findViewById(R.id.ll_living);

        tvVideoDetailMode = (TextView) findViewById(R.id.tvVideoDetailMode);
        llVideoError = (RelativeLayout) findViewById(R.id.rlVideoError);
        rlErrorTop = (RelativeLayout) findViewById(R.id.rlErrorTop);

        ivAvator = (ImageView) findViewById(R.id.ivAvator);
        tvVideoErrorRetry = (TextView) findViewById(R.id.tvVideoErrorRetry);

        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        // This player is the click listener for all fourteen views registered below; onClick
        // routes them by id.
        tvVideoErrorRetry.setOnClickListener(this);
        tv_video_mode_high.setOnClickListener(this);
        tv_video_mode_standard.setOnClickListener(this);
        tv_video_mode_super_high.setOnClickListener(this);
        iv_hk_video_like.setOnClickListener(this);
        ll_send_danmu.setOnClickListener(this);
        iv_next_video.setOnClickListener(this);
        iv_last_video.setOnClickListener(this);
        tvVideoDetailMode.setOnClickListener(this);
        tv_media_assets_video_mode.setOnClickListener(this);
        iv_video_share.setOnClickListener(this);
        ivErrorShare.setOnClickListener(this);
        ivErrorBack.setOnClickListener(this);
        mDanmuButton.setOnClickListener(this);

        // Bound last because initDanMuView reads mDanmakuView.
        mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
        initDanMuView();
    }

    /**
     * Builds the shared DanmakuContext: stroke style width 3, duplicate merging off, scroll speed
     * factor 1.5, text scale 1.2, SpannedCacheStuffer rendering, at most 3 lines of right-to-left
     * scrolling items, and overlap prevention for scrolling and top-fixed items. It then gives the
     * view an empty parser and a callback.
     */
    private void initDanMuView() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // A true value in this map asks the library to prevent overlap for that danmaku type.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)//不合并重复弹幕
                .setScrollSpeedFactor(1.5f).setScaleTextSize(1.2f)//弹幕字体缩放
                .setCacheStuffer(new SpannedCacheStuffer(), null)  // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);

        if (mDanmakuView != null) {
            // A null stream yields a parser with no items; danmaku then only appear through
            // addDanmaku and addDanmakuWithDrawable.
            mParser = createParser(null);
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                // prepare() finishes asynchronously, so the view is started here rather than right
                // after prepare is called.
                @Override
                public void prepared() {
                    if (mDanmakuView != null) {
                        mDanmakuView.start();
                    }
                }
            });
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    @Override
    public void onPrepared() {
        // Once the video is prepared, this player's own danmaku view is prepared too;
        // onPrepareDanmaku skips it if already prepared.
        super.onPrepared();
        onPrepareDanmaku(this);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Danmaku is paused together with the video so comments do not keep scrolling over a
        // paused frame.
        danmakuOnPause();
        // onClickStop is reported only when isInPlayingState still returns true after the base
        // pause.
        if (mVideoAllCallBack != null && isInPlayingState()) {
            mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, getCurrentPlayer());
        }
    }

    protected void danmakuOnPause() {
        // An unprepared view is left alone; pause is only valid after preparation.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void prepareVideo() {
        // An empty mUrl is reported to onPlayError before the base preparation runs; base
        // preparation still runs afterwards.
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl);
            }
        }
        super.prepareVideo();
    }

    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        danmakuOnResume();
        if (mVideoAllCallBack != null && isInPlayingState()) {
            mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, getCurrentPlayer());
        }
    }

    protected void danmakuOnResume() {
        // Resumes only a prepared view that is actually paused, so repeated resume calls do
        // nothing.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void showWifiDialog() {
        // Without any network the confirmation is skipped and playback starts at once; otherwise
        // the user must confirm.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // getButton returns null until the dialog is shown, so the text colors are applied after
        // show().
        AlertDialog alertDialog = builder.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xff3091d8);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xff3091d8);
        alertDialog.show();
    }

    public void setThumbVisible(int visible) {
        setViewShowState(mThumbImageViewLayout, visible);
    }

    /**
     * 点击开始/暂停按钮的处理，直播模式下恢复播放交给外部监听
     */
    @Override
    protected void clickStartIcon() {
        // Nothing can play without a URL, so the error is reported and no state changes.
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            // From NORMAL or ERROR this method does not start playback itself; the listener gets
            // the state, for example to call startPlayByMode.
            if (getOnClickStartListener() != null) {
                getOnClickStartListener().onClick(mCurrentState);
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                // A failure while pausing is only logged, so the state still moves to PAUSE below.
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // A paused live stream is not resumed through the media manager; the outside listener
            // decides, for example by reloading.
            if (getVideoMode() != LIVE_MODE) {
                // If preparation finished before any playback and no auto-start was requested,
                // startAfterPrepared is needed before start().
                if (!mHadPlay && !mStartAfterPrepared) {
                    startAfterPrepared();
                }
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setStateAndUi(CURRENT_STATE_PLAYING);
            } else if (getOnClickStartListener() != null) {
                getOnClickStartListener().onClick(mCurrentState);
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
        // 同步弹幕的播放状态
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            danmakuOnResume();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            danmakuOnPause();
        }
    }

    /**
     * 全屏时将对应处理参数逻辑赋给切换contenver-play播放器
     *
     * @param context
     * @param actionBar
     * @param statusBar
     * @return
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call builds the fullscreen player and runs cloneParams on it; a null result
        // skips the setup below and is returned as is.
        GSYBaseVideoPlayer gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyVideoPlayer != null) {
            // The cast assumes the base creates the fullscreen copy from this same HkVideoPlayer
            // class.
            HkVideoPlayer hkVideoPlayer = (HkVideoPlayer) gsyVideoPlayer;
            // Live and playback modes show the fullscreen bottom area and hide the clarity label;
            // VIDEO_MODE shows the label and leaves the bottom area as cloned.
            if (videoMode == LIVE_MODE || videoMode == LIVE_PLAYBACK_MODE) {
                hkVideoPlayer.setFullBottomVisible(View.VISIBLE);
                hkVideoPlayer.setVideoModeSwitchVisible(View.GONE);
            } else {
                hkVideoPlayer.setVideoModeSwitchVisible(View.VISIBLE);
            }

            if (videoMode == LIVE_MODE) {
                hkVideoPlayer.setLiveLogoVisible(View.VISIBLE);
            } else {
                hkVideoPlayer.setLiveLogoVisible(View.GONE);
            }
            hkVideoPlayer.setFullButtionVisible(View.GONE);
            hkVideoPlayer.setFullScreenTopVisible(View.VISIBLE);
            hkVideoPlayer.setDanmuVisible(View.VISIBLE);

            //给contenver-play播放器设置按钮点击监听
            hkVideoPlayer.setOnNextListener(onNextListener);
            hkVideoPlayer.setOnLastListener(onLastListener);
            hkVideoPlayer.setOnLikeListener(onLikeListener);
            hkVideoPlayer.setOnPlayerListerer(onPlayerListerer);
            hkVideoPlayer.setOnShareListener(onShareListener);
            hkVideoPlayer.setOnDanMuSendListerer(onDanMuSendListerer);
            hkVideoPlayer.setOnClickStartListener(onClickStartListener);
            //弹幕参数传递并准备
            onPrepareDanmaku(hkVideoPlayer);
        }
        return gsyVideoPlayer;
    }

    /**
     * 非全屏播放器隐藏分享，弹幕，收藏，切换，按钮
     *
     * @param oldF
     * @param vp
     * @param gsyVideoPlayer
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Runs the base restore first, then applies the non-fullscreen visibility set to the given
        // player. With a null player only the base restore runs.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            HkVideoPlayer hkVideoPlayer = (HkVideoPlayer) gsyVideoPlayer;
            hkVideoPlayer.setFullBottomVisible(View.GONE);//rl_full_bottom
            hkVideoPlayer.setFullButtionVisible(View.VISIBLE);//全屏按钮
            hkVideoPlayer.setVideoModeVisible(View.GONE);
            hkVideoPlayer.setFullScreenTopVisible(View.GONE);//ll_full_screen_top
            hkVideoPlayer.setDanmuVisible(View.GONE); //弹幕播放器
            hkVideoPlayer.setVideoModeSwitchVisible(View.GONE);//设置清晰度不显示
            // Releases the danmaku view of the player passed in, not this player's.
            releaseDanmaku(hkVideoPlayer);
        }
    }

    /**
     * 释放弹幕
     *
     * @param view
     */
    private void releaseDanmaku(HkVideoPlayer view) {
        // Does nothing when the view or its danmaku view is null.
        if (view != null && view.getDanmakuView() != null) {
            // 释放弹幕
            view.getDanmakuView().release();
        }
    }

    /**
     * 准备弹幕
     *
     * @param view
     */
    private void onPrepareDanmaku(HkVideoPlayer view) {
        // Uses the target player's own parser and context. An already prepared view or a missing
        // parser means nothing happens, so calling this twice is harmless.
        if (view.mDanmakuView != null && !view.mDanmakuView.isPrepared() && view.mParser != null) {
            view.mDanmakuView.prepare(view.mParser, view.getDanmakuContext());
        }
    }

    /**
     * 创建弹幕解析器
     *
     * @param stream
     * @return
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        // A null stream gives a parser whose parse() returns an empty Danmakus.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        // A stream is read by the loader registered under TAG_BILI. If the data is rejected, the
        // exception is only printed and the parser still loads whatever getDataSource returns.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;

    }

    /**
     * 获取弹幕参数配置
     *
     * @return
     */
    public DanmakuContext getDanmakuContext() {
        return mDanmakuContext;
    }

    public IDanmakuView getDanmakuView() {
        return mDanmakuView;
    }

    /**
     * The base inflates this layout, so it must contain every id looked up in initView.
     */
    public int getLayoutId() {
        return R.layout.activity_hk_video;
    }

    public int getEnlargeImageRes() {
        return R.drawable.img_quanping;
    }

    public ImageView getAvator() {
        return ivAvator;
    }

    /**
     * 获取切换上一个视频的按钮
     *
     * @return
     */
    public ImageView getLastButton() {
        return iv_last_video;
    }

    public ImageView getDanmuButton() {
        return mDanmuButton;
    }

    /**
     * 获取切换下一个视频的按钮
     *
     * @return
     */
    public ImageView getNextButton() {
        return iv_next_video;
    }

    public ImageView getShareButton() {
        return iv_video_share;
    }

    public RelativeLayout getFullSendDanmuLayout() {
        return rl_full_bottom;
    }

    public LinearLayout getSendDanmuLayout() {
        return ll_send_danmu;
    }

    public View getVideoModeLayout() {
        // Looks the panel up again on each call; it is the same view as ll_video_mode.
        return findViewById(R.id.ll_video_mode);
    }

    private boolean getVideoModeIsVisible() {
        return ll_video_mode.getVisibility() == View.VISIBLE;
    }

    /**
     * PLAYING and ERROR both use img_zanting; every other state uses img_bofang. Casting
     * mStartButton requires the layout's start button to be an ImageView.
     */
    @Override
    protected void updateStartImage() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            ((ImageView) mStartButton).setImageResource(R.drawable.img_zanting);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            ((ImageView) mStartButton).setImageResource(R.drawable.img_zanting);
        } else {
            ((ImageView) mStartButton).setImageResource(R.drawable.img_bofang);
        }
    }

    /**
     * 对除底部进度条等控件外的所有层级UI隐藏
     * 同时去掉底部阴影背景
     */
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Hiding also removes the bottom shading drawable; resource 0 clears the background.
        ll_bottom.setBackgroundResource(0);
        setViewShowState(ll_last_start_pause_next, View.INVISIBLE);
        // In fullscreen the extra controls are hidden; inline, the outside title is told to hide
        // instead.
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(ll_full_screen_top, View.GONE);
            setViewShowState(ll_send_danmu, View.INVISIBLE);
            setViewShowState(mDanmuButton, View.INVISIBLE);
            setViewShowState(tv_media_assets_video_mode, View.INVISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(false);
            }
        }
    }

    /**
     * 改变页面上的UI隐藏和显示
     */
    protected void changeUiToNormal() {
        // Besides the base changes, this also hides mBottomContainer and the loading indicator and
        // stops its animation.
        super.changeUiToNormal();
        setViewShowState(ll_last_start_pause_next, View.VISIBLE);
        setViewShowState(ll_loading, View.GONE);
        setViewShowState(mBottomContainer, View.GONE);
        ll_bottom.setBackgroundResource(0);
        ivLoadingDrawable.stop();

        // In fullscreen NORMAL the top bar stays hidden while the danmaku button and clarity label
        // are visible.
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(ll_full_screen_top, View.GONE);
            setViewShowState(mDanmuButton, View.VISIBLE);
            if (isDanmuOn) {
                setViewShowState(ll_send_danmu, View.VISIBLE);
            } else {
                setViewShowState(ll_send_danmu, View.INVISIBLE);
            }
            setViewShowState(tv_media_assets_video_mode, View.VISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(true);
            }
        }
    }

    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(ll_last_start_pause_next, View.VISIBLE);
        // The loading indicator and its animation run for the whole preparing state.
        setViewShowState(ll_loading, View.VISIBLE);
        ivLoadingDrawable.start();
        ll_bottom.setBackgroundResource(R.drawable.img_zhezhao_dibu);

        if (isIfCurrentIsFullscreen()) {//全屏时不隐藏全屏顶部栏
            setViewShowState(ll_full_screen_top, View.VISIBLE);
            setViewShowState(mDanmuButton, View.VISIBLE);
            if (isDanmuOn()) {
                setViewShowState(ll_send_danmu, View.VISIBLE);
            } else {
                setViewShowState(ll_send_danmu, View.INVISIBLE);
            }
            setViewShowState(tv_media_assets_video_mode, View.VISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(true);
            }
        }
    }

    //  暂停后的Ui显示逻辑
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // Pause shows controls and shading; in fullscreen the top bar, danmaku button and clarity
        // label stay visible.
        setViewShowState(ll_last_start_pause_next, View.VISIBLE);
        setViewShowState(ll_loading, View.GONE);
        ll_bottom.setBackgroundResource(R.drawable.img_zhezhao_dibu);
        ivLoadingDrawable.stop();

        if (isIfCurrentIsFullscreen()) {//全屏时不隐藏全屏顶部栏
            setViewShowState(ll_full_screen_top, View.VISIBLE);
            setViewShowState(mDanmuButton, View.VISIBLE);
            if (isDanmuOn()) {
                setViewShowState(ll_send_danmu, View.VISIBLE);
            } else {
                setViewShowState(ll_send_danmu, View.INVISIBLE);
            }
            setViewShowState(tv_media_assets_video_mode, View.VISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(true);
            }
        }
    }

    // 暂停时隐藏所有控件（留底部进度条）
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        // Clears everything except the base bottom progress; the fullscreen extras become
        // invisible and the inline title is told to hide.
        setViewShowState(ll_last_start_pause_next, View.INVISIBLE);
        setViewShowState(ll_loading, View.GONE);
        ll_bottom.setBackgroundResource(0);
        ivLoadingDrawable.stop();

        if (isIfCurrentIsFullscreen()) {
            setViewShowState(ll_full_screen_top, View.GONE);
            setViewShowState(ll_send_danmu, View.INVISIBLE);
            setViewShowState(mDanmuButton, View.INVISIBLE);
            setViewShowState(tv_media_assets_video_mode, View.INVISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(false);
            }
        }
    }

    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(ll_last_start_pause_next, View.VISIBLE);
        setViewShowState(ll_loading, View.GONE);
        // Starts the auto-hide timer here as well as in resolveUIState, so PLAYING always hides
        // its controls after the timeout.
        startDismissControlViewTimer();
        ll_bottom.setBackgroundResource(R.drawable.img_zhezhao_dibu);
        ivLoadingDrawable.stop();

        if (isIfCurrentIsFullscreen()) {//全屏时不隐藏全屏顶部栏
            setViewShowState(ll_full_screen_top, View.VISIBLE);
            setViewShowState(mDanmuButton, View.VISIBLE);
            if (isDanmuOn()) {
                setViewShowState(ll_send_danmu, View.VISIBLE);
            } else {
                setViewShowState(ll_send_danmu, View.INVISIBLE);
            }
            setViewShowState(tv_media_assets_video_mode, View.VISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(true);
            }
        }
    }

    /**
     * 缓冲时隐藏所有控件（留底部进度条）
     */
    protected void changeUiToPlayingBufferingClear() {
        // Unlike the other clear methods, this leaves ll_loading and the loading animation as they
        // were, so a running buffering indicator keeps spinning.
        super.changeUiToPlayingBufferingClear();
        setViewShowState(ll_last_start_pause_next, View.INVISIBLE);
        ll_bottom.setBackgroundResource(0);

        if (isIfCurrentIsFullscreen()) {
            setViewShowState(ll_full_screen_top, View.GONE);
            setViewShowState(ll_send_danmu, View.INVISIBLE);
            setViewShowState(mDanmuButton, View.INVISIBLE);
            setViewShowState(tv_media_assets_video_mode, View.INVISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(false);
            }
        }
    }

    /**
     * 设置视频清晰度的集合
     *
     * @param urls
     */
    public void setVideoModeSources(List<VideoInfo> urls, String mode) {
        // The list is stored before the empty check, so getVideoModeSources returns exactly what
        // was passed, even null.
        this.urls = urls;
        if (urls == null || urls.size() == 0) {
            return;
        }
        // Shows only the options that have a source, before one is marked selected.
        handleVideoMode(urls);
        // 还需要更改按钮文字
        this.currentMode = mode;
        // mode must not be null, since a switch on a null String throws NullPointerException; a
        // string matching no case changes neither selection nor label.
        switch (mode) {
            case "480P":
                tv_video_mode_standard.setSelected(true);
                tv_video_mode_high.setSelected(false);
                tv_video_mode_super_high.setSelected(false);
                // Live modes write the label to tv_media_assets_video_mode and VIDEO_MODE to
                // tvVideoDetailMode, so setVideoMode must be called first. cloneParams follows
                // that order.
                if (videoMode == LIVE_MODE || videoMode == LIVE_PLAYBACK_MODE) {
                    tv_media_assets_video_mode.setText("标清");
                } else {
                    tvVideoDetailMode.setText("标清");
                }
                break;
            case "720P":
                tv_video_mode_high.setSelected(true);
                tv_video_mode_standard.setSelected(false);
                tv_video_mode_super_high.setSelected(false);
                if (videoMode == LIVE_MODE || videoMode == LIVE_PLAYBACK_MODE) {
                    tv_media_assets_video_mode.setText("高清");
                } else {
                    tvVideoDetailMode.setText("高清");
                }
                break;
            case "1080P":
                tv_video_mode_super_high.setSelected(true);
                tv_video_mode_high.setSelected(false);
                tv_video_mode_standard.setSelected(false);
                if (videoMode == LIVE_MODE || videoMode == LIVE_PLAYBACK_MODE) {
                    tv_media_assets_video_mode.setText("超清");
                } else {
                    tvVideoDetailMode.setText("超清");
                }
                break;
        }
    }

    /**
     * 获取视频清晰度的集合
     *
     * @return
     */
    public List<VideoInfo> getVideoModeSources() {
        return this.urls;
    }

    /**
     * 根据当前视频质量获取对应的播放链接
     * 0 480P
     * 1 720P
     * 2 1080P
     *
     * @param pos
     * @return
     */
    private String getModeUrl(int pos) {
        // A null or empty list returns "" before the index is looked at.
        if (urls == null || urls.size() == 0) {
            return "";
        }
        String standard;
        // Index to standard: 0 is "480P", 1 is "720P", 2 is "1080P"; any other index gives "",
        // which matches only an entry whose standard is "".
        switch (pos) {
            case 0:
                standard = "480P";
                break;
            case 1:
                standard = "720P";
                break;
            case 2:
                standard = "1080P";
                break;
            default:
                standard = "";
        }
        // Returns the first match. For example, pos 1 picks the address of the first VideoInfo
        // whose getStandard() is "720P"; with no match the result is "".
        for (VideoInfo videoInfo : urls) {
            if (standard.equals(videoInfo.getStandard())) {
                return videoInfo.getAddress();
            }
        }
        return "";
    }

    /**
     * 处理视频清晰度切换的UI
     *
     * @param urls
     */
    private void handleVideoMode(List<VideoInfo> urls) {
        // All three options start hidden, so an option stays visible only if a matching entry
        // exists; duplicates and unknown standards change nothing.
        tv_video_mode_standard.setVisibility(View.GONE);
        tv_video_mode_high.setVisibility(View.GONE);
        tv_video_mode_super_high.setVisibility(View.GONE);

        for (int i = 0; i < urls.size(); i++) {
            if ("480P".equals(urls.get(i).getStandard())) {
                tv_video_mode_standard.setVisibility(View.VISIBLE);
            } else if ("720P".equals(urls.get(i).getStandard())) {
                tv_video_mode_high.setVisibility(View.VISIBLE);
            } else if ("1080P".equals(urls.get(i).getStandard())) {
                tv_video_mode_super_high.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // While buffering, start/pause is hidden and the loader shows. In fullscreen the top bar
        // stays but the danmaku controls hide.
        setViewShowState(ll_last_start_pause_next, View.INVISIBLE);
        setViewShowState(ll_loading, View.VISIBLE);
        ll_bottom.setBackgroundResource(R.drawable.img_zhezhao_dibu);
        ivLoadingDrawable.start();

        if (isIfCurrentIsFullscreen()) {//全屏时不隐藏全屏顶部栏
            setViewShowState(ll_full_screen_top, View.VISIBLE);
            setViewShowState(ll_send_danmu, View.INVISIBLE);
            setViewShowState(mDanmuButton, View.INVISIBLE);
            setViewShowState(tv_media_assets_video_mode, View.INVISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(false);
            }
        }
    }

    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(ll_last_start_pause_next, View.VISIBLE);
        setViewShowState(ll_loading, View.GONE);
        // Completion keeps controls and shading visible, like the pause state.
        ll_bottom.setBackgroundResource(R.drawable.img_zhezhao_dibu);
        ivLoadingDrawable.stop();

        if (isIfCurrentIsFullscreen()) {//全屏时不隐藏全屏顶部栏
            setViewShowState(ll_full_screen_top, View.VISIBLE);
            setViewShowState(mDanmuButton, View.VISIBLE);
            if (isDanmuOn()) {
                setViewShowState(ll_send_danmu, View.VISIBLE);
            } else {
                setViewShowState(ll_send_danmu, View.INVISIBLE);
            }
            setViewShowState(tv_media_assets_video_mode, View.VISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(true);
            }
        }
    }

    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(ll_last_start_pause_next, View.VISIBLE);
        setViewShowState(ll_loading, View.GONE);
        // The error panel is shown first; its top area with back and share appears only in
        // fullscreen, where they are reachable.
        setViewShowState(llVideoError, View.VISIBLE);
        if (isIfCurrentIsFullscreen()) {
            setViewShowState(rlErrorTop, View.VISIBLE);
        } else {
            setViewShowState(rlErrorTop, View.GONE);
        }
        ll_bottom.setBackgroundResource(0);
        ivLoadingDrawable.stop();


        if (isIfCurrentIsFullscreen()) {//全屏时不隐藏全屏顶部栏
            setViewShowState(ll_full_screen_top, View.VISIBLE);
            setViewShowState(mDanmuButton, View.VISIBLE);
            if (isDanmuOn()) {
                setViewShowState(ll_send_danmu, View.VISIBLE);
            } else {
                setViewShowState(ll_send_danmu, View.INVISIBLE);
            }
            setViewShowState(tv_media_assets_video_mode, View.VISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(true);
            }
        }
    }

    /**
     * 初始化视频信息
     *
     * @param url
     * @param mCache
     * @param mCachePath
     * @param mTitle
     * @param changeUiWidget
     * @return
     */
    protected boolean setUp(String url, boolean mCache, File mCachePath, String mTitle, boolean changeUiWidget) {
        // Cache settings and mOriginUrl are stored even when the call is then rejected.
        this.mCache = mCache;
        this.mCachePath = mCachePath;
        this.mOriginUrl = url;
        // Example: if this player is the manager's listener and mSaveChangeViewTIme was 300 ms
        // ago, 300 < 500 returns false and mUrl, mTitle and the state keep their old values.
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) < CHANGE_DELAY_TIME) {
            return false;
        }
        // An accepted call resets the state to NORMAL; the UI is redrawn for it only when
        // changeUiWidget is true.
        mCurrentState = GSYVideoPlayer.CURRENT_STATE_NORMAL;
        this.mUrl = url;
        this.mTitle = mTitle;
        if (changeUiWidget) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        // Playing-clear hides the overlay controls, the loader and the shading, while the video
        // keeps running.
        setViewShowState(ll_last_start_pause_next, View.INVISIBLE);
        setViewShowState(ll_loading, View.GONE);
        ll_bottom.setBackgroundResource(0);
        ivLoadingDrawable.stop();

        if (isIfCurrentIsFullscreen()) {
            setViewShowState(ll_full_screen_top, View.GONE);
            setViewShowState(ll_send_danmu, View.INVISIBLE);
            setViewShowState(mDanmuButton, View.INVISIBLE);
            setViewShowState(tv_media_assets_video_mode, View.INVISIBLE);
        } else {
            if (onVideoTitleVisibleChangeListener != null) {
                onVideoTitleVisibleChangeListener.onVisibleChange(false);
            }
        }
    }

    protected boolean isCurrentMediaListener() {
        // True only when the shared manager's listener is this exact instance, so only the active
        // player, inline or fullscreen, reports callbacks.
        return getGSYVideoManager().listener() != null && getGSYVideoManager().listener() == this;
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Any click other than the two clarity labels closes an open clarity panel first, so
        // picking an option also closes the panel.
        if (getVideoModeIsVisible() && v.getId() != R.id.tvVideoDetailMode && v.getId() != R.id.tv_media_assets_video_mode) {// 如果有清晰度切换按钮
            ll_video_mode.setVisibility(View.GONE);
        }
        // The base handles its own controls, such as start and fullscreen, before the ids below
        // are matched.
        super.onClick(v);
        if (v.getId() == R.id.ll_send_danmu) {// 发送弹幕，交给外部监听处理
            if (onLoginListener != null) {
                onLoginListener.onClick(v);
            }
        } else if (v.getId() == R.id.tv_media_assets_video_mode) {
            // Toggles only between VISIBLE and GONE; an INVISIBLE panel is left unchanged.
            if (ll_video_mode.getVisibility() == View.VISIBLE) {
                ll_video_mode.setVisibility(View.GONE);
            } else if (ll_video_mode.getVisibility() == View.GONE) {
                ll_video_mode.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_video_mode_super_high) { // 超清
            // A repeat click on the selected option does nothing. Otherwise the selection changes
            // at once, but the stream is reloaded only while PLAYING or PAUSE; in other states
            // only currentMode and the highlight change.
            if (!tv_video_mode_super_high.isSelected()) {// 避免重复点击
                currentMode = "1080P";
                tv_video_mode_super_high.setSelected(true);
                tv_video_mode_high.setSelected(false);
                tv_video_mode_standard.setSelected(false);
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    // The URL is taken before the player is released; getModeUrl returns "" when
                    // no source has that standard.
                    final String url = getModeUrl(2);
                    onVideoPause();
                    // Copied to a final local so the delayed runnable can seek back to this
                    // position after the media player is released.
                    final long currentPosition = mCurrentPosition;
                    // The old media player is released and progress updates stop before the new
                    // source is set up.
                    getGSYVideoManager().releaseMediaPlayer();
                    cancelProgressTimer();
                    hideAllWidget();

                    // During the switch only the top bar and the loading indicator are visible,
                    // and the auto-hide timer is cancelled so the loader stays up.
                    setViewShowState(ll_full_screen_top, View.VISIBLE);
                    setViewShowState(ll_loading, View.VISIBLE);
                    cancelDismissControlViewTimer();
                    ivLoadingDrawable.start();

                    // The Handler is bound to the calling (UI) thread's looper; the new source
                    // starts CHANGE_DELAY_TIME (500 ms) later at the saved position.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setViewShowState(ll_loading, View.GONE);
                            ivLoadingDrawable.stop();
                            setUp(url, mCache, mCachePath, mTitle);
                            setSeekOnStart(currentPosition);
                            startPlayLogic();
                            cancelProgressTimer();
                            hideAllWidget();
                            // The label is always written to tvVideoDetailMode, whatever videoMode
                            // is.
                            tvVideoDetailMode.setText("超清");
                        }
                    }, CHANGE_DELAY_TIME);
                }
            }
        } else if (v.getId() == R.id.tv_video_mode_high) { // 高清
            // Same reload sequence as the 1080P branch, using index 1.
            if (!tv_video_mode_high.isSelected()) {// 避免重复点击
                currentMode = "720P";
                tv_video_mode_super_high.setSelected(false);
                tv_video_mode_high.setSelected(true);
                tv_video_mode_standard.setSelected(false);
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    final String url = getModeUrl(1);
                    onVideoPause();
                    final long currentPosition = mCurrentPosition;
                    getGSYVideoManager().releaseMediaPlayer();
                    cancelProgressTimer();
                    hideAllWidget();

                    setViewShowState(ll_loading, View.VISIBLE);
                    setViewShowState(ll_full_screen_top, View.VISIBLE);
                    ivLoadingDrawable.start();
                    cancelDismissControlViewTimer();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setViewShowState(ll_loading, View.GONE);
                            ivLoadingDrawable.stop();
                            setUp(url, mCache, mCachePath, mTitle);
                            setSeekOnStart(currentPosition);
                            startPlayLogic();
                            cancelProgressTimer();
                            hideAllWidget();
                            tvVideoDetailMode.setText("高清");
                        }
                    }, CHANGE_DELAY_TIME);
                }
            }
        } else if (v.getId() == R.id.tv_video_mode_standard) { // 标清
            // Same reload sequence as the 1080P branch, using index 0.
            if (!tv_video_mode_standard.isSelected()) {// 避免重复点击
                currentMode = "480P";
                tv_video_mode_super_high.setSelected(false);
                tv_video_mode_high.setSelected(false);
                tv_video_mode_standard.setSelected(true);
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    final String url = getModeUrl(0);
                    onVideoPause();
                    final long currentPosition = mCurrentPosition;
                    getGSYVideoManager().releaseMediaPlayer();
                    cancelProgressTimer();
                    hideAllWidget();

                    setViewShowState(ll_loading, View.VISIBLE);
                    setViewShowState(ll_full_screen_top, View.VISIBLE);
                    ivLoadingDrawable.start();
                    cancelDismissControlViewTimer();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setViewShowState(ll_loading, View.GONE);
                            ivLoadingDrawable.stop();
                            setUp(url, mCache, mCachePath, mTitle);
                            setSeekOnStart(currentPosition);
                            startPlayLogic();
                            cancelProgressTimer();
                            hideAllWidget();
                            tvVideoDetailMode.setText("标清");
                        }
                    }, CHANGE_DELAY_TIME);
                }
            }
        } else if (v.getId() == R.id.iv_hk_video_like) {
            // Like, previous, next and danmaku-toggle clicks only reach their listeners; with no
            // listener set they do nothing.
            if (onLikeListener != null) {
                onLikeListener.onClick(v);
            }
        } else if (v.getId() == R.id.iv_last_video) {
            if (onLastListener != null) {
                onLastListener.onClick(v);
            }
        } else if (v.getId() == R.id.iv_next_video) {
            if (onNextListener != null) {
                onNextListener.onClick(v);
            }
        } else if (v.getId() == R.id.meidia_assets_iv_danmu) {
            if (onPlayerListerer != null) {
                onPlayerListerer.onClick(v);
            }
        } else if (v.getId() == R.id.tvVideoDetailMode) {
            // Same GONE/VISIBLE toggle as the fullscreen clarity label.
            if (ll_video_mode.getVisibility() == View.VISIBLE) {
                ll_video_mode.setVisibility(View.GONE);
            } else if (ll_video_mode.getVisibility() == View.GONE) {
                ll_video_mode.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.iv_video_share || v.getId() == R.id.ivErrorShare) {
            // Both share buttons, the normal one and the one on the error panel, go to the same
            // listener.
            if (onShareListener != null) {
                onShareListener.onClick(v);
            }
        } else if (v.getId() == R.id.tvVideoErrorRetry) {
            // Retry does not restart playback itself; it passes the current state, usually ERROR,
            // to the start listener.
            if (getOnClickStartListener() != null) {
                getOnClickStartListener().onClick(mCurrentState);
            }
        } else if (v.getId() == R.id.ivErrorBack) {
            // Restores portrait orientation first, then leaves the fullscreen window if one is
            // open.
            if (mOrientationUtils != null) {
                mOrientationUtils.backToProtVideo();
            }
            if (GSYVideoManager.backFromWindowFull(getContext())) {
                return;
            }
        }
    }

    /**
     * 设置全屏底部区域是否可见
     */
    protected void setFullBottomVisible(int visible) {
        // These visibility helpers wrap setViewShowState, so callers such as startWindowFullscreen
        // can set another player's views through its own methods.
        setViewShowState(rl_full_bottom, visible);
    }

    /**
     * 设置直播标识是否可见
     */
    protected void setLiveLogoVisible(int visible) {
        setViewShowState(getLiveLogoView(), visible);
    }

    protected View getLiveLogoView() {
        return ll_living;
    }

    /**
     * 设置全屏按钮的可见性
     */
    protected void setFullButtionVisible(int visible) {
        setViewShowState(getFullscreenButton(), visible);
    }

    /**
     * 获取视频播放的top区域
     */
    public View getFullscreenTop() {
        return ll_full_screen_top;
    }

    /**
     * 设置顶部区域的可见性
     */
    protected void setFullScreenTopVisible(int visible) {
        setViewShowState(getFullscreenTop(), visible);
    }

    /**
     * 设置弹幕播放View的可见性
     */
    public void setDanmuVisible(int visible) {
        // DanmakuView is a View, so the IDanmakuView returned by the getter can be cast for
        // setViewShowState.
        setViewShowState((View) getDanmakuView(), visible);
    }

    /**
     * 设置发送弹幕显示和隐藏
     */
    protected void setFullSendDanmuLayoutVisible(int visible) {
        setViewShowState(getFullSendDanmuLayout(), visible);
    }

    /**
     * 设置视频清晰度切换显示和隐藏
     */
    protected void setVideoModeVisible(int visible) {
        setViewShowState(getVideoModeLayout(), visible);
    }

    /**
     * 设置视频清晰度切换开关是否可见
     */
    protected void setVideoModeSwitchVisible(int visible) {
        setViewShowState(getVideoModeSwitch(), visible);
    }

    /**
     * 获取清晰度切换指示器
     *
     * @return
     */
    protected View getVideoModeSwitch() {
        return tvVideoDetailMode;
    }

    /**
     * 禁用拖动seekbar的事件
     */
    public void disableSeekbar() {
        // Blocks dragging of the progress bar; cloneParams copies the enabled state to the
        // fullscreen player.
        mProgressBar.setEnabled(false);
    }

    /**
     * 启用拖动seekbar的事件,默认启用
     */
    public void enableSeekbar() {
        mProgressBar.setEnabled(true);
    }

    /**
     * 是否启用普通播放亮度的调整，默认启用
     */
    public void disableNormalBrightnessAdjustment(boolean enableNormalBrightnessAdjustment) {
        // Despite the name, the argument is stored as is: true enables normal-mode brightness
        // dragging and false disables it. The other three disable* methods work the same way.
        this.isEnableNormalBrightness = enableNormalBrightnessAdjustment;
    }

    /**
     * 是否启用全屏播放亮度的调整，默认启用
     */
    public void disableFullBrightnessAdjustment(boolean enableFullBrightnessAdjustment) {
        this.isEnableFullBrightness = enableFullBrightnessAdjustment;
    }

    /**
     * 是否启用普通播放音量调整，默认启用
     */
    public void disableNormalVolumnAdjustment(boolean enableNormalVolumnAdjustment) {
        this.isEnableNormalVolumn = enableNormalVolumnAdjustment;
    }

    /**
     * 是否启用全屏播放音量调整，默认启用
     */
    public void disableFullVolumnAdjustment(boolean enableFullVolumnAdjustment) {
        this.isEnableFullVolumn = enableFullVolumnAdjustment;
    }

    /**
     * 显示发送弹幕输入Dialog
     */
    public void showSendDanmuDialog() {
        // A new dialog is created on each call. Text is relayed to onDanMuSendListerer as read at
        // send time, so a listener set after opening still receives it.
        DanMuEditDialog danMuEditDialog = new DanMuEditDialog(getContext(), R.style.BottomSheetEdit);
        danMuEditDialog.setOnDanMuSendListerer(new onDanMuSendListerer() {
            @Override
            public void sendDanMu(String content) {
                if (onDanMuSendListerer != null) {
                    onDanMuSendListerer.sendDanMu(content);
                }

            }
        });
        danMuEditDialog.showDialog();
    }

    /**
     * Callback for text typed in the danmaku dialog.
     */
    public interface onDanMuSendListerer {
        void sendDanMu(String content);
    }

    public onDanMuSendListerer getOnDanMuSendListerer() {
        return onDanMuSendListerer;
    }

    public void setOnDanMuSendListerer(onDanMuSendListerer onDanMuSendListerer) {
        this.onDanMuSendListerer = onDanMuSendListerer;
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (!isIfCurrentIsFullscreen()) {
            return;
        }
        // The dialog is built once and reused. The not-focusable, not-touch-modal and
        // not-touchable flags let touches keep reaching the player while it shows.
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getVolumeLayoutId(), null);
            ivVideoPlayerVolumn = localView.findViewById(R.id.ivVideoPlayerVolumn);
            ivVideoPlayerVolumn.setTag("volume");//标记上一次的状态
            if (localView.findViewById(getVolumeProgressId()) instanceof ProgressBar) {
                mDialogVolumeProgressBar = ((ProgressBar) localView.findViewById(getVolumeProgressId()));
                if (mVolumeProgressDrawable != null && mDialogVolumeProgressBar != null) {
                    mDialogVolumeProgressBar.setProgressDrawable(mVolumeProgressDrawable);
                }
            }

            mVolumeDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mVolumeDialog.setContentView(localView);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mVolumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//音量调节的dialog
            WindowManager.LayoutParams localLayoutParams = mVolumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // The window takes the player's size and on-screen position, so the dialog layout is
            // placed over the player.
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] arrayOfInt = new int[2];
            getLocationOnScreen(arrayOfInt);
            localLayoutParams.x = arrayOfInt[0];
            localLayoutParams.y = arrayOfInt[1];
            mVolumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        if (mDialogVolumeProgressBar != null) {
            mDialogVolumeProgressBar.setProgress(volumePercent);
            // The icon changes only on a transition. For example, percent 0 with tag "volume"
            // switches to the mute image, and a later 10 with tag "mute" switches back.
            if (volumePercent<=0 && "volume".equals(ivVideoPlayerVolumn.getTag().toString())) {//设置静音状态
                ivVideoPlayerVolumn.setImageResource(R.drawable.img_jingyin);
                ivVideoPlayerVolumn.setTag("mute");
            }else if (volumePercent>0 && "mute".equals(ivVideoPlayerVolumn.getTag().toString())) {
                ivVideoPlayerVolumn.setImageResource(R.drawable.img_shengyin);
                ivVideoPlayerVolumn.setTag("volume");
            }
        }
    }

    @Override
    protected int getVolumeLayoutId() {
        // This layout must contain ivVideoPlayerVolumn, because its tag is set and read
        // unconditionally once the dialog exists.
        return R.layout.hk_video_volume_dialog;
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // 不显示拖动进度的对话框
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.hk_video_brightness_dialog;
    }

    protected int getBrightnessProgressId() {
        return R.id.pb_video_brightness;
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        // Like the volume dialog, this one appears only in fullscreen.
        if (!isIfCurrentIsFullscreen()) {
            return;
        }
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            if (localView.findViewById(getBrightnessProgressId()) instanceof ProgressBar) {
                mDialogBrightnessProgressBar = (ProgressBar) localView.findViewById(getBrightnessProgressId());
            }
            mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Also asks the dialog window to hide the navigation bar while the dialog shows.
            mBrightnessDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            mBrightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//亮度调节的dialog
            WindowManager.LayoutParams localLayoutParams = this.mBrightnessDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.END;//默认在右上角
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            this.mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!this.mBrightnessDialog.isShowing()) {
            this.mBrightnessDialog.show();
        }
        if (this.mDialogBrightnessProgressBar != null) {
            // percent is a 0..1 fraction; for example 0.45 becomes progress 45.
            int val = (int) (100.0f * percent);
            this.mDialogBrightnessProgressBar.setProgress(val);
        }
    }

    @Override
    protected void onBrightnessSlide(float percent) {
        // The slide reaches the base brightness change only when the flag for the current mode
        // (fullscreen or inline) is true.
        if (isIfCurrentIsFullscreen()) {//全屏时
            if (isEnableFullBrightness) {
                super.onBrightnessSlide(percent);
            }
        } else {//非全屏时
            if (isEnableNormalBrightness) {
                super.onBrightnessSlide(percent);
            }
        }
    }

    @Override
    protected void touchSurfaceUp() {
        // Releasing a drag closes all three dialogs. Brightness or volume drags are then reported
        // to the callback, but only when this is the active player.
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        // This override has no branch for mChangePosition, so releasing a horizontal drag starts
        // no seek from here.
        if (mBrightness) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
            }
        } else if (mChangeVolume) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
            }
        }

    }

    /**
     * 滑动调节进度、音量和亮度
     *
     * @param deltaX
     * @param deltaY
     * @param y
     */
    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int curWidth, curHeight, distanceWidth;
        // Screen width and height are swapped in landscape so distances are measured along the
        // current orientation; without an activity context all three sizes become 0.
        if (getActivityContext() != null) {
            boolean isLand = CommonUtil.getCurrentScreenLand((Activity) getActivityContext());
            curWidth = isLand ? mScreenHeight : mScreenWidth;
            curHeight = isLand ? mScreenWidth : mScreenHeight;
            distanceWidth = curWidth;
        }else {
            curWidth = curHeight = distanceWidth = 0;
        }
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            // Example: duration 600000 ms, deltaX 108 px, width 1080 px, mSeekRatio 1 gives
            // mDownPosition + 60000 ms; only the upper bound is clamped here.
            mSeekTimePosition = (int) (mDownPosition + (totalTimeDuration * deltaX) / distanceWidth / mSeekRatio);
            if (mSeekTimePosition > totalTimeDuration)
                mSeekTimePosition = totalTimeDuration;
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        } else if (mChangeVolume) {//调节设备的音量大小
            boolean isFullScreen = isIfCurrentIsFullscreen();
            if (isFullScreen) {//全屏时调节滑动音量大小时
                if (isEnableFullVolumn()) {
                    // Screen y grows downwards, so the sign is flipped to make an upward swipe
                    // raise the volume.
                    deltaY = -deltaY;//上滑音量增大，下滑音量变小
                    final int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取设备可调节的音量的最大刻度
                    // Example: max 15, curHeight 1080, upward drag of 108 px gives 15*108*3/1080 =
                    // 4.5, which truncates to +4 steps from mGestureDownVolume.
                    float deltaV = max * deltaY * 3 / curHeight;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + (int) deltaV, 0);//调节设备当前的音量刻度
                    // With a starting volume of 5 of 15, the integer part 5*100/15 = 33 plus
                    // 108*300/1080 = 30 gives 63 percent; values are not clamped before reaching
                    // the dialog.
                    int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / curHeight);
                    showVolumeDialog(-deltaY, volumePercent);
                }
            } else {//未全屏时调节滑动音量大小时
                if (isEnableNormalVolumn()) {
                    // Same calculation as in fullscreen; only the enabling flag differs.
                    deltaY = -deltaY;
                    final int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取设备可调节的音量的最大刻度
                    float deltaV = max * deltaY * 3 / curHeight;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + (int) deltaV, 0);//调节设备当前的音量刻度
                    int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / curHeight);
                    showVolumeDialog(-deltaY, volumePercent);
                }
            }
        } else if (mBrightness) {//调节设备屏幕亮度大小
            if (mIfCurrentIsFullscreen) {
                // The fraction of screen height moved becomes the brightness change, and an upward
                // drag gives a positive value.
                onBrightnessSlide(-deltaY / curHeight);//负数向上滑动
            } else {
                onBrightnessSlide(-deltaY / curHeight);
            }
            // Brightness moves mDownY to the current y, unlike the seek and volume branches, which
            // keep their down-time origin.
            this.mDownY = y;
        }
    }

    @Override
    protected void resolveUIState(int state) {
        // PREPAREING and PLAYING start the auto-hide timer. NORMAL, buffering, PAUSE and
        // AUTO_COMPLETE cancel it, ERROR leaves it unchanged, and any other state changes nothing.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
        }
    }

    /**
     * 清空弹幕并回到起点
     */
    public void clearDanMuPost() {
        // Unlike the add methods, this assumes mDanmakuView is non-null. Clearing and seeking to 0
        // resets the danmaku timeline.
        mDanmakuView.clear();
        mDanmakuView.seekTo(0L);
    }

    /**
     * 发送一条弹幕
     * content 发送文字内容
     */
    public void addDanmaku(String content, boolean withBorder) {
        if (mDanmakuView == null) {
            return;
        }
        // Resets the shared context to plain SpannedCacheStuffer, replacing the bordered stuffer
        // that addDanmakuWithDrawable may have set.
        mDanmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.priority = 0;
        danmaku.isLive = false;
        // Scheduled 1200 ms after the view's current time, so it appears shortly after being
        // added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // 14 sp is converted to pixels because the danmaku text size is in pixels.
        danmaku.textSize = PlayerUtils.sp2px(getContext(), 14);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * Proxy used only with BackgroundCacheStuffer; on release it replaces Spanned text with "" so
     * the item holds no reference to span content.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 去除bitmap强引用
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };

    /**
     * 发送一条弹幕,可带背景
     */
    public void addDanmakuWithDrawable(String content, boolean withBorder) {
        // withBorder chooses the renderer for the shared context: BackgroundCacheStuffer with the
        // proxy, or plain SpannedCacheStuffer.
        if (withBorder) {
            mDanmakuContext.setCacheStuffer(new BackgroundCacheStuffer(getContext()), mCacheStufferAdapter); // 绘制背景使用BackgroundCacheStuffer
        } else {
            mDanmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        }
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }

        danmaku.text = content;
        // Padding 5 applies in plain mode; BackgroundCacheStuffer.measure overwrites it with
        // dp2px(7).
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = PlayerUtils.sp2px(getContext(), 14);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;
        mDanmakuView.addDanmaku(danmaku);
    }

    protected void addLike() {
        if (ls_video != null) {
            // Example: mLikeIndex 0 becomes 1 and passes 1; after nine likes the tenth passes 10 %
            // 10 = 0.
            ls_video.addLoveView(++mLikeIndex % 10);
        }
    }

    /**
     * 全屏切换时把参数从原播放器复制到新播放器
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Runs on fullscreen entry after the base copy; it copies this class's view state and
        // settings from the source player to the target.
        super.cloneParams(from, to);
        HkVideoPlayer fromPlayer = (HkVideoPlayer) from;
        HkVideoPlayer toPlayer = (HkVideoPlayer) to;
        toPlayer.mProgressBar.setEnabled(fromPlayer.mProgressBar.isEnabled());
        toPlayer.mThumbImageViewLayout.setVisibility(fromPlayer.mThumbImageViewLayout.getVisibility());
        // 上一个/下一个按钮的可见性在两个播放器之间互换
        int fromLastVisibility = fromPlayer.getLastButton().getVisibility();
        int toLastVisibility = toPlayer.getLastButton().getVisibility();
        toPlayer.getLastButton().setVisibility(fromLastVisibility);
        fromPlayer.getLastButton().setVisibility(toLastVisibility);
        int fromNextVisibility = fromPlayer.getNextButton().getVisibility();
        int toNextVisibility = toPlayer.getNextButton().getVisibility();
        toPlayer.getNextButton().setVisibility(fromNextVisibility);
        fromPlayer.getNextButton().setVisibility(toNextVisibility);
        // The clarity label and option states are copied directly so they match even when the
        // source list is empty.
        toPlayer.tvVideoDetailMode.setText(fromPlayer.tvVideoDetailMode.getText().toString());
        toPlayer.tv_video_mode_standard.setVisibility(fromPlayer.tv_video_mode_standard.getVisibility());
        toPlayer.tv_video_mode_high.setVisibility(fromPlayer.tv_video_mode_high.getVisibility());
        toPlayer.tv_video_mode_super_high.setVisibility(fromPlayer.tv_video_mode_super_high.getVisibility());
        toPlayer.tv_video_mode_standard.setSelected(fromPlayer.tv_video_mode_standard.isSelected());
        toPlayer.tv_video_mode_high.setSelected(fromPlayer.tv_video_mode_high.isSelected());
        toPlayer.tv_video_mode_super_high.setSelected(fromPlayer.tv_video_mode_super_high.isSelected());
        toPlayer.disableNormalVolumnAdjustment(fromPlayer.isEnableNormalVolumn());
        toPlayer.disableNormalBrightnessAdjustment(fromPlayer.isEnableNormalBrightness());
        toPlayer.disableFullVolumnAdjustment(fromPlayer.isEnableFullVolumn());
        toPlayer.disableFullBrightnessAdjustment(fromPlayer.isEnableFullBrightness());
        // setVideoMode runs before setVideoModeSources so the clarity label goes to the view that
        // matches the mode.
        toPlayer.setVideoMode(fromPlayer.getVideoMode());
        // currentMode is read from the source player. If the source list is null or empty the call
        // returns early, and the label copied from tvVideoDetailMode above stays.
        toPlayer.setVideoModeSources(fromPlayer.getVideoModeSources(), fromPlayer.currentMode);
        // Copied after setVideoMode, so the source's visibility wins even if LIVE_MODE just hid
        // these views.
        toPlayer.mProgressBar.setVisibility(fromPlayer.mProgressBar.getVisibility());
        toPlayer.mCurrentTimeTextView.setVisibility(fromPlayer.mCurrentTimeTextView.getVisibility());
        toPlayer.mTotalTimeTextView.setVisibility(fromPlayer.mTotalTimeTextView.getVisibility());
        // Copies the listeners that startWindowFullscreen does not.
        toPlayer.setOnLoginListener(fromPlayer.getOnLoginListener());
        toPlayer.setDanmuOn(fromPlayer.isDanmuOn());
        toPlayer.setOnVideoTitleVisibleChangeListener(fromPlayer.getOnVideoTitleVisibleChangeListener());
    }

    /**
     * 根据播放状态开始播放
     */
    public void startPlayByMode(int state) {
        // NORMAL or ERROR starts through startButtonLogic and hides the error panel; PAUSE
        // restarts the current player, which is the fullscreen one if open; other states do
        // nothing.
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            startButtonLogic();
            llVideoError.setVisibility(View.GONE);
        } else if (state == CURRENT_STATE_PAUSE) {
            getCurrentPlayer().startPlayLogic();
        }
    }

    /**
     * 带圆角描边背景的弹幕绘制
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SpannedCacheStuffer你可以实现更多效果, 比如绘制一些特殊的外观/颜色
        // 之后只需要设置给弹幕控件即可:
        Paint paint = new Paint();
        /**
         * Paint for the rounded outline; paint draws the transparent full-size rectangle.
         */
        Paint paint1 = new Paint();
        Context context;

        public BackgroundCacheStuffer(Context context) {
            this.context = context;
        }

        /**
         * Padding is set before super.measure so the measured paint size leaves room for the
         * outline.
         */
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            danmaku.padding = dp2px(7);  // 在背景绘制模式下增加padding
            super.measure(danmaku, paint, fromWorkerThread);
        }

        /**
         * Empty override: items drawn by this stuffer get no text stroke.
         */
        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        /**
         * Draws a transparent rectangle over the item bounds, then a white anti-aliased outline at
         * alpha 140, inset 2 px on each side and dp2px(5) top and bottom.
         */
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), paint);
            paint1.setStyle(Paint.Style.STROKE);
            paint1.setColor(Color.WHITE);
            // Set after setColor because setColor replaces the alpha with the color's own.
            paint1.setAlpha(140);
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(2);
            canvas.drawRoundRect(new RectF(left + 2, top + dp2px(5), left + danmaku.paintWidth - 2, top + danmaku.paintHeight - dp2px(5)), dp2px(100), dp2px(100), paint1);
            // 注意后面两个参数, 即圆角的大小, 如果需要一个完整的"格子", 那么它的值应该大于等于整个格子大小

            canvas.save(); //保存此时的canvas状态
            canvas.restore();
        }


        /**
         * Converts dp to px with round-half-up; at density 3.0, 7 dp gives 21 + 0.5 = 21.5, which
         * truncates to 21.
         */
        public int dp2px(float dpValue) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

    }


}
