/*
 * Hosts a WebView built in code inside a container, loads the page named by the intent, and shows
 * a progress bar while it loads. The header shows either the intent's title, fixed for the
 * screen's life, or each page's reported title; the fixedTitle flag set in initView chooses which.
 * initListener and initData both use the WebView that initView creates, and onDestroy detaches and
 * destroys it. Every navigation passes through the WebViewClient, and a page can close the screen
 * with a result through the JSObj bridge.
 */
package com.fendaria.sport.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.view.LollipopFixedWebView;

/**
 * Shows a web page (extra "url") under a title bar. The title is the extra "title_txt", or the
 * page's own title when that is absent. A page may end the screen with a result through
 * {@code JSObj.openApp(result)}, which returns the result as the extra "insuranceResult".
 */
public class WebViewWithTitleActivity extends BaseActivity {

    /**
     * Intent extra keys: URL and TITLE are read here, and RESULT names the extra handed back to
     * the caller.
     */
    public static final String URL = "url";
    public static final String TITLE = "title_txt";
    public static final String RESULT = "insuranceResult";

    private WebView mWebview;
    private TextView venuesTitle;
    private ProgressBar mPbLoading;
    private RelativeLayout webviewContainer;
    /**
     * True when the caller supplied a non-empty title; page titles are then ignored.
     */
    private boolean fixedTitle;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view_with_title;
    }

    @Override
    public void initView() {
        venuesTitle = findViewById(R.id.venues_title);
        mPbLoading = findViewById(R.id.pb_loading);
        webviewContainer = findViewById(R.id.webview_container);
        String title = getIntent().getStringExtra(TITLE);
        fixedTitle = !TextUtils.isEmpty(title);
        venuesTitle.setText(fixedTitle ? title : "");
        // The WebView is added in code rather than from the layout, so onDestroy can take it out
        // of the container and destroy it.
        mWebview = new LollipopFixedWebView(this);
        mWebview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webviewContainer.addView(mWebview);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(URL);
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);
        // The agreement pages are assets (file:///android_asset/...).
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        // Compatibility mode lets a secure page load some insecure subresources, as WebView's
        // compatibility rules allow, instead of blocking them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Only methods marked @JavascriptInterface on JSBridge are reachable from the page, as
        // window.JSObj.
        mWebview.addJavascriptInterface(new JSBridge(), "JSObj");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment and app links leave the page for their app; web links stay here.
                if (url.startsWith("http") || url.startsWith("file:")) {
                    view.loadUrl(url);
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // When no app can take the payment link, startActivity throws, and a
                        // dialog offers to open the payment app's download page.
                        new AlertDialog.Builder(WebViewWithTitleActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    try {
                        // Other schemes go to whatever app handles them; if none does, the
                        // exception is only logged and the page stays.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in every branch means WebView never navigates on its own. http
                // and file links are loaded into this same view, so they still land in its back
                // history.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbLoading.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Example: opened with an empty title_txt, each page's reported title replaces the
                // header; opened with a title, that title stays.
                if (!fixedTitle) {
                    venuesTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history. For example, two links in, two presses return to the
        // first page and the third closes the screen.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // The view is detached from its parent before destroy, and the field is nulled so
            // later onBackPressed calls skip it.
            webviewContainer.removeView(mWebview);
            mWebview.removeAllViews();
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    public class JSBridge {
        /**
         * The page's answer (the insurance page sends its result as JSON); ends the screen with it.
         */
        @JavascriptInterface
        public void openApp(String result) {
            Intent intent = new Intent();
            intent.putExtra(RESULT, result);
            // Sets RESULT_OK with the page's string under insuranceResult; finish then returns it
            // to the caller that started this screen for a result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
