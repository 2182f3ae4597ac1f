/*
 * Shows a paged list of marathon orders, filtered by an order type passed in through newInstance.
 * Requests go out through MyMarathonOrderPresenter with the current page and a page size of 15.
 * The presenter answers through onGetMyMarathonOrderSuccess or onError, which fill the adapter and
 * switch the LoadingView overlay between loading, success, no-data, no-network and timeout states.
 * page is advanced before a load-more request and stepped back when that request fails, so the
 * next load-more asks for the same page again.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MyMarathonOrder;
import com.fendaria.sport.ui.adapter.marathon.MyMarathonOrderAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.marathon.MyMarathonOrderPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMyMarathonOrderView;

import java.util.List;

/**
 * 赛事订单列表
 */
public class MyMarathonOrderListFragment extends BaseFragment<MyMarathonOrderPresenter> implements
        IMyMarathonOrderView,LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_my_marathon_order)
    RecyclerView rv_my_marathon_order;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Created with the fragment, so it exists before initView attaches it and before any presenter
     * callback fills it.
     */
    private MyMarathonOrderAdapter myMarathonOrderAdapter = new MyMarathonOrderAdapter();
    /**
     * Overwritten from the arguments in loadData before the first request is sent.
     */
    private String orderType = "";
    /**
     * 1-based page number sent to the presenter; 1 means the adapter's items are replaced, higher
     * values mean results are appended.
     */
    private int page = 1;

    /**
     * The type travels in the arguments Bundle under the key orderType, which loadData reads back.
     */
    public static MyMarathonOrderListFragment newInstance(String orderType) {
        MyMarathonOrderListFragment myMarathonOrderFragment = new MyMarathonOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType",orderType);
        myMarathonOrderFragment.setArguments(bundle);
        return myMarathonOrderFragment;
    }

    @Override
    protected MyMarathonOrderPresenter createPresenter() {
        return new MyMarathonOrderPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_marathon_order_list;
    }

    @Override
    protected void loadData() {
        // Reading getArguments here expects the fragment to have been built by newInstance, so
        // that the bundle exists.
        orderType = getArguments().getString("orderType");
        // Without a connection no request is sent and the overlay shows the no-network state,
        // whose retry leads to onNoDataAndNoNetClickListener.
        if(CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getMyMarathonOrderList(page, 15,orderType);
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rv_my_marathon_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_my_marathon_order.setAdapter(myMarathonOrderAdapter);
        myMarathonOrderAdapter.setLoadMoreView(new CustomLoadMoreView());
        myMarathonOrderAdapter.setOnLoadMoreListener(this, rv_my_marathon_order);
        // Any scroll re-enables load-more, undoing the setEnableLoadMore(false) applied after a
        // failed page so that scrolling again can retry it.
        rv_my_marathon_order.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                myMarathonOrderAdapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        myMarathonOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onError() {
        // A page above 1 means a load-more failed. Stepping page back, e.g. from 3 to 2, makes the
        // next load-more ask for page 3 again. A failure on page 1 shows the timeout overlay
        // instead.
        if(page > 1){
            page --;
            myMarathonOrderAdapter.loadMoreFail();
            myMarathonOrderAdapter.setEnableLoadMore(false);
        }else {
            loading.showNetTimeout();
        }
    }

    @Override
    public void onGetMyMarathonOrderSuccess(List<MyMarathonOrder> marathonOrderList, int total) {
        loading.showSuccess();
        if(page == 1) {
            myMarathonOrderAdapter.setNewData(marathonOrderList);
            rv_my_marathon_order.scrollToPosition(0);
        }else {
            myMarathonOrderAdapter.addData(marathonOrderList);
        }
        // Paging stops once the adapter holds at least total items. With total 40 and 15 per page,
        // pages 1 and 2 give 30 items and call loadMoreComplete; page 3 adds 10, reaching 40, and
        // calls loadMoreEnd.
        if (myMarathonOrderAdapter.getData().size() >= total) {
            myMarathonOrderAdapter.loadMoreEnd();
        } else {
            myMarathonOrderAdapter.loadMoreComplete();
        }
        // An empty first page leaves nothing in the adapter, so the success state just set is
        // replaced by the no-data state.
        if(myMarathonOrderAdapter.getData().size() <= 0) {
            loading.showNoData();
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // Retry repeats the request with the current page value and does not reset page.
        if(CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getMyMarathonOrderList(page, 15,orderType);
        }else {
            loading.showNoNet();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils.netIsConnected(getActivity())) {
            // Incremented before the request so onGetMyMarathonOrderSuccess sees a page above 1
            // and appends; onError undoes the step.
            this.page ++;
            mPresenter.getMyMarathonOrderList(page, 15,orderType);
        } else {
            UIUtils.showToast("当前无网络连接，请检查后重试。");
            // With no network page is left unchanged, and the footer shows failure until a scroll
            // re-enables loading.
            myMarathonOrderAdapter.loadMoreFail();
            myMarathonOrderAdapter.setEnableLoadMore(false);
        }
    }
}
