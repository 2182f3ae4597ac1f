/*
 * Shows the detail page for one voting entry. initData reads two IDs from the launching Intent and
 * asks the presenter for the entry's detail. onGetTouPiaoItemDetail then fills in the header, vote
 * count, rank and HTML description, and installs the share listeners. A vote tap passes the login
 * and fast-click checks, then calls presenter.getTouPiaoResult, and onGetTouPiaoResult updates the
 * locally held count. The WebView is set up in initListener and torn down in onDestroy. The list,
 * activity-detail and load-more callbacks of ITouPiaoView have empty bodies here.
 */
package com.fendaria.sport.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.TouPiaoPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ITouPiaoView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.socialhelper.callback.SocialShareCallback;
import com.cyvirel.socialhelper.entities.ShareEntity;
import com.cyvirel.socialhelper.entities.WXShareEntity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * Serves both as the presenter's view callback and as the share-result callback that the WeChat
 * share options in beginShare pass to the social helper.
 */
public class TouPiaoDetailActivity extends BaseActivity<TouPiaoPresenter> implements ITouPiaoView, SocialShareCallback {

    /**
     * Read from the launching Intent in initData; both are joined into the share link, and
     * voting_item_id is sent with each vote.
     */
    String voting_id;
    String voting_item_id;
    /**
     * Set only by a successful detail load; the share click handlers read the titles, number and
     * picture from it when clicked.
     */
    private TouPiaoItemDetailBean.ResponseObjBean obj;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.piaoshu)
    TextView piaoshu;
    @BindView(R.id.paiming)
    TextView paiming;
    @BindView(R.id.piaoshu_paiming_layout)
    LinearLayout piaoshuPaimingLayout;
    @BindView(R.id.lapiao)
    TextView lapiao;
    @BindView(R.id.toupiao)
    TextView toupiao;
    @BindView(R.id.la_tou_piao_layout)
    LinearLayout laTouPiaoLayout;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.head_bg)
    ImageView headBg;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Seeded from the server's ticket number string, then raised by one on each successful vote;
     * the shown count is not fetched again afterwards.
     */
    private int ticketNum;
    /**
     * Result dialog built by voteResult; each call replaces it with a new one.
     */
    private Dialog dialog;
    /**
     * Used as the page URL of the WeChat share entities built in beginShare's two share options.
     */
    private String shareurl;

    @Override
    protected TouPiaoPresenter createPresenter() {
        return new TouPiaoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //修改 状态栏 字体颜色（通过 window 找到 ）
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_toupiao_detail;
    }

    @Override
    public void initView() {

        // The share icon becomes visible here but has no listener until a detail load succeeds.
        titleBack.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        voting_id = getIntent().getStringExtra("voting_id");
        voting_item_id = getIntent().getStringExtra("voting_item_id");

        // The empty check is safe before the null check because "".equals(null) is false, so a
        // null extra still reaches the second test; either bad ID toasts and skips the load.
        if ("".equals(voting_id) || voting_id == null) {
            UIUtils.showToast("活动ID不正确！");
            return;
        }
        if ("".equals(voting_item_id) || voting_item_id == null) {
            UIUtils.showToast("活动项ID不正确！");
            return;
        }

        // The reply arrives asynchronously in onGetTouPiaoItemDetail.
        mPresenter.getTouPiaoItemDetail(voting_id, voting_item_id);



    }

    @Override
    public void initListener() {

        // A wide viewport plus overview mode fit the description HTML to the screen width, and
        // single-column layout keeps text within it.
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onGetDataFailed() {

    }


    /**
     * Callbacks with empty bodies are part of ITouPiaoView but do nothing on this page.
     */
    @Override
    public void onGetTouPiaoItemList(List<TouPiaoItemListBean.ResponseObjBean> list, boolean isRefresh) {

    }

    @Override
    public void onGetTouPiaoResult(ResultBean bean,int position) {
        // On success the count goes up by one and is shown, e.g. 41 becomes 42; on failure the
        // server message is toasted and the count is unchanged. position is not read.
        if (bean.isSuccess()) {
            ticketNum++;
            piaoshu.setText(ticketNum + "");
        } else {
            UIUtils.showToast(bean.getMessage());
        }

    }

    @Override
    public void onGetTouPiaoHuodongList(List<TouPiaoListBean.ResponseObjBean> list, boolean isRefresh) {

    }

    @Override
    public void onGetTouPiaoHuodongDetail(TouPiaoHuodongDetailBean bean) {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onGetTouPiaoShuoming(TouPiaoShuomingBean bean) {

    }

    /**
     * Clears the cache, detaches child views and destroys the WebView, then nulls the field so a
     * second call does nothing.
     */
    public void clearWebViewResource() {
        if (webview != null) {
            webview.clearCache(true);
            webview.removeAllViews();
            webview.destroy();
        }
        webview = null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy runs.
        clearWebViewResource();
        super.onDestroy();
    }

    @OnClick({R.id.title_back, R.id.toupiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.toupiao:
                // A true result from toLoginActivity ends the click here, before any vote request.
                if (toLoginActivity()) {
                    return;
                }
                // Returns early when CommonUtils.isFastClick reports a repeat tap.
                if (CommonUtils.isFastClick()) {
                    return;
                }

                // Sends the vote with the saved token, or "" when none is stored, and position 0;
                // the reply comes back through onGetTouPiaoResult.
                mPresenter.getTouPiaoResult(voting_item_id, PreUtils.getString("TOKEN", ""),0);


                break;
        }
    }



    //分享
    private void beginShare(final String url,final String title,final String summary) {
        // Builds the share chooser dialog from its own layout. The close icon dismisses it, and
        // each option shares shareurl as a WeChat web page, passing true for the moments option
        // and false for friends, then dismisses.
        View contentView = LayoutInflater.from(TouPiaoDetailActivity.this).inflate(R.layout.dialog_lapiao_content_view_layout, null);

        ImageView guanbi = contentView.findViewById(R.id.guanbi);

        LinearLayout pengyouquanLayout = contentView.findViewById(R.id.pengyouquan_layout);
        LinearLayout wxhaoyouLayout = contentView.findViewById(R.id.wxhaoyou_layout);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sharedialog is assigned below before show, so it is set whenever this listener
                // can fire.
                if (sharedialog != null) {
                    sharedialog.dismiss();
                }
            }
        });

        pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.getSocialHelper().shareWX(TouPiaoDetailActivity.this, createWXShareEntity(true, shareurl, R.mipmap.ic_launcher, title, summary), TouPiaoDetailActivity.this);

                if (sharedialog != null) {
                    sharedialog.dismiss();
                }
            }
        });

        wxhaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.getSocialHelper().shareWX(TouPiaoDetailActivity.this, createWXShareEntity(false, shareurl, R.mipmap.ic_launcher, title, summary), TouPiaoDetailActivity.this);
                if (sharedialog != null) {
                    sharedialog.dismiss();
                }
            }
        });

        // The width is fixed at 288 dp converted to pixels, and the height wraps the content.
        sharedialog = new Dialog(TouPiaoDetailActivity.this, R.style.custom_dialog);
        sharedialog.setContentView(contentView);
        android.view.Window dialogWindow = sharedialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = UIUtils.dip2Px(288); // 宽度

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);

        sharedialog.show();

    }

    /**
     * type is forwarded as the first argument of WXShareEntity.createWebPageInfo; the two dialog
     * options pass true and false.
     */
    private ShareEntity createWXShareEntity(boolean type, String shareurl, int placeholerResId, String title, String sumary) {
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(type, shareurl, placeholerResId, title, sumary);
        return shareEntity;

    }

    /**
     * Reached because the activity passes itself as the callback to shareWX.
     */
    @Override
    public void shareSuccess(int source) {
        UIUtils.showToast("分享成功！");

    }

    @Override
    public void socialError(String errorInfo) {
        UIUtils.showToast(errorInfo);
    }
    /**
     * Declared after its uses; a field is visible throughout its class, so the listeners above can
     * refer to it.
     */
    private Dialog sharedialog;

    /**
     * Returning false turns off the base activity's slide-to-close gesture.
     */
    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void onError() {

    }

    /**
     * On success it increments and shows ticketNum and hides the reason line. On failure it shows
     * the server message as the reason. Both buttons, including the one labelled for voting again,
     * only dismiss the dialog.
     */
    void voteResult(ResultBean bean) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_toupiao_content_view_layout, null);
        ImageView guanbi = contentView.findViewById(R.id.guanbi);
        ImageView resultImage = contentView.findViewById(R.id.result_image);
        TextView resultMessage = contentView.findViewById(R.id.result_message);
        TextView resultReason = contentView.findViewById(R.id.result_reason);

        TextView okText = contentView.findViewById(R.id.toupiao_ok);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        // A new Dialog is created on each call and stored in dialog, which the close and OK
        // listeners read when clicked.
        dialog = new Dialog(TouPiaoDetailActivity.this, R.style.custom_dialog);
        dialog.setContentView(contentView);
        android.view.Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = UIUtils.dip2Px(288); // 宽度

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        dialogWindow.setAttributes(lp);

        if (bean.isSuccess()) {
            ticketNum++;
            piaoshu.setText(ticketNum + "");
            resultReason.setVisibility(View.GONE);
            resultMessage.setText("恭喜，投票成功！");
            okText.setText("OK,朕知道了");
            resultImage.setImageResource(R.drawable.ic_toupiaochenggong);

        } else {
            resultReason.setVisibility(View.VISIBLE);
            resultReason.setText(bean.getMessage());
            resultMessage.setText("抱歉，投票失败！");
            okText.setText("重新投票");
            resultImage.setImageResource(R.drawable.ic_toupiao_failed);

        }

        dialog.show();

    }

    @Override
    public void onGetTouPiaoItemDetail(TouPiaoItemDetailBean bean) {

        // The loading view switches to its success state even when bean reports failure.
        loading.showSuccess();
        if (bean.isSuccess()) {
            obj = bean.getResponseObj();
            // Integer.parseInt throws NumberFormatException if the count string is null or not a
            // decimal integer; "12" gives 12.
            ticketNum = Integer.parseInt(obj.getVoting_ticket_num());
            venuesTitle.setText(obj.getVoting_title());
            GlideUtils.loadImageViewRound(TouPiaoDetailActivity.this, obj.getVoting_item_pic(), userIcon, QMUIDisplayHelper.dp2px(TouPiaoDetailActivity.this,6), R.drawable.ic_queshengfang);
            bianhao.setText(obj.getVoting_item_no());
            name.setText(obj.getVoting_item_title());
            //点击拉票，调用分享。
            lapiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The link carries both IDs joined by a comma, and the message is built from
                    // the entry title, number and activity title read from obj at click time.
                    new ShareUtils(TouPiaoDetailActivity.this).beginShare("https://web.vote-share.example/index.html?to=p,voDe&id=" + voting_id + "," + voting_item_id,
                            "我是" + obj.getVoting_item_title() + "，编号" + obj.getVoting_item_no() + "，正在参加" + obj.getVoting_title() + "，请为我投票助力！", "快来投票吧！", false, obj.getVoting_item_pic(), true);
                }
            });

            //当前为投票活动状态，
            // “1”，预报名状态，没有票数排名，“投票”按钮置灰；
            // “2”，已报名状态，显示票数、排名，“投票”按钮高亮；
            // “3”，结束状态，显示票数、排名，“投票”按钮置灰
            if ("1".equals(obj.getVoting_state())) {
                // State 1 uses INVISIBLE rather than GONE, so the count/rank row keeps its space;
                // a state other than 1 to 3 leaves these views unchanged.
                piaoshuPaimingLayout.setVisibility(View.INVISIBLE);
                toupiao.setBackgroundResource(R.drawable.shape_solid_toupiao_disabled_bg);
                // setClickable(false) stops onViewClicked from firing, so the greyed look matches
                // the behaviour.
                toupiao.setClickable(false);
            } else if ("2".equals(obj.getVoting_state())) {
                piaoshuPaimingLayout.setVisibility(View.VISIBLE);
                piaoshu.setText(ticketNum + "");
                paiming.setText(obj.getVoting_rank());
                toupiao.setBackgroundResource(R.drawable.shape_solid_toupiao_bg);
                toupiao.setClickable(true);
            } else if ("3".equals(obj.getVoting_state())) {
                piaoshuPaimingLayout.setVisibility(View.VISIBLE);
                piaoshu.setText(ticketNum + "");
                paiming.setText(obj.getVoting_rank());
                toupiao.setBackgroundResource(R.drawable.shape_solid_toupiao_disabled_bg);
                toupiao.setClickable(false);
            }


            // Wraps the description in a page with a device-width, non-zoomable viewport and
            // break-all word breaking, so long words do not force horizontal scrolling.
            String dataString = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style  =\"text/css\"></style></header><body style=\" word-break: break-all;\">" + obj.getVoting_dec() + "</body></html>";

            // A null base URL loads the markup as plain data; link taps in it go through
            // shouldOverrideUrlLoading below.
            webview.loadDataWithBaseURL(null, dataString, "text/html", "utf-8", null);

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);
                    // Measures with UNSPECIFIED specs once the page finishes, so the WebView
                    // computes its full content size.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);

                    webview.measure(w, h);

                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {

                    // Links not starting with "http" return false and load inside this WebView;
                    // http and https links open in WebViewWithTitleActivity instead.
                    if (!url.startsWith("http")) {
                        return false;
                    } else {


                        Intent intent = new Intent().setClass(TouPiaoDetailActivity.this, WebViewWithTitleActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;


                    }


                }


            });

            // Same share call as the canvass button; installed only after a successful load, so
            // obj is set when it runs.
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ShareUtils(TouPiaoDetailActivity.this).beginShare("https://web.vote-share.example/index.html?to=p,voDe&id=" + voting_id + "," + voting_item_id,
                            "我是" + obj.getVoting_item_title() + "，编号" + obj.getVoting_item_no() + "，正在参加" + obj.getVoting_title() + "，请为我投票助力！", "快来投票吧！", false, obj.getVoting_item_pic(), true);
                }
            });

        } else {
            // On failure the server message is toasted and the page keeps its empty views.
            UIUtils.showToast(bean.getMessage());
        }





    }



}
