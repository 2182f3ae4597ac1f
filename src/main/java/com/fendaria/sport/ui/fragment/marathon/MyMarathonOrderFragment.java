/*
 * Lists the user's marathon orders, filtered by a status tab and paged 15 at a time through
 * MyMarathonOrderPresenter, and opens the order detail screen on tap. The orderType field holds
 * the tab's status code and is sent with every request; a tab click stores the new code, then
 * orderStatusChange restyles the four tabs, resets page to 1 and calls loadData. Paging uses a
 * counter raised by onLoadMoreRequested and lowered by onError when a later page fails, and
 * onGetMyMarathonOrderSuccess replaces or appends rows, ends load more once the server total is
 * reached and toggles the empty view.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonOrder;
import com.fendaria.sport.ui.activity.marathon.MyMarathonOrderDetailActivity;
import com.fendaria.sport.ui.adapter.marathon.MyMarathonOrderAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.marathon.MyMarathonOrderPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMyMarathonOrderView;

import java.util.List;

public class MyMarathonOrderFragment extends BaseFragment<MyMarathonOrderPresenter> implements IMyMarathonOrderView,
        LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.rv_my_marathon_order)
    RecyclerView rv_my_marathon_order;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_order_type_all)
    TextView tv_order_type_all;
    @BindView(R.id.tv_order_type_dfh)
    TextView tv_order_type_dfh;
    @BindView(R.id.tv_order_type_dsh)
    TextView tv_order_type_dsh;
    @BindView(R.id.tv_order_type_finish)
    TextView tv_order_type_finish;

    /**
     * Status code sent to the server: "0" all, "1" awaiting shipment, "2" awaiting receipt, "3"
     * completed, as the tab comments below label them.
     */
    private String orderType="0";
    /**
     * 1-based page last requested; page 1 replaces the list, later pages append.
     */
    private int page=1;
    private MyMarathonOrderAdapter myMarathonOrderAdapter=new MyMarathonOrderAdapter();

    public static MyMarathonOrderFragment newInstance() {
        return new MyMarathonOrderFragment();
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        // Matches the starting orderType of "0", so the all tab is highlighted before any click.
        tv_order_type_all.setSelected(true);
        rv_my_marathon_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_my_marathon_order.setAdapter(myMarathonOrderAdapter);
        myMarathonOrderAdapter.setLoadMoreView(new CustomLoadMoreView());
        myMarathonOrderAdapter.setOnLoadMoreListener(this,rv_my_marathon_order);

        //避免预加载
        rv_my_marathon_order.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                myMarathonOrderAdapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_marathon_order;
    }

    @Override
    protected MyMarathonOrderPresenter createPresenter() {
        return new MyMarathonOrderPresenter(this);
    }

    @Override
    protected void loadData() {
        if (CommonUtils.netIsConnected(getActivity())){
            loading.showLoading();
            // Uses the current page and orderType, so after orderStatusChange this fetches page 1
            // of the chosen status.
            mPresenter.getMyMarathonOrderList(page,15,orderType);
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        myMarathonOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent().setClass(getActivity(), MyMarathonOrderDetailActivity.class);
            // The order number of the tapped row is the only extra the detail screen receives.
            intent.putExtra("orderNo",myMarathonOrderAdapter.getData().get(position).getOrderNo());
            startActivity(intent);
        });
    }

    @OnClick({R.id.tv_order_type_all,R.id.tv_order_type_dfh,R.id.tv_order_type_dsh,R.id.tv_order_type_finish})
    public void onClick(View view){
        // Each of the four bound ids sets its status code; any other id leaves orderType as it
        // was, but the list is still reloaded.
        switch (view.getId()){
            case R.id.tv_order_type_all://全部
                orderType="0";
                break;
            case R.id.tv_order_type_dfh://待发货
                orderType="1";
                break;
            case R.id.tv_order_type_dsh://待收货
                orderType="2";
                break;
            case R.id.tv_order_type_finish://已完成
                orderType="3";
                break;
        }
        orderStatusChange();
    }

    private void orderStatusChange() {
        // The selected tab gets white text and selected state, the other three gray text
        // (0xFF666666) and no selection; an orderType outside "0" to "3" changes no styling.
        switch (orderType) {
            case "0"://全部
                tv_order_type_all.setTextColor(Color.WHITE);
                tv_order_type_dfh.setTextColor(0xFF666666);
                tv_order_type_dsh.setTextColor(0xFF666666);
                tv_order_type_finish.setTextColor(0xFF666666);
                tv_order_type_all.setSelected(true);
                tv_order_type_dfh.setSelected(false);
                tv_order_type_dsh.setSelected(false);
                tv_order_type_finish.setSelected(false);
                break;
            case "1"://待发货
                tv_order_type_dfh.setTextColor(Color.WHITE);
                tv_order_type_all.setTextColor(0xFF666666);
                tv_order_type_dsh.setTextColor(0xFF666666);
                tv_order_type_finish.setTextColor(0xFF666666);
                tv_order_type_all.setSelected(false);
                tv_order_type_dfh.setSelected(true);
                tv_order_type_dsh.setSelected(false);
                tv_order_type_finish.setSelected(false);
                break;
            case "2"://待收货
                tv_order_type_dsh.setTextColor(Color.WHITE);
                tv_order_type_dfh.setTextColor(0xFF666666);
                tv_order_type_all.setTextColor(0xFF666666);
                tv_order_type_finish.setTextColor(0xFF666666);
                tv_order_type_all.setSelected(false);
                tv_order_type_dfh.setSelected(false);
                tv_order_type_dsh.setSelected(true);
                tv_order_type_finish.setSelected(false);
                break;
            case "3"://已完成
                tv_order_type_finish.setTextColor(Color.WHITE);
                tv_order_type_dsh.setTextColor(0xFF666666);
                tv_order_type_dfh.setTextColor(0xFF666666);
                tv_order_type_all.setTextColor(0xFF666666);
                tv_order_type_all.setSelected(false);
                tv_order_type_dfh.setSelected(false);
                tv_order_type_dsh.setSelected(false);
                tv_order_type_finish.setSelected(true);
                break;
        }
        // Reset before loading so a status switch replaces the list from its first page instead of
        // appending to rows of the old status.
        page=1;
        loadData();
    }

    @Override
    public void onError() {
        // A failed first page shows the timeout state; a failed later page keeps the list, steps
        // page back so the next load-more asks for it again, and leaves the loading view as it was
        // with no toast.
        if (page==1){
            loading.showNetTimeout();
        }else {
            page--;
            myMarathonOrderAdapter.loadMoreFail();
            myMarathonOrderAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onGetMyMarathonOrderSuccess(List<MyMarathonOrder> orderList, int total) {
        loading.showSuccess();
        if (page==1){
            myMarathonOrderAdapter.setNewData(orderList);
            rv_my_marathon_order.scrollToPosition(0);
        }else {
            myMarathonOrderAdapter.addData(orderList);
        }
        // With total 20, the first response of 15 calls loadMoreComplete and the second of 5
        // brings the list to 20, so loadMoreEnd stops further requests.
        if (myMarathonOrderAdapter.getData().size()>=total){
            myMarathonOrderAdapter.loadMoreEnd();
        }else {
            myMarathonOrderAdapter.loadMoreComplete();
        }

        if (myMarathonOrderAdapter.getData().size()<=0){
            ll_no_data.setVisibility(View.VISIBLE);
        }else {
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised only when a request is sent; no loading dialog is shown here, so the adapter's
        // load-more view is the only sign of progress.
        if (CommonUtils.netIsConnected(getActivity())){
            page++;
            mPresenter.getMyMarathonOrderList(page,15,orderType);
        }else {
            UIUtils.showToast("当前无网络连接，请检查后重试。");
            myMarathonOrderAdapter.loadMoreFail();
            myMarathonOrderAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int id) {
        // Retry keeps the chosen status but restarts from page 1.
        if (CommonUtils.netIsConnected(getActivity())){
            loading.showLoading();
            page=1;
            mPresenter.getMyMarathonOrderList(page,15,orderType);
        }else {
            loading.showNoNet();
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible with a network, the current status is reloaded
        // from page 1.
        if (isVisible){
            if (CommonUtils.netIsConnected(getActivity())){
                loading.showLoading();
                page=1;
                mPresenter.getMyMarathonOrderList(page,15,orderType);
            }else {
                loading.showNoNet();
            }
        }
        super.onFragmentVisibleChange(isVisible);
    }
}
