/*
 * Shows the user's coupons in two tabs, unused and out of date, with pull-to-refresh and paged
 * loading. initData asks the presenter for per-tab counts. onGetCouponNumSuccess stores them,
 * labels the tabs and requests the selected tab's list. onGetCouponListSuccess then replaces or
 * appends rows depending on page. There are two loading views: loadingView covers the whole screen
 * for counts and deletion, and loadingList covers only the list. The isLoadingView flag in the
 * error callbacks chooses between them. Item buttons delete a coupon after confirmation, or look
 * up where it can be used.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.DeleteListener;
import com.fendaria.sport.model.entity.coupon.MyCouponBean;
import com.fendaria.sport.model.response.CouponTypeCount;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterDetailActivity;
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;
import com.fendaria.sport.ui.adapter.mine.MyCouponAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.mine.MyCouponPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponStateUtil;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.mine.IMyCouponView;
import com.fendaria.sport.widget.ConfirmCancelDialog;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * Description:我的优惠券
 */

public class MyCouponActivity extends BaseActivity<MyCouponPresenter> implements IMyCouponView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Presenter results come back through the IMyCouponView callbacks implemented below.
     */
    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tv_no_use)
    TextView tvNoUse;
    @BindView(R.id.tv_out_date)
    TextView tvOutDate;
    @BindView(R.id.tv_coupon_limit)
    TextView tvCouponLimit;
    @BindView(R.id.coupon_recycle_view)
    RecyclerView couponRecycleView;
    @BindView(R.id.loadingList)
    LoadingView loadingList;
    @BindView(R.id.tv_coupon_center)
    TextView tvCouponCenter;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private MyCouponAdapter myCouponAdapter;
    /**
     * Page number, starting at 1. It is reset to 1 on tab switch, refresh and successful delete,
     * raised before a load-more request, and lowered again if that request fails.
     */
    private int page = 1;
    //获取当前优惠券在列表中的位置
    private int position = -1;
    /**
     * Counts from getCouponNum, which also supply each tab's type code for list requests. It stays
     * null until the first non-null answer, and tab clicks check it.
     */
    private CouponTypeCount couponCount;


    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_mine_coupon;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Pull-down refresh is handled by onBGARefreshLayoutBeginRefreshing below.
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.shouldHandleRecyclerViewLoadingMore(couponRecycleView);

        // Both retry buttons rerun initData, so even a list failure restarts from the counts
        // request.
        loadingView.setOnRetryClickListener(new LoadingView.OnNoDataAndNoNetClickListener() {
            @Override
            public void onNoDataAndNoNetClickListener(int type) {
                initData();
            }
        });
        loadingList.setOnRetryClickListener(new LoadingView.OnNoDataAndNoNetClickListener() {
            @Override
            public void onNoDataAndNoNetClickListener(int type) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Offline, the no-network view is shown and no request is sent.
        loadingView.showLoading();
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCouponNum();
        } else {
            loadingView.showNoNet();
        }

    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("我的卡券");
        titleLine.setVisibility(View.GONE);
        // The unused tab starts selected; later code reads tvNoUse.isSelected() to decide which
        // type code to request.
        tvNoUse.setSelected(true);
        tvOutDate.setSelected(false);
        couponRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives rows through setNewData and addData.
        myCouponAdapter = new MyCouponAdapter(null);
        couponRecycleView.setAdapter(myCouponAdapter);
        myCouponAdapter.setLoadMoreView(new CustomLoadMoreView());
        myCouponAdapter.setOnLoadMoreListener(this, couponRecycleView);

        //优惠券用券规则的点击
        myCouponAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The coupon id comes from the tapped item and opens its detail screen.
            Intent intent = new Intent().setClass(MyCouponActivity.this, CouponCenterDetailActivity.class);
            intent.putExtra("couponId",((MyCouponBean)adapter.getItem(position)).getCouponId());
            startActivity(intent);
        });
        //优惠券item里的点击事件
        myCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //删除优惠券
                case R.id.iv_coupon_delete:
                    // The dialog's listener reads the coupon and receive ids from the adapter at
                    // this position when deleteCallback runs, not when the dialog opens.
                    this.position = position;
                    ConfirmCancelDialog deleteDialog = new ConfirmCancelDialog(getCurrentActivity(),new DeleteListener() {
                        @Override
                        public void deleteCallback() {
                        //删除优惠券
                        loadingView.showLoading();
                            if (CommonUtils.netIsConnected(getCurrentActivity())) {
                                mPresenter.deleteCoupon(((MyCouponBean) adapter.getItem(position)).getCouponId(), ((MyCouponBean) adapter.getItem(position)).getReceiveId());
                            } else {
                                loadingView.showNoNet();
                            }
                        }
                    });
                    deleteDialog.setHint("删除后，该优惠券不可恢复，确定删除吗？");
                    deleteDialog.setHintTextAppearance(Typeface.BOLD);
                    deleteDialog.show();
                    break;
                //立即使用
                case R.id.tv_coupon_use:
                    // The result arrives in onGetCouponVenuesSuccess together with this same bean.
                    mPresenter.getCouponVenue((MyCouponBean) adapter.getItem(position));
                    break;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_coupon_center, R.id.tv_no_use, R.id.tv_out_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            //卡券中心
            case R.id.tv_coupon_center:
                startActivity(new Intent(this, CouponCenterActivity.class));
                break;
            case R.id.tv_no_use:
                // Selected states are flipped by hand because the two tab labels are plain
                // TextViews.
                tvNoUse.setSelected(true);
                tvOutDate.setSelected(false);
                // The limit note is shown only on the unused tab, and only when the counts carry a
                // non-empty limit.
                if (couponCount != null && !TextUtil.isEmpty(couponCount.getCouponLimit())) {
                    tvCouponLimit.setVisibility(View.VISIBLE);
                }
                page = 1;
                // The item type is set before the reload: 0 for this tab and 1 for the out-of-date
                // tab.
                myCouponAdapter.setItemType(0);
                loadingList.showLoading();
                // Without the counts yet (still asked, or failed) the counts are asked again; their
                // answer loads the selected tab's list.
                if (couponCount == null) {
                    initData();
                } else if (CommonUtils.netIsConnected(this)) {
                    mPresenter.getCouponList(page, couponCount.getNoUsed().getType());
                } else {
                    loadingList.showNoNet();
                }
                break;
            case R.id.tv_out_date:
                tvNoUse.setSelected(false);
                tvOutDate.setSelected(true);
                // The out-of-date tab always hides the limit note.
                tvCouponLimit.setVisibility(View.GONE);
                page = 1;
                myCouponAdapter.setItemType(1);
                loadingList.showLoading();
                // Same fallback as the unused tab: with no counts yet, initData requests them and
                // their answer loads this tab's list.
                if (couponCount == null) {
                    initData();
                } else if (CommonUtils.netIsConnected(this)) {
                    mPresenter.getCouponList(page, couponCount.getOutDate().getType());
                } else {
                    loadingList.showNoNet();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base class teardown.
        super.onDestroy();
    }

    @Override
    public void onGetCouponNumSuccess(CouponTypeCount data) {
        // The screen-level loading is hidden first. A null answer shows no-data and keeps any
        // earlier counts.
        loadingView.showSuccess();
        if (data != null) {
            couponCount = data;
            // Each label is the tab name plus its count in parentheses, for example name "A" with
            // count 4 gives "A (4)".
            tvNoUse.setText(couponCount.getNoUsed().getName() + " (" + couponCount.getNoUsed().getCouponCount() + ")");
            tvOutDate.setText(couponCount.getOutDate().getName() + " (" + couponCount.getOutDate().getCouponCount() + ")");
            //获取列表数据
            loadingList.showLoading();
            if (CommonUtils.netIsConnected(this)) {
                // The type code follows whichever tab is selected, and the page number is sent as
                // it currently stands.
                mPresenter.getCouponList(page, tvNoUse.isSelected() ? couponCount.getNoUsed().getType() : couponCount.getOutDate().getType());
            } else {
                loadingList.showNoNet();
            }
        } else {
            loadingView.showNoData();
        }
    }

    @Override
    public void onGetCouponListSuccess(List<MyCouponBean> data, int count) {
        loadingList.showSuccess();
        // Page 1 replaces the adapter's rows; later pages are appended.
        if (page == 1) {
            // 每一次请求都需要对当前的集合进行清空操作，只需要判断进行何种刷新操作就可以了
            if (data != null && data.size() > 0) {
                myCouponAdapter.setNewData(data);
            } else {
                myCouponAdapter.setNewData(data);
                // An empty or null first page shows the no-coupon state over the list.
                loadingList.showNoCoupon();
            }
            // Ends a refresh indicator that may still be running from pull-down.
            refreshLayout.endRefreshing();
        } else {
            myCouponAdapter.addData(data);
        }
        // count is the total on the server. Example: with count 25, pages of 10, 10 and 5 reach 25
        // ≥ 25, so loading ends; after only 20 rows, load-more stays enabled.
        if (myCouponAdapter.getData().size() >= count) {
            myCouponAdapter.loadMoreEnd();
        } else {
            myCouponAdapter.loadMoreComplete();
        }
        // This also catches an appended page that leaves the list empty.
        if (myCouponAdapter.getData().size() <= 0) {
            loadingList.showNoCoupon();
        }
    }

    @Override
    public void onDeleteCoupon(boolean isSuccess) {
        // After a delete, page resets and initData reloads both the counts and the list. On
        // failure, only the loading shown by the dialog callback is cleared.
        if (isSuccess) {
            page = 1;
            initData();
        } else {
            loadingView.showSuccess();
        }
    }

    @Override
    public void onError(boolean isLoadingView) {
        // A failed load-more undoes the page increment and keeps the rows on screen. Example: if
        // page 3 fails, page returns to 2, and the next load-more asks for 3 again.
        if (!isLoadingView && page > 1) {
            page--;
            myCouponAdapter.loadMoreFail();
            return;
        }
        // Other failures show a timeout on the screen-level view or the list view, as the flag
        // says.
        if (isLoadingView) {
            loadingView.showNetTimeout();
        } else {
            loadingList.showNetTimeout();
        }

    }

    @Override
    public void onFailed(boolean isLoadingView) {
        // Same page rollback as onError, but a failed-to-load state is shown instead of a timeout.
        if (!isLoadingView && page > 1) {
            page--;
            myCouponAdapter.loadMoreFail();
            return;
        }
        if (isLoadingView) {
            loadingView.showGetDataFailed();
        } else {
            loadingList.showGetDataFailed();
        }
    }

    @Override
    public void onGetCouponVenuesSuccess(CouponVenueResult couponVenueResult, MyCouponBean bean) {
        Intent intent;
        // When canUseVenue is "1", the venue filter list opens with the coupon's filter. Any other
        // value opens the detail page of the single returned venue.
        if ("1".equals(couponVenueResult.getCanUseVenue())) {
            intent = new Intent().setClass(MyCouponActivity.this, VenuesFilterActivity.class);
            intent.putExtra("couponId", bean.getCouponId());
            intent.putExtra("venuesFilter", CouponStateUtil.getCouponFilter(bean));
        } else {
            intent = new Intent().setClass(MyCouponActivity.this, VenuesDetailActivity.class);
            intent.putExtra("venuesId", couponVenueResult.getVenueId());
        }
        startActivity(intent);
    }

    /**
     * 加载剩余页数
     */
    @Override
    public void onLoadMoreRequested() {
        // If the list view is in its loading state, that state is shown again.
        if (loadingList.isLoading()) {
            loadingList.showLoading();
        }
        // page rises only when a request is actually sent; offline it stays the same and
        // no-network is shown.
        if (CommonUtils.netIsConnected(this)) {
            page++;
            mPresenter.getCouponList(page, tvNoUse.isSelected() ? couponCount.getNoUsed().getType() : couponCount.getOutDate().getType());
        } else {
            loadingList.showNoNet();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // endRefreshing is called at once, without waiting for a response. A first-page list
        // result calls it again.
        page = 1;
        initData();
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more runs through the adapter's onLoadMoreRequested, so the refresh layout's own
        // load-more is declined here.
        return false;
    }

}
