/*
 * Shows one category of coupons as a paged list and lets the user claim a coupon or go use it,
 * with CouponListPresenter doing the network work and calling back into the view methods here.
 * initView reads the arguments and builds the adapter, and the first load, pull-to-refresh, retry,
 * login and load-more all ask the presenter for a page of 15. Results arrive in
 * onGetCouponListSuccess or onError("list"). A claim runs in order: tap, then a verification
 * lookup, then a direct claim, a Geetest check or the ID info screen, then a fetch of the claimed
 * coupon, which replaces its row. The fields page, coupon, couponId and the loading popup carry
 * state between these callbacks.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.event.GetCouponSuccessEvent;
import com.fendaria.sport.model.event.LoginInEvent;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.VenuesCoupon;
import com.fendaria.sport.model.response.VerifyResult;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.IdInfoActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterDetailActivity;
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;
import com.fendaria.sport.ui.adapter.coupon.CouponCenterAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.coupon.CouponListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponStateUtil;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.GeetestUtil;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.SportTypeCouponItemDecoration;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.coupon.ICouponListView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponCenterFragment extends BaseFragment<CouponListPresenter> implements ICouponListView, LoadingView.OnNoDataAndNoNetClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, GeetestUtil.OnGeetestSuccess {


    /**
     * One-based page counter shared by every list request. Load-more raises it before asking, and
     * refresh, retry and login reset it to 1. A failed load-more lowers it again, so the next
     * attempt asks for the same page.
     */
    private int page = 1;

    @BindView(R.id.rvCouponCenter)
    RecyclerView rvCouponCenter;
    @BindView(R.id.loading)
    LoadingView loading;

    private CouponCenterAdapter couponCenterAdapter;

    //领取时的加载弹窗
    private EasyPopup ep_loading;
    /**
     * Content view of the claim loading popup; initLoading inflates it only once.
     */
    private View v_loading;
    /**
     * Frame animation shown in the popup; it starts when the popup is shown and stops in the
     * popup's dismiss listener.
     */
    private AnimationDrawable ad_loading;

    /**
     * Stays -1 until initView reads the arguments; only 1 and 3 lead to list requests, and any
     * other value makes every load branch do nothing.
     */
    private int couponType = -1;
    /**
     * Coupon from the row whose action was last tapped; it is passed with the venue lookup.
     */
    private Coupon coupon;

    /**
     * couponId holds the id of the row last tapped and is read again in onGetCouponVenuesSuccess.
     */
    private String couponId, couponRegionType, sportTypeId,venueId;
    private int cityId;
    private GeetestUtil geetestUtil;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_coupon_center;
    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        initRefresh();
        initLoading();

        //注册订阅事件
        registerEventBus(this);
        // Expects the arguments Bundle built by newInstance; a missing couponType key reads as 0,
        // which matches no case in the load switches.
        couponType = getArguments().getInt("couponType");
        sportTypeId = getArguments().getString("sportTypeId");
        couponRegionType = getArguments().getString("couponRegionType");
        // City comes from the CityEntity stored in preferences and is sent with every list
        // request.
        cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId();
        geetestUtil = new GeetestUtil(getActivity());
        geetestUtil.setOnGeetestSuccess(this);
        couponCenterAdapter = new CouponCenterAdapter(getArguments().getInt("couponType"));
        // Only the sport-type list (3) gets the extra item decoration.
        if (3 == couponType) {
            rvCouponCenter.addItemDecoration(new SportTypeCouponItemDecoration());
        }
        couponCenterAdapter.setLoadMoreView(new CustomLoadMoreView());
        rvCouponCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCouponCenter.setAdapter(couponCenterAdapter);


    }

    @Override
    protected void loadData() {
        // The loading state is shown first and is then replaced by the no-network view or, later,
        // by the result callbacks.
        loading.showLoading();
        if (!CommonUtils.netIsConnected(getActivity())) {
            loading.showNoNet();
        } else {
            // Page size is fixed at 15 here and in every other list request.
            switch (couponType) {
                case 1://普通券
                    mPresenter.getCommonCouponList(cityId, couponRegionType, page, 15);
                    break;
                case 3://运动类券
                    mPresenter.getSportTypeCouponList(cityId, couponRegionType, page, 15, sportTypeId);
                    break;
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping anywhere on a row opens the coupon detail screen for that row's coupon id.
        couponCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent().setClass(getActivity(), CouponCenterDetailActivity.class);
            intent.putExtra("couponId", couponCenterAdapter.getData().get(position).getCouponId());
            startActivity(intent);
        });
        couponCenterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks count only for the action area, and the path is chosen by the label
            // text currently shown in it.
            if (view.getId() == R.id.llAction) {
                coupon = couponCenterAdapter.getData().get(position);
                couponId = couponCenterAdapter.getData().get(position).getCouponId();
                // Only the two exact label texts below trigger anything; any other label on the
                // button does nothing.
                if ("立即领取".equals(((TextView) view.findViewById(R.id.tvAction)).getText())) {
                    // The fast-click guard applies only to claiming, so a quick second tap cannot
                    // start a second verification request.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // The claim continues only when toLoginActivity returns false; the popup
                    // blocks input until a callback dismisses it.
                    if (!toLoginActivity()) {//是否跳转登录
                        ep_loading.showAtLocation(fl_root, Gravity.CENTER, 0, 0);
                        ad_loading.start();
                        // The answer arrives in onGetVeriryResultSuccess, or in onError with
                        // "getVeriry".
                        mPresenter.getVeriry(couponId, couponCenterAdapter.getData().get(position).getUseConditionType());
                    }
                } else if ("去使用".equals(((TextView) view.findViewById(R.id.tvAction)).getText())) {
                    // Using a coupon first asks which venues accept it; the answer comes back in
                    // onGetCouponVenuesSuccess.
                    mPresenter.getCouponVenue(couponId, coupon);
                }
            }
        });
        loading.setOnRetryClickListener(this);
        couponCenterAdapter.setOnLoadMoreListener(this, rvCouponCenter);
    }


    @Override
    public void onError(String type) {
        // For list errors, a page above 1 means a load-more failed. For example, a failed page 3
        // request puts page back to 2, so the next load-more asks for page 3 again. A failure on
        // page 1 shows the timeout view instead.
        if ("list".equals(type)) {
            refreshLayout.endRefreshing();
            if (page > 1) {
                page--;
                couponCenterAdapter.loadMoreFail();
            } else {
                loading.showNetTimeout();
            }
        } else if ("getVeriry".equals(type)) {
            // Errors from the claim steps only hide the loading popup, and the list is left as it
            // was.
            if (null != ep_loading && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
        } else if ("getCoupon".equals(type)) {
            if (null != ep_loading && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
        } else if ("getCouponDetailAfterReceive".equals(type)) {
            if (null != ep_loading && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
        }
    }

    @Override
    public void onGetCouponListSuccess(List<Coupon> couponEntityList, int count) {
        loading.showSuccess();
        refreshLayout.endRefreshing();
        // Page 1 replaces the whole list, and any later page is appended.
        if (page == 1) {
            couponCenterAdapter.setNewData(couponEntityList);
        } else {
            couponCenterAdapter.addData(couponEntityList);
        }
        // Paging stops once the loaded rows reach the server total. With a count of 32, page 3
        // brings the size to 32, and 32 >= 32 calls loadMoreEnd.
        if (couponCenterAdapter.getData().size() >= count) {
            couponCenterAdapter.loadMoreEnd();
        } else {
            couponCenterAdapter.loadMoreComplete();
        }
        // An empty result after loading replaces the list with the no-coupon view.
        if (couponCenterAdapter.getData().size() <= 0) {
            loading.showNoCoupon();
        }
    }


    @Override
    public void onGetCouponSuccess(String couponId) {
        // After a successful claim, the updated coupon is fetched and then swapped into its row in
        // onGetCouponStateSuccess.
        mPresenter.getCouponDetailAfterReceive(couponId);
    }

    @Override
    public void onGetVeriryResultSuccess(VerifyResult verifyResult, String couponId, String couponType) {
        // If both settings are "0", the coupon is claimed right away. If realSetting is "0" but
        // verifySetting is not, the popup closes and a Geetest check starts, and its success
        // returns through onGeetestSuccess. Any other realSetting closes the popup and opens
        // IdInfoActivity.
        if ("0".equals(verifyResult.getRealSetting())) {
            if ("0".equals(verifyResult.getVerifySetting())) {
                mPresenter.getCoupon(couponId, venueId);
            } else {
                if (null != ep_loading && ep_loading.isShowing()) {
                    ep_loading.dismiss();
                }
                if (null == geetestUtil) {
                    geetestUtil = new GeetestUtil(getActivity());
                }
                geetestUtil.initGeetest(couponId, couponType);
            }
        } else {
            if (null != ep_loading && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
            Intent intent = new Intent().setClass(getActivity(), IdInfoActivity.class);
            intent.putExtra("couponId", couponId);
            // This passes the fragment's int couponType field, not the String parameter of the
            // same name.
            intent.putExtra("couponType", this.couponType);
            intent.putExtra("realFactor", verifyResult.getRealFactor());
            startActivity(intent);
        }
    }

    @Override
    public void onGetCouponVenuesSuccess(CouponVenueResult couponVenueResult, Coupon coupon) {
        Intent intent;
        // When canUseVenue is "1", a venue filter list built from the coupon opens. Otherwise the
        // detail screen opens for the single venue id the server returned.
        if ("1".equals(couponVenueResult.getCanUseVenue())) {
            intent = new Intent().setClass(getActivity(), VenuesFilterActivity.class);
            intent.putExtra("couponId", couponId);
            intent.putExtra("venuesFilter", CouponStateUtil.getCouponFilter(coupon));
        } else {
            intent = new Intent().setClass(getActivity(), VenuesDetailActivity.class);
            intent.putExtra("venuesId", couponVenueResult.getVenueId());
        }
        startActivity(intent);
    }

    @Override
    public void onGetCouponStateSuccess(Coupon coupon) {
        if (null != ep_loading && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        // The popup stays up until the refreshed coupon arrives, so the row's new state shows when
        // it closes.
        refreshCouponList(coupon);
    }

    /**
     * Required by ICouponListView; venue coupon lists are not shown by this fragment.
     */
    @Override
    public void onGetVenuesCouponSuccess(List<VenuesCoupon> Coupons, int total) {

    }

    /**
     * Passes the three values in the arguments Bundle that initView reads.
     */
    public static CouponCenterFragment newInstance(String sportTypeId, String couponRegionType, int couponType) {
        CouponCenterFragment couponCenterFragment = new CouponCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sportTypeId", sportTypeId);
        bundle.putInt("couponType", couponType);
        bundle.putString("couponRegionType", couponRegionType);
        couponCenterFragment.setArguments(bundle);
        return couponCenterFragment;
    }

    /**
     * Reuses the inflated view and the popup if they already exist. The cast requires the image
     * view's drawable to be an AnimationDrawable.
     */
    private void initLoading() {
        if (null == v_loading) {
            v_loading = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map_loading, null);
        }
        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        TextView tv_login_hint = v_loading.findViewById(R.id.tv_loading_hint);
        tv_login_hint.setText("加载中...");
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        //弹窗
        if (null == ep_loading) {
            // The -2 sizes are WRAP_CONTENT. Focus and outside touches are disabled, so the user
            // cannot dismiss the popup during a request.
            ep_loading = EasyPopup.create()
                    .setContentView(v_loading, -2, -2)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        //关闭动画
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    /**
     * Replaces each row whose coupon id equals the fetched coupon's id, then redraws the whole
     * list. If no row matches, the data is unchanged.
     */
    private void refreshCouponList(Coupon coupon) {
        for (int i = 0; i < couponCenterAdapter.getData().size(); i++) {
            if (couponCenterAdapter.getData().get(i).getCouponId().equals(coupon.getCouponId()))
                couponCenterAdapter.getData().set(i, coupon);
        }
        couponCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int action) {
        // Unlike loadData, retry always starts again from page 1.
        loading.showLoading();
        page = 1;
        if (!CommonUtils.netIsConnected(getActivity())) {
            loading.showNoNet();
        } else {
            switch (couponType) {
                case 1:
                    mPresenter.getCommonCouponList(cityId, couponRegionType, page, 15);
                    break;
                case 3:
                    mPresenter.getSportTypeCouponList(cityId, couponRegionType, page, 15, sportTypeId);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCouponSuccess(GetCouponSuccessEvent event) {
        // Claims only when the event's type is 1 or 3 and equals this fragment's type, so another
        // instance of this fragment with a different type ignores the event.
        if ((1 == event.getCouponType() || 3 == event.getCouponType()) && couponType == event.getCouponType()) {
            mPresenter.getCoupon(event.getCouponId(), venueId);
        }
    }



    private void initRefresh() {
        // Pull-down refresh is handled by this fragment through the delegate, while load-more is
        // left to the adapter.
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }


    @Override
    public void onLoadMoreRequested() {  //上拉加载
        // With no network, the load-more fails without changing page, so page stays where it was.
        if (!CommonUtils.netIsConnected(getActivity())) {
            couponCenterAdapter.loadMoreFail();
            return;
        }
        switch (couponType) {
            case 1:
                // Page is raised before the call, and onError("list") lowers it again if the
                // request fails.
                mPresenter.getCommonCouponList(cityId, couponRegionType, ++page, 15);
                break;
            case 3:
                mPresenter.getSportTypeCouponList(cityId, couponRegionType, ++page, 15, sportTypeId);
                break;
        }
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!CommonUtils.netIsConnected(getActivity())) {
            // The spinner is stopped here because no request will be made to end it.
            refreshLayout.endRefreshing();
            loading.showNoNet();
        } else {
            page = 1;
            switch (couponType) {
                case 1:
                    mPresenter.getCommonCouponList(cityId, couponRegionType, page, 15);
                    break;
                case 3:
                    mPresenter.getSportTypeCouponList(cityId, couponRegionType, page, 15, sportTypeId);
                    break;
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout's own load-more from starting; paging uses the
        // adapter's listener instead.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (geetestUtil!=null){
            // Releases the Geetest helper when the fragment is destroyed.
            geetestUtil.destory();
        }
    }

    @Override
    public void onGeetestSuccess(String couponId, String validate) {
        // The validate value is not forwarded; only the coupon id is sent with the claim.
        mPresenter.getCoupon(couponId, venueId);
    }

    /**
     * 接收登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogin(LoginInEvent event) {
        // After a login, the first page is loaded again.
        page = 1;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String clsName = getClass().getSimpleName();
        if (isVisibleToUser) {
            // Page start and end are reported only when this class name has an entry in
            // STATISTICS_ROLE, and the mapped name is what gets reported.
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(clsName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(clsName));
            }
        }
    }

}
