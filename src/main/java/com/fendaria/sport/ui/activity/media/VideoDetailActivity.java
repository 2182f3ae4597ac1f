/*
 * Shows one video with a player, a header holding the title, a collapsible description and a
 * horizontal strip of related videos, and a paged comment list under it. The presenter fetches the
 * detail, the related list and the comments, and answers through the IVideoDetailView callbacks in
 * this class. The selection in the related strip drives which video is requested next, whether it
 * moves by tap, by the player's next and last buttons, or by auto-complete. The detail and
 * related-list callbacks then overwrite videoId. Play and end events are reported through
 * uploadViewMsg and paired by a uuid. Likes go to the server when a TOKEN is stored and otherwise
 * are only recorded on the device.
 */
package com.fendaria.sport.ui.activity.media;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.event.LoginInEvent;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoLikeBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.info.InfoDetailAdapter;
import com.fendaria.sport.ui.adapter.media.VideoDetailMoreAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.media.VideoDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.media.IVideoDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.hk.bean.VideoInfo;
import com.hk.talroro.HkVideoPlayer;
import com.hk.util.OnClickPlayerListerer;
import com.hk.util.OnClickStartListerer;
import com.cyvirel.uikit.CustomPopWindow;
import com.cyvirel.uikit.dialog.HkConfirmDialog;
import com.cyvirel.uikit.dialog.HkDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频详情页面
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter>
        implements IVideoDetailView, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    /**
     * The single player instance; initPlayerTest configures it and every detail callback loads
     * sources into it.
     */
    @BindView(R.id.hvp_video_detail)
    HkVideoPlayer hkVideoPlayer;

    /**
     * Hosts the comment adapter, whose header view carries the title, the description and the
     * related-video strip.
     */
    @BindView(R.id.rvComments)
    RecyclerView rvComments;


    private List<VideoBean> data = new ArrayList<>();
    /**
     * Found inside headerView rather than the activity layout, so it exists only after
     * initHeaderView has run.
     */
    private RecyclerView rvVideoDetailMore;
    /**
     * Modal loading popup shown before each video switch or comment refresh and dismissed by
     * whichever presenter callback arrives next.
     */
    private EasyPopup ep_loading;
    private View v_loading;

    /**
     * Starts from the intent extra and is then overwritten by onGetVideoDetailMoreSuccess and
     * onGetVideoDetailSuccess. Comments, likes, sharing and statistics all use its current value.
     */
    private String videoId = "";
    private String classifyId = "";
    private VideoDetailMoreAdapter videoDetailMoreAdapter;
    private AnimationDrawable ad_loading;
    private RelativeLayout rlVideoDetailMore;
    private TextView tvVideoTitle;
    private TextView tvVideoDetailIntroduce;
    private ImageView ivVideoMoreMask;
    private ImageView ivVideoDetailIntroduceMore;
    /**
     * Only ever set to 1 in the code shown. When the strip reaches its end, the next batch is
     * requested with the last item's videoId as the anchor.
     */
    private int videoMorePage = 1;
    // 是否还有下一页
    private boolean hasNextPage;

    private InfoDetailAdapter infoDetailAdapter;
    private LinearLayout llComments;
    private View headerView;
    private TextView tvCommentsNum;
    /**
     * Page 1 makes onGetVideoCommentList replace the list; any higher page appends to it. It is
     * reset to 1 whenever the shown video changes.
     */
    private int videoCommentPage = 1;
    private TextView emptyView;
    private TextView tvSend;
    private EditText etComment;
    private TextView tvComnetLength;
    private View commentView;
    private CustomPopWindow commentPopWindow;
    /**
     * Handed to the adapter at construction; onGetVideoCommentList clears it and refills it with
     * only the newest page.
     */
    private List<InfoCommentBean> commentBeans = new ArrayList<>();
    /**
     * Becomes true in onPrepared and is never cleared afterwards; it gates player release in
     * onDestroy and rotation handling in onConfigurationChanged.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Regenerated on every "play" event and reused by the following "end" events, so both events
     * of one viewing carry the same id.
     */
    private String uuid;
    /**
     * Taken from the stored city entity, and left empty if there is none; it forms part of the
     * share link path.
     */
    private String platformId = "";
    /**
     * Latest detail from the server. It is null until the first detail callback, so share and like
     * clicks do nothing before then.
     */
    private VideoBean videoBean;

    /**
     * Spinner animation inside llLoading, run while the player is preparing a source.
     */
    private AnimationDrawable ivLoadingDrawable;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    /**
     * Kept disabled until onPrepared, so the screen cannot rotate into full screen before playback
     * starts.
     */
    private OrientationUtils orientationUtils;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.ivLikeAddOnce)
    ImageView ivLikeAddOnce;
    /**
     * Shrinks the "+1" like image to nothing; built in initLikeAnimation.
     */
    private ScaleAnimation scaleAnimation;
    @BindView(R.id.tvVideoLikeNum)
    TextView tvVideoLikeNum;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.tvVideoDetailNoData)
    TextView tvVideoDetailNoData;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * Comment total reported by the server; onFailed compares the loaded count against it to
     * decide whether load-more has ended.
     */
    private int commentsCount;
    @BindView(R.id.ll_root)
    FrameLayout ll_root;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @Override
    protected VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        super.initView();

        // 设置recycleview
        rvComments.setLayoutManager(new LinearLayoutManager(this));

        // 初始化头部
        initHeaderView();

        // 初始化评论弹窗
        initPopupWindow();

        // 初始化点赞动画
        initLikeAnimation();

        // 初始化播放器
        initPlayerTest();

        // 初始化加载弹窗
        initLoading();

        // Passes the commentBeans field itself, so the adapter is built around the same list that
        // onGetVideoCommentList later clears and refills.
        initAdapter(commentBeans);

        // 初始化Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the related videos out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoDetailMore.setLayoutManager(linearLayoutManager);
        videoDetailMoreAdapter = new VideoDetailMoreAdapter();
        rvVideoDetailMore.setAdapter(videoDetailMoreAdapter);

        // The layout must give ivLoading an AnimationDrawable, or this cast throws.
        ivLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();


        hkVideoPlayer.disableNormalBrightnessAdjustment(false);
        hkVideoPlayer.disableNormalVolumnAdjustment(false);
        // Closes the current viewing with an "end" event before switching to the previous strip
        // item.
        hkVideoPlayer.setOnLastListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View v) {
                uploadViewMsg("end");
                onClickLastButton();
            }
        });

        // Closes the current viewing with an "end" event before advancing to the next strip item.
        hkVideoPlayer.setOnNextListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View v) {
                uploadViewMsg("end");
                onClickNextButton();
            }
        });

        // Scrolling to the bottom of rvComments calls onLoadMoreRequested here for the next
        // comment page.
        infoDetailAdapter.setOnLoadMoreListener(this, rvComments);
        loading.setOnRetryClickListener(this);

        // The avatar is loaded only when the user is logged in and an icon URL is stored;
        // otherwise the layout's default image stays.
        if (PreUtils.getBoolean("LOGIN_STATUS", false) && !TextUtil.isEmpty(PreUtils.getString("USER_ICON", ""))) {
            GlideUtils.loadImageViewCircle(this, PreUtils.getString("USER_ICON", ""), iv_photo, R.drawable.img_touxiang_shurukuang);
        }

        // Choosing a playback mode refetches the detail with that mode. onGetVideoDetailSuccess
        // then takes its non -1 branch and calls startPlayByMode. Without a network the request is
        // skipped silently.
        hkVideoPlayer.setOnClickStartListener(new OnClickStartListerer() {
            @Override
            public void onClick(int mode) {
                if (CommonUtils.netIsConnected(VideoDetailActivity.this)) {
                    mPresenter.getVideoDetail(videoId, PreUtils.getString("USER_ID", ""), false, true, mode);
                }
            }
        });

        loading.setTitleAndBack("");
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, so videoId or classifyId can be null
        // from here on.
        super.initData();

        videoId = getIntent().getStringExtra("videoId");
        classifyId = getIntent().getStringExtra("classifyId");

        // Reads the stored city; without one, platformId keeps its empty default.
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        if (cityEntity != null) {
            platformId = cityEntity.getPlatformId();
        }

        // All three requests go out together with page size 15. Offline, only the no-network state
        // is shown, and its retry lands in onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getVideoDetail(videoId, PreUtils.getString("USER_ID", ""), false, true, -1);
            mPresenter.getVideoWonderfulList(videoId, classifyId, videoMorePage, 15);
            mPresenter.getVideoCommentList(videoId, "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
        } else {
            loading.showNoNet();
        }

    }

    /**
     * Advances the strip selection by one. It relies on the next button being hidden on the last
     * item, since an index past the end would make get() fail. Example: 15 items with selection 13
     * becomes 14; 14 + 1 == 15, so the next button hides, and if hasNextPage is set a new batch is
     * fetched anchored on item 14's id. onGetVideoDetailMoreSuccess then replaces the strip and
     * resets the selection to 0.
     */
    private void onClickNextButton() {
        videoDetailMoreAdapter.setSelectePosition(videoDetailMoreAdapter.getSelectePosition() + 1);
        videoDetailMoreAdapter.notifyDataSetChanged();
        if (videoDetailMoreAdapter.getSelectePosition() + 1 == videoDetailMoreAdapter.getData().size()) {
            if (hasNextPage) {
                ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                ad_loading.start();
                videoMorePage = 1;
                mPresenter.getVideoWonderfulList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getData().size() - 1).getVideoId(), classifyId, videoMorePage, 15);
            }
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
        } else {
            // Scrolls only when not on the last item; the refetch branch replaces the strip
            // anyway.
            rvVideoDetailMore.smoothScrollToPosition(videoDetailMoreAdapter.getSelectePosition());
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
        }
        // The last button is hidden exactly when the selection is the first item.
        if (videoDetailMoreAdapter.getSelectePosition() == 0) {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
        } else {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
        }

        // Shows the popup again even if the refetch above already showed it; the first presenter
        // callback to arrive dismisses it.
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        // The detail is requested for the strip item's id. videoId itself is only updated once
        // that detail arrives in onGetVideoDetailSuccess.
        mPresenter.getVideoDetail(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), PreUtils.getString("USER_ID", ""), false, false, -1);
        // Resetting the page makes the coming comment response replace the list instead of
        // appending to it.
        videoCommentPage = 1;
        mPresenter.getVideoCommentList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
    }


    /**
     * Moves the selection back by one. It relies on the last button being hidden at index 0. The
     * next button is always shown afterwards, because moving back leaves at least one item after
     * the selection.
     */
    private void onClickLastButton() {
        videoDetailMoreAdapter.setSelectePosition(videoDetailMoreAdapter.getSelectePosition() - 1);
        videoDetailMoreAdapter.notifyDataSetChanged();
        rvVideoDetailMore.smoothScrollToPosition(videoDetailMoreAdapter.getSelectePosition());
        if (videoDetailMoreAdapter.getSelectePosition() == 0) {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
        } else {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
        }
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        mPresenter.getVideoDetail(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), PreUtils.getString("USER_ID", ""), false, false, -1);
        videoCommentPage = 1;
        mPresenter.getVideoCommentList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
    }

    @Override
    public void initListener() {
        super.initListener();
        videoDetailMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ends the current viewing before the selection changes.
                uploadViewMsg("end");
                videoDetailMoreAdapter.setSelectePosition(position);
                videoDetailMoreAdapter.notifyDataSetChanged();
                rvVideoDetailMore.smoothScrollToPosition(position);
                if (videoDetailMoreAdapter.getSelectePosition() == 0) {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
                } else {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
                }
                // Tapping the final item with more pages available fetches the following batch
                // anchored on that item's id.
                if (videoDetailMoreAdapter.getSelectePosition() + 1 == videoDetailMoreAdapter.getData().size()) {
                    if (hasNextPage) {
                        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                        ad_loading.start();
                        videoMorePage = 1;
                        mPresenter.getVideoWonderfulList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getData().size() - 1).getVideoId(), classifyId, videoMorePage, 15);
                    }
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
                } else {
                    ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                }
                ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                ad_loading.start();
                mPresenter.getVideoDetail(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), PreUtils.getString("USER_ID", ""), false, false, -1);
                videoCommentPage = 1;
                mPresenter.getVideoCommentList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
            }
        });
    }

    /**
     * After login, comments are reloaded and the detail is refetched with the third argument true,
     * unlike every other call. If that flag comes back as isVideoLike, the player is not set up
     * again, and only the title, like count and praise icon refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogin(LoginInEvent loginInEvent) {

        videoCommentPage = 1;
        mPresenter.getVideoCommentList(videoId, "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
        mPresenter.getVideoDetail(videoId, PreUtils.getString("USER_ID", ""), true, false, -1);

        // Updates the avatar only when the event carries a picture; otherwise the current image
        // stays.
        if (!TextUtil.isEmpty(loginInEvent.getHeadPic())) {
            GlideUtils.loadImageViewCircle(VideoDetailActivity.this, loginInEvent.getHeadPic(), iv_photo, R.drawable.img_touxiang_shurukuang);

        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true; onMessageLogin is only delivered if the activity is registered with the
        // event bus.
        return true;
    }

    private void initHeaderView() {
        // Inflated without a parent; all header views below are looked up on headerView, not on
        // the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_video_detail, null);
        llComments = headerView.findViewById(R.id.llComments);
        rvVideoDetailMore = headerView.findViewById(R.id.rvVideoDetailMore);
        tvVideoTitle = headerView.findViewById(R.id.tvVideoTitle);
        tvVideoDetailIntroduce = headerView.findViewById(R.id.tvVideoDetailIntroduce);
        ivVideoMoreMask = headerView.findViewById(R.id.ivVideoMoreMask);
        rlVideoDetailMore = headerView.findViewById(R.id.rlVideoDetailMore);
        ivVideoDetailIntroduceMore = headerView.findViewById(R.id.ivVideoDetailIntroduceMore);
        tvCommentsNum = headerView.findViewById(R.id.tvCommentsNum);

        // Opening the full video list also finishes this screen, so back from that list does not
        // return here.
        rlVideoDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setClass(VideoDetailActivity.this, VideoListActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // 渐变遮罩点击事件
        ivVideoMoreMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the height cap so the whole description shows. The tag is set to
                // "shrink" so the arrow's next click collapses it.
                tvVideoDetailIntroduce.setMaxHeight(QMUIDisplayHelper.getScreenHeight(VideoDetailActivity.this));
                ivVideoMoreMask.setVisibility(View.GONE);
                ivVideoDetailIntroduceMore.setImageResource(R.mipmap.img_shangla);
                ivVideoDetailIntroduceMore.setTag("shrink");
            }
        });

        // 下拉更多点击事件
        ivVideoDetailIntroduceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers the one-shot layout listener before changing the height, so the arrow
                // and mask are recomputed after the relayout. Example: a collapsed, ellipsized
                // text has tag "expand"; a click lifts the cap, the listener then finds no
                // ellipsis with the arrow visible, and it switches to the up arrow with tag
                // "shrink".
                tvVideoDetailIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(tvVideoDetail);
                if ("expand".equals(ivVideoDetailIntroduceMore.getTag())) {
                    tvVideoDetailIntroduce.setMaxHeight(QMUIDisplayHelper.getScreenHeight(VideoDetailActivity.this));
                    ivVideoMoreMask.setVisibility(View.GONE);
                } else if ("shrink".equals(ivVideoDetailIntroduceMore.getTag())) {
                    tvVideoDetailIntroduce.setMaxLines(2);
                    tvVideoDetailIntroduce.requestLayout();
                }
            }
        });
    }

    /**
     * Runs once per registration, because it removes itself first. It decides from the layout's
     * last line whether the description is cut off.
     */
    ViewTreeObserver.OnGlobalLayoutListener tvVideoDetail = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            tvVideoDetailIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(tvVideoDetail);
            Layout l = tvVideoDetailIntroduce.getLayout();
            if (l != null) {
                // Any ellipsized characters on the last line mean the text is truncated: show the
                // mask and the down arrow, and tag the arrow "expand".
                if (l.getEllipsisCount(tvVideoDetailIntroduce.getLineCount() - 1) > 0) {
                    ivVideoMoreMask.setVisibility(View.VISIBLE);
                    ivVideoDetailIntroduceMore.setVisibility(View.VISIBLE);
                    ivVideoDetailIntroduceMore.setImageResource(R.mipmap.img_xialagengduo);
                    ivVideoDetailIntroduceMore.setTag("expand");
                } else if (ivVideoDetailIntroduceMore.getVisibility() == View.VISIBLE) {
                    ivVideoDetailIntroduceMore.setImageResource(R.mipmap.img_shangla);
                    ivVideoMoreMask.setVisibility(View.GONE);
                    ivVideoDetailIntroduceMore.setVisibility(View.VISIBLE);
                    ivVideoDetailIntroduceMore.setTag("shrink");
                }
            }
        }
    };

    /**
     * Reuses an existing view and popup if already created. The popup is not focusable, ignores
     * outside touches and dims the background; -2 is WRAP_CONTENT for both dimensions.
     */
    private void initLoading() {
        if (v_loading == null) {
            v_loading = LayoutInflater.from(this).inflate(R.layout.dialog_map_loading, null);
        }

        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        TextView tv_loading_hint = v_loading.findViewById(R.id.tv_loading_hint);
        tv_loading_hint.setText("加载中...");

        // The dialog layout must give iv_loading an AnimationDrawable, or this cast throws.
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        if (ep_loading == null) {
            ep_loading = EasyPopup.create().setContentView(v_loading, (-2), (-2)).setAnimationStyle(android.R.style.Animation_InputMethod).setFocusAndOutsideEnable(false).setBackgroundDimEnable(true).apply();
        }

        // Every dismissal, from any callback, stops the spinner animation.
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    private void initAdapter(List<InfoCommentBean> commentBeans) {
        infoDetailAdapter = new InfoDetailAdapter(commentBeans);
        infoDetailAdapter.setLoadMoreView(new CustomLoadMoreView());
        infoDetailAdapter.addHeaderView(headerView);
        // One-shot listener that places tvVideoDetailNoData 40 dp below the bottom of llComments
        // once the header is laid out. Example: a bottom of 600 px at density 3 gives a top margin
        // of 720 px.
        llComments.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llComments.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvVideoDetailNoData.getLayoutParams();
                layoutParams.topMargin = llComments.getBottom() + QMUIDisplayHelper.dp2px(VideoDetailActivity.this, 40);
                tvVideoDetailNoData.setLayoutParams(layoutParams);
            }
        });
        rvComments.setAdapter(infoDetailAdapter);

        // Child clicks inside a comment row: the delete icon asks for confirmation, and the report
        // text opens TipOffActivity.
        infoDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    new HkConfirmDialog(this)
                            .setTitle("您确定要删除该评论吗？")
                            .addPositiveListener(() -> {
                                if (CommonUtils.netIsConnected(VideoDetailActivity.this)) {
                                    // The comment id is read from the adapter at confirm time, and
                                    // the list is reloaded in onDeleteVideoCommitSuccess.
                                    mPresenter.deleteVideoCommit(infoDetailAdapter.getData().get(position).getCommentId());
                                } else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                                }
                                return true;
                            })
                            .addNegativeListener(new HkDialog.HkDialogNegativeListener() {
                                @Override
                                public boolean onNegativeClick() {
                                    return true;
                                }
                            })
                            .setActions(false)
                            .show();
                    break;

                case R.id.tv_report:
                    Intent intent = new Intent().setClass(VideoDetailActivity.this, TipOffActivity.class);
                    // Only the commenter's user name is passed to the report screen.
                    intent.putExtra("tipOffName", infoDetailAdapter.getData().get(position).getUserName());
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        });

        // The local view is the whole footer; the field keeps just its text view, which
        // onGetVideoCommentList shows when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recyleview_info_comment_empty, null);
        this.emptyView = emptyView.findViewById(R.id.tv_detail_no_data);
        infoDetailAdapter.setFooterView(emptyView);
    }

    private void initPopupWindow() {
        commentView = LayoutInflater.from(this).inflate(R.layout.popup_window_comment, null);
        etComment = commentView.findViewById(R.id.et_comment);
        tvComnetLength = commentView.findViewById(R.id.tv_comment_length);
        tvSend = commentView.findViewById(R.id.tv_send);
        // Blank or whitespace-only input only shows a toast. Otherwise the untrimmed text is sent,
        // and success arrives in onCommitVideoCommentSuccess.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(etComment.getText().toString().trim())) {
                    if (CommonUtils.netIsConnected(VideoDetailActivity.this)) {
                        mPresenter.commitVideoComment(videoId, etComment.getText().toString());
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试!");
                    }
                } else {
                    UIUtils.showToast("请输入内容后发送！");
                }
            }
        });
        // Closing the popup also hides the keyboard.
        commentPopWindow = new CustomPopWindow.PopupWindowBuilder(VideoDetailActivity.this)
                .setView(commentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(() -> QMUIKeyboardHelper.hideKeyboard(etComment))
                .create();

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Warns whenever the text is already 200 or more characters before an edit.
                if (s.toString().length() >= 200) {
                    UIUtils.showToast("最多发送200字！");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters remain, clamped at zero. Example: 150 typed shows
                // "50"; 200 or more shows "0".
                int count = 200 - s.toString().length();
                if (count > 0) {
                    tvComnetLength.setText("" + count);
                } else {
                    tvComnetLength.setText("0");
                }
            }
        });
    }

    /**
     * 初始化播放器
     */
    private void initPlayerTest() {
        //设置旋转
        orientationUtils = new OrientationUtils(this, hkVideoPlayer);
        //播放前不允许旋转
        orientationUtils.setEnable(false);

        // Enables touch gestures and disables automatic rotation. It requires locking in full
        // screen, turns off caching while playing, and hides the controls after 5000 ms.
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setDismissControlTime(5000)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // The first successful prepare unlocks rotation, marks isPlay, counts a
                        // view and hides the spinner. It then starts a new "play" event with a
                        // fresh uuid.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                        mPresenter.uploadViewNum(videoId, "VIDEO");
                        llLoading.setVisibility(View.GONE);
                        ivLoadingDrawable.stop();
                        uploadViewMsg("play");
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        // Shows the spinner while a source is being prepared; onPrepared or
                        // onPlayError hides it again.
                        super.onStartPrepared(url, objects);
                        llLoading.setVisibility(View.VISIBLE);
                        ivLoadingDrawable.start();
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        // Resuming starts a new viewing, so uploadViewMsg generates a new uuid.
                        super.onClickResume(url, objects);
                        uploadViewMsg("play");
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        // A stop, in normal or full-screen mode, closes the viewing with the uuid
                        // of the last "play".
                        super.onClickStop(url, objects);
                        uploadViewMsg("end");
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        uploadViewMsg("end");
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        uploadViewMsg("play");
                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        super.onClickSeekbar(url, objects);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        super.onClickStartThumb(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        // A failed source hides the spinner and closes the viewing.
                        super.onPlayError(url, objects);
                        llLoading.setVisibility(View.GONE);
                        ivLoadingDrawable.stop();
                        uploadViewMsg("end");
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving full screen returns the orientation to portrait.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // At the end of a video, the next strip item is played automatically.
                        // Without more pages it stops at the last item; example: with 3 items and
                        // selection 2, 2 + 1 == 3, so it returns without loading anything. With
                        // more pages it advances and, on reaching the last item, fetches the next
                        // batch anchored on that item.
                        super.onAutoComplete(url, objects);
                        uploadViewMsg("end");
                        //判断是否有下一页
                        if (!hasNextPage) {
                            // Returning here also skips the loading popup and the detail and
                            // comment requests below.
                            if (videoDetailMoreAdapter.getSelectePosition() + 1 == videoDetailMoreAdapter.getData().size()) {
                                return;
                            }
                            videoDetailMoreAdapter.setSelectePosition(videoDetailMoreAdapter.getSelectePosition() + 1);
                            videoDetailMoreAdapter.notifyDataSetChanged();
                            rvVideoDetailMore.smoothScrollToPosition(videoDetailMoreAdapter.getSelectePosition());
                            if (videoDetailMoreAdapter.getSelectePosition() + 1 == videoDetailMoreAdapter.getData().size()) {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
                            } else {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                            }
                            if (videoDetailMoreAdapter.getSelectePosition() == 0) {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
                            } else {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Unlike the branch above, there is no early return here, because
                            // reaching the end triggers a batch fetch instead.
                            videoDetailMoreAdapter.setSelectePosition(videoDetailMoreAdapter.getSelectePosition() + 1);
                            if (videoDetailMoreAdapter.getSelectePosition() + 1 == videoDetailMoreAdapter.getData().size()) {
                                ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                                ad_loading.start();
                                videoMorePage = 1;
                                mPresenter.getVideoWonderfulList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getData().size() - 1).getVideoId(), classifyId, videoMorePage, 15);
                            }
                            if (videoDetailMoreAdapter.getSelectePosition() + 1 == videoDetailMoreAdapter.getData().size()) {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
                            } else {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
                            }
                            if (videoDetailMoreAdapter.getSelectePosition() == 0) {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
                            } else {
                                ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.VISIBLE);
                            }
                            videoDetailMoreAdapter.notifyDataSetChanged();
                            rvVideoDetailMore.smoothScrollToPosition(videoDetailMoreAdapter.getSelectePosition());
                        }
                        // Both branches that did not return load the detail and first comment page
                        // of the newly selected item.
                        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
                        ad_loading.start();
                        mPresenter.getVideoDetail(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), PreUtils.getString("USER_ID", ""), false, false, -1);
                        videoCommentPage = 1;
                        mPresenter.getVideoCommentList(videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId(), "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);

                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // While the controls are locked, rotation is disabled; unlocking turns it
                        // back on.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                    }
                })
                .build(hkVideoPlayer);

        hkVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                hkVideoPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });

        hkVideoPlayer.setOnShareListener(new OnClickPlayerListerer() {
            @Override
            public void onClick(View v) {
                // Sharing needs a loaded detail; the link path joins platformId and the current
                // videoId.
                if (videoBean != null) {
                    String shareTitle = videoBean.getVideoTitle();
                    String shareUrl = "https://share.example/media/#/" + platformId + "/videoDetail/" + videoId;
                    String shareContent = videoBean.getVideoShareContent();
                    String imageUrl = videoBean.getImageUrl();
                    new ShareUtils(VideoDetailActivity.this).beginShare(shareUrl, shareTitle, shareContent, false, imageUrl, true);
                }
            }
        });
    }

    void uploadViewMsg(String accessMode) {
        // Only "play" makes a new uuid, and other modes reuse it. An "end" sent before any "play"
        // carries a null uuid.
        if ("play".equals(accessMode)) {
            uuid = UUID.randomUUID() + "";
        }
        // 上传访问记录
        String canonicalName = this.getClass().getSimpleName();
        HashMap hashMap = new HashMap();
        initParams(hashMap, canonicalName, accessMode, uuid);
        // The report is fire-and-forget: the observer ignores results and errors.
        addSubscription(mApiService.pageStatistics(hashMap), new DisposableObserver<BaseResponseBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
            }
        });
    }

    // 接口参数
    private void initParams(HashMap hashMap, String tag, String accessMode, String uuid) {
        // The "accessMode" key is always "play"; the mode passed in is sent under "action".
        hashMap.put("lob", "hksports");
        hashMap.put("accessMode", "play");
        hashMap.put("terminal", "android");
        hashMap.put("userId", PreUtils.getString("USER_ID", ""));
        hashMap.put("uniqueId", CommonUtils.getUniqueDeviceId());
        // If the tag has no entry in the map, the page code is sent as null.
        hashMap.put("pageCode", Constants.STATISTICS_ROLE.get(tag));
        hashMap.put("videoId", videoId);
        hashMap.put("action", accessMode);
        hashMap.put("uuid", uuid);
    }

    @OnClick({R.id.ivVideoDetailShare, R.id.title_back, R.id.ivVideoDetailBack, R.id.ll_publish, R.id.llVideoDetailLike})
    public void onClick(View view) {
        // Buttons bound by ButterKnife: both back controls finish the screen, and share, like and
        // publish are handled below.
        switch (view.getId()) {
            case R.id.ivVideoDetailBack:
            case R.id.title_back:
                finish();
                break;

            case R.id.ivVideoDetailShare:
                // Share and like both do nothing until the first detail has arrived.
                if (videoBean == null) {
                    break;
                }
                String shareTitle = videoBean.getVideoTitle();
                String shareUrl = "https://share.example/media/#/" + platformId + "/videoDetail/" + videoId;
                String shareContent = videoBean.getVideoShareContent();
                String imageUrl = videoBean.getImageUrl();
                new ShareUtils(this).beginShare(shareUrl, shareTitle, shareContent, false, imageUrl, true);
                break;

            case R.id.llVideoDetailLike:
                if (videoBean == null) {
                    break;
                }
                // 点赞
                if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                    // A logged-in user's like state comes from the server's isPraise flag, "1"
                    // meaning already liked.
                    if ("1".equals(videoBean.getIsPraise())) {
                        UIUtils.showToast("您已点赞，请勿重复点赞！");
                    } else  {
                        // The "+1" animation starts before the network check, so it also plays
                        // when offline.
                        ivLikeAddOnce.setVisibility(View.VISIBLE);
                        ivLikeAddOnce.startAnimation(scaleAnimation);
                        if (CommonUtils.netIsConnected(VideoDetailActivity.this)) {
                            // The server result updates the icon and count in onCommitVideoLike.
                            mPresenter.commitVideoLike(videoId);
                        } else {
                            UIUtils.showToast("当前无网络连接，请检查后重试!");
                        }
                    }
                } else {
                    // Guest likes are kept on the device as a comma-joined id string, e.g.
                    // ",12,57". The id appearing as a whole entry in that string counts as already liked.
                    if (("," + PreUtils.getString("IS_VIDEO_PRAISED", "") + ",").contains("," + videoBean.getVideoId() + ",")) {
                        UIUtils.showToast("您已点赞，请勿重复点赞！");
                    } else {
                        // A guest like is shown at once: icon, flag and count are updated locally,
                        // and nothing is sent to the server.
                        ivLikeAddOnce.setVisibility(View.VISIBLE);
                        ivLikeAddOnce.startAnimation(scaleAnimation);
                        iv_zan.setImageResource(R.drawable.img_dianzan_sel);
                        videoBean.setIsPraise("1");
                        videoBean.setVideoLikeNum(videoBean.getVideoLikeNum() + 1);
                        tvVideoLikeNum.setText(CommonUtils.formatNuber(videoBean.getVideoLikeNum()));
                        // Appends ",<id>"; example: with "" stored, liking video 12 stores ",12",
                        // and a later like of 57 makes it ",12,57".
                        PreUtils.putString("IS_VIDEO_PRAISED", PreUtils.getString("IS_VIDEO_PRAISED", "") + "," + videoBean.getVideoId());
                    }
                }
                break;

            case R.id.ll_publish:
                // 弹出评论弹窗
                if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                    if (commentPopWindow != null) {
                        commentPopWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
                        // Clears any earlier draft, then opens the keyboard after a 100 delay so
                        // it appears once the popup is showing.
                        etComment.setText("");
                        QMUIKeyboardHelper.showKeyboard(etComment, 100);
                    }
                } else {
                    new HkConfirmDialog(this)
                            .setTitle("请登录！")
                            .addPositiveListener(() -> {
                                Intent intent = new Intent().setClass(this, LoginActivity.class);
                                startActivity(intent);
                                return true;
                            })
                            .addNegativeListener(new HkDialog.HkDialogNegativeListener() {
                                @Override
                                public boolean onNegativeClick() {
                                    return true;
                                }
                            })
                            .setActions(true)
                            .setActionName("去登录")
                            .show();

                }
                break;

            default:
                break;
        }
    }

    private void initLikeAnimation() {
        // Shrinks from full size to nothing around the view's centre over 1000 ms, then hides the
        // image.
        scaleAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivLikeAddOnce.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onError() {
        // A failed load switches to a white background with a light status bar before showing the
        // timeout state, reversing the black set on success.
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        ll_root.setBackgroundColor(Color.WHITE);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loading.showNetTimeout();
    }

    @Override
    public void onFailed() {
        // Settles the load-more footer even on failure. Example: with 15 loaded and a total of 15,
        // no more loads are offered.
        if (infoDetailAdapter.getData().size() >= commentsCount) {
            //数据全部加载完毕
            infoDetailAdapter.loadMoreEnd();
        } else {
            infoDetailAdapter.loadMoreComplete();
        }

        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
    }

    @Override
    public void on404() {
        // Shows the loading view's 404 state without touching the popup.
        loading.show404();
    }

    @Override
    public void onGetVideoDetailMoreSuccess(List<VideoBean> data, boolean hasNextPage) {
        // Replaces the whole strip and selects item 0, so previously loaded items are dropped.
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        // 判断是否有下一页
        this.hasNextPage = hasNextPage;
        videoDetailMoreAdapter.setSelectePosition(0);
        videoDetailMoreAdapter.setNewData(data);
        rvVideoDetailMore.smoothScrollToPosition(videoDetailMoreAdapter.getSelectePosition());
        // videoId jumps to the first item at once, even before its detail is fetched. The list
        // must hold at least one item here.
        videoId = videoDetailMoreAdapter.getData().get(videoDetailMoreAdapter.getSelectePosition()).getVideoId();
        // The next button is shown only when the strip has a second item; the last button always
        // starts hidden at index 0.
        if (videoDetailMoreAdapter.getData().size() > 1) {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.VISIBLE);
        } else {
            ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getNextButton().setVisibility(View.INVISIBLE);
        }
        ((HkVideoPlayer) hkVideoPlayer.getCurrentPlayer()).getLastButton().setVisibility(View.INVISIBLE);
    }


    @Override
    public void onGetVideoDetailSuccess(VideoBean videoBean, boolean isVideoLike, boolean isFullScreen, int mode) {
        // Mode -1 is the full load: page chrome, description, thumbnail, sorted sources and like
        // state. Any other mode only reloads the sources and plays in that mode.
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        this.videoBean = videoBean;
        // The detail's own id replaces videoId, so later comments, likes and shares target the
        // video actually shown.
        videoId = videoBean.getVideoId();
        if (mode == -1) {
            // When the like flag is set, player and page setup is skipped; only the title, like
            // count and praise icon below refresh.
            if (!isVideoLike) {
                ll_root.setBackgroundColor(Color.BLACK);
                QMUIStatusBarHelper.setStatusBarDarkMode(this);
                loading.showSuccess();
                // Resets the description to two collapsed lines with both controls hidden. The
                // layout listener is registered before setText, so it judges the new text.
                ivVideoDetailIntroduceMore.setTag("shrink");
                ivVideoDetailIntroduceMore.setVisibility(View.GONE);
                ivVideoMoreMask.setVisibility(View.GONE);
                tvVideoDetailIntroduce.setMaxLines(2);
                tvVideoDetailIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(this.tvVideoDetail);
                tvVideoDetailIntroduce.setText(videoBean.getVideoDescription());
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImageView(this, videoBean.getImageUrl(), imageView, R.drawable.img_zhiboditu);
                hkVideoPlayer.setThumbImageView(imageView);
                if (videoBean.getUrlList() != null) {
                    // Sorts sources by the number before the last "P", lowest first; example:
                    // "720P" and "1080P" give 720 - 1080 < 0, so 720P comes first. Entries without
                    // "P" compare as equal, and a non-numeric prefix makes Integer.valueOf throw.
                    Collections.sort(videoBean.getUrlList(), new Comparator<VideoInfo>() {
                        @Override
                        public int compare(VideoInfo o1, VideoInfo o2) {
                            if (!TextUtil.isEmpty(o1.getStandard()) && !TextUtil.isEmpty(o2.getStandard()) && o1.getStandard().contains("P") && o2.getStandard().contains("P")) {
                                String s1 = o1.getStandard().substring(0, o1.getStandard().lastIndexOf("P"));
                                String s2 = o2.getStandard().substring(0, o2.getStandard().lastIndexOf("P"));
                                return Integer.valueOf(s1) - Integer.valueOf(s2);
                            } else {
                                return 0;
                            }
                        }
                    });
                }
                // 初始化播放器
                if (videoBean.getUrlList() != null && videoBean.getUrlList().size() > 0) {
                    // The first source after sorting, the lowest resolution, is loaded first and
                    // given as the current standard.
                    hkVideoPlayer.getCurrentPlayer().setUp(videoBean.getUrlList().get(0).getAddress(), false, null, videoBean.getVideoTitle());
                    hkVideoPlayer.setVideoModeSources(videoBean.getUrlList(), videoBean.getUrlList().get(0).getStandard());
                } else {
                    // With no sources, the player is still set up with an empty address so that
                    // the title shows.
                    hkVideoPlayer.getCurrentPlayer().setUp("", false, null, videoBean.getVideoTitle());
                }
                // Playback starts automatically unless the request was flagged as full screen.
                if (!isFullScreen) {
                    hkVideoPlayer.getCurrentPlayer().startPlayLogic();
                }
            }

            tvVideoLikeNum.setText(CommonUtils.formatNuber(videoBean.getVideoLikeNum()));
            tvVideoTitle.setText(videoBean.getVideoTitle());

            // A logged-in user's icon follows the server flag; a value other than "0" or "1"
            // leaves the icon unchanged.
            if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                if ("0".equals(videoBean.getIsPraise())) {
                    iv_zan.setImageResource(R.drawable.img_dianzan_video);
                } else if ("1".equals(videoBean.getIsPraise())) {
                    iv_zan.setImageResource(R.drawable.img_dianzan_sel);
                }
            } else {
                // A locally recorded guest like adds 1 to the displayed count only; the bean keeps
                // the server's number. Example: the server says 99, so 100 is shown, formatted by
                // CommonUtils.
                if (("," + PreUtils.getString("IS_VIDEO_PRAISED", "") + ",").contains("," + videoBean.getVideoId() + ",")) {
                    iv_zan.setImageResource(R.drawable.img_dianzan_sel);
                    tvVideoLikeNum.setText(CommonUtils.formatNuber(videoBean.getVideoLikeNum() + 1));
                } else {
                    iv_zan.setImageResource(R.drawable.img_dianzan_video);
                }
            }
        } else {
            // 初始化播放器
            if (videoBean.getUrlList() != null && videoBean.getUrlList().size() > 0) {
                // The non -1 branch sets up the outer player rather than getCurrentPlayer(), then
                // starts playback in the requested mode.
                hkVideoPlayer.setUp(videoBean.getUrlList().get(0).getAddress(), false, null, videoBean.getVideoTitle());
                hkVideoPlayer.setVideoModeSources(videoBean.getUrlList(), videoBean.getUrlList().get(0).getStandard());
            } else {
                hkVideoPlayer.setUp("", false, null, videoBean.getVideoTitle());
            }
            hkVideoPlayer.startPlayByMode(mode);
        }
    }

    @Override
    public void onGetVideoCommentList(List<InfoCommentBean> commentDetail, int commentTot) {
        // The header count and commentsCount both take the server total, whichever page this is.
        tvCommentsNum.setText(String.valueOf(commentTot));
        commentsCount = commentTot;

        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }

        commentBeans.clear();
        commentBeans.addAll(commentDetail);
        // Page 1 replaces the list and scrolls to the top if it has rows; later pages append.
        if (videoCommentPage == 1) {
            infoDetailAdapter.setNewData(commentDetail);
            if (commentDetail != null && commentDetail.size() > 0) {
                rvComments.smoothScrollToPosition(0);
            }
        } else {
            infoDetailAdapter.addData(commentDetail);
        }

        // Example: a total of 32 reaches 15 + 15 + 2 after three pages, so load-more ends; below
        // that, the footer waits for the next scroll.
        if (infoDetailAdapter.getData().size() >= commentTot) {
            //数据全部加载完毕
            infoDetailAdapter.loadMoreEnd();
        } else {
            infoDetailAdapter.loadMoreComplete();
        }

        // An empty list shows the footer's empty text. tvVideoDetailNoData is hidden in both
        // cases.
        if (infoDetailAdapter.getData().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            tvVideoDetailNoData.setVisibility(View.GONE);
        } else {
            tvVideoDetailNoData.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteVideoCommitSuccess() {
        // After deleting, comments are reloaded from page 1 behind the loading popup.
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        //刷新评论列表
        videoCommentPage = 1;
        mPresenter.getVideoCommentList(videoId, "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
    }

    @Override
    public void onCommitVideoCommentSuccess() {
        // Closing the popup also hides the keyboard through its dismiss listener; then comments
        // reload from page 1.
        if (commentPopWindow != null) {
            commentPopWindow.dissmiss();
        }
        ep_loading.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
        ad_loading.start();
        //刷新评论列表
        videoCommentPage = 1;
        mPresenter.getVideoCommentList(videoId, "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
    }

    @Override
    public void onCommitVideoLike(VideoLikeBean videoLikeBean) {
        // The server's like count replaces the local one and marks the video as liked.
        iv_zan.setImageResource(R.drawable.img_dianzan_sel);
        videoBean.setIsPraise("1");
        videoBean.setVideoLikeNum(videoLikeBean.getLikeCount());
        tvVideoLikeNum.setText(CommonUtils.formatNuber(videoBean.getVideoLikeNum()));
    }

    @Override
    public void uploadViewNum(BaseResponseBean data) {

    }

    @Override
    public void onBackPressed() {
        // Back first returns to portrait. If the player was in window full screen, that is left
        // and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The player pauses before the activity does, and isPause blocks rotation to full screen
        // while paused.
        hkVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resuming the player passes false, and isPause is cleared so rotation may trigger full
        // screen again.
        hkVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a source ever reached onPrepared.
        if (isPlay) {
            hkVideoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            hkVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the last loaded comment's id and the loaded count as a cursor. Example: after 15
        // rows, page 2 is requested with offset "15". The adapter must already hold at least one
        // comment.
        videoCommentPage++;
        mPresenter.getVideoCommentList(videoId, infoDetailAdapter.getData().get(infoDetailAdapter.getData().size() - 1).getCommentId(), String.valueOf(infoDetailAdapter.getData().size()), videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
    }

    @Override
    public void onNoDataAndNoNetClickListener(int state) {
        // State 4 leaves via onBackPressed. Any other state reloads detail, related list and
        // comments from their first pages, or shows no-network again.
        switch (state) {
            case 4:
                onBackPressed();
                break;
            default:
                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoading();
                    videoMorePage = 1;
                    videoCommentPage = 1;
                    mPresenter.getVideoDetail(videoId, PreUtils.getString("USER_ID", ""), false, true, -1);
                    mPresenter.getVideoWonderfulList(videoId, classifyId, videoMorePage, 15);
                    mPresenter.getVideoCommentList(videoId, "", "", videoCommentPage, 15, PreUtils.getString("USER_ID", ""));
                } else {
                    loading.showNoNet();
                }
                break;
        }
    }

}
