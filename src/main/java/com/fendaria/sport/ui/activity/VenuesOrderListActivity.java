/*
 * Shows a venue's orders as a paged list of 15 rows per request, filtered by an order status and
 * optionally by an order number. The status choices are read from a JSON asset into a popup list.
 * The text of the search button records the mode: "搜索" means no active search and "取消" means a
 * search is applied. currentKeyword reads that mode so that paging, refresh and retry requests
 * repeat the same search. Every request goes through the presenter with the shared page field.
 * Results come back to onGetVenuesOrderSuccess, which replaces the list on page 1 and appends to
 * it otherwise. It then sets load-more state and chooses between the list, the empty-search layout
 * and the no-data view.
 */
package com.fendaria.sport.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.VenuesOrderListBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.VenuesOrderListAdapter;
import com.fendaria.sport.ui.adapter.VenuesOrderStatusAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesOrderListPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesOrderListView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the refresh delegate, the loading view's retry listener and the adapter's
 * load-more listener, so each entry point re-issues the same presenter query.
 */
public class VenuesOrderListActivity extends BaseActivity<VenuesOrderListPresenter> implements IVenuesOrderListView,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_venues_order_list)
    RecyclerView rv_venues_order_list;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.brl_venues_order_list)
    BGARefreshLayout brl_venues_order_list;
    @BindView(R.id.iv_type_status)
    ImageView iv_type_status;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.ll_venues_order_empty)
    LinearLayout ll_venues_order_empty;
    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * Filled once by initTab and shared by reference with the status popup adapter; each entry's
     * selected flag marks the status currently shown.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    private String sport_type_id;
    private String venue_id;
    private List<VenuesOrderListBean.ResponseObjBean> data = new ArrayList<>();
    private VenuesOrderListAdapter venuesOrderListAdapter;
    /**
     * Id of the chosen status; 0 means no filter and is sent as an empty string. It stays 0 until
     * the user picks a status.
     */
    private int order_state;
    /**
     * One-based page number of the latest request. Fresh queries reset it to 1, load-more raises
     * it, and onError(String) lowers it again. The success handler reads it to decide between
     * replacing and appending, so it must still match the request that answered.
     */
    private int page = 1;
    private EasyPopup ep_venues_order_status;
    private VenuesOrderStatusAdapter venuesOrderStatusAdapter;

    @Override
    protected VenuesOrderListPresenter createPresenter() {
        return new VenuesOrderListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_order_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Extras may be null if the caller did not set them; they are passed to the presenter
        // unchanged.
        sport_type_id = getIntent().getStringExtra("sport_type_id");
        venue_id = getIntent().getStringExtra("venue_id");
        venuesOrderListAdapter = new VenuesOrderListAdapter(data);
        rv_venues_order_list.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_order_list.setAdapter(venuesOrderListAdapter);
        // Registers with the RecyclerView so that the adapter calls onLoadMoreRequested when the
        // user scrolls near the end of the list.
        venuesOrderListAdapter.setOnLoadMoreListener(this, rv_venues_order_list);
        // The first load has no status and no search term: page 1 with 15 rows.
        mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, "", "",
                page, 15);
    }

    @Override
    public void initView() {
        super.initView();
        // Fills states before the status adapter is built over that same list, so the popup opens
        // with the parsed entries and the first one selected.
        initTab();
        title_back.setVisibility(View.VISIBLE);
        title.setText(getIntent().getStringExtra("venuesName"));
        loading.setOnRetryClickListener(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_venues_order_type, null);
        // The mask view covers the area around the list, so tapping it closes the popup without
        // changing the filter.
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_venues_order_status.dismiss();
            }
        });
        RecyclerView rv_venues_type = (RecyclerView) contentView.findViewById(R.id.rv_venues_type);
        venuesOrderStatusAdapter = new VenuesOrderStatusAdapter(states);
        venuesOrderStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first so that only the tapped entry stays marked as
                // selected.
                for (int i = 0; i < states.size(); i++) {
                    states.get(i).setSelected(false);
                }
                order_state = states.get(position).getId();
                tv_order_status.setText(states.get(position).getTitle());
                states.get(position).setSelected(true);
                venuesOrderStatusAdapter.notifyDataSetChanged();
                // A new status restarts at page 1. The active search term is kept, so the result
                // lists the searched orders with that status.
                page = 1;
                // Example: picking a status with id 3 sends "3". Picking the entry with id 0 sends
                // "" and so removes the status filter.
                mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, order_state == 0 ? "" : String.valueOf(order_state), currentKeyword(),
                        page, 15);
                ep_venues_order_status.dismiss();
            }
        });
        rv_venues_type.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_type.setAdapter(venuesOrderStatusAdapter);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants: the popup is full
        // width and as tall as its content.
        ep_venues_order_status =
                EasyPopup.create()
                        .setContentView(contentView, -1, -2)
                        //设置动画
                        .setAnimationStyle(android.R.style.Animation_InputMethod)
                        .setFocusAndOutsideEnable(true)
                        .setBackgroundDimEnable(false)
                        .apply();
        // Every way of closing the popup (mask tap, outside touch, toggle or item pick) resets the
        // arrow icon here.
        ep_venues_order_status.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    private void initTab() {
        try {
            // The asset is read through the class loader with an "assets/" path prefix. Lines are
            // joined without separators, which still gives valid JSON. The expected shape is an
            // object with a "venuesOrderState" array of items that have "name" and "id".
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream("assets/" + "orderState.json");
            // InputStreamReader without a charset uses the platform default encoding.
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
            inputStream.close();
            bufReader.close();
            try {
                JSONObject object = new JSONObject(sb.toString());
                JSONArray ja = object.getJSONArray("venuesOrderState");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jsonObject = ja.getJSONObject(i);
                    CommonOrderStateBean commonOrderStateBean = new CommonOrderStateBean();
                    commonOrderStateBean.setTitle(jsonObject.getString("name"));
                    commonOrderStateBean.setId(jsonObject.getInt("id"));
                    states.add(commonOrderStateBean);
                }
                // Marks the first entry so that the popup shows a default choice; order_state is
                // not taken from it and stays 0.
                if (states != null && states.size() > 0) {
                    states.get(0).setSelected(true);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_back, R.id.ll_venues_status, R.id.tv_search})
    public void onClick(View view) {
        // Handles the back button, the status bar that opens and closes the popup, and the search
        // button.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_venues_status:
                // Tapping the status bar toggles the popup: it closes it when it is open and
                // otherwise opens it with the arrow icon shown as active.
                if (ep_venues_order_status != null && ep_venues_order_status.isShowing()) {
                    ep_venues_order_status.dismiss();
                } else {
                    // Anchors the popup directly below rl_venues_status with no offset.
                    ep_venues_order_status.showAsDropDown(findViewById(R.id.rl_venues_status), 0, 0);
                    iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.tv_search:
                //收起软键盘
                QMUIKeyboardHelper.hideKeyboard(tv_search);
                // The button label is the mode flag: in "搜索" mode a tap tries to search, and in
                // "取消" mode a tap clears the search.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        page = 1;
                        // A term is sent only if RegexUtils.isNumeric accepts it; otherwise a
                        // toast is shown and no request is made.
                        if (RegexUtils.isNumeric(et_search.getText().toString().trim())) {
                            page = 1;
                            mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, order_state == 0 ? "" : String.valueOf(order_state),
                                    et_search.getText().toString().trim(), page, 15);
                            // The label changes as soon as the request is sent. This lets the
                            // success handler and currentKeyword treat the term as active for
                            // later pages.
                            tv_search.setText("取消");
                        } else {
                            UIUtils.showToast("请输入正确订单编号！");
                        }
                    } else {
                        UIUtils.showToast("请输入正确订单编号！");
                    }
                } else {
                    // The text is cleared first, so the request below sends an empty search term.
                    // The selected status filter is kept.
                    tv_search.setText("搜索");
                    et_search.setText("");
                    page = 1;
                    mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, order_state == 0 ? "" : String.valueOf(order_state),
                            et_search.getText().toString().trim(), page, 15);
                }
                break;
        }
    }

    @Override
    public void onGetVenuesOrderSuccess(VenuesOrderListBean venuesOrderListBean) {
        // A success also ends any pull-to-refresh spinner and replaces the loading view's state.
        loading.showSuccess();
        brl_venues_order_list.endRefreshing();
        tv_total.setText(venuesOrderListBean.getCount());
        // Example: a response to page 1 replaces the whole list, and a response to page 3 is
        // appended after the rows already shown.
        if (page == 1) {
            venuesOrderListAdapter.setNewData(venuesOrderListBean.getResponseObj());
        } else {
            venuesOrderListAdapter.addData(venuesOrderListBean.getResponseObj());
        }
        // A page with fewer than 15 rows (for example 9) or none ends load-more. A full page of 15
        // allows one more request, which may come back empty and end it then.
        if (ListUtils.isEmpty(venuesOrderListBean.getResponseObj()) ||
                venuesOrderListBean.getResponseObj().size() < 15) {
            venuesOrderListAdapter.loadMoreEnd();
        } else {
            venuesOrderListAdapter.loadMoreComplete();
        }
        // When the list is empty the refresh layout is hidden. Without a search, the loading view
        // shows its no-data state. With a search, the empty-search layout is shown instead.
        if (venuesOrderListAdapter.getData().size() <= 0) {
            brl_venues_order_list.setVisibility(View.GONE);
            if (tv_search.getText().toString().equals("搜索")) {
                ll_venues_order_empty.setVisibility(View.GONE);
                loading.showNoData();
            } else if (tv_search.getText().toString().equals("取消")) {
                ll_venues_order_empty.setVisibility(View.VISIBLE);
            }
        } else {
            ll_venues_order_empty.setVisibility(View.GONE);
            brl_venues_order_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFailed() {
        // Unlike onError(String), this leaves page unchanged and replaces the screen with the
        // failure state.
        brl_venues_order_list.endRefreshing();
        loading.showGetDataFailed();
    }

    @Override
    public void onError(String msg) {
        brl_venues_order_list.endRefreshing();
        UIUtils.showToast(msg);
        // A failed later page moves page back, so the next load-more asks for the same page again.
        // A failed page 1 leaves the current list in place.
        if (page > 1) {
            page--;
            venuesOrderListAdapter.loadMoreFail();
        }
    }

    private String currentKeyword() {
        // Returns the typed text only in search mode. Example: with "123" typed but the label
        // still "搜索", it returns "", so a search that was not submitted is never sent.
        return "取消".equals(tv_search.getText().toString()) ? et_search.getText().toString().trim() : "";
    }

    @Override
    public void onError() {
        brl_venues_order_list.endRefreshing();
        // Shows the timeout state without moving page back, unlike onError(String).
        loading.showNetTimeout();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request. If the request fails, onError(String) lowers it
        // again.
        page++;
        mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, order_state == 0 ? "" : String.valueOf(order_state),
                currentKeyword(), page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int visibility) {
        // A retry from the loading view reloads page 1 with the current status and search term.
        page = 1;
        mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, order_state == 0 ? "" : String.valueOf(order_state),
                currentKeyword(), page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads from page 1 and keeps the current status and search term.
        page = 1;
        mPresenter.getVenueFieldOrderList(sport_type_id, venue_id, order_state == 0 ? "" : String.valueOf(order_state),
                currentKeyword(), page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more, so paging only happens
        // through the adapter's onLoadMoreRequested.
        return false;
    }
}
