/*
 * Shows an event page in a WebView built at runtime. The page's script can call into the activity
 * to read login state and the token, share, close the screen and start a WeChat payment. initView
 * builds the WebView and registers with EventBus, initData loads the page for the activityId
 * extra, and initListener configures settings, exposes the script objects and installs the
 * navigation client. A payment starts when the page passes "order,amount" to PayPresenter; its
 * result comes back as a sticky PayEvent, which is forwarded to the page's getAndroidPayCallback
 * function.
 */
package com.fendaria.sport.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.model.entity.ShareBean;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.event.PayEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.venues.PayPresenter;
import com.fendaria.sport.ui.view.LollipopFixedWebView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.venues.IPayView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import flyn.Eyes;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.HttpUrl;

public class HuodongWebViewActivity extends BaseActivity<PayPresenter> implements IPayView{
    public static final String URL ="url";
    /**
     * Base page address. initData appends "activityId,userId,token" as the id query value.
     */
    private static final String DETAIL_URL = "https://web.sport-events.example/index?web=mDetail&id=";
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.webview_container)
    RelativeLayout webviewContainer;
    private WebView mWebview;
    /**
     * Created during construction on the main thread, so messages posted from script threads are
     * handled on the main thread. It holds the activity only weakly.
     */
    private mHandler mhandler = new mHandler(HuodongWebViewActivity.this);
    private String activityId;
    /**
     * order_no and pay_amount are set together by getJsValueAndPay. goToPay and onGetWechatPay
     * read them later.
     */
    private String order_no;
    private String pay_amount;
    /**
     * onPageStarted writes this on the UI thread, while script callbacks read it on WebView's
     * background thread; volatile makes the latest write visible to those reads.
     */
    private volatile String pageUrl;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Before returning the layout, makes the status bar translucent with dark icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_webview_huodong;
    }

    @Override
    public void initView() {
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_grey));
        // Must run before initListener and initData, which both use mWebview.
        createWebview();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        activityId = getIntent().getStringExtra("activityId");
        // Example: activityId "42", user id "u1" and token "t9" give "...&id=42,u1,t9". A value
        // missing from preferences leaves its slot between the commas empty.
        String url = DETAIL_URL+activityId+","+PreUtils.getString("USER_ID", "")+","+PreUtils.getString("TOKEN", "");
        // The page comes from the backend the app's setting names, as the app's requests do.
        mWebview.loadUrl(ApiRetrofit.redirect(HttpUrl.parse(url)).toString());
    }

    @JavascriptInterface
    public String postToken() {
        // Page script calls this as androidObject.postToken(). toLoginActivity is still called,
        // but both branches return tokenForCurrentPage.
        if(toLoginActivity()){
            return tokenForCurrentPage();
        }else {
            return tokenForCurrentPage();
        }
    }

    private String tokenForCurrentPage() {
        String current = pageUrl;
        if (current == null) {
            return "";
        }
        Uri page = Uri.parse(current);
        // Goes through the same redirect as initData, so the comparison uses the host that
        // initData loaded.
        Uri own = Uri.parse(ApiRetrofit.redirect(HttpUrl.parse(DETAIL_URL)).toString());
        if (own.getScheme().equalsIgnoreCase(page.getScheme())
                && own.getHost().equalsIgnoreCase(page.getHost())) {
            return PreUtils.getString("TOKEN", "");
        }
        return "";
    }


    /* js调用 注意这里写法*/
    @JavascriptInterface
    public void getJsShareValue(String values) {
        // Runs on the script thread. The share JSON is handed to mhandler so that parsing and the
        // share UI run on the main thread. what is set to 1, but handleMessage does not check it.
        Message message = new Message();
        message.what = 1;
        message.obj = values;
        mhandler.sendMessage(message);
    }


    /*js调用 注意这里写法*/
    @JavascriptInterface
    public void backWebView() {
        // Finishes the activity directly from the script thread.
        finish();
    }


    /* js调用 注意这里写法*/
    @JavascriptInterface
    public boolean isInstallWechat() {
        // Tells the page whether CommonUtils finds WeChat installed.
        return CommonUtils.isInstallWechat(this);
    }



    @JavascriptInterface
    public void getJsValueAndPay(String values) {
        // values must look like "orderNo,amount". For example, "A1001,30.00" stores order A1001
        // and amount 30.00 and starts payment. Parts after the second are ignored, and a string
        // with no comma shows the order-failed toast instead.
        String[] ss = values.split(",");
        if(ss.length>1){
            order_no = ss[0];
            pay_amount = ss[1];
            goToPay();
        }else {
            UIUtils.showToast("生成订单失败！");
        }

    }


    /* js调用 注意这里写法*/
    @JavascriptInterface
    public boolean isLogin() {
        // Inverse of toLoginActivity: true tells the page the user counts as logged in.
        if(toLoginActivity()){
            return false;
        }else {
            return true;
        }
    }




    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        // Reads mWebview, so createWebview must have run first.
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);  //隐藏系统自带缩放按钮 如（设置 setBuiltInZoomControls为ture后），仍然会在界面上显示按钮控件，加上设置false则不会显示，只能用手势缩放。
        webSettings.setSupportZoom(true);  // 支持缩放
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);

        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Mixed-content mode exists only from Lollipop on. Compatibility mode lets an HTTPS page
        // load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.getUserAgentString();

        // Both objects become globals in page script: JSObj exposes JSBridge, and androidObject
        // exposes this activity's @JavascriptInterface methods.
        mWebview.addJavascriptInterface(new JSBridge(), "JSObj");
        mWebview.addJavascriptInterface(HuodongWebViewActivity.this, "androidObject");
        mWebview.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay links are handed to the system. If no app handles them, the exception
                // is swallowed and the page stays as it is.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // 启动微信
                        HuodongWebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        // 微信未安装
                    }
                    return true;
                }


                // Alipay links also go to the system. If nothing can open them, a dialog offers to
                // open the Alipay download page in a browser.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        // 如果没有安装支付宝客户端，提示安装
                        new AlertDialog.Builder(HuodongWebViewActivity.this).setMessage(
                                "未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        Uri alipayUrl = Uri
                                                .parse("https://d.alipay.com");
                                        startActivity(new Intent(
                                                "android.intent.action.VIEW",
                                                alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }

                // http and https links load in this same WebView. Every other scheme is dropped,
                // since the method returns true in all cases and the WebView never handles a link
                // on its own.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded here so tokenForCurrentPage compares against the page now loading,
                // including links loaded through shouldOverrideUrlLoading.
                pageUrl = url;
                mPbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPbLoading.setVisibility(View.GONE);
            }

            /**
             * 获取ssl证书错误时调用，该方法必须调用handler的proceed（）或者
             * cancel（）来告知WebView如何处理请求，默认会cancel该请求
             *
             * @param view
             * @param handler — 返回状态信息
             * @param error  - 错误信息
             */
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {

                // Any certificate error cancels the request, so the page is not shown.
                handler.cancel();
            }
        });


        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //setProgress方法用于更新进度值
                mPbLoading.setProgress(newProgress);
            }

        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // On key-down Back with history, the WebView goes back one page and consumes the
                // key. Otherwise the key is left to the activity, whose onBackPressed makes the
                // same check.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理按下事件的
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        if (mWebview.canGoBack()) {
                            mWebview.goBack(); // goBack()表示返回WebView的上一页面
                            return true;
                        }
                    }

                } else if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                }
                return false;
            }
        });



    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and closes the screen only when no history is
        // left.
        if(mWebview.canGoBack()){
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Asks the presenter for a WeChat app payment for the order and amount the page supplied. The
     * WechatPay answer is handled in onGetWechatPay.
     */
    void goToPay(){
        mPresenter.wechatAppPay(order_no, pay_amount, "APP");
    }

    /**
     * Creates the WebView in code at match-parent size and adds it to webviewContainer, which must
     * already be bound by the view binding.
     */
    private void createWebview() {
        (mWebview = new LollipopFixedWebView(this)).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webviewContainer.addView(mWebview);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method method = mWebview.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebview.getSettings(), true);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Errors while freeing the WebView are swallowed so super.onDestroy still runs. Pending
        // share messages are removed so none is handled after destruction.
        try {
            clearWebViewResource();
            if (mhandler != null) {
                mhandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    public void clearWebViewResource() {
        // Frees the WebView and nulls the field, so a second call does nothing. From Lollipop on,
        // the view is detached from the container before destroy; on older versions, after it.
        if (mWebview != null) {
            mWebview.clearCache(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (webviewContainer != null) {
                    webviewContainer.removeView(mWebview);
                }
                mWebview.removeAllViews();
                mWebview.destroy();

            } else {
                mWebview.removeAllViews();
                mWebview.destroy();
                if (webviewContainer != null) {
                    webviewContainer.removeView(mWebview);
                }
            }
            mWebview = null;
        }
    }


    public class JSBridge {
        //JS调用方法
        @JavascriptInterface
        public void openApp(String mUrl) {

        }
    }


    /**
     * Sticky delivery on the main thread means a payment result posted before this screen
     * registered is still delivered when initView registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPayEvent(PayEvent payEvent){
        if (payEvent != null){
            // The sticky copy is removed so the same result is not delivered again at the next
            // registration.
            PayEvent mPayEvent = EventBus.getDefault().getStickyEvent(PayEvent.class);
            if(mPayEvent!=null){
                // 移除粘性事件
                EventBus.getDefault().removeStickyEvent(mPayEvent);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The result is written into a script call; for example, a success value of true
                // gives "javascript:getAndroidPayCallback(true)". Below KitKat nothing is sent to
                // the page.
                String js = "javascript:getAndroidPayCallback("+payEvent.getSuccess()+")";
                mWebview.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }

        }
    }


    @Override
    public void onGetWechatPay(WechatPay bean) {
        // Passes the WechatPay data along with a string joining the tag pay_act, the order and the
        // amount, such as "pay_act,A1001,30.00".
        CommonUtils.goToPay(HuodongWebViewActivity.this, bean, "pay_act"+","+order_no+","+pay_amount);
    }

    /**
     * Static, holding the activity through a weak reference, so a queued message does not keep the
     * activity in memory.
     */
    private static class mHandler extends Handler {
        WeakReference<HuodongWebViewActivity> weakReference;
        public mHandler(HuodongWebViewActivity acitivity) {
            weakReference = new WeakReference<>(acitivity);
        }


        @Override
        public void handleMessage(Message msg) {
            HuodongWebViewActivity webViewActivity = weakReference.get();
            // Shares only when toLoginActivity returns false. The message text is parsed as
            // ShareBean JSON; Gson yields null for null or empty input, and the null check skips
            // that case.
            if(!webViewActivity.toLoginActivity()){
                String mShareBeanString = (String)msg.obj;
                Gson gson = new Gson();
                ShareBean mShareBean = gson.fromJson(mShareBeanString, ShareBean.class);
                if(mShareBean!=null){
                    ShareUtils mShareUtils = new ShareUtils(webViewActivity);
                    mShareUtils.beginShare(mShareBean.getCurrentUrl(),mShareBean.getActivityTitle(),mShareBean.getActivityDesc(),false,mShareBean.getDetailThemeUrl(),true);
                }
            }

        }
    }

    /**
     * The remaining IPayView callbacks have empty bodies. From that interface, this screen acts
     * only on onGetWechatPay.
     */
    @Override
    public void onGetVenueOtherInfoSuccess(VenueOtherInfoBean bean) {

    }

    @Override
    public void onGetCouponListSuccess(RecommendCouponBean bean) {

    }

    @Override
    public void onAutoRefreshCouponInfo() {

    }

    @Override
    public void onInsertSptOrderSuccess(OrderInfo bean) {

    }

    @Override
    public void onTestSuccess(CommonBean bean) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onError() {

    }
}
