/*
 * Shows one venue's coupons as a paged list and runs the claim flow for them. initData asks
 * VenuesCouponListPresenter for a page of the venue given in the "venueId" extra. The presenter
 * answers through the IVenuesCouponListView callbacks, which fill or extend
 * VenuesCouponListAdapter and set the refresh layout's load-more state. The shared page field
 * drives both paths: load-more raises it before the request, and each failure on a later page
 * lowers it again. A claim first calls getVeriry, then goes to a direct getCoupon, a Geetest check
 * or the identity screen, and a successful claim fetches that coupon again to replace its row in
 * place.
 */
package com.fendaria.sport.module.venuesDetail.couponList;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.GetCouponSuccessEvent;
import com.fendaria.sport.model.event.LoginResultEvent;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.VerifyResult;
import com.fendaria.sport.ui.activity.IdInfoActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterDetailActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomAdapterFooterView;
import com.fendaria.sport.utils.GeetestUtil;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenuesDetailItemDecoration;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VenuesCouponListActivity extends BaseActivity<VenuesCouponListPresenter> implements IVenuesCouponListView, GeetestUtil.OnGeetestSuccess, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_bar_layout)
    LinearLayout titleBarLayout;

    /**
     * Created empty in initRefresh; initListener dereferences it, so initRefresh must have run
     * first.
     */
    private VenuesCouponListAdapter venuesCouponListAdapter;
    /**
     * Holds the coupon being claimed, set only when the claim button is tapped while online; the
     * callbacks get the id as a parameter instead of reading this field.
     */
    private String couponId = "";
    /**
     * Created on the first claim that needs Geetest and reused afterwards, with this activity as
     * its success listener.
     */
    private GeetestUtil geetestUtil;
    /**
     * The 1-based page sent to the presenter. A value of 1 makes a success replace the list and
     * any higher value makes it append. The failure handlers compare against 1 to choose between
     * the full-screen timeout view and a toast.
     */
    private int page = 1;
    /**
     * Read from the "venueId" intent extra in initView, and sent with the list request and with
     * every getCoupon call.
     */
    private String venueId = "";

    @Override
    protected VenuesCouponListPresenter createPresenter() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return new VenuesCouponListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_venues_coupon_list;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setImageResource(R.drawable.ic_back_white);
        title.setText("优惠券");
        title.setTextColor(getResources().getColor(R.color.white));
        titleBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Top padding equal to the status bar height keeps the transparent title bar's content
        // below the status bar, which createPresenter made translucent.
        titleBarLayout.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
        venueId = getIntent().getStringExtra("venueId");
        titleLine.setVisibility(View.GONE);
        initRefresh();
        loading.setOnRetryClickListener(this);
    }

    private void initRefresh() {
        // Pull-to-refresh is switched off here, and nothing in this class switches it back on, so
        // further coupons arrive only through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the success handler sees a page above 1
                // and appends. When offline it is lowered again, e.g. from 2 back to 1, so the
                // next attempt asks for the same page.
                page++;
                if(CommonUtils.netIsConnected(VenuesCouponListActivity.this)){
                    mPresenter.getVenuesDetailCouponList(venueId, page);
                }else{
                    page--;
                    refreshLayout.finishLoadMore();
                    UIUtils.showToast(getResources().getString(R.string.no_net));
                }
            }
        });
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful page-1 response fills it through setNewData.
        venuesCouponListAdapter = new VenuesCouponListAdapter(null);
        rvCoupon.addItemDecoration(new VenuesDetailItemDecoration());
        rvCoupon.setAdapter(venuesCouponListAdapter);
        venuesCouponListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The isFastClick guard drops repeated taps, so one tap opens only one detail screen.
            if (CommonUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent().setClass(this, CouponCenterDetailActivity.class);
            // Only the tapped row's coupon id is handed over, in the "couponId" extra.
            intent.putExtra("couponId", ((Coupon)adapter.getData().get(position)).getCouponId());
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The full-screen loading state is shown before the network check and is replaced by the
        // no-network view when offline. Retry and login callers reset page to 1 before calling
        // this.
        loading.showLoading();
        if(CommonUtils.netIsConnected(this)){
            mPresenter.getVenuesDetailCouponList(venueId, page);
        }else{
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        venuesCouponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row's child click is handled as coupon type 5, whatever layout the row
                // uses.
                adapterClick(adapter, view, position, 5);
            }
        });
    }

    private void adapterClick(BaseQuickAdapter adapter, View view, int position, int couponType){
        // The label currently shown on tvAction picks the branch, so it must match these strings
        // exactly; any other label does nothing.
        if(view.getId() == R.id.llAction){
            if("立即领取".equals(((TextView)view.findViewById(R.id.tvAction)).getText())){
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // When toLoginActivity returns true, the claim is abandoned and this tap does
                // nothing more.
                if(toLoginActivity()){
                    return;
                }
                // This dialog stays up during getVeriry. It is closed by onFail, by
                // onGetVeriryResultSuccess before Geetest or the identity screen, or by
                // onGetCouponStateSuccess after a successful claim.
                loading.showLoadingDialog("领取中...");
                if(CommonUtils.netIsConnected(this)){
                    couponId = ((Coupon)adapter.getData().get(position)).getCouponId();
                    mPresenter.getVeriry(couponId, couponType);
                }else{
                    loading.showSuccess();
                    UIUtils.showToast(getResources().getString(R.string.no_net));
                }
            }else if("去使用".equals(((TextView)view.findViewById(R.id.tvAction)).getText()) || "已领取".equals(((TextView)view.findViewById(R.id.tvAction)).getText())){
                UIUtils.showToast("该优惠券可用于该场馆的团购和场地预订，快去下单吧！");
            }
        }
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.title_back){
            super.onBackPressed();
        }
    }

    @Override
    public void onFail(String tag) {
        // The presenter sends an empty tag only from the list request, so this branch handles list
        // failures. Claim-flow failures carry a method-name tag and only close the loading dialog,
        // because the presenter has already shown their toast.
        if(TextUtil.isEmpty(tag)){
            if(page == 1){
                loading.showNetTimeout();
            }else{
                // On a later page, the page raised by load-more is undone so the same page is
                // asked for next time, and the rows already shown stay visible.
                page--;
                refreshLayout.finishLoadMore();
                loading.showSuccess();
                UIUtils.showToast(getResources().getString(R.string.get_data_failed));
            }
        }else{
            loading.showSuccess();
        }
    }

    @Override
    public void onError() {
        // Reached only from the list request's onError, with the same split as onFail: a timeout
        // screen on page 1, and a rollback plus toast on later pages.
        if(page == 1){
            loading.showNetTimeout();
        }else{
            page--;
            loading.showSuccess();
            refreshLayout.finishLoadMore();
            UIUtils.showToast("哎呀，网络开小差了~");
        }
    }

    @Override
    public void onGetCouponListSuccess(List<Coupon> data, int count) {
        loading.showSuccess();
        // Page 1 replaces whatever the adapter held, including after a retry or login reload;
        // later pages are appended.
        if(page == 1){
            venuesCouponListAdapter.setNewData(data);
        }else{
            venuesCouponListAdapter.addData(data);
            venuesCouponListAdapter.notifyDataSetChanged();
        }

        // More pages are assumed while the last page was not empty and fewer rows than the server
        // count are held. Example with count 20 and 15 per page: after page 1, 15 < 20, so
        // load-more stays on. After page 2 brings 5, 20 is not < 20, so load-more turns off and
        // the end footer is added once.
        if(!ListUtils.isEmpty(data) && venuesCouponListAdapter.getData().size() < count){
            if (venuesCouponListAdapter.getFooterLayoutCount() > 0) {
                venuesCouponListAdapter.removeAllFooterView();
            }
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
            // Both indicators are finished because either a refresh or a load-more may have
            // started this request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
            if (venuesCouponListAdapter.getFooterLayoutCount() <= 0) {
                venuesCouponListAdapter.addFooterView(new CustomAdapterFooterView(this));
            }
        }
        // An empty list overrides the end state: the no-coupon view is shown and the end footer is
        // removed.
        if(venuesCouponListAdapter.getData().size() <= 0){
            loading.showNoCoupon();
            if (venuesCouponListAdapter.getFooterLayoutCount() > 0) {
                venuesCouponListAdapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void onGetCouponSuccess(String couponId, int couponType) {
        // After a successful claim the coupon is fetched again so its row can show the new state.
        mPresenter.getCouponDetailAfterReceive(couponId, couponType);
    }

    @Override
    public void onGetVeriryResultSuccess(VerifyResult verifyResult, String couponId, int couponType) {
        // The loading dialog stays open on the direct-claim path. It is closed before Geetest or
        // the identity screen takes over.
        if("0".equals(verifyResult.getRealSetting())){  //不是强制认证
            if("0".equals(verifyResult.getVerifySetting())){ //不需要极验
                mPresenter.getCoupon(couponId, couponType, venueId);
            }else{ //需要极验
                // The claim continues in onGeetestSuccess once the Geetest check passes.
                if(loading.isLoading()){
                    loading.showSuccess();
                }
                if(geetestUtil == null){
                    geetestUtil = new GeetestUtil(VenuesCouponListActivity.this);
                    geetestUtil.setOnGeetestSuccess(VenuesCouponListActivity.this::onGeetestSuccess);
                }
                geetestUtil.initGeetest(couponId, String.valueOf(couponType));
            }
        }else{ //强制实名认证
            if(loading.isLoading()){
                loading.showSuccess();
            }
            // The identity screen gets the coupon id, the type and realFactor; this screen does
            // not continue the claim itself.
            Intent intent = new Intent().setClass(VenuesCouponListActivity.this, IdInfoActivity.class);
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponType", couponType);
            intent.putExtra("realFactor", verifyResult.getRealFactor());
            startActivity(intent);
        }
    }

    @Override
    public void onGetCouponStateSuccess(Coupon coupon, int couponType) {
        if(loading.isLoading()){
            loading.showSuccess();
        }
        // For item type 2, the name is overwritten with getFreeCouponName, because the adapter
        // shows getCouponName for that row.
        if(coupon.getItemType() == 2){
            coupon.setCouponName(coupon.getFreeCouponName());
        }
        refreshCouponList(coupon, couponType);
    }
    /**
     * Replaces every row whose coupon id matches the fetched coupon. If the list was reloaded
     * without that coupon, no row matches and nothing changes.
     */
    private void refreshCouponList(Coupon coupon, int couponType) {
        for(int i = 0 ; i < venuesCouponListAdapter.getData().size() ; i ++){
            if((venuesCouponListAdapter.getData().get(i)).getCouponId().equals(coupon.getCouponId())){
                venuesCouponListAdapter.getData().set(i, coupon);
                venuesCouponListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetCouponVenuesSuccess(CouponVenueResult couponVenueResult, Coupon coupon) {

    }

    @Override
    public void onGeetestSuccess(String couponId, String couponType) {
        // The type comes back from Geetest as a string and is parsed to an int before the claim
        // request.
        mPresenter.getCoupon(couponId, Integer.valueOf(couponType), venueId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetLoginEvent(LoginResultEvent event){
        if(event != null){
            // The sticky event is removed so it is not delivered again when a subscriber registers
            // later. The list is then reloaded from page 1.
            LoginResultEvent eventStick = EventBus.getDefault().getStickyEvent(LoginResultEvent.class);
            if (eventStick != null) {
                EventBus.getDefault().removeStickyEvent(eventStick);
            }
            page = 1;
            initData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCouponSuccess(GetCouponSuccessEvent event){
        // Only coupon types 5, 6 and 7 trigger getCoupon here, always with this screen's venueId.
        if(5 == event.getCouponType() || 6 == event.getCouponType() || 7 == event.getCouponType()){
            mPresenter.getCoupon(event.getCouponId(), event.getCouponType(), venueId);
        }
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int tag) {
        // Retry from the no-data or no-network view ignores the tag and reloads from page 1.
        page = 1;
        initData();
    }
}
