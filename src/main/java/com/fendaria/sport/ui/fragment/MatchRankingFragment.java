/*
 * Shows a match's ranking for one selected event item, either as a paged list in a RecyclerView or
 * as server-supplied HTML in a WebView. The arguments packed by newInstance are read in initData.
 * loadData or setItemId then asks the presenter for the item list, and setItemsList builds the row
 * of item tabs, sends the first ranking request, picks an adapter with initAdapter and sets up the
 * search bar with initSearchLayout. The choice among four adapters and request methods follows a
 * similar chain of tests throughout: the match type code or type, then the ranking list style,
 * then the item's match_system and match_item_type. Ranking callbacks drop replies for any item
 * other than the selected one, put a header row in front of page 1, and end paging when a page
 * holds fewer than 15 rows, while the page number, search mode and refresh flag are fields shared
 * by the tab, search, refresh and load-more handlers.
 */
package com.fendaria.sport.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchRankingAgainstListBean;
import com.fendaria.sport.model.response.MatchRankingHtmlBean;
import com.fendaria.sport.model.response.MatchRankingMarathonListBean;
import com.fendaria.sport.model.response.MatchRankingNormalListBean;
import com.fendaria.sport.model.response.MatchRankingOtherListBean;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.adapter.match.MatchRankingAgainstAdapter;
import com.fendaria.sport.ui.adapter.match.MatchRankingMarathonAdapter;
import com.fendaria.sport.ui.adapter.match.MatchRankingNormalAdapter;
import com.fendaria.sport.ui.adapter.match.MatchRankingOtherAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchRankingListPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchRankingListView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the pull-to-refresh delegate and as the load-more listener of
 * every list adapter it creates. One instance and one set of fields therefore serve every item
 * tab, and the state left by one tab is reset by initAdapter or a tab click before another tab's
 * data is shown.
 */
public class MatchRankingFragment extends BaseFragment<MatchRankingListPresenter> implements IMatchRankingListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Empty-state panel shown when the first page of a ranking comes back empty outside search
     * mode, or when the item list itself is empty.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Placeholder shown when the HTML ranking arrives with empty content.
     */
    @BindView(R.id.ll_empty_webview)
    LinearLayout ll_empty_webview;

    /**
     * Empty-state panel for a search that matched nothing; while isSearch is set, the callbacks
     * show it in place of ll_no_data.
     */
    @BindView(R.id.ll_no_data_search)
    LinearLayout ll_no_data_search;


    /**
     * Holds one TextView tab per event item, and each tab's tag is its index into data.
     */
    @BindView(R.id.match_container)
    LinearLayout matchContainer;


    @BindView(R.id.iv_no_data_hint)
    ImageView iv_no_data_hint;

    @BindView(R.id.iv_no_data_hint_search)
    ImageView iv_no_data_hint_search;

    /**
     * Hidden for the photo_news style, so only the WebView remains visible.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    /**
     * Source of the keyword for search requests; its trimmed text is read again on each load-more
     * and refresh while isSearch is set.
     */
    @BindView(R.id.search_edit_txt)
    EditText search_edit_txt;
    @BindView(R.id.search_btn)
    ImageButton search_btn;


    @BindView(R.id.team_tip_view)
    TipView teamTipView;
    /**
     * The single RecyclerView shared by all four adapters; initAdapter puts in a new adapter
     * whenever the item, the search mode or a refresh changes the list.
     */
    @BindView(R.id.rv_team)
    RecyclerView mRvNews;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.ranking_container)
    LinearLayout rankingContainer;
    /**
     * Shows HTML rankings for the photo_news style; initAdapter is the only place that makes it
     * visible.
     */
    @BindView(R.id.wv_ranking)
    WebView wv_ranking;
    private MatchRankingAgainstAdapter matchRankingAgainstAdapter;
    private MatchRankingNormalAdapter matchRankingNormalAdapter;
    private MatchRankingOtherAdapter matchRankingOtherAdapter;
    /**
     * Event items of the match, as delivered by the presenter. Every per-item decision indexes
     * this list with currentMathItemPos, so it must be non-empty before those paths run.
     */
    private List<MatchItemBean.ResponseObjBean> data = new ArrayList<>();
    /**
     * Index of the selected tab in data; only setItemId resets it to 0, and a tab click moves it.
     */
    private int currentMathItemPos = 0;
    private MatchRankingMarathonAdapter matchRankingMarathonAdapter;
    /**
     * Page number expected in the next normal-ranking reply. initAdapter resets it to 1 and each
     * accepted normal reply raises it by one, so a reply carrying a different number is dropped.
     * Example: after a reset it is 1, a reply tagged 1 is shown and the value becomes 2, and a
     * late second reply tagged 1 is ignored.
     */
    private int pageFlag = 1;
    /**
     * Flat rows of the against ranking, with the header row first.
     */
    private ArrayList<MatchRankingAgainstListBean.ResponseObjBean> matchRankingAgainstList = new ArrayList<>();
    /**
     * Outer list handed to the adapter. The callbacks clear it and add the flat list as its one
     * element, so the adapter sees a single group holding every loaded row.
     */
    private ArrayList<ArrayList<MatchRankingAgainstListBean.ResponseObjBean>> matchRankingAgainstListArrayList = new ArrayList<>();
    private ArrayList<MatchRankingNormalListBean.ResponseObjBean> matchRankingNormalList = new ArrayList<>();
    private ArrayList<ArrayList<MatchRankingNormalListBean.ResponseObjBean>> matchRankingNormalListArrayList = new ArrayList<>();
    private ArrayList<MatchRankingOtherListBean.ResponseObjBean> matchRankingOtherList = new ArrayList<>();
    private ArrayList<ArrayList<MatchRankingOtherListBean.ResponseObjBean>> matchRankingOtherListArrayList = new ArrayList<>();

    private ArrayList<MatchRankingMarathonListBean.ResponseObjBean> matchRankingMarathonList = new ArrayList<>();
    /**
     * Outer marathon list. From page 2 on, the callback adds an extra empty inner list after the
     * row list, so at that point it holds two elements.
     */
    private ArrayList<ArrayList<MatchRankingMarathonListBean.ResponseObjBean>> matchRankingMarathonListArrayList = new ArrayList<>();

    /**
     * Page number of the current ranking request, starting at 1. onLoadMoreRequested raises it,
     * onLoadMoreFail rolls it back, and initAdapter and pull-to-refresh reset it. The callbacks
     * treat page 1 as a fresh list and clear the old rows.
     */
    private int currentTeamPage = 1;
    /**
     * Set when a load-more request starts; only the against callback reads and clears it, and only
     * on an empty page.
     */
    private boolean isloadmore;
    //是否为搜索状态
    private boolean isSearch;
    /**
     * Kept so initSearchLayout can remove the previous watcher before adding a new one; without
     * that step, every tab switch would stack another watcher on the same EditText.
     */
    private TextWatcher searchTextWatcher;

    @Override
    protected MatchRankingListPresenter createPresenter() {
        return new MatchRankingListPresenter(this);
    }

    private String match_type;
    private String match_id;
    private String match_category;
    private boolean generate_joinno;
    private String classify_id;
    private String sec_id;
    /**
     * True while the search button stands for searching and false while it stands for cancelling a
     * search; the button flips it, and tab clicks set it back to true.
     */
    private boolean isSearchToggle = true;

    private String match_type_code;
    /**
     * Set by pull-to-refresh just before its delayed request. The next ranking callback clears it
     * and rebuilds the adapter with initAdapter, so the refreshed first page goes into a new
     * adapter in place of the old rows.
     */
    private boolean isRefresh = false;
    private String ranking_list_style;
    private MatchDetailInfoBean.ResponseObjBean responseObjBean;
    /**
     * join_type of the selected item rather than of the match. It picks the search hint for one
     * match type and is passed to the against and normal adapters. It starts as an empty string,
     * so none of the join-type hint branches match before a tab sets it.
     */
    private String join_type = "";

    /**
     * Packs the ids and the serializable match detail into the arguments bundle; initData reads
     * them back under the same keys, so the key names must match in both places.
     */
    public static MatchRankingFragment newInstance(String match_id, String classify_id, String sec_id, MatchDetailInfoBean.ResponseObjBean responseObjBean) {

        MatchRankingFragment fragment = new MatchRankingFragment();
        Bundle b = new Bundle();
        b.putString("match_id", match_id);
        b.putString("classify_id", classify_id);
        b.putString("sec_id", sec_id);
        b.putSerializable("responseObjBean", responseObjBean);
        fragment.setArguments(b);
        return fragment;

    }

    /**
     * Switches to another classify and sec pair: it resets the selected tab to the first one and
     * asks the presenter for that pair's item list, which comes back through setItemsList.
     */
    public void setItemId(String classify_id, String sec_id) {
        this.classify_id = classify_id;
        this.sec_id = sec_id;
        currentMathItemPos = 0;
        mPresenter.getSelectItemList(match_id, classify_id, sec_id);
    }

    @Override
    public void initView(View view) {
        // A vertical linear layout manager stacks the ranking groups one under another.
        mRvNews.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both empty-state panels use the same image; only their visibility tells a search miss
        // from plain missing data.
        iv_no_data_hint.setImageResource(R.drawable.ic_paihangbang_no_data);
        iv_no_data_hint_search.setImageResource(R.drawable.ic_paihangbang_no_data);
    }

    /**
     * Resets paging and installs a new adapter over cleared lists for the selected item. A code of
     * "customize" or "marathon" is tested first: photo_news swaps the list for the WebView and
     * excel uses the marathon adapter. For any other code, match_system "4" picks the other
     * adapter; otherwise match_item_type "1" picks the against adapter and "2" the normal one. Any
     * other combination leaves the previous adapter in place. Example: a "marathon" match with
     * style "excel" gets a new MatchRankingMarathonAdapter and paging back at page 1.
     */
    private void initAdapter() {
        currentTeamPage = 1;
        pageFlag = 1;

        if ("customize".equals(match_type_code)) {
            if ("photo_news".equals(ranking_list_style)) {
                // photo_news shows server HTML, so the list area is hidden and no adapter or
                // load-more listener is set up.
                ll_root.setVisibility(View.GONE);
                wv_ranking.setVisibility(View.VISIBLE);
            } else if ("excel".equals(ranking_list_style)) {
                matchRankingMarathonListArrayList.clear();
                matchRankingMarathonAdapter = new MatchRankingMarathonAdapter(mActivity, matchRankingMarathonListArrayList);
                mRvNews.setAdapter(matchRankingMarathonAdapter);
                // Load-more is turned on with this fragment as its listener, so scrolling to the
                // end of the list calls onLoadMoreRequested.
                matchRankingMarathonAdapter.setEnableLoadMore(true);
                matchRankingMarathonAdapter.setOnLoadMoreListener(this, mRvNews);
            }
        } else if ("marathon".equals(match_type_code)) {
            if ("photo_news".equals(ranking_list_style)) {
                ll_root.setVisibility(View.GONE);
                wv_ranking.setVisibility(View.VISIBLE);
            } else if ("excel".equals(ranking_list_style)) {
                matchRankingMarathonList.clear();
                matchRankingMarathonListArrayList.clear();
                matchRankingMarathonAdapter = new MatchRankingMarathonAdapter(mActivity, matchRankingMarathonListArrayList);
                mRvNews.setAdapter(matchRankingMarathonAdapter);
                matchRankingMarathonAdapter.setEnableLoadMore(true);
                matchRankingMarathonAdapter.setOnLoadMoreListener(this, mRvNews);
            }
        } else {
            // Needs data to be non-empty and currentMathItemPos to be in range; setItemsList only
            // calls this method after checking that.
            if (data.get(currentMathItemPos).getMatch_system().equals("4")) {
                matchRankingOtherList.clear();
                matchRankingOtherListArrayList.clear();
                matchRankingOtherAdapter = new MatchRankingOtherAdapter(mActivity, matchRankingOtherListArrayList);
                mRvNews.setAdapter(matchRankingOtherAdapter);
                matchRankingOtherAdapter.setEnableLoadMore(true);
                matchRankingOtherAdapter.setOnLoadMoreListener(this, mRvNews);
            } else {
                if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {

                    matchRankingAgainstList.clear();
                    matchRankingAgainstListArrayList.clear();
                    matchRankingAgainstAdapter = new MatchRankingAgainstAdapter(mActivity, matchRankingAgainstListArrayList, match_category, generate_joinno);
                    mRvNews.setAdapter(matchRankingAgainstAdapter);
                    matchRankingAgainstAdapter.setEnableLoadMore(true);
                    matchRankingAgainstAdapter.setOnLoadMoreListener(this, mRvNews);
                } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                    matchRankingNormalList.clear();
                    matchRankingNormalListArrayList.clear();
                    matchRankingNormalAdapter = new MatchRankingNormalAdapter(mActivity, matchRankingNormalListArrayList, match_category);
                    mRvNews.setAdapter(matchRankingNormalAdapter);
                    matchRankingNormalAdapter.setEnableLoadMore(true);
                    matchRankingNormalAdapter.setOnLoadMoreListener(this, mRvNews);

                }

            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the match detail passed by newInstance. The fields set here feed every later
        // branch, so they must be set before any ranking path runs.
        responseObjBean = (MatchDetailInfoBean.ResponseObjBean) getArguments().getSerializable("responseObjBean");

        match_category = responseObjBean.getJoin_type();
        match_type = responseObjBean.getMatch_type();
        match_type_code = responseObjBean.getMatch_type_code();
        ranking_list_style = responseObjBean.getRanking_list_style();
        // Example: a value of "2" makes generate_joinno true, and any other value makes it false;
        // the flag is only passed to the against adapter.
        generate_joinno = responseObjBean.getGenerate_joinno().equals("2") ? true : false;
        match_id = getArguments().getString("match_id");
        classify_id = getArguments().getString("classify_id");
        sec_id = getArguments().getString("sec_id");
    }

    @Override
    public void loadData() {
        KLog.i("venues loadData");
        // Starts the chain: the presenter's item list arrives in setItemsList, which builds the
        // tabs and sends the first ranking request.
        mPresenter.getSelectItemList(match_id, classify_id, sec_id);
    }

    /**
     * Sets up wv_ranking for HTML rankings. A wide viewport with overview mode fits the page to
     * the screen, pinch zoom works without on-screen buttons, JavaScript and DOM storage are on,
     * and the cache is bypassed so each load comes from the network. Links in the page are sent to
     * outside apps or to a separate activity instead of loading in this WebView.
     */
    private void initWebView() {
        WebSettings setting = wv_ranking.getSettings();
        setting.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        setting.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        setting.setBuiltInZoomControls(true); //显示放大缩小
        setting.setDisplayZoomControls(false);// 不显示webview缩放按钮
        setting.setSupportZoom(true); // 支持缩放
        setting.setDisplayZoomControls(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setLoadsImagesAutomatically(true);
        setting.setAllowFileAccess(true);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setGeolocationEnabled(true);
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        KLog.i("MARK", "User Agent:" + setting.getUserAgentString());

        wv_ranking.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    // If no app accepts the intent, the exception is swallowed and the tap does
                    // nothing.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        // When no app handles the alipay link, startActivity throws, and the catch
                        // block shows a dialog whose positive button opens the download page
                        // through a VIEW intent.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else if (url.startsWith("http")) {
                    // Ordinary web links open in another activity, passed as the "url" extra, so
                    // this WebView keeps showing the ranking HTML.
                    Intent intent = new Intent().setClass(getActivity(), WebViewWithTitleActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with an invalid certificate is
                // not shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });

        wv_ranking.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }


        });

        wv_ranking.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled, so each back press acts once rather than on
                // both the down and the up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    KLog.i("MARK", "onKey keyCode = " + keyCode);
                    //捕获返回按键
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_ranking.canGoBack()) {
                        // Back steps through the WebView history first; once there is no history,
                        // the method returns false and the back press goes on to the default
                        // handling.
                        wv_ranking.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sets the search hint and visibility for the current match type and selected item, then
     * rewires the text watcher and the search button. The tests run in order on match_type against
     * entries of Constants.MATCH_TYPE, and the "customize" code is only checked after those
     * entries fail to match. It must run after data and currentMathItemPos are valid, because
     * several branches read the selected item.
     */
    private void initSearchLayout() {
        if (match_type.equals(Constants.MATCH_TYPE[3])) {
            search_edit_txt.setHint("请输入证件号或手机号");
            search_layout.setVisibility(View.VISIBLE);
        } else if (match_type.equals(Constants.MATCH_TYPE[0]) || match_type.equals(Constants.MATCH_TYPE[1])) {
            search_layout.setVisibility(View.GONE);
        } else if (match_type.equals(Constants.MATCH_TYPE[4])) {
            // For this match type, only items of type "2" get a search bar, with the hint chosen
            // by the item's join_type. Type "1" hides the bar, and an unknown join_type leaves its
            // visibility as it was.
            if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                search_layout.setVisibility(View.GONE);
            } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                if (join_type.equals("1")) {
                    search_edit_txt.setHint("请输入选手姓名");
                    search_layout.setVisibility(View.VISIBLE);
                } else if ("2".equals(join_type)) {
                    search_edit_txt.setHint("请输入团队名称");
                    search_layout.setVisibility(View.VISIBLE);
                } else if ("3".equals(join_type)) {
                    search_edit_txt.setHint("请输入选手名称");
                    search_layout.setVisibility(View.VISIBLE);
                }
            }
        } else if (match_type.equals(Constants.MATCH_TYPE[6])) {
            if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                search_layout.setVisibility(View.GONE);
            } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                search_edit_txt.setHint("请输入选手姓名");
                search_layout.setVisibility(View.VISIBLE);
            }
        } else if ("customize".equals(match_type_code)) {
            search_edit_txt.setHint("请输入手机号");
            search_layout.setVisibility(View.VISIBLE);
        } else if (match_type.equals(Constants.MATCH_TYPE[2]) || match_type.equals(Constants.MATCH_TYPE[5])) {
            search_layout.setVisibility(View.GONE);
        } else {
            search_layout.setVisibility(View.GONE);
        }

        if (searchTextWatcher != null) {
            search_edit_txt.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit puts the plain search icon back, including the setText("") in the
                // cancel path.
                search_btn.setImageResource(R.drawable.ic_search);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        search_edit_txt.addTextChangedListener(searchTextWatcher);

        search_btn.setOnClickListener(null);
        // A view holds a single click listener, so this one replaces the listener set by the
        // previous call.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap searches and the next tap cancels. A search needs non-blank
                // trimmed text, and initAdapter runs before the request and resets currentTeamPage
                // to 1, so the keyword request always asks for page 1. Requests are only made for
                // the marathon-type or customize path and for items of type "2"; other items just
                // get the new empty adapter.
                if (isSearchToggle) {
                    if (!search_edit_txt.getText().toString().trim().equals("")) {
                        isSearch = true;
                        initAdapter();
                        search_btn.setImageResource(R.drawable.ic_search_cancle);
                        isSearchToggle = false;
                        if (match_type.equals(Constants.MATCH_TYPE[3]) || "customize".equals(match_type_code)) {
                            mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), search_edit_txt.getText().toString().trim(), currentTeamPage, 15);
                        } else {
                            if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {

                                mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), search_edit_txt.getText().toString().trim(), currentTeamPage, 15);
                            }
                        }
                    } else {
                        // Blank input sends no request and keeps the button in search mode.
                        Toast.makeText(getActivity(), "请输入选手姓名后再搜索！", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Cancel clears the keyword and the search flag, resets the adapter and
                    // reloads page 1 without a keyword, for the same item kinds the search path
                    // covers.
                    search_edit_txt.setText("");
                    isSearch = false;
                    initAdapter();
                    search_btn.setImageResource(R.drawable.ic_search);
                    isSearchToggle = true;
                    if (match_type.equals(Constants.MATCH_TYPE[3]) || "customize".equals(match_type_code)) {
                        mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                    } else {
                        if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                            mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                        }
                    }
                }
            }
        });
    }

    /**
     * 赛事项目列表
     *
     * @param data
     */
    private void initHorizontalView(final List<MatchItemBean.ResponseObjBean> data) {
        // Rebuilds the tab row from data and sends the first ranking request for the item at
        // currentMathItemPos. An exception during tab setup or the request is caught and printed,
        // and the remaining tabs are then not built.
        KLog.i("MARK", "initHorizontalView");
        KLog.i("MARK", "data.size()==" + data.size());
        try {
            //移除布局上所有的子view
            matchContainer.removeAllViews();
            //再去往布局上添加view
            for (int i = 0; i < data.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_saishi_horizontal_layout, null);

                final TextView itemview = (TextView) view;
                itemview.setText(data.get(i).getMatch_item_name());

                // The first tab is styled as selected and supplies join_type; this matches
                // currentMathItemPos only while it is 0, as it is after setItemId or on the first
                // load.
                if (i == 0) {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                    itemview.setTextColor(Color.parseColor("#ffffffff"));
                    join_type = data.get(i).getJoin_type();

                } else {
                    itemview.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                    itemview.setTextColor(Color.parseColor("#ffff0768"));

                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // A 15 dp right margin, converted to pixels, spaces the tabs apart.
                params.rightMargin = UIUtils.dip2Px(15);
                // The index stored as the tag lets the click handler find its item and compare it
                // with currentMathItemPos.
                itemview.setTag(i);
                itemview.setLayoutParams(params);


                matchContainer.addView(itemview);


                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Search state is cleared on every tab tap, including a tap on the tab
                        // already selected, although that case then returns before reloading.
                        isSearch = false;
                        search_edit_txt.setText("");
                        search_btn.setImageResource(R.drawable.ic_search);
                        isSearchToggle = true;
                        //如果点击的是当前的视图，不进行处理
                        if (currentMathItemPos == (int) itemview.getTag()) {
                            return;
                        }
                        // Every tab is first restyled as unselected and only the tapped one as
                        // selected, so exactly one tab looks active.
                        for (int i = 0; i < matchContainer.getChildCount(); i++) {
                            TextView tv = (TextView) matchContainer.getChildAt(i);
                            tv.setBackgroundResource(R.drawable.shape_matchitem_stroke);
                            tv.setTextColor(Color.parseColor("#ffff0768"));
                        }
                        itemview.setBackgroundResource(R.drawable.shape_matchitem_solid);
                        itemview.setTextColor(Color.parseColor("#ffffffff"));
                        currentMathItemPos = (int) itemview.getTag();
                        join_type = data.get(currentMathItemPos).getJoin_type();
                        // initAdapter runs before the request so the request starts from a fresh
                        // adapter at page 1; initSearchLayout runs last because its hint depends
                        // on the new join_type and item type.
                        initAdapter();
                        if (match_type.equals(Constants.MATCH_TYPE[3]) || "customize".equals(match_type_code)) {
                            // photo_news uses the six-argument presenter call and excel the
                            // five-argument one; both ask for page 1 with 15 rows and no keyword.
                            if ("photo_news".equals(ranking_list_style)) {
                                mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15, "");
                            } else if ("excel".equals(ranking_list_style)) {
                                mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                            }
                        } else {
                            if (data.get(currentMathItemPos).getMatch_system().equals("4")) {
                                mPresenter.getOtherRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), 1, 15);
                            } else {
                                if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                                    mPresenter.getAgainstRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), 1, 15);
                                } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                                    mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                                }
                            }
                        }
                        initSearchLayout();
                    }
                });
            }

            // First load for the initially selected item, following the same routing as a tab
            // click; the "marathon" branch uses the five-argument call for every style other than
            // photo_news.
            if ("customize".equals(match_type_code)) {
                if ("photo_news".equals(ranking_list_style)) {
                    mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15, "");
                } else if ("excel".equals(ranking_list_style)) {
                    mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                }
            } else if ("marathon".equals(match_type_code)) {
                if ("photo_news".equals(ranking_list_style)) {
                    mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15, "");
                } else {
                    mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                }
            } else {
                // Same item-level routing as in initAdapter, so the request matches the adapter
                // that was installed.
                if (data.get(currentMathItemPos).getMatch_system().equals("4")) {
                    mPresenter.getOtherRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), 1, 15);
                } else {
                    if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                        mPresenter.getAgainstRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), 1, 15);
                    } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                        mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAgainstRankingList(final List<MatchRankingAgainstListBean.ResponseObjBean> responseObj, String match_item_id) {

        // Drops a reply for any item other than the selected one, so a slow reply from a
        // previously selected tab cannot fill the current list.
        if (!data.get(currentMathItemPos).getMatch_item_id().equals(match_item_id)) {
            return;
        }
        // Page 1 starts a fresh list, while later pages append to the rows already held.
        if (currentTeamPage == 1) {
            matchRankingAgainstList.clear();
        }
        if (isRefresh) {
            isRefresh = false;
            initAdapter();
        }
        // The adapter gets the selected item's name mode and join_type on every reply, since one
        // adapter class serves items with different values.
        matchRankingAgainstAdapter.setNameMode(data.get(currentMathItemPos).getName_mode());
        matchRankingAgainstAdapter.setmMatch_category(join_type);
        // A header row with rank and player columns is put in front of the first rows only while
        // the flat list is empty. An empty first page shows ll_no_data and returns without
        // touching the adapter.
        if (ListUtils.isEmpty(matchRankingAgainstList)) {
            if (ListUtils.isEmpty(responseObj)) {

                ll_no_data.setVisibility(View.VISIBLE);
                return;
            } else {
                ll_no_data.setVisibility(View.GONE);
                //在数据前加个标题
                MatchRankingAgainstListBean.ResponseObjBean responseObjBean = new MatchRankingAgainstListBean.ResponseObjBean();
                responseObjBean.setRanking_index("排名");
                responseObjBean.setRanking_users("选手");
                matchRankingAgainstList.add(responseObjBean);
            }

        }
        // An empty later page ends here; isloadmore is reset and onLoadMoreEnd is called.
        if (ListUtils.isEmpty(responseObj)) {
            if (isloadmore) {
                onLoadMoreEnd();
                isloadmore = false;
            }

            return;
        }
        // Example: a first page of 10 rows gives a flat list of 11, the header plus 10, which
        // becomes the one group of the outer list and is set as new data.
        matchRankingAgainstList.addAll(responseObj);
        matchRankingAgainstListArrayList.clear();
        matchRankingAgainstListArrayList.add(matchRankingAgainstList);
        matchRankingAgainstAdapter.setNewData(matchRankingAgainstListArrayList);

        // A full page of 15 rows leaves load-more open; fewer rows, such as 9, mark the end so no
        // further page is asked for.
        if (ListUtils.isEmpty(responseObj) || responseObj.size() < 15) {
            matchRankingAgainstAdapter.loadMoreEnd();

        } else {
            matchRankingAgainstAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetNormalRankingList(List<MatchRankingNormalListBean.ResponseObjBean> responseObj, String match_item_id, int pageflag) {

        // Same guard against replies for an item that is no longer selected.
        if (!data.get(currentMathItemPos).getMatch_item_id().equals(match_item_id)) {
            return;
        }
        if (currentTeamPage == 1) {
            matchRankingNormalList.clear();
        }
        if (isRefresh) {
            isRefresh = false;
            initAdapter();
        }
        // Checked after the page-1 clear and any refresh rebuild. Example: a refresh rebuild
        // resets pageFlag to 1, so the refreshed reply tagged 1 passes and pageFlag becomes 2.
        if (pageFlag != pageflag) {
            return;
        } else {
            pageFlag++;
        }
        matchRankingNormalAdapter.setmMatch_category(join_type);
        matchRankingNormalAdapter.setNameMode(data.get(currentMathItemPos).getName_mode());
        // On an empty first page, isSearch decides which empty panel to show. Otherwise a header
        // is added with rank, team, player, score (with the item's unit in brackets) and
        // extra-time rank.
        if (ListUtils.isEmpty(matchRankingNormalList)) {
            if (ListUtils.isEmpty(responseObj)) {
                if (isSearch) {
                    ll_no_data.setVisibility(View.GONE);
                    ll_no_data_search.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_data_search.setVisibility(View.GONE);
                }

                return;
            } else {
                ll_no_data_search.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.GONE);
                //在数据前加个标题
                MatchRankingNormalListBean.ResponseObjBean responseObjBean = new MatchRankingNormalListBean.ResponseObjBean();
                responseObjBean.setRanking_index("排名");
                responseObjBean.setRanking_team("团队");
                responseObjBean.setRanking_users("选手");
                responseObjBean.setRanking_score("成绩（" + data.get(currentMathItemPos).getUnit() + ')');
                responseObjBean.setRanking_extra_time_index("加时排名");
                matchRankingNormalList.add(responseObjBean);
            }
        }
        matchRankingNormalList.addAll(responseObj);
        matchRankingNormalListArrayList.clear();
        matchRankingNormalListArrayList.add(matchRankingNormalList);
        // The whole flat list is handed over again as a single group, so earlier pages stay
        // visible after new rows are appended.
        matchRankingNormalAdapter.setNewData(matchRankingNormalListArrayList);
        if (ListUtils.isEmpty(responseObj) || responseObj.size() < 15) {
            matchRankingNormalAdapter.loadMoreEnd();

        } else {
            matchRankingNormalAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetOtherRankingList(List<MatchRankingOtherListBean.ResponseObjBean> responseObj, String match_item_id) {
        // Same guard against replies for an item that is no longer selected.
        if (!data.get(currentMathItemPos).getMatch_item_id().equals(match_item_id)) {
            return;
        }
        if (currentTeamPage == 1) {
            matchRankingOtherList.clear();
        }
        if (isRefresh) {
            isRefresh = false;
            initAdapter();
        }

        // On an empty first page, isSearch decides which empty panel to show; otherwise the header
        // row has rank, player and phone columns.
        if (ListUtils.isEmpty(matchRankingOtherList)) {
            if (ListUtils.isEmpty(responseObj)) {
                if (isSearch) {
                    ll_no_data.setVisibility(View.GONE);
                    ll_no_data_search.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_data_search.setVisibility(View.GONE);
                }
                return;
            } else {

                ll_no_data_search.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.GONE);
                //在数据前加个标题
                MatchRankingOtherListBean.ResponseObjBean responseObjBean = new MatchRankingOtherListBean.ResponseObjBean();
                responseObjBean.setRanking_index("排名");
                responseObjBean.setRanking_users("选手");
                responseObjBean.setRanking_phone("手机号");
                matchRankingOtherList.add(responseObjBean);
            }

        }
        matchRankingOtherList.addAll(responseObj);
        matchRankingOtherListArrayList.clear();
        matchRankingOtherListArrayList.add(matchRankingOtherList);
        matchRankingOtherAdapter.setNewData(matchRankingOtherListArrayList);
        // Same 15-row rule as the other lists for ending load-more.
        if (ListUtils.isEmpty(responseObj) || responseObj.size() < 15) {
            matchRankingOtherAdapter.loadMoreEnd();

        } else {
            matchRankingOtherAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetMarathonRankingList(List<MatchRankingMarathonListBean.ResponseObjBean> responseObj, String match_item_id) {
        if (!data.get(currentMathItemPos).getMatch_item_id().equals(match_item_id)) {
            return;
        }
        // The rebuild happens before the page-1 header is added, so the header is kept.
        if (isRefresh) {
            isRefresh = false;
            initAdapter();
        }
        // Page 1 clears the rows and, when there are results, adds a header with rank, player,
        // phone and score columns. An empty first page shows the matching empty panel but still
        // passes the list on to the adapter below.
        if (currentTeamPage == 1) {
            matchRankingMarathonList.clear();
            if (responseObj != null && responseObj.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
                ll_no_data_search.setVisibility(View.GONE);
                //在数据前加个标题
                MatchRankingMarathonListBean.ResponseObjBean responseObjBean = new MatchRankingMarathonListBean.ResponseObjBean();
                responseObjBean.setRanking_index("排名");
                responseObjBean.setRanking_user("选手");
                responseObjBean.setRanking_phone("手机号");
                responseObjBean.setRanking_score("成绩");

                matchRankingMarathonList.add(responseObjBean);
            } else {
                if (isSearch) {
                    ll_no_data.setVisibility(View.GONE);
                    ll_no_data_search.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_data_search.setVisibility(View.GONE);
                }
            }
        }
        matchRankingMarathonList.addAll(responseObj);
        matchRankingMarathonListArrayList.clear();
        matchRankingMarathonListArrayList.add(matchRankingMarathonList);

        // Page 1 hands over one group; later pages hand over the row list plus an extra empty
        // group, so the outer list has two elements from page 2 on.
        if (currentTeamPage == 1) {
            matchRankingMarathonAdapter.setNewData(matchRankingMarathonListArrayList);
        } else {
            ArrayList<MatchRankingMarathonListBean.ResponseObjBean> responseObjBeans = new ArrayList<>();
            matchRankingMarathonListArrayList.add(responseObjBeans);
            matchRankingMarathonAdapter.setNewData(matchRankingMarathonListArrayList);

        }
        // A page shorter than 15 rows, such as the last 4 results, ends load-more, while a full
        // page keeps it open.
        if (ListUtils.isEmpty(responseObj) || responseObj.size() < 15) {
            matchRankingMarathonAdapter.loadMoreEnd();

        } else {
            matchRankingMarathonAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onGetMarathonRankingSuccess(MatchRankingHtmlBean matchRankingHtmlBean) {
        // Non-empty HTML is passed as is, with UTF-8 given as the encoding argument. Empty
        // content shows the empty-WebView placeholder.
        if (!TextUtils.isEmpty(matchRankingHtmlBean.getResponseObj().getRank_info())) {
            wv_ranking.loadDataWithBaseURL(null, matchRankingHtmlBean.getResponseObj().getRank_info(),
                    "text/html", "UTF-8", null);
        } else {
            ll_empty_webview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setItemsList(List<MatchItemBean.ResponseObjBean> data) {
        // On a non-empty list, the tabs are built and the first ranking request is sent, then the
        // adapter and the search bar are set up for the selected item.
        this.data = data;
        if (data != null && data.size() > 0) {
            initHorizontalView(data);
            initAdapter();
            initSearchLayout();
        } else {
            // For an empty or null list, the tabs are removed and the no-data panel is shown; the
            // list adapter is left as it was.
            matchContainer.removeAllViews();
            ll_no_data.setVisibility(View.VISIBLE);
            ll_no_data_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreFail() {
        // The failed page's number is rolled back, so a tap on the failed footer asks for it again.
        if (currentTeamPage > 1) {
            currentTeamPage--;
        }
        // MATCH_TYPE[3] and "customize" codes route to the marathon adapter, as in the other
        // methods.
        if (match_type.equals(Constants.MATCH_TYPE[3]) || "customize".equals(match_type_code)) {
            matchRankingMarathonAdapter.loadMoreFail();
        } else {

            // The remaining branches follow match_system and the item type as in initAdapter, so
            // the adapter that made the failed request shows the failed state.
            if (data.get(currentMathItemPos).getMatch_system().equals("4")) {
                matchRankingOtherAdapter.loadMoreFail();
            } else {
                if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                    matchRankingAgainstAdapter.loadMoreFail();
                } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                    matchRankingNormalAdapter.loadMoreFail();
                }

            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list is scrolled to its end. The page number is raised
        // first so every request below asks for the next page. Example: after page 1 it asks for
        // page 2 with 15 rows, and if that fails, onLoadMoreFail puts the number back to 1.
        KLog.e("MARK", "onLoadMoreRequested()");
        isloadmore = true;
        currentTeamPage++;
        // This if has no braces, so the whole if-else chain that follows is its body and no
        // request is sent while the presenter is null.
        if (mPresenter != null)

            if (match_type.equals(Constants.MATCH_TYPE[3]) || "customize".equals(match_type_code)) {
                // The photo_news branch always asks for page 1 through the six-argument call,
                // whatever currentTeamPage holds.
                if ("photo_news".equals(ranking_list_style)) {
                    mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", 1, 15, "");
                } else if ("excel".equals(ranking_list_style)) {
                    // In search mode the keyword is read again from the field, so later pages use
                    // the text as it is at that moment.
                    if (isSearch) {
                        mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), search_edit_txt.getText().toString().trim(), currentTeamPage, 15);
                    } else {
                        mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", currentTeamPage, 15);
                    }
                }
            } else {
                if (data.get(currentMathItemPos).getMatch_system().equals("4")) {
                    mPresenter.getOtherRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), currentTeamPage, 15);
                } else {
                    if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                        mPresenter.getAgainstRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), currentTeamPage, 15);
                    } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                        if (isSearch) {
                            mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), search_edit_txt.getText().toString().trim(), currentTeamPage, 15);
                        } else {
                            mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", currentTeamPage, 15);
                        }
                    }
                }
            }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, the method returns at once and starts no request.
        if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        // Page 1 together with isRefresh sends the delayed reply through the page-1 and rebuild
        // path of the callbacks.
        currentTeamPage = 1;
        if (match_type.equals(Constants.MATCH_TYPE[3]) || "customize".equals(match_type_code)) {
            isRefresh = true;
            // The request is posted with a 500 ms delay. isRefresh is set only in the branches
            // that post one, so an item type other than "1" or "2" triggers nothing.
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    if (isSearch) {
                        mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), search_edit_txt.getText().toString().trim(), currentTeamPage, 15);
                    } else {
                        mPresenter.getMarathonRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", currentTeamPage, 15);
                    }
                }
            }, 500);
        } else {
            if (data.get(currentMathItemPos).getMatch_system().equals("4")) {
                isRefresh = true;
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getOtherRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), currentTeamPage, 15);
                    }
                }, 500);
            } else {
                if (data.get(currentMathItemPos).getMatch_item_type().equals("1")) {
                    isRefresh = true;
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.getAgainstRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), currentTeamPage, 15);
                        }
                    }, 500);
                } else if (data.get(currentMathItemPos).getMatch_item_type().equals("2")) {
                    isRefresh = true;
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            if (isSearch) {
                                mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), search_edit_txt.getText().toString().trim(), currentTeamPage, 15);
                            } else {
                                mPresenter.getNormalRankingList(match_id, data.get(currentMathItemPos).getMatch_item_id(), "", currentTeamPage, 15);
                            }
                        }
                    }, 500);
                }
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false asks the refresh layout not to start its own load-more; paging comes
        // through the adapters' calls to onLoadMoreRequested.
        return false;
    }

    /**
     * Presenter errors cause no visible change in this fragment.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    /**
     * Called by the against callback on an empty later page; it has no effect here.
     */
    @Override
    public void onLoadMoreEnd() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports page start and end to the analytics agent under the name that
        // Constants.STATISTICS_ROLE maps to this class's simple name; a class without a mapping is
        // not reported.
        super.setUserVisibleHint(isVisibleToUser);
        String SimpleName = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(SimpleName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(SimpleName));
            }
        }
    }

    @Override
    public boolean isItemFragment() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        // Layout holding every view bound by the fields above.
        return R.layout.fragment_match_ranking_layout;
    }
}
