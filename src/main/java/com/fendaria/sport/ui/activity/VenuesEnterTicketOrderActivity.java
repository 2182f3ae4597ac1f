/*
 * Shows a paged list of orders for one ticket, filtered by an order state picked in a drop-down
 * popup and by a numeric order number typed into a search box. Every load goes through the
 * presenter's getVenueFieldOrderList with the ticket id, the state (an empty string for 0), the
 * order number, the page and a page size of 15. The presenter answers through the view callbacks
 * below. The fields page, order_state and order_no are shared by every trigger: filter, search,
 * pull-down refresh and retry reset page to 1, load-more raises it, and a failed load-more lowers
 * it again. The state options come from a bundled JSON asset.
 */
package com.fendaria.sport.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendaria.sport.model.response.VenuesEnterTicketOrderBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.VenuesEnterTicketOrderAdapter;
import com.fendaria.sport.ui.adapter.VenuesOrderStatusAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesEnterTicketOrderPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesEnterTicketOrderView;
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

public class VenuesEnterTicketOrderActivity extends BaseActivity<VenuesEnterTicketOrderPresenter> implements IVenuesEnterTicketOrderView, BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_venues_enter_ticket_order_list)
    RecyclerView rv_venues_enter_ticket_order_list;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.brl_venues_enter_ticket_order_list)
    BGARefreshLayout brl_venues_enter_ticket_order_list;
    @BindView(R.id.iv_type_status)
    ImageView iv_type_status;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_venues_order_empty)
    LinearLayout ll_venues_order_empty;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * Options for the status popup, filled by initTab from the JSON asset; the popup adapter is
     * built on this same list, so selection flags set on its items show after
     * notifyDataSetChanged.
     */
    private List<CommonOrderStateBean> states=new ArrayList<>();
    /**
     * Id of the chosen state; while it is 0 it is sent as an empty string, and any other id is
     * sent as its decimal text, e.g. 3 becomes "3".
     */
    private int order_state;
    /**
     * Backing list handed to the order adapter; setNewData and addData in the success callback
     * decide what it holds.
     */
    private List<VenuesEnterTicketOrderBean.ResponseObjBean> data=new ArrayList<>();
    private VenuesEnterTicketOrderAdapter venuesEnterTicketOrderAdapter;
    /**
     * Page last requested; 1 means the next response replaces the list instead of being appended.
     */
    private int page=1;
    private VenuesOrderStatusAdapter venuesOrderStatusAdapter;
    private EasyPopup ep_venues_order_status;
    private String ticket_id;
    /**
     * Order number sent with every request; it is null until a search is made, then the searched
     * digits, then an empty string after cancelling.
     */
    private String order_no;

    @Override
    protected VenuesEnterTicketOrderPresenter createPresenter() {
        return new VenuesEnterTicketOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The translucent status bar and light-mode status bar icons are set before the layout id
        // is handed back.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_enter_ticket_order;
    }

    @Override
    public void initData() {
        super.initData();
        // The ticket id from the launching intent goes with every later request, and the first
        // page is loaded here with the current state and order number.
        ticket_id = getIntent().getStringExtra("ticket_id");
        venuesEnterTicketOrderAdapter=new VenuesEnterTicketOrderAdapter(data);
        rv_venues_enter_ticket_order_list.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_enter_ticket_order_list.setAdapter(venuesEnterTicketOrderAdapter);
        // Scrolling near the end of the list calls onLoadMoreRequested, which is the only paging
        // path because the refresh layout's own load-more is declined.
        venuesEnterTicketOrderAdapter.setOnLoadMoreListener(this,rv_venues_enter_ticket_order_list);
        loading.setOnRetryClickListener(this);
        mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), order_no,page,15);
    }

    @Override
    public void initView() {
        super.initView();
        // initTab must run before the popup adapter is created below, since that adapter is built
        // on the states list it fills.
        initTab();
        title_back.setVisibility(View.VISIBLE);
        title.setText(getIntent().getStringExtra("ticket_name"));
        loading.setOnRetryClickListener(this);
        // The popup content is inflated once; a tap on its mask area closes it, which also resets
        // the arrow icon through the dismiss listener set further down.
        View view= LayoutInflater.from(this).inflate(R.layout.pop_venues_order_type,null);
        view.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ep_venues_order_status.dismiss();
            }
        });
        RecyclerView rvType=view.findViewById(R.id.rv_venues_type);
        venuesOrderStatusAdapter=new VenuesOrderStatusAdapter(states);
        venuesOrderStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one leaves only one option marked;
                // the filter then restarts from page 1 and keeps any order number already
                // searched.
                for (int i = 0; i < states.size(); i++) {
                    states.get(i).setSelected(false);
                }
                order_state=states.get(position).getId();
                tv_order_status.setText(states.get(position).getTitle());
                states.get(position).setSelected(true);
                venuesOrderStatusAdapter.notifyDataSetChanged();
                ep_venues_order_status.dismiss();
                page=1;
                mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), order_no,page,15);
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(venuesOrderStatusAdapter);
        // With focus and outside touches enabled, a tap outside the popup dismisses it; background
        // dimming is off.
        ep_venues_order_status= EasyPopup.create()
                .setContentView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .apply();
        ep_venues_order_status.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    private void initTab() {
        try {
            // Reads the asset as a class-loader resource, joins its lines with no separator and
            // parses the "venuesOrderState" array into id and name pairs. An IO or JSON error is
            // only printed, which leaves states empty or partly filled. When at least one entry
            // was read, the first is marked selected so the popup opens with it highlighted.
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            inputStream.close();
            br.close();
            try {
                JSONObject obj = new JSONObject(builder.toString());
                JSONArray blockerData = obj.getJSONArray("venuesOrderState");
                for (int j = 0; j < blockerData.length(); j++) {
                    JSONObject item = blockerData.getJSONObject(j);
                    CommonOrderStateBean bean = new CommonOrderStateBean();
                    bean.setTitle(item.getString("name"));
                    bean.setId(item.getInt("id"));
                    states.add(bean);
                }
                if (states !=null && states.size()>0){
                    states.get(0).setSelected(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Handles the back arrow, the search label and the status row; the generated binding class
     * wires all three here.
     */
    @OnClick({R.id.title_back,R.id.ll_venues_status,R.id.tv_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_search:
                // The label text doubles as the search mode: while it reads "搜索" a tap runs a
                // search, otherwise the tap cancels it.
                if (tv_search.getText().toString().equals("搜索")){
                    // The label switches only when a search is sent; rejected input keeps "搜索".
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                        // Input must be non-empty after trimming and pass RegexUtils.isNumeric;
                        // both failures show the same toast and send no request.
                        if (RegexUtils.isNumeric(et_search.getText().toString().trim())){
                            tv_search.setText("取消");
                            page=1;
                            order_no=et_search.getText().toString().trim();
                            mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), et_search.getText().toString().trim(),page,15);
                        }else {
                            UIUtils.showToast("请输入正确订单编号！");
                        }
                    }else {
                        UIUtils.showToast("请输入正确订单编号！");
                    }
                }else {
                    // The box is cleared first, so order_no becomes an empty string and page 1
                    // reloads with only the state filter.
                    tv_search.setText("搜索");
                    et_search.setText("");
                    page=1;
                    order_no=et_search.getText().toString().trim();
                    mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), et_search.getText().toString().trim(),page,15);
                }
                // The keyboard is hidden after every branch, including rejected input.
                QMUIKeyboardHelper.hideKeyboard(tv_search);
                break;
            case R.id.ll_venues_status:
                // The row toggles the popup: if it is open it closes, otherwise it opens under
                // rl_venues_status and the arrow icon switches to its selected image.
                if ( ep_venues_order_status.isShowing() && ep_venues_order_status!=null) {
                    ep_venues_order_status.dismiss();
                } else {
                    ep_venues_order_status.showAsDropDown(findViewById(R.id.rl_venues_status), 0, 0);
                    iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
        }
    }
    @Override
    public void onGetVenuesEnterTicketOrderSuccess(VenuesEnterTicketOrderBean venuesEnterTicketOrderBean) {
        // Page 1 replaces the adapter data and later pages append. A page of 15 or more items
        // tells the adapter more may follow, while a shorter or empty page ends load-more; e.g. 15
        // items allow another scroll-triggered load and 7 do not.
        loading.showSuccess();
        brl_venues_enter_ticket_order_list.endRefreshing();
        tv_total.setText(venuesEnterTicketOrderBean.getCount());
        if (page==1){
            venuesEnterTicketOrderAdapter.setNewData(venuesEnterTicketOrderBean.getResponseObj());
        }else {
            venuesEnterTicketOrderAdapter.addData(venuesEnterTicketOrderBean.getResponseObj());
        }
        if (!ListUtils.isEmpty(venuesEnterTicketOrderBean.getResponseObj()) && venuesEnterTicketOrderBean.getResponseObj().size()>=15){
            venuesEnterTicketOrderAdapter.loadMoreComplete();
        }else {
            venuesEnterTicketOrderAdapter.loadMoreEnd();
        }
        // With no rows at all, the refresh layout is hidden. Outside search mode the loading view
        // shows its no-data state; in search mode the separate empty panel is shown instead.
        if (venuesEnterTicketOrderAdapter.getData().size()<=0){
            brl_venues_enter_ticket_order_list.setVisibility(View.GONE);
            if (tv_search.getText().toString().equals("搜索")){
                ll_venues_order_empty.setVisibility(View.GONE);
                loading.showNoData();
            }else if (tv_search.getText().toString().equals("取消")) {
                ll_venues_order_empty.setVisibility(View.VISIBLE);
            }
        }else {
            ll_venues_order_empty.setVisibility(View.GONE);
            brl_venues_enter_ticket_order_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
        handleRequestFailed();
    }

    @Override
    public void onError(String errorMsg) {
        UIUtils.showToast(errorMsg);
        handleRequestFailed();
    }

    @Override
    public void onError() {
        loading.showNetTimeout();
        handleRequestFailed();
    }

    /**
     * Shared cleanup for the three failure callbacks stops the pull-down spinner. If a later page
     * failed, it steps page back so the next load-more asks for that page again; e.g. page 3
     * fails, page returns to 2, and the next scroll raises it to 3 again. A failed first page
     * keeps page at 1.
     */
    private void handleRequestFailed() {
        brl_venues_enter_ticket_order_list.endRefreshing();
        if (page>1){
            page--;
            venuesEnterTicketOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request, so handleRequestFailed must lower it again on
        // failure.
        page++;
        mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), order_no,page,15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int i) {
        page=1;
        mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), order_no,page,15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=1;
        mPresenter.getVenueFieldOrderList(ticket_id,order_state==0?"": String.valueOf(order_state), order_no,page,15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity is set as the refresh delegate, and the pull-down header takes its texts
        // and background colour from app resources.
        brl_venues_enter_ticket_order_list.setDelegate(this);
        brl_venues_enter_ticket_order_list.setPullDownRefreshEnable(true);
        final BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, false);
        holder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        holder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        holder.setReleaseRefreshText(UIUtils.getString((R.string.refresh_release_text)));
        holder.setRefreshingText(UIUtils.getString((R.string.refresh_ing_text)));
        brl_venues_enter_ticket_order_list.setRefreshViewHolder(holder);
    }
}
