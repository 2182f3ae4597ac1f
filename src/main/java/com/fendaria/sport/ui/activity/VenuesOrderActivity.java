/*
 * Lists bookable venue fields for the stored user through VenuesOrderPresenter, 15 per page, with
 * a sport-type filter in a drop-down popup and a keyword search. Two pieces of state shape every
 * request. sport_type_id is set from the popup, and the search button label is read by
 * currentKeyword to decide whether the keyword applies. Popup dismissal, search, pull-down refresh
 * and retry all reset page to 1, while load-more increments it. The success callback then replaces
 * or appends rows, and every failure callback goes through onRequestFailed.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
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
import com.fendaria.sport.model.response.VenuesOrder;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.VenuesOrderAdapter;
import com.fendaria.sport.ui.adapter.VenuesTypeAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesOrderPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesOrderView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class VenuesOrderActivity extends BaseActivity<VenuesOrderPresenter> implements IVenuesOrderView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_venues_order_empty)
    LinearLayout ll_venues_order_empty;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.rv_venues_order)
    RecyclerView rv_venues_order;
    @BindView(R.id.brl_venues_order)
    BGARefreshLayout brl_venues_order;
    @BindView(R.id.tv_venues_type)
    TextView tv_venues_type;
    @BindView(R.id.iv_type_status)
    ImageView iv_type_status;
    private VenuesOrderAdapter venuesOrderAdapter;
    private List<VenuesOrder.ResponseObjBean> data = new ArrayList<>();
    private int page = 1;
    private EasyPopup ep_venues_type;
    private VenuesTypeAdapter venuesTypeAdapter;
    /**
     * Options shown in the type popup; once types load, index 0 is the added "全部场地" entry with an
     * empty id.
     */
    private List<VenuesTypeBean.CategorydataBean.ResponseObjBean> dataTypes = new ArrayList<>();
    /**
     * Empty string requests all types; it is sent unchanged in every list request.
     */
    private String sport_type_id = "";

    @Override
    protected VenuesOrderPresenter createPresenter() {
        return new VenuesOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_order;
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title.setText("场地预订");
        // The popup content is inflated once here and reused each time the popup is shown.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_venues_order_type, null);
        RecyclerView rv_venues_type = contentView.findViewById(R.id.rv_venues_type);
        venuesTypeAdapter = new VenuesTypeAdapter(dataTypes);
        // Tapping the mask closes the popup, which also triggers the reload in onDismiss.
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_venues_type.dismiss();
            }
        });
        venuesTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every flag, then mark the tapped row, so exactly one row
                // shows as selected.
                for (int i = 0; i < dataTypes.size(); i++) {
                    dataTypes.get(i).setSelected(false);
                }
                dataTypes.get(position).setSelected(true);
                venuesTypeAdapter.notifyDataSetChanged();
                // The dismiss below triggers the reload, so the new sport_type_id must be set
                // before it.
                sport_type_id = dataTypes.get(position).getSport_type_id();
                tv_venues_type.setText(dataTypes.get(position).getSport_type_name());
                ep_venues_type.dismiss();
            }
        });
        rv_venues_type.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_type.setAdapter(venuesTypeAdapter);
        // With focus-and-outside enabled, a touch outside also closes the popup and so also goes
        // through onDismiss.
        ep_venues_type = EasyPopup.create().setContentView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(android.R.style.Animation_InputMethod).setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).apply();
        ep_venues_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs on every dismissal: item tap, mask tap, or header tap. It resets the arrow icon
            // and reloads page 1 with the current sport_type_id and the active search keyword.
            @Override
            public void onDismiss() {
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
                page = 1;
                mPresenter.getVenueFieldList4VenueManager(sport_type_id, currentKeyword(), page, 15);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        venuesOrderAdapter = new VenuesOrderAdapter(data);
        rv_venues_order.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_order.setAdapter(venuesOrderAdapter);
        venuesOrderAdapter.setOnLoadMoreListener(this, rv_venues_order);
        loading.setOnRetryClickListener(this);
        // With no connection nothing is requested and the no-net view is shown; its retry button
        // lands in onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            // Types and the first page are requested together; the page asks for all types ("")
            // with no keyword. The stored USER_ID falls back to "" when absent.
            mPresenter.getVenuesType(PreUtils.getString("USER_ID", ""));
            mPresenter.getVenueFieldList4VenueManager(sport_type_id, "", page, 15);
        } else {
            loading.showNoNet();
        }
        venuesOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(VenuesOrderActivity.this, VenuesOrderListActivity.class);
                // Row data come from the adapter, whose list onGetVenuesOrderSuccess replaces or
                // extends.
                intent.putExtra("venuesName", venuesOrderAdapter.getData().get(position).getSport_type_name());
                intent.putExtra("sport_type_id", venuesOrderAdapter.getData().get(position).getSport_type_id());
                intent.putExtra("venue_id", venuesOrderAdapter.getData().get(position).getVenue_id());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_search, R.id.ll_venues_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_search:
                QMUIKeyboardHelper.hideKeyboard(tv_search);
                // The button label holds the search state: "搜索" means idle and "取消" means
                // searching. It flips only when a search is sent; an empty field only shows a toast.
                if (tv_search.getText().toString().equals("搜索")) {
                    // A blank or whitespace-only field counts as empty.
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        tv_search.setText("取消");
                        page = 1;
                        mPresenter.getVenueFieldList4VenueManager(sport_type_id, et_search.getText().toString(), page, 15);
                    } else {
                        UIUtils.showToast("请输入运动类型名称！");
                    }
                } else {
                    // Cancelling clears the keyword and reloads page 1 without text filtering,
                    // keeping the chosen type.
                    tv_search.setText("搜索");
                    et_search.setText("");
                    page = 1;
                    mPresenter.getVenueFieldList4VenueManager(sport_type_id, "", page, 15);
                }
                break;
            case R.id.ll_venues_type:
                // Tapping the header while the popup is open closes it and onDismiss reloads; the
                // early return skips the arrow change because onDismiss already resets it.
                if (ep_venues_type != null && ep_venues_type.isShowing()) {
                    ep_venues_type.dismiss();
                    return;
                }
                ep_venues_type.showAsDropDown(findViewById(R.id.rl_venues_type), 0, 0);
                // The arrow shows the open state until onDismiss restores the closed icon.
                iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetVenuesOrderSuccess(VenuesOrder venuesOrder) {
        loading.showSuccess();
        brl_venues_order.endRefreshing();
        // The total comes from the reply's count field, not from the number of rows shown.
        tv_total.setText(venuesOrder.getCount());
        if (page == 1) {
            venuesOrderAdapter.setNewData(venuesOrder.getResponseObj());
        } else {
            venuesOrderAdapter.addData(venuesOrder.getResponseObj());
        }
        // A reply shorter than the page size of 15 ends load-more (for example 9 rows or none);
        // exactly 15 lets the next page be requested.
        if (ListUtils.isEmpty(venuesOrder.getResponseObj()) || venuesOrder.getResponseObj().size() < 15) {
            venuesOrderAdapter.loadMoreEnd();
        } else {
            venuesOrderAdapter.loadMoreComplete();
        }
        // With no rows at all, the button label picks the empty state: with no search active the
        // loading view shows no data, and during a search the search empty layout is shown
        // instead.
        if (venuesOrderAdapter.getData().size() <= 0) {
            brl_venues_order.setVisibility(View.GONE);
            if (tv_search.getText().toString().equals("搜索")) {
                ll_venues_order_empty.setVisibility(View.GONE);
                loading.showNoData();
            } else if (tv_search.getText().toString().equals("取消")) {
                ll_venues_order_empty.setVisibility(View.VISIBLE);
            }
        } else {
            brl_venues_order.setVisibility(View.VISIBLE);
            ll_venues_order_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        onRequestFailed();
    }

    @Override
    public void onGetDataFailed() {
        onRequestFailed();
    }

    @Override
    public void onError() {
        onRequestFailed();
    }

    /**
     * Shared by all four failure callbacks. A failed later page steps back (page 4 failing returns
     * to 3) and lets the adapter offer a retry. A failed first page shows no-net only when no rows
     * are on screen; otherwise the existing rows stay.
     */
    private void onRequestFailed() {
        brl_venues_order.endRefreshing();
        if (page > 1) {
            page--;
            venuesOrderAdapter.loadMoreFail();
        } else if (venuesOrderAdapter.getData().size() <= 0) {
            loading.showNoNet();
        } else {
            loading.showSuccess();
        }
    }

    /**
     * Applies the typed text only while a search is active, so refresh, load-more, retry and type
     * changes keep the search filter; when idle the keyword is "".
     */
    private String currentKeyword() {
        return "取消".equals(tv_search.getText().toString()) ? et_search.getText().toString() : "";
    }

    @Override
    public void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean categorydataBean) {
        // A null or empty reply leaves the popup list unchanged. Otherwise the server types follow
        // the "全部场地" entry, which starts selected because sport_type_id also starts empty.
        if (null != categorydataBean.getResponseObj() && categorydataBean.getResponseObj().size() > 0) {
            VenuesTypeBean.CategorydataBean.ResponseObjBean responseObjBean = new VenuesTypeBean.CategorydataBean.ResponseObjBean();
            responseObjBean.setSport_type_name("全部场地");
            responseObjBean.setSport_type_id("");
            responseObjBean.setSelected(true);
            dataTypes.clear();
            dataTypes.addAll(categorydataBean.getResponseObj());
            // Inserted after addAll so it lands at index 0, ahead of the server types.
            dataTypes.add(0, responseObjBean);
            venuesTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetTimeout() {
        onRequestFailed();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented first; onRequestFailed undoes it if this page fails.
        page++;
        mPresenter.getVenueFieldList4VenueManager(sport_type_id, currentKeyword(), page, 15);
    }

    @Override
    public void initListener() {
        super.initListener();
        brl_venues_order.setDelegate(this);
        brl_venues_order.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_venues_order.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int btnId) {
        // With no connection the tap does nothing and the current view stays.
        if (CommonUtils.netIsConnected(this)) {
            page = 1;
            mPresenter.getVenueFieldList4VenueManager(sport_type_id, currentKeyword(), page, 15);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getVenueFieldList4VenueManager(sport_type_id, currentKeyword(), page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's onLoadMoreRequested.
        return false;
    }
}
