/*
 * Runs a search screen with a text box, a saved search-history panel and a tabbed result pager
 * whose tabs come from a bundled JSON asset. initData reads the tabs into states before it builds
 * the pager adapter and the title indicator. The history chips are rebuilt from the stored
 * "SearchContent" list at start, after clearing and on cancel. The text of tv_search doubles as a
 * mode flag: "搜索" means the next tap searches, and any other text means the tap cancels and
 * returns to the history. searchContent records the query, then either creates one SearchFragment
 * per tab on the first search or, once they exist, posts a sticky SearchEvent with the query and
 * the current tab id; page swipes post the same event.
 */
package com.fendaria.sport.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.SearchEvent;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.VenuesBean;
import com.fendaria.sport.ui.adapter.SearchPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.SearchFragment;
import com.fendaria.sport.ui.presenter.IndexSearchPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponPagerSearchTitleView;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IIndexSearchView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.FlowLayout;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the listener interfaces implemented here, only the view callbacks onError and onGetDataFailed
 * do anything; the refresh, load-more and no-data callbacks are empty or return false.
 */
public class HomeSearchActivity extends BaseActivity<IndexSearchPresenter> implements IIndexSearchView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.brl_search)
    BGARefreshLayout brl_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.search_indicator)
    MagicIndicator searchIndicator;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;
    @BindView(R.id.search_history)
    FlowLayout searchLayout;
    @BindView(R.id.ll_search_history_layout)
    LinearLayout searchHistoryLayout;
    @BindView(R.id.fl_search_layout)
    FrameLayout searchResultLayout;
    @BindView(R.id.clear_history)
    TextView clearHistory;
    private SearchPagerAdapter searchPagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Pager pages, one SearchFragment per tab; it stays empty until the first search, and its size
     * decides whether searchContent creates fragments or posts an event.
     */
    private List<BaseFragment> data = new ArrayList<>();
    /**
     * Tabs parsed from the asset by initTab; index i here matches page i of the pager and title i
     * of the indicator.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    /**
     * Holds the most recent clear-history dialog so that its buttons can dismiss it; each tap on
     * clear_history replaces it.
     */
    private Dialog cancelSignDialog;
    /**
     * In-memory copy of the stored history; creatHistoryLayout overwrites it with the stored list,
     * and chip clicks read from it by index.
     */
    private List<String> searchList = new ArrayList<>();
    /**
     * Index of the selected page, updated by onPageSelected and used by searchContent to pick the
     * tab id; it starts at 0 to match the pager's first page.
     */
    private int Curposition = 0;
    private int page = 1;

    @Override
    protected IndexSearchPresenter createPresenter() {
        return new IndexSearchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(HomeSearchActivity.this);
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        //注册EventBus
        EventBus.getDefault().register(this);
        //加载历史记录布局
        creatHistoryLayout();
        // Any edit resets the label to "搜索", so editing after a search turns cancel back into
        // search; this also fires when the code itself calls setText on et_search.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_search.setText("搜索");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds the history chips: it removes the old ones, reloads searchList from storage and
     * adds one single-line TextView, at most 10 ems wide, for each non-empty entry in stored
     * order.
     */
    void creatHistoryLayout() {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 5, 10, 5);
        if (searchLayout != null) {
            searchLayout.removeAllViews();
        }
        //读取存储里面的搜索记录
        searchList = PreUtils.getDataList("SearchContent");
        for (int i = 0; i < searchList.size(); i++) {
            if (!"".equals(searchList.get(i))) {
                final TextView tv = new TextView(this);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(searchList.get(i));
                tv.setMaxEms(10);
                tv.setSingleLine();
                tv.setBackgroundResource(R.drawable.shape_search_history);
                tv.setLayoutParams(params);
                tv.setClickable(true);
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText fires onTextChanged, which sets the label to "搜索"; setting "取消"
                        // right after leaves the button in cancel mode for the search that
                        // follows.
                        et_search.setText(searchList.get(finalI));
                        tv_search.setText("取消");
                        searchContent();
                    }
                });
                searchLayout.addView(tv, params);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // initTab has to fill states before the adapter and the indicator's getCount read it.
        initTab();
        // data is still empty here, so the pager shows no pages until searchContent fills the list
        // and notifies the adapter.
        searchPagerAdapter = new SearchPagerAdapter(data, states, getSupportFragmentManager());
        vpSearch.setAdapter(searchPagerAdapter);
        vpSearch.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Remembers the page and reposts the query with that tab's id as a sticky event,
                // so a subscriber that registers after the post still receives the latest one.
                Curposition = i;
                SearchEvent courseEvent = new SearchEvent(et_search.getText().toString().trim(), states.get(i).getId());
                EventBus.getDefault().postSticky(courseEvent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return states == null ? 0 : states.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CouponPagerSearchTitleView simplePagerTitleView = new CouponPagerSearchTitleView(context);
                simplePagerTitleView.setNormalColor(0xff929292);
                simplePagerTitleView.setSelectedColor(0xff333333);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(states.get(index).getTitle());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the
                        // indicator in step with swipes.
                        vpSearch.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title's content, is drawn with the two given
                // colors and is 3dp tall.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xFFF01E99, 0xFFFF0768);
                indicator.setLineHeight(UIUtils.dip2Px(3));
                return indicator;
            }
        });
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        searchIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(searchIndicator, vpSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen focuses the box and asks for the
        // keyboard again.
        showSoftInputFromWindow(HomeSearchActivity.this, et_search);
    }

    private void initTab() {
        try {
            // Reads the asset through the class loader under the "assets/" path; the file must
            // hold an object whose "searchType" array has entries with a string "name" and an int
            // "id".
            InputStream is = getClass().getClassLoader().getResourceAsStream("assets/" + "orderState.json");
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(is));
            StringBuilder result =  new StringBuilder();
            String line;
            // Lines are joined without separators, which does not change how the JSON parses.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            is.close();
            bufReader.close();
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                JSONArray ordersArray = jsonObject.getJSONArray("searchType");
                // Each entry becomes one tab in file order; if an entry fails to parse, the tabs
                // added before it stay, the rest are skipped and only a stack trace is printed.
                for (int i = 0; i < ordersArray.length(); i++) {
                    jsonObject = ordersArray.getJSONObject(i);
                    CommonOrderStateBean entity = new CommonOrderStateBean();
                    entity.setTitle(jsonObject.getString("name"));
                    entity.setId(jsonObject.getInt("id"));
                    states.add(entity);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a new confirmation dialog on each call; only the yes button clears the
     * history, while the no button and the close area just dismiss it.
     */
    private void creatCancelDialog() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout closeLayout = view.findViewById(R.id.cancel_close_ly);
        TextView tv_message = view.findViewById(R.id.cancel_message);
        TextView tv_content = view.findViewById(R.id.cancel_content);
        TextView tv_yes = view.findViewById(R.id.cancel_sign_yes);
        tv_yes.setText("确定");
        TextView tv_no = view.findViewById(R.id.cancel_sign_no);
        tv_no.setText("取消");
        tv_message.setText("确定清除搜索记录吗？");
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the in-memory list, saves the empty list, then rebuilds the chips, which
                // reloads searchList from storage.
                searchList.clear();
                PreUtils.setDataList("SearchContent", searchList);
                creatHistoryLayout();
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });
        cancelSignDialog = new Dialog(this, R.style.custom_dialog);
        cancelSignDialog.setContentView(view);
        Window window = cancelSignDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed width of 288dp, with the height wrapping the content.
        lp.width = UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancelSignDialog.show();
    }

    @Override
    public void onGetVenuesSuccess(VenuesBean bean) {

    }

    @Override
    public void onError(String data) {
        // A message from the presenter is shown as a toast, while the no-argument onError below
        // switches the loading view to its timeout state.
        UIUtils.showToast(data);
    }

    @Override
    public void onError() {
        loading.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @OnClick({R.id.title_back, R.id.tv_search, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // The label decides the action: in search mode an empty or whitespace-only query
                // only shows a toast; otherwise the label changes to "取消" before the search runs.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (!"".equals(et_search.getText().toString().trim())) {
                        tv_search.setText("取消");
                        searchContent();
                    } else {
                        UIUtils.showToast("请输入搜索内容！");
                    }
                } else {
                    // Cancel mode: clears the box, which also resets the label through the text
                    // watcher, brings back the history panel and rebuilds the chips so the last
                    // query shows up.
                    tv_search.setText("搜索");
                    et_search.setText("");
                    searchHistoryLayout.setVisibility(View.VISIBLE);
                    creatHistoryLayout();
                }
                break;
            case R.id.clear_history:
                creatCancelDialog();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onNoDataAndNoNetClickListener(int state) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Example of the history rule below: with ten saved entries a..j and the query "k", a is
     * dropped and k is appended; a repeated query such as "c" leaves the list and its order
     * unchanged.
     */
    void searchContent() {
        searchHistoryLayout.setVisibility(View.VISIBLE);
        // History holds at most 10 entries, and duplicates of the trimmed query are not added.
        // When the list is full, the oldest entry at index 0 is removed before the new query is appended.
        if (searchList.size() < 10) {
            if (!searchList.contains(et_search.getText().toString().trim())) {
                searchList.add(et_search.getText().toString().trim());
                PreUtils.setDataList("SearchContent", searchList);
            }
        } else {
            if (!searchList.contains(et_search.getText().toString().trim())) {
                searchList.remove(0);
                searchList.add(et_search.getText().toString().trim());
                PreUtils.setDataList("SearchContent", searchList);
            }
        }
        //显示搜索界面布局
        searchHistoryLayout.setVisibility(View.GONE);
        //关闭软键盘
        hideSoftKeyboard(this);
        //执行搜索方法
        page = 1;
        // Once the fragments exist they are not created again; the new query reaches them through
        // a sticky SearchEvent for the selected tab.
        if(data.size()>0){
            SearchEvent courseEvent = new SearchEvent(et_search.getText().toString().trim(), states.get(Curposition).getId());
            EventBus.getDefault().postSticky(courseEvent);
        }else if (CommonUtils.netIsConnected(HomeSearchActivity.this)) {
            if (data.size()==0) {
                for (int i = 0; i < states.size(); i++) {
                    SearchFragment courseFragment = SearchFragment.newInstance(states.get(i).getId(), et_search.getText().toString().trim());
                    data.add(courseFragment);
                }
            }
            searchPagerAdapter.notifyDataSetChanged();
        } else {
            // An offline first search shows the no-network state and creates no pages, so the next
            // search tries again.
            loading.showNoNet();
        }
    }

    /**
     * Hides the keyboard only when some view in the activity has focus; with no focused view it
     * does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Focuses the box, then sets the window's soft-input mode to always visible, so the keyboard
     * is requested through the window state and not through a direct show call.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        Window dialogWindow = activity.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
