/*
 * Shows the explanation screen of one voting event: its dates, daily ticket limit, optional
 * organiser rows, an HTML description in a WebView, and a share button. initData reads the event
 * id from the arguments. loadData and the retry handler check the network, then ask the presenter,
 * which answers through onGetTouPiaoShuoming or onError; the remaining view callbacks are empty.
 * Links tapped inside the description that start with "http" open in a separate web activity.
 * onDestroyView destroys the WebView and unbinds the views.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.TouPiaoPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITouPiaoView;
import com.fendaria.sport.view.LoadingView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ShuomingFragment extends BaseFragment<TouPiaoPresenter> implements ITouPiaoView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.zhubanfang)
    TextView zhubanfang;
    @BindView(R.id.chengbanfang)
    TextView chengbanfang;
    @BindView(R.id.xiebanfang)
    TextView xiebanfang;
    @BindView(R.id.zanzhufang)
    TextView zanzhufang;
    @BindView(R.id.lianxifangshi)
    TextView lianxifangshi;
    @BindView(R.id.zhubanfang_layout)
    LinearLayout zhubanfangLayout;
    @BindView(R.id.chengbanfang_layout)
    LinearLayout chengbanfangLayout;
    @BindView(R.id.zanzhufang_layout)
    LinearLayout zanzhufangLayout;
    @BindView(R.id.xieban_layout)
    LinearLayout xieban_layout;
    @BindView(R.id.lianxifangshi_layout)
    LinearLayout lianxifangshiLayout;
    @BindView(R.id.shuomingwebview)
    WebView webview;
    @BindView(R.id.dayticket)
    TextView dayticket;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.loading)
    LoadingView loading;
    Unbinder unbinder;

    /**
     * Event id taken from the "categoryCode" argument; it is sent to the presenter and built into
     * the share link.
     */
    private String mVotingId;

    public static ShuomingFragment newInstance(String categoryCode) {
        ShuomingFragment fragment = new ShuomingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryCode", categoryCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shuoming_layout;
    }

    @Override
    public void initView(View view) {

        shareBtn.setVisibility(View.VISIBLE);
        // The retry button is routed to the same handler that loadData's logic repeats, so retry
        // and first load behave alike.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }


    @Override
    public void initData() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("投票说明");
        // loadData and the retry handler both send mVotingId, so they depend on this assignment
        // having already run.
        mVotingId = getArguments().getString("categoryCode");
    }

    @Override
    public void initListener() {
        WebSettings settings = webview.getSettings();
        // Wide viewport with overview mode fits the description page to the screen width, and
        // JavaScript is enabled for the loaded HTML.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links open in WebViewWithTitleActivity, and returning true keeps
                // this WebView on the description; other schemes return false and load in place.
                if(url.startsWith("http")) {
                    Intent intent = new Intent().setClass(getActivity(), WebViewWithTitleActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 释放WebView资源
     */
    public void clearWebViewResource() {
        if (webview != null) {
            webview.clearCache(true);
            webview.removeAllViews();
            webview.destroy();
        }
        // The field is nulled even if it was already null, so any later call sees null and skips
        // the WebView.
        webview = null;
    }

    @Override
    public void loadData() {
        KLog.i("venues loadData");
        // When offline, the no-network view is shown and the presenter is not called; retry
        // repeats this same check.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getTouPiaoShuoming(mVotingId);
        } else {
            loading.showNoNet();
        }

    }

    @Override
    public void onDestroyView() {
        try {
            // The WebView is released before unbind, because unbind sets webview to null and
            // clearWebViewResource would then skip the destroy. The try block ensures
            // super.onDestroyView runs even if either step throws.
            clearWebViewResource();
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    protected TouPiaoPresenter createPresenter() {
        return new TouPiaoPresenter(this);
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onError() {
        // Only swaps in the timeout view, and the user reloads through its retry button.
        loading.showNetTimeout();
    }

    @Override
    public void onGetTouPiaoResult(ResultBean bean, int position) {

    }

    @Override
    public void onGetTouPiaoHuodongDetail(TouPiaoHuodongDetailBean bean) {

    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void onGetTouPiaoItemList(List<TouPiaoItemListBean.ResponseObjBean> data, boolean hasMore) {

    }

    @Override
    public void onGetTouPiaoItemDetail(TouPiaoItemDetailBean bean) {

    }

    @Override
    public void onGetTouPiaoHuodongList(List<TouPiaoListBean.ResponseObjBean> data, boolean hasMore) {

    }

    @Override
    public void onGetTouPiaoShuoming(TouPiaoShuomingBean bean) {
        // The loading view is dismissed before the success check, so a failed reply shows its
        // toast over the normal layout.
        loading.showSuccess();
        if (bean.isSuccess()) {
            TouPiaoShuomingBean.ResponseObjBean responseObjBean = bean.getResponseObj();
            startTime.setText(responseObjBean.getVoting_begin_time());
            endTime.setText(responseObjBean.getVoting_end_time());
            // Builds the daily limit line by placing the per-account ticket count into fixed text.
            dayticket.setText("每个账号每天限投" + responseObjBean.getTicket_day_num() + "票");
            // Each optional party row is hidden when its text is null or empty; nothing here makes
            // a hidden row visible again.
            if (TextUtils.isEmpty(responseObjBean.getVoting_sponsor())) {
                zhubanfangLayout.setVisibility(View.GONE);
            } else {
                zhubanfang.setText(responseObjBean.getVoting_sponsor());
            }
            if (TextUtils.isEmpty(responseObjBean.getVoting_organizer())) {
                chengbanfangLayout.setVisibility(View.GONE);
            } else {
                chengbanfang.setText(responseObjBean.getVoting_organizer());
            }
            if (TextUtils.isEmpty(responseObjBean.getVoting_co_organized())) {
                xieban_layout.setVisibility(View.GONE);
            } else {
                xiebanfang.setText(responseObjBean.getVoting_co_organized());
            }
            if (TextUtils.isEmpty(responseObjBean.getVoting_offers())) {
                zanzhufangLayout.setVisibility(View.GONE);
            } else {
                zanzhufang.setText(responseObjBean.getVoting_offers());
            }
            if (TextUtils.isEmpty(responseObjBean.getVoting_phone())) {
                lianxifangshiLayout.setVisibility(View.GONE);
            } else {
                lianxifangshi.setText(responseObjBean.getVoting_phone());
            }
            // The description is placed unchanged into a page whose viewport tag fixes the scale
            // at 1.0 and turns off user zoom, and it is loaded as UTF-8 with no base URL.
            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                    "<style type=\"text/css\"> </style></header><body>" + responseObjBean.getVoting_desc() + "</body></html>";
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            // The share action is attached only after a successful reply, so tapping share before
            // that does nothing here. Its title and picture come from the static
            // TouPiaoFragment.voteResponseObjBean, which must already be set when the user taps;
            // the id is followed by ",0" in the link.
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareUtils(getActivity()).beginShare("https://web.voteapp.example/index.html?to=p,voDs&id=" + mVotingId + ",0", "《" + TouPiaoFragment.voteResponseObjBean.getVoting_title() + "》投票说明", "快来投票吧！", false, TouPiaoFragment.voteResponseObjBean.getVoting_pic(), true);
                }
            });

        } else {
            UIUtils.showToast(bean.getMessage());
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // The title back arrow, bound by the view binding, hands off to the activity's normal back
        // handling.
        getActivity().onBackPressed();
    }


    @Override
    public void onNoDataAndNoNetClickListener(int clickType) {
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getTouPiaoShuoming(mVotingId);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(className));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(className));
            }
        }
    }
}
