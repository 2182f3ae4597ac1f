/*
 * Shows one news item: a list header holds the title, time, source and a WebView with the article
 * page, a paged comment list sits below it, and a bottom bar handles likes and new comments.
 * initView reads the "newsId" extra and builds the header, list, comment popup and like animation,
 * and initData then asks the presenter for the detail and the first comment page, whose results
 * come back through the IInfoDetailView callbacks. The loading view is shared: presenter
 * callbacks, the WebView client, a 15-second timer and a delayed runnable all switch it, with
 * isWebViewLoadFail passing WebView errors to that runnable. The stored infoDetailBean feeds
 * sharing, liking and the share-content callback, and a login event re-runs both requests.
 */
package com.fendaria.sport.ui.activity.info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.entity.InfoDetailBean;
import com.fendaria.sport.model.event.LoginInEvent;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.activity.media.TipOffActivity;
import com.fendaria.sport.ui.adapter.info.InfoDetailAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.info.InfoDetailPresenter;
import com.fendaria.sport.ui.view.CustomWebView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.SoftKeyBroadManager;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.info.IInfoDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.CustomPopWindow;
import com.cyvirel.uikit.dialog.HkConfirmDialog;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 资讯详情
 */
public class InfoDetailActivity extends BaseActivity<InfoDetailPresenter> implements IInfoDetailView,
        LoadingView.OnNoDataAndNoNetClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Avatar of the signed-in user, loaded from the stored icon URL in initData and again in
     * onMessageLogin.
     */
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.ll_root_layout)
    LinearLayout llRootLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * "+1" image that is visible only while scaleAnimation plays; the animation listener hides it
     * again at the end.
     */
    @BindView(R.id.iv_like_add_once)
    ImageView ivLikeAddOnce;
    private ScaleAnimation scaleAnimation;

    /**
     * One-based comment page. It is reset to 1 before every full reload and incremented only in
     * onLoadMoreRequested, and onGetInfoCommentSuccess reads it to choose between replacing and
     * appending the list data.
     */
    private int page = 1;
    private String newsId = "";

    //评论弹出框
    private View commentView;
    private CustomPopWindow commentPopWindow;
    private EditText etComment;
    /**
     * Shows how many of the 200 allowed characters are still left in etComment.
     */
    private TextView tvComnetLength;
    private TextView tvSend;

    /**
     * Inflated once and added as the adapter header, so the article scrolls together with the
     * comments.
     */
    private View headerView;
    private TextView tvTilte;
    private TextView tvTime;
    private TextView tvFrom;
    /**
     * Created in code rather than inflated; clearWebViewResource destroys it and sets the field to
     * null.
     */
    private WebView mWebview;
    private RelativeLayout rlWebView;
    /**
     * Its text is read back and parsed with Integer.valueOf in onGetInfoCommentSuccess, so it must
     * always hold a plain integer, starting with the layout's own text.
     */
    private TextView tvCommentNum;

    /**
     * Null until the first successful detail callback. It is kept so a later detail result can be
     * compared by URL, and sharing, liking and onGetShareContentSuccess read it.
     */
    private InfoDetailBean infoDetailBean;
    private InfoDetailAdapter infoDetailAdapter;

    /**
     * Empty-state text placed in the adapter footer; onGetInfoCommentSuccess shows it only when
     * the list holds no comments.
     */
    private TextView emptyView;

    @Override
    protected InfoDetailPresenter createPresenter() {
        return new InfoDetailPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent with dark icons here, as a side step of handing back
        // the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_info_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Cleared so that a retry through onNoDataAndNoNetClickListener does not keep a WebView
        // failure from the previous attempt.
        isWebViewLoadFail = false;
        // A non-empty stored token is the signed-in test used throughout this class; guests keep
        // the placeholder avatar.
        if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
            GlideUtils.loadImageViewCircle(this, PreUtils.getString("USER_ICON", ""), ivPhoto, R.mipmap.img_touxiang_shurukuang);
        }

        // The loading state stays up until the WebView runnable, a failure callback or the timeout
        // replaces it.
        loading.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getInfoDetailData(newsId, PreUtils.getString("USER_ID", ""));
            // The empty third argument and "0" mirror onLoadMoreRequested, which passes the last
            // comment id and the loaded count; for the first page there is no last id and nothing
            // loaded.
            mPresenter.getInfoCommentListData(page, newsId, "", "0", PreUtils.getString("USER_ID", ""));
        } else {
            // Without detail data the share action has nothing to share, so it stays hidden.
            shareBtn.setVisibility(View.GONE);
            loading.showNoNet();
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.GONE);

        if (getIntent() != null) {
            // newsId must be set here before initData sends any request, since both presenter
            // calls use it.
            newsId = getIntent().getStringExtra("newsId");
        }
        //初始化headerview
        initHeaderView();
        //初始化主列表
        initAdapter();
        //初始化Popwindow
        initPopupWindow();
        //初始化点赞动画
        initLikeAnimation();
    }

    /**
     * 初始化headerview
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_info_detail_header, null);
        tvTilte = headerView.findViewById(R.id.tv_title);
        tvTime = headerView.findViewById(R.id.tv_time);
        rlWebView = headerView.findViewById(R.id.rl_webview);
        tvFrom = headerView.findViewById(R.id.tv_from);
        tvCommentNum = headerView.findViewById(R.id.tv_comment_num);

        // The WebView is kept as a field and added to rl_webview, so clearWebViewResource can
        // later remove this exact instance from its parent.
        mWebview = new CustomWebView(this);
        // WRAP_CONTENT height lets the page take its full content height inside the scrolling list
        // header.
        mWebview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlWebView.addView(mWebview);
    }


    /**
     * 初始化Popwindow
     */
    private void initPopupWindow() {
        commentView = LayoutInflater.from(this).inflate(R.layout.popup_window_comment, null);
        etComment = commentView.findViewById(R.id.et_comment);
        tvComnetLength = commentView.findViewById(R.id.tv_comment_length);
        tvSend = commentView.findViewById(R.id.tv_send);

        // Touching outside closes the popup, and every dismiss hides the keyboard of etComment.
        commentPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(commentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(() -> QMUIKeyboardHelper.hideKeyboard(etComment))
                .create();

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text as it was before the edit, so the toast fires
                // when an edit starts on text of 200 or more characters.
                if (s.toString().length() >= 200) {
                    UIUtils.showToast("最多发送200字！");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 150 characters give 50; at 200 or more the label shows 0 instead of a
                // negative number.
                int temp = 200 - s.toString().length();
                if (temp > 0) {
                    tvComnetLength.setText("" + temp);
                } else {
                    tvComnetLength.setText("0");
                }
            }
        });

        tvSend.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so nothing is sent.
            String commentContent = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(commentContent)) {
                UIUtils.showToast("请输入内容后发送！");
            } else {
                if (CommonUtils.netIsConnected(InfoDetailActivity.this)) {
                    // On success the presenter calls onSendCommentSuccess, which closes the popup
                    // and reloads the first page.
                    mPresenter.sendComment(newsId, commentContent);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
            }
        });
    }

    /**
     * 初始化主列表
     */
    private void initAdapter() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first comment page arrives through setNewData.
        infoDetailAdapter = new InfoDetailAdapter(null);
        infoDetailAdapter.addHeaderView(headerView);
        rvComment.setAdapter(infoDetailAdapter);
        infoDetailAdapter.setLoadMoreView(new CustomLoadMoreView());

        View layout = LayoutInflater.from(this)
                .inflate(R.layout.recyleview_info_comment_empty, null);
        emptyView = (TextView) layout.findViewById(R.id.tv_detail_no_data);
        // The empty-state view goes in as footer so it sits under the header and the list instead
        // of replacing them.
        infoDetailAdapter.setFooterView(layout);

        // Reaching the list end calls onLoadMoreRequested on this activity.
        infoDetailAdapter.setOnLoadMoreListener(this, rvComment);

        infoDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_report:
                    // The report screen is opened with no extras, so it gets neither the comment
                    // nor the news id.
                    startActivity(new Intent().setClass(InfoDetailActivity.this, TipOffActivity.class));
                    break;
                case R.id.iv_delete:
                    new HkConfirmDialog(InfoDetailActivity.this)
                            .setTitle("您确定要删除该评论吗？")
                            .addPositiveListener(() -> {
                                if (CommonUtils.netIsConnected(InfoDetailActivity.this)) {
                                    // The comment id is looked up in the adapter data at the
                                    // clicked position; success leads to onDeleteCommentSuccess,
                                    // which reloads page 1.
                                    mPresenter.deleteComment(infoDetailAdapter.getData().get(position).getCommentId());
                                } else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                                }

                                return true;
                            })
                            .addNegativeListener(() -> true)
                            .setActions(false)
                            .show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // Retry taps on the loading view come back to onNoDataAndNoNetClickListener.
        loading.setOnRetryClickListener(this);

        // Settings and the client must be in place before onGetInfoDetailSuccess loads the article
        // URL.
        initSettingWebView();

        //软键盘监听，收起时关闭评论框
        softKeyBroadManager = new SoftKeyBroadManager(llRootLayout);
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                if (commentPopWindow != null) {
                    commentPopWindow.dissmiss();
                }
            }
        });
    }

    private void initSettingWebView() {
        WebSettings settings = mWebview.getSettings();
        // 禁用垂直滚动条
        mWebview.setVerticalScrollBarEnabled(false);
        // 禁用水平滚动条
        mWebview.setHorizontalScrollBarEnabled(false);
        // 设置此属性，可任意比例缩放。
        settings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 缩放控件的使用
        settings.setBuiltInZoomControls(true);
        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);
        // 禁用缩放
        settings.setSupportZoom(false);
        // 禁用默认的缩放组件
        settings.setDisplayZoomControls(false);
        // 默认编码为UTF-8
        settings.setDefaultTextEncodingName("UTF-8");
        // 启用支持JavaScript
        settings.setJavaScriptEnabled(true);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setDomStorageEnabled(true);//是否可以使用localStorage
        settings.setBlockNetworkImage(false);//设置过滤网络图片为false，这样图片可以下载
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebview.setWebViewClient(new WebViewClient() {
            // http链接在新页面中打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http" (https too) opens in WebViewWithTitleActivity, and
                // returning true keeps the article in place; other schemes return false and load
                // in this WebView.
                if (url.startsWith("http")) {
                    Intent mIntent = new Intent().setClass(InfoDetailActivity.this, WebViewWithTitleActivity.class);
                    mIntent.putExtra("url", url);
                    startActivity(mIntent);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only switches to loading when not already loading, so a state that is already
                // showing loading is not set again.
                if (!loading.isLoading()) {
                    loading.showLoading();
                }

                //设置15秒后的加载超时监听，15秒后WebView的进度未到达100%，则认为WebView加载异常
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                scheduledExecutorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The check reads the WebView and shows the failure, so it runs on the UI thread.
                        runOnUiThread(() -> {
                            if (view.getProgress() < 100) {
                                //异常
                                loading.showGetDataFailed();
                            }
                        });
                    }
                }, 15, TimeUnit.SECONDS);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 判断web页面加载完成，在某些情况下, mwebview 页面加载完成时，onError仍然会会执行一次，因此这里使用一个runnable
                new Handler().postDelayed(webViewRunnable, 100);

                if (scheduledExecutorService != null) {
                    // shutdown() refuses new tasks, but a scheduled executor by default still runs
                    // an already delayed task; after a finished load the progress is 100, so that
                    // check changes nothing.
                    scheduledExecutorService.shutdown();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load at once; the user gets no prompt to go
                // on.
                handler.cancel();
            }

            //覆写此方法获取请求mainFrame的错误码，注意：Android 6.0以下不会执行此方法
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main document fail the page; failed images or scripts are
                // ignored.
                if (request.isForMainFrame()) {
                    loading.showGetDataFailed();
                    isWebViewLoadFail = true;
                }
            }

            //覆写此方法获取请求的资源的http状态码，注意：Android 6.0以下不会执行此方法
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only responses whose URL path equals the stored news URL count, and of those
                // only status 404 or 500 mark a failure; other codes are ignored.
                if (request.getUrl().getPath().equals(infoDetailBean.getNewsUrl())) {
                    int statusCode = errorResponse.getStatusCode();
                    if (404 == statusCode || 500 == statusCode) {
                        loading.showGetDataFailed();
                        isWebViewLoadFail = true;
                    }
                }
            }

            //覆写此方法获取mainFrame的错误码，注意此方法在Android 6.0被废弃，故Android 6.0以下必执行此方法
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above the request-based overload handles errors, so this older
                // overload returns early to avoid reporting the same error twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                } else {
                    loading.showGetDataFailed();
                    isWebViewLoadFail = true;
                }
            }
        });
    }

    private SoftKeyBroadManager softKeyBroadManager;

    @OnClick({R.id.title_back, R.id.share_btn, R.id.ll_publish, R.id.ll_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.share_btn:
                // The share link is built from a fixed base address, the platform id of the stored
                // city entity and newsId. The title has all spaces removed ("A B " becomes "AB"),
                // and the text falls back to the news URL while no share content has arrived. The
                // button is only visible after detail data arrived, so infoDetailBean is set here.
                new ShareUtils(this).beginShare(String.format("%s/media/#/%s/infoDetail?newsId=%s", "https://web.example", (PreUtils.getEntity("CITY_Key", CityEntity.class)).getPlatformId(), newsId),
                        infoDetailBean.getNewsTitle().trim().replace(" ", ""),
                        TextUtil.isEmpty(infoDetailBean.getNewsShareContent()) ? infoDetailBean.getNewsUrl() : infoDetailBean.getNewsShareContent(),
                        false, infoDetailBean.getNewsShareImg(), true);
                break;
            case R.id.ll_publish:
                // Signed-in users get the comment popup anchored at the bottom, cleared, with the
                // keyboard shown after 100 ms; guests get a dialog leading to LoginActivity, and a
                // later login comes back through onMessageLogin.
                if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                    if (commentPopWindow != null) {
                        commentPopWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
                        etComment.setText("");
                        QMUIKeyboardHelper.showKeyboard(etComment, 100);
                    }
                } else {
                    new HkConfirmDialog(InfoDetailActivity.this)
                            .setTitle("请登录！")
                            .addPositiveListener(() -> {
                                InfoDetailActivity.this.startActivity(new Intent().setClass(InfoDetailActivity.this, LoginActivity.class));
                                return true;
                            })
                            .addNegativeListener(() -> true)
                            .setActions(true)
                            .setActionName("去登录")
                            .show();
                }
                break;
            case R.id.ll_zan:
                // Liking reads infoDetailBean, so a tap before detail data arrives does nothing.
                if (infoDetailBean == null) {
                    break;
                }
                if (CommonUtils.netIsConnected(InfoDetailActivity.this)) {
                    if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                        //说明 已经登录
                        if ("1".equals(infoDetailBean.getIsPraise())) {
                            UIUtils.showToast("您已点赞，请勿重复点赞！");
                        } else {
                            ivLikeAddOnce.setVisibility(View.VISIBLE);
                            ivLikeAddOnce.startAnimation(scaleAnimation);

                            //调取接口
                            mPresenter.praiseInfo(newsId);
                        }
                    } else {//未登录 判断SP中是否有值
                        // Guest likes are kept as a comma-joined id string, for example ",12,34".
                        // Membership is tested on whole ids between commas, so ",12" does not hold "1".
                        if (("," + PreUtils.getString("IS_ZIXUN_PRAISED", "") + ",").contains("," + infoDetailBean.getNewsId() + ",")) {//sp中已经有了
                            UIUtils.showToast("您已点赞，请勿重复点赞！");
                        } else {//sp中没有
                            ivLikeAddOnce.setVisibility(View.VISIBLE);
                            ivLikeAddOnce.startAnimation(scaleAnimation);

                            // Guest likes stay local: no server call is made, the icon and count
                            // change at once and the id is appended. Example: "" becomes ",12",
                            // then ",12,34" after liking 34.
                            ivZan.setImageResource(R.drawable.img_dianzan_sel);
                            infoDetailBean.setIsPraise("1");
                            tvZanNum.setText("" + (Integer.valueOf(infoDetailBean.getNewsReviewNum()) + 1));
                            PreUtils.putString("IS_ZIXUN_PRAISED", PreUtils.getString("IS_ZIXUN_PRAISED", "") + "," + infoDetailBean.getNewsId());
                        }
                    }
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试!");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Exceptions during WebView cleanup are swallowed so the executor shutdown and
            // super.onDestroy still run.
            clearWebViewResource();
        } catch (Exception e) {
        }

        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        super.onDestroy();
    }

    /**
     * 清除webview内存
     */
    public void clearWebViewResource() {
        if (mWebview != null) {
            mWebview.clearCache(true);
            // The order differs by API level: from API 21 the WebView is detached from its parent
            // before destroy, below that it is destroyed first and removed afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (rlWebView != null) {
                    rlWebView.removeView(mWebview);
                }
                mWebview.removeAllViews();
                mWebview.destroy();
            } else {
                mWebview.removeAllViews();
                mWebview.destroy();
                if (rlWebView != null) {
                    rlWebView.removeView(mWebview);
                }
            }
            // Nulling the field makes a second call to this method do nothing.
            mWebview = null;
        }
    }

    @Override
    public void onFailed(boolean is404) {
        // A 404 result shows the 404 state and hides sharing; any other failure shows the generic
        // failure state and leaves the share button as it was.
        if (is404) {
            shareBtn.setVisibility(View.GONE);
            loading.show404();
        } else {
            loading.showGetDataFailed();
        }
    }

    @Override
    public void onError() {
        loading.showNetTimeout();
    }

    @Override
    public void onGetInfoDetailSuccess(InfoDetailBean infoDetailBean) {
        if (infoDetailBean != null) {
            shareBtn.setVisibility(View.VISIBLE);
            tvTilte.setText(infoDetailBean.getNewsTitle());
            tvTime.setText(infoDetailBean.getCreateTime());
            tvFrom.setText(infoDetailBean.getNewsSource());
            // The count text must parse as an int; it is shown through CommonUtils.formatNuber.
            tvZanNum.setText(CommonUtils.formatNuber(Integer.parseInt(infoDetailBean.getNewsReviewNum())));

            // This compares against the previous bean, so it must run before the field is
            // overwritten below. The first load or a changed URL loads the page; the same URL, as
            // after a login refresh, only reloads.
            if (this.infoDetailBean == null || !this.infoDetailBean.getNewsUrl().equals(infoDetailBean.getNewsUrl())) {
                mWebview.loadUrl(infoDetailBean.getNewsUrl());
            } else {
                mWebview.reload();
            }

            // The like icon follows the server flag for signed-in users and the locally stored
            // guest id list otherwise, using the same whole-id test as the like button.
            if (!TextUtils.isEmpty(PreUtils.getString("TOKEN", ""))) {
                if ("1".equals(infoDetailBean.getIsPraise())) {
                    ivZan.setImageResource(R.drawable.img_dianzan_sel);
                } else {
                    ivZan.setImageResource(R.drawable.img_dianzan_video);
                }
            } else {
                if (("," + PreUtils.getString("IS_ZIXUN_PRAISED", "") + ",").contains("," + infoDetailBean.getNewsId() + ",")) {
                    ivZan.setImageResource(R.drawable.img_dianzan_sel);
                } else {
                    ivZan.setImageResource(R.drawable.img_dianzan_video);
                }
            }

            this.infoDetailBean = infoDetailBean;

            // Requested only after the field is set, because onGetShareContentSuccess writes into
            // this.infoDetailBean.
            mPresenter.getShareContent(newsId, this.infoDetailBean.getNewsUrl());
        } else {
            shareBtn.setVisibility(View.GONE);
            // A null detail result counts as no data, and sharing stays hidden.
            loading.showNoData();
        }
    }

    @Override
    public void onGetInfoCommentSuccess(List<InfoCommentBean> data, int commentAllCount) {
        // The header count only changes for totals that are non-negative and differ from the
        // number shown.
        if (commentAllCount >= 0 && commentAllCount != Integer.valueOf(tvCommentNum.getText().toString().trim())) {
            tvCommentNum.setText("" + commentAllCount);
        }
        // Page 1 replaces the list, so reloads after sending or deleting do not append duplicates;
        // later pages are appended.
        if (page == 1) {
            infoDetailAdapter.setNewData(data);
        } else {
            infoDetailAdapter.addData(data);
        }

        // Example: with a total of 25, 20 loaded items end in loadMoreComplete and 25 end in
        // loadMoreEnd, which stops further load-more requests. A total of 0 with no data also ends
        // loading and shows the empty view.
        if (infoDetailAdapter.getData().size() >= commentAllCount) {
            infoDetailAdapter.loadMoreEnd();
        } else {
            infoDetailAdapter.loadMoreComplete();
        }

        if (infoDetailAdapter.getData().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendCommentSuccess() {
        UIUtils.showToast("评论成功");
        // The input is cleared and the popup closed before the reload, so the next open starts
        // empty.
        etComment.setText("");
        commentPopWindow.dissmiss();

        if (CommonUtils.netIsConnected(this)) {
            // Going back to page 1 makes onGetInfoCommentSuccess replace the list, which then
            // includes the new comment.
            page = 1;
            mPresenter.getInfoCommentListData(page, newsId, "", "", PreUtils.getString("USER_ID", ""));
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onDeleteCommentSuccess() {
        if (CommonUtils.netIsConnected(this)) {
            // After a delete the first page is fetched again instead of removing the row locally.
            page = 1;
            mPresenter.getInfoCommentListData(page, newsId, "", "", PreUtils.getString("USER_ID", ""));
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onInfoPraiseSuccess() {
        UIUtils.showToast("点赞成功");
        ivZan.setImageResource(R.drawable.img_dianzan_sel);
        // Marking the bean as liked sends later taps to the already-liked toast without a second
        // request.
        infoDetailBean.setIsPraise("1");

        tvZanNum.setText("" + (Integer.valueOf(infoDetailBean.getNewsReviewNum()) + 1));
    }

    @Override
    public void onGetShareContentSuccess(String shareContent) {
        // Stored for the next share tap, where it is used in place of the news URL.
        infoDetailBean.setNewsShareContent(shareContent);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int from) {
        // A source value of 4 closes the screen; any other value resets paging and runs initData
        // again.
        if (from == 4) {
            onBackPressed();
        } else {
            page = 1;
            initData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(this)) {
            // The page is raised before the request. Example: with 20 comments loaded, page 2 is
            // requested with the id of item 19 and the count "20".
            page++;
            int dataSize = infoDetailAdapter.getData().size();
            mPresenter.getInfoCommentListData(page, newsId, infoDetailAdapter.getData().get(dataSize - 1).getCommentId(), dataSize + "", PreUtils.getString("USER_ID", ""));
        } else {
            loading.showNoNet();
        }
    }

    /**
     * 初始化点赞动画
     */
    private void initLikeAnimation() {
        // Shrinks from full size to zero around the view centre over 1000 ms; the end listener
        // hides the image so the next like can play it again.
        scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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

    /**
     * Set by the WebView error callbacks and cleared only in initData; webViewRunnable reads it to
     * choose success or failure.
     */
    private boolean isWebViewLoadFail = false;

    //视图加载定时任务
    private ScheduledExecutorService scheduledExecutorService;

    //页面加载完成后，根据是否出错显示结果
    private Runnable webViewRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 100 ms after onPageFinished; shows success only when no error callback set the
            // flag first.
            if (!isWebViewLoadFail) {
                loading.showSuccess();
            } else {
                loading.showGetDataFailed();
            }
        }
    };

    /**
     * 监听登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogin(LoginInEvent event) {
        // Runs on the main thread because of the subscription's thread mode, so the loading view
        // and the image can be touched directly.
        if (loading.isLoading()) {
            loading.showLoading();
        }
        GlideUtils.loadImageViewCircle(this, PreUtils.getString("USER_ICON", ""), ivPhoto, R.mipmap.img_touxiang_shurukuang);

        // Detail is fetched again with the new user id, so isPraise now reflects the signed-in
        // user and the like icon is redrawn.
        mPresenter.getInfoDetailData(newsId, PreUtils.getString("USER_ID", ""));
        page = 1;
        // Comments restart from page 1, so the list is replaced instead of having the first page
        // appended again.
        mPresenter.getInfoCommentListData(page, newsId, "", "0", PreUtils.getString("USER_ID", ""));
    }
}
