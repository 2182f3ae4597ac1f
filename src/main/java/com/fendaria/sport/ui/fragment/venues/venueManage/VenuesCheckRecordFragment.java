/*
 * Shows one page of venue verification records for a single time range, chosen by the "type"
 * argument. initData maps that type to date_type and date_count, and loadData, pull-down refresh,
 * load-more and the retry view all ask the presenter for a page of 15 records. The shared page
 * counter decides whether a successful result replaces or extends the list, and onError steps it
 * back so a failed page is fetched again. Tapping a row opens a detail screen picked by its record
 * type, and tapping a child view toggles that row's expanded flag.
 */
package com.fendaria.sport.ui.fragment.venues.venueManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.CheckRecordBean;
import com.fendaria.sport.ui.activity.VenuesCheckDetailActivity;
import com.fendaria.sport.ui.activity.VenuesEnterTicketDetailActivity;
import com.fendaria.sport.ui.activity.mine.MineConfirmVerificationActivity;
import com.fendaria.sport.ui.adapter.VenuesCheckRecordAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.VenuesCheckRecordPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesCheckRecordView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class VenuesCheckRecordFragment extends BaseFragment<VenuesCheckRecordPresenter> implements IVenuesCheckRecordView, BGARefreshLayout.BGARefreshLayoutDelegate,
        LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_venues_check_record)
    RecyclerView rv_venues_check_record;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.brl_venues_check_record)
    BGARefreshLayout brl_venues_check_record;
    private VenuesCheckRecordAdapter venuesCheckRecordAdapter;
    /**
     * Backing list given to the adapter at creation; because setNewData hands the adapter a new
     * list, the click handlers read rows through getData() rather than this field.
     */
    private List<CheckRecordBean.ResponseObjBean> data = new ArrayList<>();
    /**
     * Raw argument value; initData turns it into the date_type and date_count pair that every
     * request sends.
     */
    private int type;
    private int date_count;
    private String date_type;
    /**
     * One-based page index shared by every request path: refresh and retry reset it to 1,
     * load-more raises it, and onError lowers it again after a failed later page.
     */
    private int page = 1;//页码
    @Override
    protected VenuesCheckRecordPresenter createPresenter() {
        return new VenuesCheckRecordPresenter(this);
    }
    /**
     * The type is kept in the arguments Bundle, so initData can read it again when the fragment is
     * recreated from saved state.
     */
    public static VenuesCheckRecordFragment newInstance(int type) {
        VenuesCheckRecordFragment fragment = new VenuesCheckRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_venues_manage_check_record;
    }

    @Override
    protected void loadData() {
        // The page size of 15 here must match the 15 checked in onGetVenuesCheckRecordSuccess, or
        // the end of the list is found too early or too late.
        mPresenter.getMyVerifyInfo(date_type,date_count,page,15);
    }

    @Override
    public void initData() {
        super.initData();
        venuesCheckRecordAdapter = new VenuesCheckRecordAdapter(data);
        rv_venues_check_record.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_venues_check_record.setAdapter(venuesCheckRecordAdapter);
        // Paging is driven by the adapter's load-more footer on this RecyclerView, not by the
        // refresh layout.
        venuesCheckRecordAdapter.setOnLoadMoreListener(this, rv_venues_check_record);
        venuesCheckRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // Rows are routed by the record type string, and each kind sends different extras;
                // a type that matches none of the three leaves intent null, so the tap does
                // nothing.
                if ("FREECOUPON".equals(venuesCheckRecordAdapter.getData().get(position).getRecord_type())) {
                    //免费券点击事件
                    intent = new Intent().setClass(getActivity(), MineConfirmVerificationActivity.class);
                    intent.putExtra("coupon_id",venuesCheckRecordAdapter.getData().get(position).getCoupon_id());
                    // An empty receive_id is sent as 0; any other value is parsed as an int, so a
                    // non-numeric string makes Integer.valueOf throw here.
                    intent.putExtra("receive_id",TextUtils.isEmpty(venuesCheckRecordAdapter.getData().get(position).getReceive_id())?0: Integer.valueOf(venuesCheckRecordAdapter.getData().get(position).getReceive_id()));
                    intent.putExtra("title","免费券验证");
                    intent.putExtra("source","VenuesCheckRecordFragment");
                } else if ("TICKET".equals(venuesCheckRecordAdapter.getData().get(position).getRecord_type())) {
                    //入场券点击事件
                    intent = new Intent().setClass(getActivity(), VenuesEnterTicketDetailActivity.class);
                    intent.putExtra("order_no",venuesCheckRecordAdapter.getData().get(position).getOrder_no());
                    intent.putExtra("purchase_record_id",venuesCheckRecordAdapter.getData().get(position).getPurchase_record_id());
                    intent.putExtra("source","VenuesCheckRecordFragment");
                } else if ("FIELD".equals(venuesCheckRecordAdapter.getData().get(position).getRecord_type())) {
                    //场地点击事件
                    intent=new Intent().setClass(getActivity(), VenuesCheckDetailActivity.class);
                    intent.putExtra("order_no",venuesCheckRecordAdapter.getData().get(position).getOrder_no());
                    intent.putExtra("source","VenuesCheckRecordFragment");
                }
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
        venuesCheckRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's expanded flag, and notifyDataSetChanged then redraws the list so
                // the adapter can show the row in its new state.
                venuesCheckRecordAdapter.getData().get(position).setMore(!venuesCheckRecordAdapter.getData().get(position).isMore());
                venuesCheckRecordAdapter.notifyDataSetChanged();
            }
        });
        // Example mappings: type 2 gives DAY and 7, type 4 gives MONTH and 1, and type 0 gives ALL
        // and 0; any other value leaves date_type null and date_count 0.
        type = getArguments().getInt("type");
       switch (type){
           case 1:
               date_type = "DAY";
               date_count = 1;
               break;
           case 2:
               date_type = "DAY";
               date_count = 7;
               break;
           case 3:
               date_type = "DAY";
               date_count = 30;
               break;
           case 4:
               date_type = "MONTH";
               date_count = 1;
               break;
           case 0:
               date_type = "ALL";
               date_count = 0;
               break;
       }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 设置刷新控件代理
        brl_venues_check_record.setDelegate(this);
        // Only pull-down refresh is turned on here; onBGARefreshLayoutBeginLoadingMore returns
        // false, so the layout never starts its own load-more.
        brl_venues_check_record.setPullDownRefreshEnable(true);
        // 实例化下拉刷新头部
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        // 设置下拉刷新头部背景
        bgaNormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        // 设置下拉时的文字
        bgaNormalRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        // 设置释放时的文字
        bgaNormalRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        // 设置正在刷新的文字
        bgaNormalRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_venues_check_record.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if the request fails, onError lowers it again.
        page++;
        mPresenter.getMyVerifyInfo(date_type,date_count,page,15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int what) {
        // A retry from the no-data or no-network view always starts over from the first page.
        page = 1;
        mPresenter.getMyVerifyInfo(date_type,date_count,page,15);
    }

    @Override
    public void onError() {
        // The spinner is stopped on every failure. Only a failed later page is rolled back: page 3
        // failing sets page to 2 and marks the footer failed, so the next load-more asks for page
        // 3 again.
        loading.showNetTimeout();
        brl_venues_check_record.endRefreshing();
        if (page > 1) {
            page--;
            venuesCheckRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh restarts at page 1, and the success handler then replaces the list
        // instead of appending to it.
        page = 1;
        mPresenter.getMyVerifyInfo(date_type,date_count,page,15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout out of paging, which the adapter handles.
        return false;
    }

    @Override
    public void onGetVenuesCheckRecordSuccess(CheckRecordBean checkRecordBean) {
        loading.showSuccess();
        brl_venues_check_record.endRefreshing();
        // Page 1 replaces the list, and any later page is appended after the rows already shown.
        if (page == 1) {
            venuesCheckRecordAdapter.setNewData(checkRecordBean.getResponseObj());
        } else {
            venuesCheckRecordAdapter.addData(checkRecordBean.getResponseObj());
        }

        // A short page marks the end: 9 rows or an empty list ends paging, while exactly 15 rows
        // lets the footer ask for the next page.
        if (ListUtils.isEmpty(checkRecordBean.getResponseObj())|| checkRecordBean.getResponseObj().size() < 15) {
            venuesCheckRecordAdapter.loadMoreEnd();
        } else {
            venuesCheckRecordAdapter.loadMoreComplete();
        }
        // The check runs on the adapter's whole list, not on this response, so an empty later page
        // does not hide rows that are already loaded.
        if(venuesCheckRecordAdapter.getData().size()<=0){
            brl_venues_check_record.setVisibility(View.GONE);
            loading.showNoData();
        }else{
            brl_venues_check_record.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reports page start and end to analytics as the fragment's visibility changes, but only when
     * STATISTICS_ROLE has an entry for this class name.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String simpleName = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(simpleName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(simpleName));
            }
        }
    }
}
