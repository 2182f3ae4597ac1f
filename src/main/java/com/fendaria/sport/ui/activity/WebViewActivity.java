/*
 * Hosts a WebView for the address passed in the URL intent extra. It hands payment deep links to
 * their apps and uses back presses to step through the page history first. initView creates the
 * WebView in the container, and it must run before initData and initListener, which both use that
 * WebView. The JSBridge exposed as JSObj lets a page return a result to the calling screen. It
 * also lets a page read the saved token when the current page's scheme and host match the API
 * base. onDestroy clears, detaches and destroys the WebView.
 */
package com.fendaria.sport.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.view.LollipopFixedWebView;
import com.fendaria.sport.utils.PreUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;

public class WebViewActivity extends BaseActivity {

    /**
     * Created in code rather than in the layout, and set to null once destroyed.
     */
    private WebView mWebview;
    /**
     * Written on the UI thread in onPageStarted and read by getToken, which the WebView calls on
     * its own background thread; volatile makes the newest value visible there.
     */
    private volatile String pageUrl;
    /**
     * Intent extra key for the address to load.
     */
    public static final String URL = "url";
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.webview_container)
    RelativeLayout webviewContainer;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        createWebview();
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(URL);
        mWebview.loadUrl(url);
    }

    @Override
    public void initListener() {
        WebSettings webSettings = mWebview.getSettings();
        // Wide viewport with overview mode fits pages to the screen width. Pinch zoom is allowed
        // while the on-screen zoom controls stay hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        //使用utf-8字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);

        // Pages are always fetched from the network and never from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources, such as
            // images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        KLog.i("MARK", "User Agent:" + webSettings.getUserAgentString());

        // Page scripts reach the bridge as the JavaScript object JSObj, and only its
        // @JavascriptInterface methods are callable.
        mWebview.addJavascriptInterface(new JSBridge(), "JSObj");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation is handled here and true is always returned, so the WebView
                // never follows a link by itself. WeChat pay and Alipay links go to their apps
                // through ACTION_VIEW, http and https links load in this WebView, and any other
                // scheme is ignored.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // Reached when startActivity throws, for example when no installed app
                        // handles the link.
                        new AlertDialog.Builder(WebViewActivity.this)
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("确定", null).show();
                    }
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(WebViewActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The install button opens the Alipay download page
                                        // through ACTION_VIEW.
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded for the origin check in getToken.
                pageUrl = url;
                mPbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values from 0 to 100 from the chrome client drive the bar.
                mPbLoading.setProgress(newProgress);
            }
        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down back press with page history is consumed. Key-up events, other
                // keys and a back press with no history fall through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    KLog.i("MARK", "onKey keyCode = " + keyCode);
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
                        mWebview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        KLog.i("MARK", "onBackPressed ");
        // Back presses that reach the activity follow the same rule: go back in page history
        // first, and close the screen only when none is left.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void createWebview() {
        mWebview = new LollipopFixedWebView(this);
        // The WebView fills its container.
        mWebview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webviewContainer.addView(mWebview);
        // setAllowUniversalAccessFromFileURLs is called through reflection to set it to false. Any
        // failure only prints the stack trace, and the WebView is used as created.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = mWebview.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (method != null) {
                    method.invoke(mWebview.getSettings(), new Object[]{false});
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
        try {
            // Exceptions from cleanup are swallowed so super.onDestroy always runs.
            clearWebViewResource();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * ONLY invoked by onDestroy()
     */
    public void clearWebViewResource() {
        if (mWebview != null) {
            // On Lollipop and newer the view is detached before it is destroyed; on older versions
            // it is destroyed first and then removed.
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
            // Set to null so a later call does nothing.
            mWebview = null;
        }
    }

    /**
     * Methods here are called from page JavaScript through the JSObj name.
     */
    public class JSBridge {
        @JavascriptInterface
        public void openApp(String type) {
            // Returns the page's type string to the calling screen as insuranceResult with
            // RESULT_OK, then closes this screen.
            Intent intent = new Intent();
            intent.putExtra("insuranceResult", type);
            setResult(RESULT_OK, intent);
            finish();
        }

        /**
         * The user's token, for pages of the app's own backend only; any other page gets "".
         */
        @JavascriptInterface
        public String getToken() {
            // String.valueOf turns a null pageUrl into the text "null". Before any page has
            // started, that gives a null scheme, equalsIgnoreCase returns false, and getToken
            // returns an empty string.
            Uri page = Uri.parse(String.valueOf(pageUrl));
            // The app's own origin is read from the API base URL after passing it through
            // ApiRetrofit.redirect.
            Uri own = Uri.parse(ApiRetrofit.redirect(HttpUrl.parse(ApiRetrofit.BASE_URL)).toString());
            // Only scheme and host are compared, ignoring case; path and port do not matter.
            // Example: with an https base, a page on the same host over https gets the token,
            // while an http page on that host gets an empty string.
            if (own.getScheme().equalsIgnoreCase(page.getScheme())
                    && own.getHost().equalsIgnoreCase(page.getHost())) {
                // Returns the saved TOKEN preference, or an empty string if none is stored.
                return PreUtils.getString("TOKEN", "");
            }
            return "";
        }
    }


}
