/*
 * Shows a paged, pull-to-refresh list of tickets fetched through the presenter, filtered by an
 * order state picked from a dropdown popup and by a keyword typed in the search box. Every request
 * (first load, state pick, search, cancel, refresh, retry, load-more) calls getEnterTicket with
 * state, keyword, page and a page size of 15. onGetVenuesEnterTicketSuccess replaces the rows when
 * page is 1 and appends them otherwise. The shared page counter is set before each request and
 * stepped back on failure, and the tv_search label records whether a search is active.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.fendaria.sport.model.response.VenuesEnterTicketBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.VenuesEnterTicketAdapter;
import com.fendaria.sport.ui.adapter.VenuesOrderStatusAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesEnterTicketPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesEnterTicketView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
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

public class VenuesEnterTicketActivity extends BaseActivity<VenuesEnterTicketPresenter> implements
        IVenuesEnterTicketView,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_venues_enter_ticket)
    RecyclerView rv_venues_enter_ticket;

    @BindView(R.id.title_back)
    ImageView title_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.brl_venues_enter_ticket)
    BGARefreshLayout brl_venues_enter_ticket;

    @BindView(R.id.iv_type_status)
    ImageView iv_type_status;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.ll_venues_enter_ticket_empty)
    LinearLayout ll_venues_enter_ticket_empty;

    @BindView(R.id.tv_venues_type)
    TextView tv_venues_type;

    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Built in initData over the data list; item clicks read the ticket id and name from the
     * adapter's current rows.
     */
    private VenuesEnterTicketAdapter venuesEnterTicketAdapter;

    private VenuesOrderStatusAdapter venuesOrderStatusAdapter;

    private EasyPopup ep_venues_order_status;

    /**
     * Order-state options filled by initTab from a bundled JSON asset; a pick clears every
     * selected flag and sets one, so only one row is highlighted.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    private List<VenuesEnterTicketBean.ResponseObjBean> data = new ArrayList<>();

    /**
     * 1-based page of the latest request: reset to 1 for any fresh query, raised by load-more,
     * lowered by onRequestFailed. Example: a failed request for page 3 sets it back to 2, so the
     * next load-more asks for page 3 again.
     */
    private int page = 1;

    /**
     * Id of the chosen state, 0 until a pick. A value of 0 is sent as an empty string, any other
     * value as its decimal text.
     */
    private int order_state;

    @Override
    protected VenuesEnterTicketPresenter createPresenter() {
        return new VenuesEnterTicketPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_enter_ticket;
    }

    @Override
    public void initData() {
        super.initData();
        // The first request below carries no state and no keyword, asks for page 1 with 15 rows,
        // and the loading view stays up until a callback.
        venuesEnterTicketAdapter = new VenuesEnterTicketAdapter(data);
        rv_venues_enter_ticket.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_enter_ticket.setAdapter(venuesEnterTicketAdapter);
        venuesEnterTicketAdapter.setOnLoadMoreListener(this,rv_venues_enter_ticket);
        loading.setOnRetryClickListener(this);
        loading.showLoading();
        mPresenter.getEnterTicket("","",page,15);
        // Uses getData at the tapped position, so rows appended by later pages resolve to their
        // own ticket_id and ticket_name.
        venuesEnterTicketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(VenuesEnterTicketActivity.this, VenuesEnterTicketOrderActivity.class);
                intent.putExtra("ticket_id",venuesEnterTicketAdapter.getData().get(position).getTicket_id());
                intent.putExtra("ticket_name",venuesEnterTicketAdapter.getData().get(position).getTicket_name());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initTab();
        title_back.setVisibility(View.VISIBLE);
        title.setText("优惠券");
        loading.setOnRetryClickListener(this);
        // Inflated with no parent; tapping the v_mask view closes the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_venues_order_type, null);
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_venues_order_status.dismiss();
            }
        });
        RecyclerView rv_venues_type = contentView.findViewById(R.id.rv_venues_type);



        venuesOrderStatusAdapter = new VenuesOrderStatusAdapter(states);
        venuesOrderStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the picked one, then resets page to 1 so the
                // reply replaces the list; the current keyword is kept.
                for (int i = 0; i < states.size(); i++) {
                    states.get(i).setSelected(false);
                }
                order_state = states.get(position).getId();
                tv_venues_type.setText(states.get(position).getTitle());
                states.get(position).setSelected(true);
                venuesOrderStatusAdapter.notifyDataSetChanged();
                ep_venues_order_status.dismiss();
                page = 1;
                mPresenter.getEnterTicket(order_state == 0 ? "": String.valueOf(order_state),et_search.getText().toString().trim(),page,15);
            }
        });
        rv_venues_type.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_type.setAdapter(venuesOrderStatusAdapter);
        // Full-width popup that wraps its height, takes focus, closes on an outside touch and
        // leaves the background undimmed.
        ep_venues_order_status = EasyPopup.create().setContentView(contentView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();
        // Any dismissal (mask tap, outside touch, pick or second tap on the bar) puts back the
        // unselected arrow that onClick swapped out when showing.
        ep_venues_order_status.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    /**
     * Reads assets/orderState.json through the class loader into one string with line breaks
     * dropped, then turns each entry of the venuesEnterTicketState array into a bean from its name
     * and id. IO and JSON errors are only printed, so states keeps whatever entries were added
     * before the failure.
     */
    private void initTab() {
        try {
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder result = new StringBuilder();
            String line = null;
            while((line = bufReader.readLine()) != null){
                result.append(line);
            }
            inputStream.close();
            bufReader.close();
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("venuesEnterTicketState");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    CommonOrderStateBean state = new CommonOrderStateBean();
                    state.setTitle(json.getString("name"));
                    state.setId(json.getInt("id"));
                    states.add(state);
                }
                // Preselects the first option so the popup opens with one row highlighted.
                if (states != null && states.size() > 0) {
                    states.get(0).setSelected(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_back,R.id.ll_enter_ticket_status,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_enter_ticket_status:
                // A tap on the state bar while the popup shows closes it; otherwise the popup
                // drops below rl_venues_status and the arrow switches to the selected icon.
                if (ep_venues_order_status.isShowing() && ep_venues_order_status != null) {
                    ep_venues_order_status.dismiss();
                    return;
                }
                ep_venues_order_status.showAsDropDown(findViewById(R.id.rl_venues_status),0,0);
                iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                break;
            case R.id.tv_search:
                // The tv_search label doubles as the search on/off state and is also read in
                // onGetVenuesEnterTicketSuccess. It flips to "取消" only when a search is sent; an
                // empty box only shows a toast.
                if (tv_search.getText().toString().equals("搜索")){
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                        tv_search.setText("取消");
                        page = 1;
                        mPresenter.getEnterTicket(order_state != 0 ? String.valueOf(order_state) : "",et_search.getText().toString().trim(),page,15);
                    }else {
                        UIUtils.showToast("请输入优惠券名称！");
                    }
                }else {
                    // The box is cleared before the request is built, so this request carries an
                    // empty keyword.
                    tv_search.setText("搜索");
                    et_search.setText("");
                    page = 1;
                    mPresenter.getEnterTicket(order_state != 0 ? String.valueOf(order_state) : "",et_search.getText().toString().trim(),page,15);
                }
                // The keyboard is hidden after either branch, including the empty-box toast.
                QMUIKeyboardHelper.hideKeyboard(tv_search);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if it fails, onRequestFailed lowers it again.
        page++;
        mPresenter.getEnterTicket(order_state == 0 ? "": String.valueOf(order_state),et_search.getText().toString().trim(),page, 15);
    }

    @Override
    public void onError(String msg) {
        onRequestFailed();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int status) {
        // The retry from the loading view refetches page 1 with the current state but an empty
        // keyword, while the search box keeps its text and label.
        page = 1;
        mPresenter.getEnterTicket(order_state == 0 ? "": String.valueOf(order_state),"",page,15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        // Pull-down refresh sends the keyword the search box holds, as load-more does.
        mPresenter.getEnterTicket(order_state == 0 ? "": String.valueOf(order_state), et_search.getText().toString().trim(),page,15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false leaves the refresh layout's own loading-more off; paging runs through
        // the adapter's load-more listener.
        return false;
    }

    @Override
    public void onGetVenuesEnterTicketSuccess(VenuesEnterTicketBean venuesEnterTicket) {
        loading.showSuccess();
        brl_venues_enter_ticket.endRefreshing();
        tv_total.setText(venuesEnterTicket.getCount());
        // Page 1 replaces the rows and later pages append.
        if (page == 1) {
            venuesEnterTicketAdapter.setNewData(venuesEnterTicket.getResponseObj());
        } else {
            venuesEnterTicketAdapter.addData(venuesEnterTicket.getResponseObj());
        }

        // Fewer than 15 rows, or none, marks the end so the adapter stops asking. With 40 tickets
        // the pages return 15, 15 and 10 and the end comes after page 3; with 30, page 3 returns
        // none and ends it.
        if (ListUtils.isEmpty(venuesEnterTicket.getResponseObj()) || venuesEnterTicket.getResponseObj().size() < 15) {
            venuesEnterTicketAdapter.loadMoreEnd();
        } else {
            venuesEnterTicketAdapter.loadMoreComplete();
        }

        // With no rows the list is hidden: with no active search the loading view shows no data,
        // and during a search the empty-search layout is shown.
        if (venuesEnterTicketAdapter.getData().size() <= 0) {
            brl_venues_enter_ticket.setVisibility(View.GONE);
            if (tv_search.getText().toString().equals("搜索")) {
                ll_venues_enter_ticket_empty.setVisibility(View.GONE);
                loading.showNoData();
            }else if (tv_search.getText().toString().equals("取消")){
                ll_venues_enter_ticket_empty.setVisibility(View.VISIBLE);
            }
        } else {
            brl_venues_enter_ticket.setVisibility(View.VISIBLE);
            ll_venues_enter_ticket_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDataFailed() {
        onRequestFailed();
    }

    @Override
    public void onError() {
        // Unlike the other failure callbacks, this one calls showSuccess on the loading view
        // first.
        loading.showSuccess();
        onRequestFailed();
    }

    /**
     * Stops the refresh spinner. For pages past 1 it steps page back and marks load-more failed so
     * the adapter can retry; a failed page 1 leaves the list and page as they are.
     */
    private void onRequestFailed() {
        brl_venues_enter_ticket.endRefreshing();
        if (page > 1) {
            page--;
            venuesEnterTicketAdapter.loadMoreFail();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        brl_venues_enter_ticket.setDelegate(this);
        brl_venues_enter_ticket.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_venues_enter_ticket.setRefreshViewHolder(refreshViewHolder);
    }
}
