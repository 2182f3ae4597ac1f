/*
 * Shows one live-stream activity: a video player on top and, below it, a tabbed pager with chat,
 * introduction and, in the replay state, a list of recorded segments. initView reads activityId,
 * initData asks the presenter for the detail, and onGetLiveDetailSuccess with isInit true then
 * builds tabs, player source and pages; initTab has to fill menus before initFragment hands it to
 * the pager adapter and indicator. In the replay state a second request fills backPlayList, and
 * currentBackPlay is the index that the next, previous, auto-complete and list-fragment paths move
 * before reloading the player. Bullet comments are fetched in pages into danmuList and shown one
 * every 700 ms by a self-posting Runnable. Like taps are batched and committed 2000 ms after the
 * last tap.
 */
package com.fendaria.sport.ui.activity.media;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.LiveMenuBean;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.MediaShareBean;
import com.fendaria.sport.ui.adapter.media.LiveMenuAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.media.BackListFragment;
import com.fendaria.sport.ui.fragment.media.LiveChatFragment;
import com.fendaria.sport.ui.fragment.media.LiveIntroduceFragment;
import com.fendaria.sport.ui.presenter.media.LiveDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponPagerTitleView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.media.ILiveDetailView;
import com.hk.bean.VideoInfo;
import com.hk.talroro.HkVideoPlayer;
import com.hk.util.OnClickPlayerListerer;
import com.hk.util.OnClickStartListerer;
import com.hk.util.OnPlayerListerer;
import com.hk.util.OnVideoTitleVisibleChangeListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 直播详情
 */
public class LiveDetailActivity extends BaseActivity<LiveDetailPresenter> implements ILiveDetailView, LoadingView.OnNoDataAndNoNetClickListener, BackListFragment.CallBackValue, OnClickStartListerer {

    @BindView(R.id.ll_root_layout)
    FrameLayout ll_root_layout;
    @BindView(R.id.hk_video_player)
    HkVideoPlayer hkVideoPlayer;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_live)
    ViewPager vpLive;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Overlay shown in place of the player when the stream has not started, is paused or has
     * ended.
     */
    @BindView(R.id.ll_live_start_layout)
    RelativeLayout llLiveStartLayout;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    /**
     * Made visible, in place of tv_live_state, only in the paused state.
     */
    @BindView(R.id.tv_live_state_pause)
    TextView tv_live_state_pause;
    @BindView(R.id.iv_live_background)
    ImageView iv_live_background;
    @BindView(R.id.tv_live_start_name)
    TextView tvLiveStartName;
    @BindView(R.id.tv_live_start_time)
    TextView tvLiveStartTime;
    /**
     * Title over the player; its visibility follows the player's title-bar callback, and in replay
     * it shows the current segment's name.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Error panel; the retry button hides it and requests the stream again.
     */
    @BindView(R.id.llVideoError)
    LinearLayout llVideoError;
    @BindView(R.id.tvVideoErrorRetry)
    TextView tvVideoErrorRetry;
    /**
     * Buffering panel, shown from onStartPrepared until onPrepared or onPlayError.
     */
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Set by onGetLiveDetailSuccess; the retry, mode-click and share paths read its live state,
     * and onNoDataAndNoNetClickListener uses null to tell a first load from a reload.
     */
    private LiveDetailBean liveDetailBean;

    /**
     * Created in initeVideoView with rotation disabled; the first onPrepared enables it and the
     * lock button toggles it.
     */
    private OrientationUtils orientationUtils;

    /**
     * Frame animation of ivLoading, started and stopped together with the buffering panel.
     */
    private AnimationDrawable ivLoadingDrawable;

    private CommonNavigator commonNavigator;
    /**
     * Tab titles filled by initTab from the bundled JSON; the navigator's getCount and
     * getTitleView read this list, so its size sets the number of tabs.
     */
    private List<LiveMenuBean> menus = new ArrayList<>();
    private LiveMenuAdapter liveMenuAdapter;
    /**
     * Pager pages in tab order: chat, introduction, and the replay list only when live state is
     * "5".
     */
    private List<BaseFragment> data = new ArrayList<>();
    private Dialog loginDialog;
    /**
     * Chat page; the full-screen like counter is seeded from its like count and it is told of each
     * local like.
     */
    LiveChatFragment liveChatFragment;
    private String activityId;
    /**
     * Queue of bullet comments to show: fetched pages plus the user's own sent messages, read in
     * order through danMuIndex.
     */
    private List<LiveChatBean> danmuList = new ArrayList<>();
    /**
     * Becomes true at the first onPrepared; until then onConfigurationChanged ignores rotation and
     * onDestroy skips releasing the player.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so configuration changes are not passed to the player
     * while in the background.
     */
    private boolean isPause;
    /**
     * Whether bullet comments are switched on; flipped by closeDanmuShow and openDanmuShow.
     */
    private boolean mDanmuKuShow;
    /**
     * Page number for getLiveChatList; reset to 1 when comments are switched on and raised when
     * the queue is exhausted but the server reports more.
     */
    private int page = 1;
    private Handler handler = new Handler();
    /**
     * Position of the next comment to show; wraps to 0 once every queued comment has been shown,
     * so comments loop.
     */
    private int danMuIndex = 0;
    /**
     * Taps since the last commit; sent as one batch and then reset to zero.
     */
    private int mLikeNum = 0;  //点赞数量

    /**
     * Last chat page received; its getCount is the server total that decides whether another page
     * is fetched.
     */
    BaseResponseBean<List<LiveChatBean>> chatListResponse;
    /**
     * Share description response; while null, sharing falls back to the activity introduction.
     */
    BaseResponseBean<MediaShareBean> shareBean;

    /**
     * Held as a single instance so the same Runnable can be posted and later removed with
     * removeCallbacks.
     */
    private Runnable runnable = this::sendDanmuRunnable;
    /**
     * Quality sources handed to the player: one built entry for a replay segment, or the detail's
     * stream list for live.
     */
    private List<VideoInfo> urlList;   //多码率播放url
    private List<BackPlayBean> backPlayList;  //回播列表
    BackListFragment backListFragment;  //回播列表
    /**
     * Moved by next, previous, auto-complete and SendMessageValue; next and previous check the
     * list bounds before moving.
     */
    private int currentBackPlay; //当前播放第几条，从0开始数
    /**
     * Server like total; the on-screen counter shows it plus the unsent taps in mLikeNum.
     */
    private int likeNum;

    /**
     * Taken from the saved city and put into share links; stays empty when no city is saved.
     */
    private String platformId = "";

    /**
     * Passes this activity to the presenter as the view that receives the ILiveDetailView
     * callbacks.
     */
    @Override
    protected LiveDetailPresenter createPresenter() {
        return new LiveDetailPresenter(this);
    }

    /**
     * Makes the status bar translucent and sets QMUI dark mode before the layout is inflated.
     */
    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_live_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Retry taps on the loading view come back through onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);
        if (getIntent() != null) {
            // activityId keys every request on this screen; it stays null when the extra is
            // absent.
            activityId = getIntent().getStringExtra("activityId");
        }
    }

    /**
     * Sets the overlay and player for the current live state; needs liveDetailBean set, and must
     * run before any player callback, since those use orientationUtils and ivLoadingDrawable
     * created at its end.
     */
    void initeVideoView() {
        tvTitle.setText(liveDetailBean.getActivityName());
        tvLiveStartName.setText(liveDetailBean.getActivityName());
        tvLiveStartTime.setText(liveDetailBean.getStartTime());
        // State codes follow the inline comments: 1 not started, 5 replay, 2 live, 3 paused, 4
        // ended; any other value leaves the player unconfigured.
        if ("1".equals(liveDetailBean.getLiveState())) {  //未开始
            tvTitle.setVisibility(View.INVISIBLE);
            llLiveStartLayout.setVisibility(View.VISIBLE);
            tv_live_state.setText("即将开始");
        } else if ("5".equals(liveDetailBean.getLiveState())) {//回播
            // The replay list normally arrives later in onGetBackListSuccess, which repeats this
            // setup, so this branch only acts when the list is already loaded.
            if (backPlayList != null && backPlayList.size() > 0) {
                tvTitle.setText(backPlayList.get(0).getVideoName());
                // Next is shown only when a second segment exists.
                if (backPlayList.size() > 1) {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                }
                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).enableSeekbar();
                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setVideoMode(101);
                hkVideoPlayer.setUp(backPlayList.get(0).getVideoUrl(), true, null, backPlayList.get(0).getVideoName());

                urlList = new ArrayList<VideoInfo>();
                VideoInfo mVideo = new VideoInfo();
                mVideo.setAddress(backPlayList.get(0).getVideoUrl());
                // Maps pushStandard 1, 2 and 3 to the labels 480P, 720P and 1080P; any other value
                // leaves the standard unset, and that unset value is then passed as the selected
                // quality.
                if ("1".equals(liveDetailBean.getPushStandard())) {
                    mVideo.setStandard("480P");
                } else if ("2".equals(liveDetailBean.getPushStandard())) {
                    mVideo.setStandard("720P");
                } else if ("3".equals(liveDetailBean.getPushStandard())) {
                    mVideo.setStandard("1080P");
                }
                urlList.add(mVideo);
                // The single entry becomes the only quality choice and is selected by its own
                // label.
                hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());

                //增加封面
                ImageView imageView = new ImageView(this);
                // Cover image shown before playback, with a placeholder drawable while it loads.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImageView(this, backPlayList.get(0).getImgUrl(), imageView, R.drawable.img_morenzhanweitu);
                hkVideoPlayer.setThumbImageView(imageView);
            }
        } else if ("2".equals(liveDetailBean.getLiveState())) {//直播中
            tvTitle.setText(liveDetailBean.getActivityName());
            //关闭下一个和上一个
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).disableSeekbar();
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setVideoMode(100);
            // Live mode has next and previous hidden and seeking disabled above; the first stream
            // in the server's list is played and preselected, and an empty list leaves the player
            // without a source.
            urlList = liveDetailBean.getLiveUrlList();
            if (urlList.size() > 0) {
                hkVideoPlayer.setUp(urlList.get(0).getAddress(), true, null, liveDetailBean.getActivityName());
                hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());
            }

            //增加封面
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImageView(this, liveDetailBean.getImgUrl(), imageView, R.drawable.img_morenzhanweitu);
            hkVideoPlayer.setThumbImageView(imageView);
        } else if ("3".equals(liveDetailBean.getLiveState())) { //直播暂停
            tvTitle.setVisibility(View.INVISIBLE);
            llLiveStartLayout.setVisibility(View.VISIBLE);
            // The paused state shows the pause image over the player and hides the name, start
            // time and state text.
            GlideUtils.loadImageView(this, liveDetailBean.getPauseUrl(), iv_live_background, R.drawable.img_zhiboditu);
            tvLiveStartName.setVisibility(View.INVISIBLE);
            tvLiveStartTime.setVisibility(View.INVISIBLE);
            tv_live_state.setVisibility(View.INVISIBLE);
            tv_live_state_pause.setVisibility(View.VISIBLE);
        } else if ("4".equals(liveDetailBean.getLiveState())) { //4：直播结束
            tvTitle.setVisibility(View.INVISIBLE);
            llLiveStartLayout.setVisibility(View.VISIBLE);
            tv_live_state.setText("直播已结束");
        }

        // Rotation helper starts disabled, so the screen does not turn before a video is ready.
        orientationUtils = new OrientationUtils(this, hkVideoPlayer);
        orientationUtils.setEnable(false);
        // Casts the ImageView's drawable to AnimationDrawable, so the layout's drawable for
        // ivLoading has to be an animation list or this throws ClassCastException.
        ivLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();

        //弹幕不显示
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setDanmuVisible(View.GONE);
    }

    /**
     * Builds the pager pages and binds the tab indicator to vpLive; relies on initTab having
     * filled menus, which supplies the tab count and titles.
     */
    private void initFragment() {
        liveChatFragment = LiveChatFragment.newInstance(liveDetailBean);
        data.add(liveChatFragment);
        data.add(LiveIntroduceFragment.newInstance(liveDetailBean.getIntroduction()));

        // Created in every state because onPrepared and the replay handlers call it, but added as
        // a page only in the replay state.
        backListFragment = BackListFragment.newInstance(activityId);
        if ("5".equals(liveDetailBean.getLiveState())) {
            data.add(backListFragment);
        }
        // The adapter is given both the page list and the tab list.
        liveMenuAdapter = new LiveMenuAdapter(data, menus, getSupportFragmentManager());
        vpLive.setAdapter(liveMenuAdapter);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from menus, not from the page list.
                return menus == null ? 0 : menus.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CouponPagerTitleView couponPagerTitleView = new CouponPagerTitleView(context);
                // Grey normal text, darker selected text, size 15.
                couponPagerTitleView.setNormalColor(0xff929292);
                couponPagerTitleView.setSelectedColor(0xff333333);
                couponPagerTitleView.setTextSize(15);

                couponPagerTitleView.setText(menus.get(index).getTitle());
                couponPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind keeps the indicator
                        // in step when the user swipes.
                        vpLive.setCurrentItem(index);
                    }
                });
                return couponPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Two-colour underline 3 dp high, as wide as the title text.
                indicator.setColors(0xfff01e99, 0xffff0768);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        // Adds 30 dp of padding after the last tab.
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, vpLive);
    }

    @Override
    public void initData() {
        super.initData();

        // The loading view stays until onGetLiveDetailSuccess, onError or on404 replaces it.
        loading.showLoading();

        // The saved city supplies platformId for share links.
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        if (cityEntity != null) {
            platformId = cityEntity.getPlatformId();
        }

        if (CommonUtils.netIsConnected(this)) {
            // isInit true makes the success callback build the whole screen rather than only
            // restart the player.
            mPresenter.getLiveDetail(activityId, 0, true);
        } else {
            // With no network, the no-net view's retry leads back to
            // onNoDataAndNoNetClickListener.
            loading.showNoNet();
        }
    }

    /**
     * Switches bullet comments off: updates the button icon and send box, hides and clears drawn
     * comments, and cancels the pending display Runnable.
     */
    void closeDanmuShow() {
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getDanmuButton().setImageResource(R.drawable.img_danmuguanbi);
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getSendDanmuLayout().setVisibility(View.INVISIBLE);
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setDanmuOn(false);
        mDanmuKuShow = false;

        //弹幕隐藏
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setDanmuVisible(View.GONE);
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).clearDanMuPost();
        // Without this removal the sendDanmuRunnable loop would keep re-posting itself every 700
        // ms.
        handler.removeCallbacks(runnable);
    }

    /**
     * Switches comments on and restarts from page 1 with an empty queue; nothing is drawn until
     * onGetLiveChatListSuccess posts the display Runnable.
     */
    void openDanmuShow() {
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getDanmuButton().setImageResource(R.drawable.img_danmu);
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getSendDanmuLayout().setVisibility(View.VISIBLE);
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setDanmuOn(true);
        mDanmuKuShow = true;

        //弹幕显示
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setDanmuVisible(View.VISIBLE);
        // Clearing here means each toggle refetches from the start instead of appending
        // duplicates.
        danmuList.clear();
        danMuIndex = 0;
        page = 1;
        // The queue was just cleared, so the offset passed is 0; each page holds 15 comments.
        mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""), "", danmuList.size(), page, 15);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Keeps the screen title shown or hidden together with the player's own title bar.
        hkVideoPlayer.setOnVideoTitleVisibleChangeListener(new OnVideoTitleVisibleChangeListener() {
            @Override
            public void onVisibleChange(boolean visible) {
                if (visible) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The player's comment button toggles bullet comments based on mDanmuKuShow.
        hkVideoPlayer.setOnPlayerListerer(new OnPlayerListerer() {
            @Override
            public void onClick(View view) {
                if (mDanmuKuShow) {
                    closeDanmuShow();
                } else {
                    openDanmuShow();
                }
            }
        });
        //发送弹幕时判断登录
        hkVideoPlayer.setOnLoginListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View view) {
                // A missing TOKEN reads back as the default "" and opens the login prompt instead
                // of the send dialog.
                if ("".equals(PreUtils.getString("TOKEN", ""))) {
                    creatLoginDialog();
                } else {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).showSendDanmuDialog();
                }
            }
        });

        //直接横屏
        hkVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the screen to landscape through the helper before opening the full-screen
                // player window.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar,第二个true是否需要隐藏statusbar
                hkVideoPlayer.startWindowFullscreen(LiveDetailActivity.this, true, true);
                // The full-screen player has its own like counter and avatar, so both are
                // refreshed each time it opens: the count from the chat page and the icon from the
                // saved user data.
                likeNum = liveChatFragment.getLikeNum();

                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getTv_like_num().setText(CommonUtils.formatNuber(likeNum));
                GlideUtils.loadImageViewCircle(LiveDetailActivity.this, PreUtils.getString("USER_ICON", ""), ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getAvator(), R.drawable.img_touxiang_shurukuang);
            }
        });

        // Quality or mode clicks on the player come back to onClick(int).
        hkVideoPlayer.setOnClickStartListener(this);

        //播放方式二
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);  //exo
        // Options applied to hkVideoPlayer by build at the end: touch gestures on, no automatic
        // rotation or full screen, no caching while playing, controls hidden after 5000 ms, plus
        // the callbacks that drive the buffering panel, replay auto-advance and full-screen exit.
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setDismissControlTime(5000)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Called for each source that finishes preparing, so a view is reported to
                        // the server for every segment played; from here rotation is enabled and
                        // onDestroy will release the player.
                        isPlay = true;
                        orientationUtils.setEnable(true);
                        backListFragment.setVideoPlay(true);
                        llLoading.setVisibility(View.GONE);
                        ivLoadingDrawable.stop();
                        mPresenter.uploadViewNum(activityId, "LIVE");
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        // Shows the buffering panel whenever a new source starts preparing.
                        llLoading.setVisibility(View.VISIBLE);
                        ivLoadingDrawable.start();
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // In replay, a finished segment moves playback to the next one; after the
                        // last segment nothing is loaded and playback stops.
                        if ("5".equals(liveDetailBean.getLiveState())) {  //回播
                            if (currentBackPlay < backPlayList.size() - 1) {
                                currentBackPlay = currentBackPlay + 1;
                                tvTitle.setText(backPlayList.get(currentBackPlay).getVideoName());

                                // Same reload steps as the next button: set the URL, rebuild the
                                // single-quality source list, start playback, and tell the list
                                // fragment which row is playing.
                                hkVideoPlayer.getCurrentPlayer().setUp(backPlayList.get(currentBackPlay).getVideoUrl(), true, null, backPlayList.get(currentBackPlay).getVideoName());

                                urlList = new ArrayList<VideoInfo>();
                                VideoInfo mVideo = new VideoInfo();
                                mVideo.setAddress(backPlayList.get(currentBackPlay).getVideoUrl());
                                if ("1".equals(liveDetailBean.getPushStandard())) {
                                    mVideo.setStandard("480P");
                                } else if ("2".equals(liveDetailBean.getPushStandard())) {
                                    mVideo.setStandard("720P");
                                } else if ("3".equals(liveDetailBean.getPushStandard())) {
                                    mVideo.setStandard("1080P");
                                }
                                urlList.add(mVideo);
                                hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());
                                hkVideoPlayer.getCurrentPlayer().startPlayLogic();

                                backListFragment.changeVideo(currentBackPlay);
                                backListFragment.setVideoPlay(true);
                                // Previous appears once past the first segment; next is hidden on
                                // reaching the last.
                                if (currentBackPlay > 0) {
                                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
                                }
                                if (currentBackPlay == backPlayList.size() - 1) {
                                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns to portrait when leaving full screen.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }

                        // Turning comments off here also stops the 700 ms display loop.
                        closeDanmuShow();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Hides the title and the buffering panel when playback fails.
                        tvTitle.setVisibility(View.INVISIBLE);

                        llLoading.setVisibility(View.GONE);
                        ivLoadingDrawable.stop();
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the screen is locked, rotation is disabled, so onConfigurationChanged does
                // not turn the player.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        }).build(hkVideoPlayer);

        //增加下一个
        hkVideoPlayer.setOnNextListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View view) {
                // Moves forward only when a later segment exists; the index and title change
                // before the source is replaced and playback starts.
                if (currentBackPlay < backPlayList.size() - 1) {
                    currentBackPlay = currentBackPlay + 1;
                    tvTitle.setText(backPlayList.get(currentBackPlay).getVideoName());

                    hkVideoPlayer.getCurrentPlayer().setUp(backPlayList.get(currentBackPlay).getVideoUrl(), true, null, backPlayList.get(currentBackPlay).getVideoName());

                    urlList = new ArrayList<VideoInfo>();
                    VideoInfo mVideo = new VideoInfo();
                    mVideo.setAddress(backPlayList.get(currentBackPlay).getVideoUrl());
                    if ("1".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("480P");
                    } else if ("2".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("720P");
                    } else if ("3".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("1080P");
                    }
                    urlList.add(mVideo);
                    hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());
                    hkVideoPlayer.getCurrentPlayer().startPlayLogic();

                    backListFragment.changeVideo(currentBackPlay);
                    backListFragment.setVideoPlay(true);
                    // With two or more segments, moving forward always leaves an earlier segment,
                    // so previous is shown.
                    if (backPlayList.size() > 1) {
                        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
                    }
                    if (currentBackPlay == backPlayList.size() - 1) {
                        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        //增加上一个
        hkVideoPlayer.setOnLastListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View view) {
                // Moves back only from index 1 or higher; at 0 the tap is ignored.
                if (currentBackPlay > 0) {
                    currentBackPlay = currentBackPlay - 1;
                    tvTitle.setText(backPlayList.get(currentBackPlay).getVideoName());

                    hkVideoPlayer.getCurrentPlayer().setUp(backPlayList.get(currentBackPlay).getVideoUrl(), true, null, backPlayList.get(currentBackPlay).getVideoName());

                    urlList = new ArrayList<VideoInfo>();
                    VideoInfo mVideo = new VideoInfo();
                    mVideo.setAddress(backPlayList.get(currentBackPlay).getVideoUrl());
                    if ("1".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("480P");
                    } else if ("2".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("720P");
                    } else if ("3".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("1080P");
                    }
                    urlList.add(mVideo);
                    hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());

                    hkVideoPlayer.getCurrentPlayer().startPlayLogic();

                    backListFragment.changeVideo(currentBackPlay);
                    backListFragment.setVideoPlay(true);
                    if (backPlayList.size() > 1) {
                        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                    }
                    // Reaching the first segment hides previous.
                    if (currentBackPlay == 0) {
                        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
                    }

                }
            }
        });

        // Sending a comment requires a saved token; while comments are off, the text is dropped.
        hkVideoPlayer.setOnDanMuSendListerer(new HkVideoPlayer.onDanMuSendListerer() {
            @Override
            public void sendDanMu(String content) {
                if ("".equals(PreUtils.getString("TOKEN", ""))) {
                    creatLoginDialog();
                } else {
                    // The comment is drawn at once as the user's own, queued so it repeats in the
                    // loop, and posted to the server.
                    if (mDanmuKuShow) {
                        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).addDanmakuWithDrawable(content, true);
                        LiveChatBean chatBean = new LiveChatBean();
                        chatBean.setContent(content);
                        chatBean.setIsMine("1");
                        danmuList.add(chatBean);
                        mPresenter.commitLiveChat(activityId, content);
                    }
                }
            }
        });

        // Each like tap goes through addLike, which batches commits.
        hkVideoPlayer.setOnLikeListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View view) {
                addLike();
            }
        });

        hkVideoPlayer.setOnShareListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View view) {
                // Shares only after the detail has loaded; the description comes from the share
                // response when present and otherwise from the introduction.
                if (liveDetailBean != null) {
                    ShareUtils shareUtils = new ShareUtils(LiveDetailActivity.this);
                    // Share page address built from platformId and activityId; platformId is empty
                    // when no city was saved.
                    String shareHtml = "https://share.example/media/#/" + platformId + "/liveListDetail/" + activityId;

                    String shareIntroduction = liveDetailBean.getActivityName();
                    String shareImgurl = liveDetailBean.getImgUrl();
                    shareUtils.beginShare(shareHtml, shareIntroduction, shareBean == null ? liveDetailBean.getIntroduction() : shareBean.getResponseObj().getDesc(), false, shareImgurl, true);
                }

            }
        });
    }


    @Override
    protected void onResume() {
        // The player is resumed before the superclass; the false argument is passed to
        // onVideoResume as its seek flag.
        hkVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;

        // In full screen the avatar is reloaded from the saved icon when the activity returns to
        // the foreground.
        if (hkVideoPlayer.getCurrentPlayer().isIfCurrentIsFullscreen()) {
            GlideUtils.loadImageViewCircle(this, PreUtils.getString("USER_ICON", ""), ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getAvator(), R.drawable.img_touxiang_shurukuang);
        }
    }

    /**
     * 添加点赞
     */
    protected void addLike() {
        // Likes count only while the player exposes its like animation view.
        if (((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLs_video() != null) {
            // Each tap cancels the pending commit and schedules it again 2000 ms later, so a burst
            // is sent once; five taps less than two seconds apart send mLikeNum 5 in one call.
            handler.removeCallbacks(commitLiveLikeRunnable);
            // mLikeNum % 10 keeps the value passed to addLoveView between 0 and 9, so the 13th tap
            // passes 3; the counter shows likeNum plus unsent taps, such as 120 + 3 = 123.
            mLikeNum++;
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLs_video().addLoveView(mLikeNum % 10);
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getTv_like_num().setText(CommonUtils.formatNuber(likeNum + mLikeNum));
            // Keeps the chat page's like count in step with local taps.
            liveChatFragment.changeLikeNum();
            handler.postDelayed(commitLiveLikeRunnable, 2000);
        }
    }

    /**
     * Runs 2000 ms after the last tap; onDestroy removes it, so taps still pending when the screen
     * closes are not sent.
     */
    private Runnable commitLiveLikeRunnable = new Runnable() {
        @Override
        public void run() {
            // Zeroing after the call lets the next burst count from zero.
            mPresenter.commitLiveLike(activityId, mLikeNum);
            //归零
            mLikeNum = 0;
        }
    };

    /**
     * 发送弹幕
     */
    protected void sendDanmuRunnable() {
        // Shows the comment at danMuIndex and runs again after 700 ms; when the queue is used up,
        // it fetches the next page if the server total is larger, and otherwise wraps to 0 and
        // keeps looping. With a total of 40 and pages of 15, page 2 is requested after 15 comments
        // and page 3 after 30; after 40 the index wraps.
        if (danMuIndex < danmuList.size()) {
            if (hkVideoPlayer.getCurrentPlayer() != null) {
                // Own messages, marked "1", are drawn with true as the second argument, all others
                // with false.
                if ("1".equals(danmuList.get(danMuIndex).getIsMine())) {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).addDanmakuWithDrawable(danmuList.get(danMuIndex).getContent(), true);
                } else {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).addDanmakuWithDrawable(danmuList.get(danMuIndex).getContent(), false);
                }
            }
            danMuIndex++;

            handler.postDelayed(runnable, 700);
        } else if (danmuList.size() < chatListResponse.getCount()) {
            page++;
            // The next page continues after the last queued chat id, with the queue length as the
            // offset.
            mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""), danmuList.get(danmuList.size() - 1).getChatId(), danmuList.size(), page, 15);
        } else {
            danMuIndex = 0;
            handler.postDelayed(runnable, 700);
        }
    }

    /**
     * Reads the bundled orderState.json through the class loader and fills menus with the name and
     * id of each entry in liveMenuBack for replay or liveMenu otherwise. Errors are only printed,
     * so menus keeps whatever was added before the failure.
     */
    private void initTab() {
        try {
            InputStream is = this.getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            BufferedReader bf = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder sb = new StringBuilder();
            // Lines are concatenated without newlines before parsing.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            is.close();
            bf.close();
            try {
                JSONObject json = new JSONObject(sb.toString());

                // The replay tab list is chosen only for live state "5", matching initFragment,
                // which adds the replay page only in that state.
                JSONArray tabs = "5".equals(liveDetailBean.getLiveState()) ? json.getJSONArray("liveMenuBack") : json.getJSONArray("liveMenu");
                for (int i = 0; i < tabs.length(); i++) {
                    JSONObject obj = tabs.getJSONObject(i);
                    LiveMenuBean bean = new LiveMenuBean();
                    bean.setTitle(obj.getString("name"));
                    bean.setId(obj.getInt("id"));
                    menus.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tvVideoErrorRetry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvVideoErrorRetry:
                // Retry restores the title and hides the error panel, then refetches: the segment
                // list in replay state, the detail otherwise, both with isInit false so only
                // playback is reset.
                tvTitle.setVisibility(View.VISIBLE);
                llVideoError.setVisibility(View.GONE);
                if (CommonUtils.netIsConnected(this)) {
                    if ("5".equals(liveDetailBean.getLiveState())) {
                        mPresenter.getBackListList(activityId, false, 7, 1, 15);
                    } else {
                        mPresenter.getLiveDetail(activityId, 7, false);
                    }
                } else {
                    loading.showNoNet();
                }
                break;
            case R.id.iv_share:
                // Share does nothing until the detail has loaded.
                if (liveDetailBean == null) {
                    break;
                }
                ShareUtils shareUtils = new ShareUtils(LiveDetailActivity.this);
                String shareHtml = "https://share.example/media/#/" + platformId + "/liveListDetail/" + activityId;
                String shareIntroduction = liveDetailBean.getActivityName();
                String shareImgurl = liveDetailBean.getImgUrl();
                shareUtils.beginShare(shareHtml, shareIntroduction, shareBean == null ? liveDetailBean.getIntroduction() : shareBean.getResponseObj().getDesc(), false, shareImgurl, true);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Pauses the player before the superclass; isPause then makes onConfigurationChanged skip
        // rotation.
        hkVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // Clears every pending Runnable on the handler, both the comment loop and any unsent like
        // commit.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The player is released only if a video was ever prepared.
        if (isPlay) {
            hkVideoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onError() {
        // The timeout view's retry comes back through onNoDataAndNoNetClickListener.
        loading.showNetTimeout();
    }

    @Override
    public void on404() {
        loading.show404();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes rotation to the player only after a video is prepared and while the activity is
        // in the foreground.
        if (isPlay && !isPause) {
            hkVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * First load builds the screen; a reload (isInit false) only swaps the live sources and
     * restarts playback with mode m.
     */
    @Override
    public void onGetLiveDetailSuccess(LiveDetailBean detailBean, int m, boolean isInit) {
        loading.showSuccess();
        liveDetailBean = detailBean;
        // Replay also requests the segment list; likeNum is parsed from text, so non-numeric text
        // throws NumberFormatException; initTab must run before initFragment, which reads menus.
        if (isInit) {
            if ("5".equals(detailBean.getLiveState())) {
                mPresenter.getBackListList(activityId, true, m, 1, 15);
            }
            likeNum = Integer.parseInt(detailBean.getLikeNum());
            initTab();
            initeVideoView();
            initFragment();
            mPresenter.getShareDesc("live", activityId, detailBean.getIntroduction());
        } else {
            // On reload with an empty stream list the sources stay as they were and
            // startPlayByMode restarts them.
            if (detailBean.getLiveUrlList().size() > 0) {
                hkVideoPlayer.setUp(detailBean.getLiveUrlList().get(0).getAddress(), true, null, detailBean.getActivityName());
                hkVideoPlayer.setVideoModeSources(detailBean.getLiveUrlList(), detailBean.getLiveUrlList().get(0).getStandard());
            }
            hkVideoPlayer.startPlayByMode(m);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first restores portrait, then leaves full screen if the player is in it; only
        // otherwise does the activity close.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Returning here keeps the activity open when back only closed the full-screen window.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * isInit true repeats initeVideoView's replay setup now that the list exists; isInit false,
     * from retry or a mode click, restarts at the first segment. A null or empty list is stored,
     * and nothing else changes.
     */
    @Override
    public void onGetBackListSuccess(List<BackPlayBean> datas, boolean isInit, int m) {
        this.backPlayList = datas;
        if (backPlayList != null && backPlayList.size() > 0) {
            if (isInit) {
                if ("5".equals(liveDetailBean.getLiveState())) {
                    currentBackPlay = 0;
                    tvTitle.setText(backPlayList.get(0).getVideoName());
                    if (datas.size() > 1) {
                        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                    }
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).enableSeekbar();
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).setVideoMode(101);
                    hkVideoPlayer.setUp(datas.get(0).getVideoUrl(), true, null, backPlayList.get(0).getVideoName());

                    urlList = new ArrayList<VideoInfo>();
                    VideoInfo mVideo = new VideoInfo();
                    mVideo.setAddress(backPlayList.get(0).getVideoUrl());
                    if ("1".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("480P");
                    } else if ("2".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("720P");
                    } else if ("3".equals(liveDetailBean.getPushStandard())) {
                        mVideo.setStandard("1080P");
                    }
                    urlList.add(mVideo);
                    hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());

                    //增加封面
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.loadImageView(this, datas.get(0).getImgUrl(), imageView, R.drawable.img_morenzhanweitu);
                    hkVideoPlayer.setThumbImageView(imageView);
                }
            } else {
                // A reload restarts from segment 0: the list fragment row is reset, previous is
                // hidden, and next is shown when there is more than one segment.
                currentBackPlay = 0;
                tvTitle.setText(backPlayList.get(0).getVideoName());
                backListFragment.changeVideo(0);
                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
                if (backPlayList.size() > 1) {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                }
                hkVideoPlayer.setUp(backPlayList.get(0).getVideoUrl(), true, null, backPlayList.get(0).getVideoName());
                hkVideoPlayer.startPlayByMode(m);
            }
        }
    }

    /**
     * Appends the page to the queue and starts the 700 ms loop only while comments are on; a page
     * that arrives after they were switched off is kept but not shown.
     */
    @Override
    public void onGetLiveChatListSuccess(BaseResponseBean<List<LiveChatBean>> response) {
        chatListResponse = response;
        danmuList.addAll(response.getResponseObj());
        if (mDanmuKuShow) {
            handler.postDelayed(runnable, 700);
        }

    }

    /**
     * Replaces the local total with the server's like count; parseInt throws on non-numeric text.
     */
    @Override
    public void onGetLiveLikeSuccess(LiveLikeBean response) {
        likeNum = Integer.parseInt(response.getLiveLikeNum());
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getTv_like_num().setText(CommonUtils.formatNuber(likeNum));
    }

    @Override
    public void onCommitChatContent(BaseResponseBean response) {
    }

    @Override
    public void uploadViewNum(BaseResponseBean response) {
    }

    /**
     * Stored for both share handlers, which use the introduction while this is null.
     */
    @Override
    public void onGetShareDesc(BaseResponseBean<MediaShareBean> shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int i) {
        // Any other code retries: a first load if the detail never arrived, otherwise a reload
        // with isInit false.
        if (i == 4) {//返回键关闭
            onBackPressed();
        } else {
            mPresenter.getLiveDetail(activityId, liveDetailBean == null ? 0 : 7, liveDetailBean == null);
        }
    }

    /**
     * Called by BackListFragment when a row is picked: sets the index, shows both arrows and then
     * hides the one at an end, and plays that segment with the same single-quality setup. With
     * three segments and position 2, previous is shown and next hidden.
     */
    @Override
    public void SendMessageValue(int position) {
        currentBackPlay = position;
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
        if (currentBackPlay == 0) {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
        }
        // With a single segment both conditions hold, so both arrows end up hidden.
        if (currentBackPlay == backPlayList.size() - 1) {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
        }

        tvTitle.setText(backPlayList.get(position).getVideoName());
        hkVideoPlayer.getCurrentPlayer().setUp(backPlayList.get(position).getVideoUrl(), true, null, backPlayList.get(position).getVideoName());

        urlList = new ArrayList<VideoInfo>();
        VideoInfo mVideo = new VideoInfo();
        mVideo.setAddress(backPlayList.get(position).getVideoUrl());
        if ("1".equals(liveDetailBean.getPushStandard())) {
            mVideo.setStandard("480P");
        } else if ("2".equals(liveDetailBean.getPushStandard())) {
            mVideo.setStandard("720P");
        } else if ("3".equals(liveDetailBean.getPushStandard())) {
            mVideo.setStandard("1080P");
        }
        urlList.add(mVideo);
        hkVideoPlayer.setVideoModeSources(urlList, urlList.get(0).getStandard());
        hkVideoPlayer.getCurrentPlayer().startPlayLogic();
    }

    /**
     * 弹出登录框
     */
    private void creatLoginDialog() {

        // Builds a new dialog on every call; the loginDialog field then refers to the latest one.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_layout, null);
        LinearLayout linearLayout = view.findViewById(R.id.cancel_close_ly);
        TextView tv_cancel_text = view.findViewById(R.id.cancel_message);
        TextView login = view.findViewById(R.id.login);
        login.setText("去登录！");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens LoginActivity and then dismisses the prompt.
                if (loginDialog != null) {//跳转到登录页
                    Intent intent = new Intent().setClass(LiveDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    loginDialog.dismiss();
                }
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginDialog != null)
                    loginDialog.dismiss();
            }
        });
        // The dialog window is set 288 dp wide, with its height wrapping the content.
        loginDialog = new Dialog(this, R.style.custom_dialog);
        loginDialog.setContentView(view);
        Window dialogWindow = loginDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UIUtils.dip2Px(288); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        loginDialog.show();
    }

    /**
     * Player mode click: replay state refetches the segment list, otherwise the live detail, both
     * with isInit false, so the success callback only restarts playback with startPlayByMode(m).
     */
    @Override
    public void onClick(int m) {
        if (CommonUtils.netIsConnected(this)) {
            if ("5".equals(liveDetailBean.getLiveState())) {
                mPresenter.getBackListList(activityId, false, m, 1, 15);
            } else {
                mPresenter.getLiveDetail(activityId, m, false);
            }
        } else {
            loading.showNoNet();
        }

    }
}
