/*
 * Shows a live-stream introduction web page in a WebView created in code, with a loading view
 * covering it until the page finishes. initView builds the WebView into the bound container.
 * initListener configures it and installs the page, chrome and back-key handlers, and loadData
 * loads the URL passed to newInstance or shows the no-network state. initListener and loadData
 * both use mWebview, so createWebview must already have run. onDestroyView destroys the WebView
 * and nulls it; of the order callbacks from the view interface, only the cancel result does
 * anything here.
 */
package com.fendaria.sport.ui.fragment.media;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MineOrdersPresenter;
import com.fendaria.sport.ui.view.LollipopFixedWebView;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineOrdersView;
import com.fendaria.sport.view.LoadingView;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：直播介绍
 */
public class LiveIntroduceFragment extends BaseFragment<MineOrdersPresenter> implements IMineOrdersView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.rl_webview_container)
    RelativeLayout container;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Created in code rather than inflated; it is null before initView and after
     * clearWebViewResource.
     */
    private WebView mWebview;
    private String introduceUrl;

    @Override
    protected MineOrdersPresenter createPresenter() {
        return new MineOrdersPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_live_introduce;
    }

    public static LiveIntroduceFragment newInstance(String introduceUrl) {
        LiveIntroduceFragment liveIntroduce = new LiveIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduceUrl", introduceUrl);
        liveIntroduce.setArguments(bundle);
        return liveIntroduce;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        loading.setOnRetryClickListener(this);
        createWebview();
    }
    private void createWebview() {
        // Added as a full-size child of the bound container, so it fills the area the layout
        // reserves for it.
        mWebview = new LollipopFixedWebView(getContext());                                           // 创建WebView
        mWebview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));      // 设置WebView属性
        container.addView(mWebview);
    }
    @Override
    protected void loadData() {
        loading.showLoading();
        // The URL is read from the arguments on each loadData call and handed to the WebView as
        // given.
        introduceUrl = getArguments().getString("introduceUrl");
        if (CommonUtils.netIsConnected(getActivity())) {
            mWebview.loadUrl(introduceUrl);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        WebSettings webSettings = mWebview.getSettings();
        // A wide viewport plus overview mode lay the page out at its declared width and then zoom
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so each visit reloads the page in
        // full.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP content, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        KLog.i("MARK", "User Agent:" + webSettings.getUserAgentString());
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // that the URL has been handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading overlay when any page finishes, including pages reached by
                // following a link.
                loading.showSuccess();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding with it.
                handler.cancel();
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key-down is handled, so the matching key-up does not trigger a second step
                // back.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back steps through the web history while there is any. At the first page
                    // false is returned, and the host handles back as usual.
                    if (i == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) { //表示按返回键
                        // 后退
                        mWebview.goBack(); //后退
                        return true;    //已处理
                    }
                }
                return false;
            }
        });
    }


    private void initClickListener() {
      
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onBeforeLoading() {
        onShowLoading();
    }

    @Override
    public void onAfterLoading() {
        hideLoadding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearWebViewResource();
        EventBus.getDefault().unregister(this);
    }

    public void clearWebViewResource() {
        // A second call does nothing because the first one leaves mWebview null.
        if (mWebview != null) {
            mWebview.clearCache(true);
            // From API 21 the view is detached from the container before destroy; on older
            // versions destroy runs first and the view is removed afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (container != null)
                    container.removeView(mWebview);
                // removeAllViews runs before destroy in both branches, dropping any child views
                // the WebView holds.
                mWebview.removeAllViews();
                mWebview.destroy();
            } else {
                mWebview.removeAllViews();
                mWebview.destroy();
                if (container != null)
                    container.removeView(mWebview);
            }
            // Nulling the field makes later calls no-ops and drops this fragment's reference to
            // the destroyed view.
            mWebview = null;
        }
    }

    @Override
    public void onCancelOrder(BasicBean basicBean) {
        // The only order callback with an effect here: it shows the message carried by the cancel
        // result as a toast.
        UIUtils.showToast(basicBean.getMessage());
    }

    @Override
    public void onGetOrdersDatas(List<MineOrdersBean.ResponseObjBean> responseObjBeans) {
    }

    @Override
    public void onGetOrderFaceSuccess(FaceUrl faceUrl) {

    }

    @Override
    public void onGetOrderFaceFailed() {

    }

    @Override
    public void onGetVenuesOrderDetailSuccess(MineVenuesOrderDetailBean.ResponseObjBean responseObjBean) {

    }

    @Override
    public void onGetEnterTicketDetailSuccess(EnterTicketDetailBean enterTicketDetailBean) {

    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {

    }



}
