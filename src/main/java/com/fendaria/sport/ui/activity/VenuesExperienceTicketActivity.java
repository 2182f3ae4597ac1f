/*
 * Lists free tickets page by page, filtered by sport type and an optional name search, and opens
 * the ticket order screen for a tapped item. Every list request goes through the presenter with
 * the current sport_type_id, the trimmed search text, page and a page size of 15. Results arrive
 * in onGetVenuesOrderSuccess, which replaces the list on page 1 and appends on later pages.
 * Pull-to-refresh, retry, a filter change and search all reset page to 1, while the adapter's
 * load-more callback increments it. A drop-down popup lists sport types, which are fetched
 * separately for the stored user id.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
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
import com.fendaria.sport.model.response.VenuesExperienceBean;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.VenuesExperienceTicketAdapter;
import com.fendaria.sport.ui.adapter.VenuesTypeAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesExperienceTicketPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesExperienceTicketView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class VenuesExperienceTicketActivity extends BaseActivity<VenuesExperienceTicketPresenter> implements IVenuesExperienceTicketView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_venues_experience_ticket)
    RecyclerView rv_venues_experience_ticket;

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.brl_venues_experience_ticket)
    BGARefreshLayout brl_venues_experience_ticket;
    @BindView(R.id.iv_type_status)
    ImageView iv_type_status;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_venues_experience_ticket_empty)
    LinearLayout ll_venues_experience_ticket_empty;
    @BindView(R.id.tv_venues_type)
    TextView tv_venues_type;
    @BindView(R.id.tv_total)
    TextView tv_total;


    private EasyPopup ep_venues_order_status;

    private VenuesExperienceTicketAdapter venuesExperienceTicketAdapter;
    private VenuesTypeAdapter venuesTypeAdapter;

    /**
     * Backing list of the sport-type popup adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<VenuesTypeBean.CategorydataBean.ResponseObjBean> states = new ArrayList<>();//运动类型
    /**
     * Passed to the ticket adapter's constructor as its initial list; later pages go through
     * setNewData and addData.
     */
    private List<VenuesExperienceBean.ResponseObjBean> data = new ArrayList<>();//免费券列表
    /**
     * Page sent with every list request; each page holds up to 15 tickets.
     */
    private int page = 1;//当前适配器展示的第几页的数据
    /**
     * Current sport-type filter; it starts empty, the same id the prepended all-types entry
     * carries.
     */
    private String sport_type_id = "";
    private int order_state;

    @Override
    protected VenuesExperienceTicketPresenter createPresenter() {
        return new VenuesExperienceTicketPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with dark icons before returning the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_experience_ticket;
    }

    @Override
    public void initData() {
        super.initData();
        venuesExperienceTicketAdapter = new VenuesExperienceTicketAdapter(data);
        rv_venues_experience_ticket.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_experience_ticket.setAdapter(venuesExperienceTicketAdapter);
        venuesExperienceTicketAdapter.setOnLoadMoreListener(this, rv_venues_experience_ticket);
        loading.setOnRetryClickListener(this);

        // The first load uses empty type and keyword at page 1; the sport types are requested
        // separately with the USER_ID preference.
        loading.showLoading();
        mPresenter.getExperienceTicket("", "", page, 15);
        mPresenter.getVenuesType(PreUtils.getString("USER_ID", ""));

        venuesExperienceTicketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(VenuesExperienceTicketActivity.this, VenuesExperienceTicketOrderActivity.class);
                // Reads the tapped row from the adapter's current data, so it reflects appended
                // pages, and passes its coupon id and name as extras.
                intent.putExtra("coupon_id", venuesExperienceTicketAdapter.getData().get(position).getCoupon_id());
                intent.putExtra("experience_name", venuesExperienceTicketAdapter.getData().get(position).getCoupon_name());
                startActivity(intent);

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        title_back.setVisibility(View.VISIBLE);
        title.setText("免费券");
        loading.setOnRetryClickListener(this);

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_venues_order_type, null);
        RecyclerView rv_venues_type = contentView.findViewById(R.id.rv_venues_type);
        // The adapter gets states while it is still empty; onGetVenuesTypeSuccess fills it later.
        venuesTypeAdapter = new VenuesTypeAdapter(states);
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_venues_order_status.dismiss();
            }
        });


        venuesTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selected flag before marking the tapped entry, so only one type
                // shows as selected.
                for (int i = 0; i < states.size(); i++) {
                    states.get(i).setSelected(false);
                }
                sport_type_id = states.get(position).getSport_type_id();
                tv_venues_type.setText(states.get(position).getSport_type_name());
                states.get(position).setSelected(true);
                venuesTypeAdapter.notifyDataSetChanged();
                ep_venues_order_status.dismiss();

                // A new filter restarts paging and keeps any search text already typed.
                page = 1;
                mPresenter.getExperienceTicket(sport_type_id, et_search.getText().toString().trim(), page, 15);

            }
        });

        rv_venues_type.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_type.setAdapter(venuesTypeAdapter);

        // Full-width popup of wrap-content height with the input-method animation; touching
        // outside dismisses it and the background is not dimmed.
        ep_venues_order_status = EasyPopup.create()
                .setContentView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                .setAnimationStyle(android.R.style.Animation_InputMethod)

                .setFocusAndOutsideEnable(true)

                .setBackgroundDimEnable(false)
                .apply();
        ep_venues_order_status.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal path, whether mask tap, type pick, outside touch or header
                // toggle, resets the arrow icon here.
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });


    }

    @OnClick({R.id.title_back, R.id.ll_experience_status, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_experience_status:
                // The header toggles the popup: a second tap closes it, and otherwise it opens
                // under rl_venues_status with the arrow switched to its selected icon.
                if (ep_venues_order_status != null && ep_venues_order_status.isShowing()) {
                    ep_venues_order_status.dismiss();
                } else {
                    ep_venues_order_status.showAsDropDown(findViewById(R.id.rl_venues_status), 0, 0);
                    iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.tv_search:
                QMUIKeyboardHelper.hideKeyboard(tv_search);
                // The button label holds the search state: "搜索" means no active search and "取消"
                // means one is applied. With non-empty text, pressing "搜索" switches the label and
                // loads page 1 with that keyword; with empty text it only shows a toast.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        tv_search.setText("取消");
                        page = 1;
                        mPresenter.getExperienceTicket(sport_type_id, et_search.getText().toString().trim(), page, 15);
                    } else {
                        UIUtils.showToast("请输入免费券名称！");
                    }
                } else {
                    tv_search.setText("搜索");
                    // The text is cleared before it is read below, so the reload asks for page 1
                    // with an empty keyword and the current type.
                    et_search.setText("");
                    page = 1;
                    mPresenter.getExperienceTicket(sport_type_id, et_search.getText().toString().trim(), page, 15);
                }

                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before the request; onError rolls it back if that page fails.
        page++;
        mPresenter.getExperienceTicket(sport_type_id, et_search.getText().toString().trim(), page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        // Retry from the loading view restarts at page 1 with the current filter and keyword.
        page = 1;
        mPresenter.getExperienceTicket(sport_type_id, et_search.getText().toString().trim(), page, 15);
    }

    @Override
    public void onError(String s) {
        brl_venues_experience_ticket.endRefreshing();
        // Only a failed load-more is rolled back. For example, if page 3 fails, page returns to 2
        // and the next scroll asks for page 3 again, while a failed page 1 only stops the refresh
        // spinner.
        if (page > 1) {
            page--;
            venuesExperienceTicketAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetDataFailed() {
        brl_venues_experience_ticket.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, so the refresh layout starts no load-more of its own; paging is driven by
        // the adapter through onLoadMoreRequested.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getExperienceTicket(sport_type_id, et_search.getText().toString().trim(), page, 15);
    }


    @Override
    public void onGetVenuesOrderSuccess(VenuesExperienceBean venuesExperienceBean) {

        loading.showSuccess();
        brl_venues_experience_ticket.endRefreshing();
        tv_total.setText(venuesExperienceBean.getCount());
        // Page 1 replaces the whole list even when the response list is null, while later pages
        // append only non-null lists.
        if (page == 1) {
            venuesExperienceTicketAdapter.setNewData(venuesExperienceBean.getResponseObj());
        } else if (venuesExperienceBean.getResponseObj() != null) {
            venuesExperienceTicketAdapter.addData(venuesExperienceBean.getResponseObj());
        }

        // A short page ends paging. With 15 per page, a response of 9 items calls loadMoreEnd, and
        // a response of exactly 15 calls loadMoreComplete so another page can be requested.
        if (ListUtils.isEmpty(venuesExperienceBean.getResponseObj()) || venuesExperienceBean.getResponseObj().size() < 15) {
            venuesExperienceTicketAdapter.loadMoreEnd();
        } else {
            venuesExperienceTicketAdapter.loadMoreComplete();
        }
        // An empty list hides the refresh layout. The search label then picks the empty view: the
        // loading view's no-data state when no search is active, or the empty-result layout when a
        // search is applied. Any later non-empty result shows the list again.
        if (venuesExperienceTicketAdapter.getData().size() <= 0) {
            brl_venues_experience_ticket.setVisibility(View.GONE);
            if (tv_search.getText().toString().equals("搜索")) {
                ll_venues_experience_ticket_empty.setVisibility(View.GONE);
                loading.showNoData();
            } else if (tv_search.getText().toString().equals("取消")) {
                ll_venues_experience_ticket_empty.setVisibility(View.VISIBLE);
            }
        } else {
            brl_venues_experience_ticket.setVisibility(View.VISIBLE);
            ll_venues_experience_ticket_empty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError() {
        // Only clears the loading overlay, leaving the list and the page as they are.
        loading.showSuccess();
    }

    @Override
    public void onGetVenuesTypeSuccess(VenuesTypeBean.CategorydataBean categorydataBean) {
        // The type list is rebuilt only when the response has entries, so an empty or null
        // response keeps the previous states.
        if (categorydataBean.getResponseObj() != null && categorydataBean.getResponseObj().size() > 0) {
            VenuesTypeBean.CategorydataBean.ResponseObjBean responseObjBean = new VenuesTypeBean.CategorydataBean.ResponseObjBean();
            responseObjBean.setSport_type_name("全部运动类型");
            responseObjBean.setSport_type_id("");
            responseObjBean.setSelected(true);
            states.clear();
            states.addAll(categorydataBean.getResponseObj());
            // The synthetic entry is put at index 0 and starts selected. Since its id is empty
            // like the initial sport_type_id, it matches the unfiltered first load.
            states.add(0, responseObjBean);
            venuesTypeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        brl_venues_experience_ticket.setDelegate(this);
        brl_venues_experience_ticket.setPullDownRefreshEnable(true);
        // Configures the pull-down header's background colour and its pull, release and refreshing
        // texts, then attaches it to the refresh layout.
        BGANormalRefreshViewHolder holderWithLoadMore = new BGANormalRefreshViewHolder(this, false);
        holderWithLoadMore.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        holderWithLoadMore.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        holderWithLoadMore.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        holderWithLoadMore.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_venues_experience_ticket.setRefreshViewHolder(holderWithLoadMore);
    }


}
