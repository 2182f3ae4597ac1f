/*
 * Shows one marathon event's details and routes the user either to sign-up or to an existing
 * registration. initData reads matchId, distributorId and matchType from the launching intent and
 * asks the presenter for details, which come back through onGetMarathonDetailSuccess or onError.
 * The success callback fills the header views and picks the status button's text and background
 * from joinStatus, matchState and isJoinFull. It also renders the HTML introduction. onClick
 * chooses its action by reading that button text back, so the labels set in the callback and the
 * strings compared in onClick must stay identical.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.LoginInEvent;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UserUtil;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarathonDetailActivity extends BaseActivity<MarathonDetailPresenter> implements IMarathonDetailView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.share_btn)
    ImageView share_btn;
    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.riv_theme)
    ImageView riv_theme;
    @BindView(R.id.tv_match_name)
    TextView tv_match_name;
    @BindView(R.id.tv_match_begin_end_date)
    TextView tv_match_begin_end_date;
    @BindView(R.id.tv_match_group)
    TextView tv_match_group;
    @BindView(R.id.tv_match_join_date)
    TextView tv_match_join_date;
    @BindView(R.id.tv_match_status)
    TextView tv_match_status;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Passed to both presenter requests and used as the local storage key for distributorId.
     */
    private String matchId;

    private String distributorId;
    private String matchType;
    /**
     * Null until the first successful load; onClick reads invitation, real-name and order data
     * from it.
     */
    private MarathonDetail marathonDetail;

    /**
     * Returning true makes onMessageLogin receive LoginInEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        // Sets a translucent status bar with light-mode styling as a side step of supplying the
        // layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_marathon_detail;
    }

    @Override
    protected MarathonDetailPresenter createPresenter() {
        return new MarathonDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("赛事详情");
        title_back.setVisibility(View.VISIBLE);
        share_btn.setVisibility(View.VISIBLE);
        initWebView();
        // Retry on the loading view goes to onNoDataAndNoNetClickListener, which repeats
        // initData's request.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    private void initWebView() {
        WebSettings webSettings = wv_content.getSettings();
        // Wide viewport plus overview mode scale the page down to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 自适应屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);

        wv_content.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // 重新测量
                webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                String url = s;
                // Links starting with "http" (which includes "https") open in
                // WebViewWithTitleActivity, and returning true stops the embedded view from
                // loading them; any other scheme returns false and loads in place.
                if (url.startsWith("http")) {
                    Intent intent = new Intent().setClass(MarathonDetailActivity.this, WebViewWithTitleActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.share_btn, R.id.tv_match_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.share_btn:
                ShareUtils shareUtils = new ShareUtils(this);
                // matchId becomes the id query parameter, e.g. matchId "42" shares
                // "/pages/matchDetail/matchDetail?id=42".
                shareUtils.beginShare("/pages/matchDetail/matchDetail?id=" + matchId, "随时随地轻松开跑，快来报名吧！", "");
                break;
            case R.id.tv_match_status:
                // The branch is chosen by the button's current text as set in
                // onGetMarathonDetailSuccess; the full and ended labels match neither branch and
                // do nothing.
                if ("立即报名".equals(tv_match_status.getText().toString())) {
                    // Sign-up opens only when toLoginActivity() returns false; matchType is always
                    // sent as "1" here, not the value received in the intent.
                    if (!toLoginActivity()) {
                        Intent intent = new Intent().setClass(MarathonDetailActivity.this, MarathonJoinDetailActivity.class);
                        intent.putExtra("matchId", matchId);
                        intent.putExtra("matchType", "1");
                        intent.putExtra("isInvitation", marathonDetail.getIsInvitation());
                        intent.putExtra("isRealName", marathonDetail.getIsRealName());
                        intent.putExtra("distributorId", distributorId);
                        startActivity(intent);
                    }
                } else if ("已报名该线上赛".equals(tv_match_status.getText().toString())) {
                    // An existing registration opens MarathonJoinSuccessActivity with its order
                    // number and the matchType received in the intent.
                    Intent intent = new Intent().setClass(MarathonDetailActivity.this, MarathonJoinSuccessActivity.class);
                    intent.putExtra("orderNo", marathonDetail.getOrderNo());
                    intent.putExtra("matchType", matchType);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        distributorId = intent.getStringExtra("distributorId");
        matchType = intent.getStringExtra("matchType");
        // A distributorId in the intent is saved under matchId; without one, the value saved for
        // that match is used, defaulting to "". E.g. opened once for match "42" with "d7", then
        // reopened without it, distributorId is "d7".
        if (!TextUtil.isEmpty(distributorId)) {
            //分销员id存本地，没有传入时取本地保存的
            PreUtils.putString(matchId, distributorId);
        } else {
            distributorId = PreUtils.getString(matchId, "");
        }
        // With no network nothing is requested; the no-net state's retry re-enters through
        // onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            // UserUtil.toLoginActivity() selects between the presenter's two detail requests for
            // the same matchId.
            if (UserUtil.toLoginActivity()) {
                mPresenter.getMarathonDetail(matchId);
            } else {
                mPresenter.getMarathonMatchDetail(matchId);
            }
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {
        // Any presenter failure shows the timeout state, whose retry runs the request again.
        loading.showNetTimeout();
    }

    @Override
    public void onGetMarathonDetailSuccess(MarathonDetail marathonDetail) {
        this.marathonDetail = marathonDetail;
        loading.showSuccess();
        GlideUtils.loadImageView(this, marathonDetail.getThemeImgUrl(), riv_theme, R.drawable.img_marathon_detail_top_placeholder);
        tv_match_name.setText(marathonDetail.getMatchName());
        tv_match_begin_end_date.setText(marathonDetail.getStartTime() + " - " + marathonDetail.getEndTime());

        tv_match_join_date.setText(marathonDetail.getJoinStartTime() + " - " + marathonDetail.getJoinEndTime());
        String matchName = "";
        // Joins group names with "/" and then drops the last one, e.g. ["5km","10km"] builds
        // "5km/10km/" and shows "5km/10km"; an empty list leaves tv_match_group untouched.
        for (int i = 0; i < marathonDetail.getMatchGroupList().size(); i++) {
            matchName += marathonDetail.getMatchGroupList().get(i) + "/";
        }
        if (!TextUtil.isEmpty(matchName)) {
            tv_match_group.setText(matchName.substring(0, matchName.lastIndexOf("/")));
        }
        // A joinStatus of "1" or "2" overrides the match state. Otherwise matchState "1" hides the
        // button, "3" shows a disabled ended label, and "2" shows full or sign-up depending on
        // isJoinFull "1". Any other value leaves the button as it was.
        if ("1".equals(marathonDetail.getJoinStatus()) || "2".equals(marathonDetail.getJoinStatus())) {
            tv_match_status.setText("已报名该线上赛");
            tv_match_status.setBackgroundResource(R.drawable.bg_marathon_detail_action_join);
        } else {
            if ("1".equals(marathonDetail.getMatchState())) {
                tv_match_status.setVisibility(View.GONE);
            } else if ("3".equals(marathonDetail.getMatchState())) {
                tv_match_status.setText("报名已结束");
                tv_match_status.setBackgroundResource(R.drawable.bg_marathon_detail_action_join_unable);
            } else if ("2".equals(marathonDetail.getMatchState())) {
                if ("1".equals(marathonDetail.getIsJoinFull())) {
                    tv_match_status.setText("报名已满");
                    tv_match_status.setBackgroundResource(R.drawable.bg_marathon_detail_action_join_unable);
                } else {
                    tv_match_status.setText("立即报名");
                    tv_match_status.setBackgroundResource(R.drawable.bg_marathon_detail_action_join);
                }
            }
        }

        // The introduction is wrapped in a page whose viewport is fixed to device width, with
        // images capped at 100% width and long words broken; the WebView stays hidden when the
        // introduction is empty.
        String content = marathonDetail.getIntroduction();
        if (!TextUtil.isEmpty(content)) {
            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\">img{max-width:100%!important;}p{word-break:break-all}</style></header><body>" +
                    content +
                    "</body></html>";
            wv_content.loadDataWithBaseURL(null, html, "text/html",  "utf-8", null);
            wv_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int reason) {
        // Same load path as initData, so a retry behaves exactly like the first load.
        if(CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            if (UserUtil.toLoginActivity()) {
                mPresenter.getMarathonDetail(matchId);
            } else {
                mPresenter.getMarathonMatchDetail(matchId);
            }
        }else{
            loading.showNoNet();
        }
    }

    /**
     * 订阅事件：登录成功拉取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogin(LoginInEvent event) {
        // Runs on the main thread, so it can update the loading view directly before starting the
        // same load path as initData.
        if(CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            if (UserUtil.toLoginActivity()) {
                mPresenter.getMarathonDetail(matchId);
            } else {
                mPresenter.getMarathonMatchDetail(matchId);
            }
        }else{
            loading.showNoNet();
        }
    }
}
