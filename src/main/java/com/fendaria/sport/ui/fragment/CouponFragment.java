/*
 * Shows the user's coupon cards as a list fetched 15 at a time, filtered by a state number given
 * to newInstance. loadData turns that number into a string and asks the presenter for the first
 * page, or shows the no-network view when offline. Results come back through onGetCouponCardDatas,
 * and failures come back through onError, onGetDataFailed and onNetTimeOut. The counter page is
 * shared by all paths: load-more raises it, while pull-down and retry reset it to 1, and onError
 * steps it back. initView must have built the adapter before any callback arrives, because every
 * callback writes into it.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineCouponCardBean;
import com.fendaria.sport.ui.activity.mine.MineCouponDetailActivity;
import com.fendaria.sport.ui.adapter.MineCouponCardAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MineCouponCardPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineCouponCardView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠卡券
 */
public class CouponFragment extends BaseFragment<MineCouponCardPresenter> implements IMineCouponCardView
        , BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.brl_coupon)
    BGARefreshLayout brl_coupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * String form of the coupon state, set in loadData and sent unchanged with every page request.
     */
    private String state;
    /**
     * Number of the last page requested, starting at 1; onGetCouponCardDatas uses it to choose
     * between replacing and appending rows.
     */
    private int page = 1;
    private MineCouponCardAdapter mineCouponCardAdapter;
    /**
     * Handed to the adapter as its first list. The click handlers read rows through getData(),
     * which stays correct after setNewData swaps in a new list.
     */
    private List<MineCouponCardBean.DataBean> data = new ArrayList<>();

    /**
     * Raises the page before asking for it. If that request fails, onError lowers it again so the
     * adapter's retry asks for the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getCouponCard(page, 15, state);
    }

    /**
     * The state is stored under "couponState" so that loadData can read it back after the fragment
     * is recreated.
     */
    public static CouponFragment newInstance(int couponState) {

        CouponFragment fragment = new CouponFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("couponState", couponState);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected MineCouponCardPresenter createPresenter() {
        return new MineCouponCardPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void loadData() {
        int couponState = getArguments().getInt("couponState");

        // Zero becomes an empty string and any other value becomes its digits. For example, 2
        // becomes "2".
        state = (couponState == 0) ? "" : String.valueOf(couponState);

        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getCouponCard(page, 15, state);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        loading.setOnRetryClickListener(this);

        rv_coupon.setLayoutManager(new LinearLayoutManager(getActivity()));

        mineCouponCardAdapter = new MineCouponCardAdapter(getActivity(), R.layout.item_couponcard, data);

        mineCouponCardAdapter.setOnLoadMoreListener(this, rv_coupon);

        rv_coupon.setAdapter(mineCouponCardAdapter);

        mineCouponCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_hint:
                        // 折叠使用规则
                        mineCouponCardAdapter.getData().get(position).setShowHint(!mineCouponCardAdapter.getData().get(position).isShowHint());
                        // The flag is kept on the row's bean, so the whole list is redrawn to show
                        // the new expanded or collapsed state.
                        mineCouponCardAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mineCouponCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MineCouponDetailActivity.class);
                // Both ids are sent as String extras, whatever their type on the bean.
                intent.putExtra("coupon_id",String.valueOf(mineCouponCardAdapter.getData().get(position).getCoupon_id()));
                intent.putExtra("receive_id",String.valueOf(mineCouponCardAdapter.getData().get(position).getReceive_id()));
                startActivity(intent);
            }
        });


    }

    @Override
    public void initListener() {
        super.initListener();
        brl_coupon.setDelegate(this);
        brl_coupon.setPullDownRefreshEnable(true);

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        bgaNormalRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        bgaNormalRefreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        bgaNormalRefreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        bgaNormalRefreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_coupon.setRefreshViewHolder(bgaNormalRefreshViewHolder);

    }

    @Override
    public void onError(String info) {
        UIUtils.showToast(info);
        // The presenter reports a failed later page here, so the page steps back and the
        // adapter's retry asks for it again.
        if (page > 1) {
            page--;
            mineCouponCardAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetCouponCardDatas(List<MineCouponCardBean.DataBean> datas) {
        loading.showSuccess();
        brl_coupon.endRefreshing();

        // Page 1 comes from the first load, a pull-down or a retry, and replaces every row. Any
        // later page is appended.
        if (page == 1) {
            mineCouponCardAdapter.setNewData(datas);
        } else {
            mineCouponCardAdapter.addData(datas);
        }

        // A short page means there are no more rows. For example, 7 rows call loadMoreEnd, while
        // exactly 15 rows keep load-more active, and the next request may then return none and end
        // it.
        if (ListUtils.isEmpty(datas) || datas.size() < 15) {
            mineCouponCardAdapter.loadMoreEnd();
        } else {
            mineCouponCardAdapter.loadMoreComplete();
        }

        // Checks the adapter's whole list rather than this page alone. An empty result on page 3
        // with earlier rows still shown keeps the list visible.
        if (mineCouponCardAdapter.getData().size() <= 0) {
            // With the refresh layout gone, the user can get back only through the loading view's
            // retry, which runs onNoDataAndNoNetClickListener.
            brl_coupon.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_coupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the failure state on the loading view and leaves the list and page untouched.
     */
    @Override
    public void onGetDataFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onNetTimeOut() {
        loading.showNetTimeout();
    }

    /**
     * Retry from the no-data or no-network view starts again at page 1, so the answer replaces
     * whatever the list held.
     */
    @Override
    public void onNoDataAndNoNetClickListener(int id) {
        loading.showLoading();
        page = 1;
        mPresenter.getCouponCard(page, 15, state);
    }

    @Override
    public void onBeforeLoading() {
    }

    @Override
    public void onAfterLoading() {
    }

    /**
     * A pull-down restarts from page 1. onGetCouponCardDatas ends the refresh animation when the
     * answer arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getCouponCard(page, 15, state);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

}
