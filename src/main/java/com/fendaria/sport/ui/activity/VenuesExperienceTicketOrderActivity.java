/*
 * Lists the orders of one experience coupon, 15 at a time, with a dropdown filter by order state
 * and a numeric search box. Every fetch calls mPresenter.getVenueFieldOrderList with the coupon
 * id, the state as a string (empty when order_state is 0), the trimmed search text, the shared
 * page counter and 15. Replies come back through onGetVenuesExperienceTicketOrderSuccess or one of
 * the failure callbacks. Filter change, search, cancel, retry and pull-down refresh all reset page
 * to 1 so the reply replaces the list, while adapter load-more increments page so the reply is
 * appended, and failures undo that increment. The search button's label doubles as a mode flag
 * that also decides which empty view appears.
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
import com.fendaria.sport.model.response.VenuesExperienceTicketOrderBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.VenuesExperienceTicketOrderAdapter;
import com.fendaria.sport.ui.adapter.VenuesOrderStatusAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesExperienceTicketOrderPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesExperienceTicketOrderView;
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

/**
 * @描述：场馆体验券的订单列表
 */
public class VenuesExperienceTicketOrderActivity extends BaseActivity<VenuesExperienceTicketOrderPresenter> implements IVenuesExperienceTicketOrderView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_venues_experience_ticket_order)
    RecyclerView rv_venues_experience_ticket_order;

    @BindView(R.id.title_back)
    ImageView title_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.brl_venues_experience_ticket_order)
    BGARefreshLayout brl_venues_experience_ticket_order;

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
     * State options parsed from the asset in initTab and shown in the filter popup; each entry's
     * selected flag marks the current filter.
     */
    private List<CommonOrderStateBean> states = new ArrayList<>();
    private VenuesExperienceTicketOrderAdapter venuesExperienceTicketOrderAdapter;
    private VenuesOrderStatusAdapter venuesOrderStatusAdapter;
    /**
     * List the order adapter is created over; replies later reach the adapter through setNewData
     * or addData.
     */
    private List<VenuesExperienceTicketOrderBean.ResponseObjBean> data = new ArrayList<>();
    private EasyPopup ep_venues_order_status;
    /**
     * 1-based number of the page last requested; set to 1 for a fresh query, raised for load-more,
     * lowered again when that load-more fails.
     */
    private int page = 1;

    private String coupon_id;
    /**
     * Id of the chosen state; it stays 0 until the user picks one, and 0 is sent as an empty
     * string rather than "0".
     */
    private int order_state;

    @Override
    protected VenuesExperienceTicketOrderPresenter createPresenter() {
        return new VenuesExperienceTicketOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(VenuesExperienceTicketOrderActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(VenuesExperienceTicketOrderActivity.this);
        return R.layout.activity_venues_experience_ticket_order;
    }

    @Override
    public void initData() {
        super.initData();
        // Read once and passed unchanged in every request of this screen.
        coupon_id = getIntent().getStringExtra("coupon_id");
        title.setText(getIntent().getStringExtra("experience_name"));

        venuesExperienceTicketOrderAdapter = new VenuesExperienceTicketOrderAdapter(data);
        rv_venues_experience_ticket_order.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_experience_ticket_order.setAdapter(venuesExperienceTicketOrderAdapter);

        //空页面刷新按钮添加监听
        loading.setOnRetryClickListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // loadMoreEnd is called.
        venuesExperienceTicketOrderAdapter.setOnLoadMoreListener(this, rv_venues_experience_ticket_order);

        // First request: page 1, order_state still 0 so the state argument is empty.
        mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                et_search.getText().toString().trim(), page, 15);
    }

    @Override
    public void initView() {
        // initTab fills states before the popup's adapter is built over the same list.
        super.initView();
        //初始化菜单数据
        initTab();

        //标题
        title_back.setVisibility(View.VISIBLE);
        //空页面刷新按钮添加监听
        loading.setOnRetryClickListener(this);

        //订单状态筛选弹窗
        View menuView = LayoutInflater.from(this).inflate(R.layout.pop_venues_order_type, null);
        // Tapping the mask area of the popup closes it.
        menuView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_venues_order_status.dismiss();
            }
        });
        RecyclerView rvType = menuView.findViewById(R.id.rv_venues_type);
        venuesOrderStatusAdapter = new VenuesOrderStatusAdapter(states);
        venuesOrderStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped one is set, so after a pick exactly one
                // state is marked selected.
                for (int i = 0; i < states.size(); i++) {
                    states.get(i).setSelected(false);
                }
                order_state = states.get(position).getId();
                tv_order_status.setText(states.get(position).getTitle());
                states.get(position).setSelected(true);
                venuesOrderStatusAdapter.notifyDataSetChanged();
                ep_venues_order_status.dismiss();
                // Reset to page 1 so the reply replaces the list; any text in the search box still
                // goes with the query.
                page = 1;
                mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                        et_search.getText().toString().trim(), page, 15);
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        rvType.setAdapter(venuesOrderStatusAdapter);
        //创建弹窗
        ep_venues_order_status = EasyPopup.create()
                //加载布局
                .setContentView(menuView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置弹出和退出动画
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //是否允许背景变暗
                .setBackgroundDimEnable(false)
                .apply();
        // Runs on every dismissal (mask tap, outside tap or item pick), so the arrow always
        // returns to the unselected icon.
        ep_venues_order_status.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });
    }

    private void initTab() {
        try {
            // The asset is read through the class loader and its lines are joined without
            // separators before parsing; each element of "venuesExperienceTicketState" needs
            // "name" and "id", so {"id": 2, "name": "X"} becomes a state titled X with id 2.
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null) result.append(line);
            inputStream.close();
            reader.close();
            // A bad element stops the loop, leaving states with only the entries parsed before it;
            // the error is printed, not rethrown.
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("venuesExperienceTicketState");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CommonOrderStateBean commonOrderStateBean = new CommonOrderStateBean();
                    commonOrderStateBean.setTitle(jsonObject1.getString("name"));
                    commonOrderStateBean.setId(jsonObject1.getInt("id"));
                    states.add(commonOrderStateBean);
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

    @OnClick({R.id.title_back, R.id.ll_venues_status, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_venues_status:
                // Toggles the popup; showing sets the selected arrow, and the dismiss listener
                // restores the other one.
                if (ep_venues_order_status.isShowing()) {    //如果已经在显示,则会消失
                    if (ep_venues_order_status != null) {
                        ep_venues_order_status.dismiss();
                    }
                } else {          //如果还没有显示,则显示
                    ep_venues_order_status.showAsDropDown(findViewById(R.id.rl_venues_status), 0, 0);
                    iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.tv_search:
                // The keyboard is hidden before either branch runs.
                QMUIKeyboardHelper.hideKeyboard(tv_search);
                // Label "搜索" means no search is active: empty or non-numeric input only shows a
                // toast and sends nothing. Otherwise the label becomes "取消" and page 1 is queried
                // with the text. Label "取消" clears the search and queries again.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        UIUtils.showToast("请输入正确的手机号！");
                    } else {
                        // Only text that RegexUtils.isNumeric accepts starts a search.
                        if (RegexUtils.isNumeric(et_search.getText().toString().trim())) {
                            page = 1;
                            tv_search.setText("取消");
                            mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                                    et_search.getText().toString().trim(), page, 15);
                        } else {
                            UIUtils.showToast("请输入正确的手机号！");
                        }
                    }
                } else {
                    tv_search.setText("搜索");
                    // The box is cleared before the request, so this query carries an empty search
                    // string.
                    et_search.setText("");
                    page = 1;
                    mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                            et_search.getText().toString().trim(), page, 15);
                }
                break;
        }
    }

    @Override
    public void onGetVenuesExperienceTicketOrderSuccess(VenuesExperienceTicketOrderBean venuesExperienceTicketOrderBean) {
        // Hides the overlay and stops a pull-down spinner, whichever path started the request.
        loading.showSuccess();
        brl_venues_experience_ticket_order.endRefreshing();
        tv_total.setText(venuesExperienceTicketOrderBean.getCount());
        // Page 1 replaces the adapter's list, any later page is appended to it.
        if (page == 1) {
            venuesExperienceTicketOrderAdapter.setNewData(venuesExperienceTicketOrderBean.getResponseObj());
        } else {
            venuesExperienceTicketOrderAdapter.addData(venuesExperienceTicketOrderBean.getResponseObj());
        }
        //没有更多数据
        if (ListUtils.isEmpty(venuesExperienceTicketOrderBean.getResponseObj()) || venuesExperienceTicketOrderBean.getResponseObj().size() < 15) {
            // A reply shorter than the page size, e.g. 7 items, is taken as the last page and
            // stops further load-more; exactly 15 items calls loadMoreComplete, so one more
            // request may follow and come back empty.
            venuesExperienceTicketOrderAdapter.loadMoreEnd();
        } else {
            venuesExperienceTicketOrderAdapter.loadMoreComplete();
        }
        // With nothing to show the list is hidden; without an active search the overlay shows its
        // no-data state, and during a search the dedicated empty layout is shown instead.
        if(venuesExperienceTicketOrderAdapter.getData().size()<=0){
            brl_venues_experience_ticket_order.setVisibility(View.GONE);
            if (tv_search.getText().toString().equals("搜索")) {
                ll_venues_order_empty.setVisibility(View.GONE);
                loading.showNoData();
            } else if (tv_search.getText().toString().equals("取消")) {
                ll_venues_order_empty.setVisibility(View.VISIBLE);
            }
        }else{
            // Any rows bring the list back and hide the search empty layout.
            ll_venues_order_empty.setVisibility(View.GONE);
            brl_venues_experience_ticket_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
        endLoadingAfterFailure();
    }

    /**
     * Shared cleanup for every failure path. For a load-more (page above 1) the increment is
     * undone so the next attempt asks for the same page: page 3 failing drops back to 2 and the
     * next load-more requests 3 again. A page 1 failure leaves page at 1.
     */
    private void endLoadingAfterFailure() {
        brl_venues_experience_ticket_order.endRefreshing();
        if (page > 1) {
            page--;
            venuesExperienceTicketOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onError(String message) {
        // Only a toast here; unlike the other failure paths the overlay is left as it is.
        UIUtils.showToast(message);
        endLoadingAfterFailure();
    }

    @Override
    public void onError() {
        // Shows the timeout state on the overlay, then runs the shared cleanup.
        loading.showNetTimeout();
        endLoadingAfterFailure();
    }


    @Override
    public void onNoDataAndNoNetClickListener(int typeClick) {
        // Retry from the overlay restarts at page 1 with the current filter and search text.
        page = 1;
        mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                et_search.getText().toString().trim(), page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                et_search.getText().toString().trim(), page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from running its own load-more, since paging is
        // driven by the adapter.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; endLoadingAfterFailure lowers it again if the request fails.
        page++;
        mPresenter.getVenueFieldOrderList(coupon_id, order_state == 0 ? "" : String.valueOf(order_state),
                et_search.getText().toString().trim(), page, 15);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Without the delegate, a pull-down would never reach onBGARefreshLayoutBeginRefreshing.
        brl_venues_experience_ticket_order.setDelegate(this);
        brl_venues_experience_ticket_order.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_venues_experience_ticket_order.setRefreshViewHolder(refreshViewHolder);
    }
}
