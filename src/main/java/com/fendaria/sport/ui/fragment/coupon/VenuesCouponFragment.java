/*
 * Shows a paged, searchable list of venues with their coupons and runs the coupon-claim flow
 * through CouponListPresenter. Every list request sends the city id from loadData, the region type
 * from the arguments, the shared page field, a page size of 15, the saved coordinates and the
 * search text. onGetVenuesCouponSuccess and onError read that same page field to decide whether to
 * replace or append, and how to roll back a failed page. A claim goes onGetCoupon → getVeriry →
 * onGetVeriryResultSuccess, which either claims at once, runs a Geetest check first, or opens
 * IdInfoActivity. A returned coupon state is patched into the list in place. Login and
 * claim-success EventBus events re-enter these same paths.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;
import com.fendaria.sport.ui.adapter.coupon.VenuesCouponAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.coupon.CouponListPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CouponStateUtil;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.GeetestUtil;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.coupon.ICouponListView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明: 场馆券页面
 */
public class VenuesCouponFragment extends BaseFragment<CouponListPresenter> implements ICouponListView, LoadingView.OnNoDataAndNoNetClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener
        , VenuesCouponAdapter.OnGetCouponListener, GeetestUtil.OnGeetestSuccess {

    @BindView(R.id.rvCouponCenter)
    RecyclerView rvCouponCenter;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    @BindView(R.id.edittext_search)
    EditText editText;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.clear_input)
    ImageView clearInput;
    private String Latitude;
    /**
     * Created on the first verification that needs a Geetest check, then reused, so its success
     * listener is registered only once.
     */
    private GeetestUtil geetestUtil;

    /**
     * One-based page of the list request in flight or last loaded. onLoadMoreRequested raises it
     * before the request, and onError lowers it again on failure.
     */
    private int page = 1;//页码
    /**
     * Stays -1 until initData reads the argument. It is forwarded to IdInfoActivity.
     */
    private int couponType = -1;//优惠券类型
    /**
     * Read from the saved city only in loadData. Search, retry, refresh and load-more reuse the
     * stored value, so loadData must have run first.
     */
    private int cityId;//区域id
    private String couponRegionType;//使用范围类型
    private String Longitude;
    private VenuesCouponAdapter venuesCouponAdapter;
    private LocationManager lm;//位置管理服务
    /**
     * Search text sent with every list request. The clear and cancel buttons reset it.
     */
    private String venueName = "";
    /**
     * The animation, its view and the popup below form the claim loading indicator that
     * initLoading builds once.
     */
    private AnimationDrawable ad_loading;
    private View v_loading;
    private EasyPopup ep_loading;
    /**
     * Venue id stored when a claim starts. It is reused by every later getCoupon call: after
     * verification, after Geetest and on GetCouponSuccessEvent.
     */
    private String venueId;

    /**
     * Packs both values into the arguments, which initData reads back. A fragment built any other
     * way has no arguments for initData to read.
     */
    public static VenuesCouponFragment newInstance(String couponRegionType, int couponType) {
        VenuesCouponFragment venuesCouponFragment = new VenuesCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", couponType);
        bundle.putString("couponRegionType", couponRegionType);
        venuesCouponFragment.setArguments(bundle);
        return venuesCouponFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_venues_coupon;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initRefresh();
        initLoading();
        registerEventBus(this);
        venuesCouponAdapter = new VenuesCouponAdapter();
        venuesCouponAdapter.setLoadMoreView(new CustomLoadMoreView());
        venuesCouponAdapter.setOnGetCouponListener(this);
        rvCouponCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCouponCenter.setAdapter(venuesCouponAdapter);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing search restarts at page 1, so the result replaces the list rather than
                // being appended to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(editText);
                    searchCancel.setVisibility(View.VISIBLE);
                    venueName = editText.getText().toString().trim();
                    page=1;
                    mPresenter.getVenuesCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""),venueName);
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text watcher only ever shows the clear icon. Hiding it is left to the clear
                // button.
                if (s.length() > 0) {
                    clearInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the field but sends no request, so the list keeps the last
                // search result until search or cancel is used.
                venueName = "";
                editText.setText(venueName);
                clearInput.setVisibility(View.GONE);
            }
        });

        searchCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancel drops the filter and reloads page 1 with an empty venue name.
                searchCancel.setVisibility(View.GONE);
                venueName = "";
                editText.setText(venueName);
                page = 1;
                mPresenter.getVenuesCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""),venueName);
            }
        });
        // The location banner is decided once, when the view is built. It stays hidden only if a
        // GPS or network provider is enabled and coarse location permission is granted.
        lm = (LocationManager)(getActivity().getSystemService(Context.LOCATION_SERVICE));
        // 定位服务已开启且已授权时隐藏定位提示
        if ((lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            ll_location.setVisibility(View.GONE);
        } else {
            ll_location.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard(View focusView){
        // Uses the given view's window token, so the view must be attached to a window for the
        // keyboard to close.
        InputMethodManager inputMethodManager = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(),0);
    }

    @Override
    public void initData() {
        super.initData();
        //优惠券类型
        couponType = getArguments().getInt("couponType");
        //使用范围类型
        couponRegionType = getArguments().getString("couponRegionType");
    }

    /**
     * Full reload from page 1, also run after login. It expects a CityEntity to be saved under
     * CITY_Key, and it skips the request and shows the no-network state when offline.
     */
    @Override
    protected void loadData() {
        loading.showLoading();
        page = 1;
        cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId();
        Longitude = PreUtils.getString("LONGITUDE_ID", "");
        Latitude = PreUtils.getString("LATIYUDE_ID", "");
        if (CommonUtils.netIsConnected(getActivity())) {
            mPresenter.getVenuesCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""),venueName);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        venuesCouponAdapter.setOnLoadMoreListener(this, rvCouponCenter);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        // A row click opens the detail screen of the tapped venue, using the same position in the
        // adapter's data.
        venuesCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VenuesDetailActivity.class);
                intent.putExtra("venuesId", venuesCouponAdapter.getData().get(position).getVenueId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGetCouponListSuccess(List<Coupon> couponList, int total) {

    }
    @Override
    public void onError(String tag) {
        // A "list" failure on the first page shows the no-data state; on a later page it fails the
        // load-more. Verify or claim failures only dismiss the loading popup and leave the list as it is.
        if ("list".equals(tag)) {
            refreshLayout.endRefreshing();
            if (page > 1) {
                // Rolling back lets the next load-more ask for the same page again. For example,
                // page 3 fails → page becomes 2 → the next onLoadMoreRequested requests 3 again.
                page--;
                venuesCouponAdapter.loadMoreFail();
            } else {
                loading.showNoData();
            }
        } else if ("getVeriry".equals(tag) || "getCoupon".equals(tag) || "getCouponDetailAfterReceive".equals(tag)) {
            if (null != ep_loading && ep_loading.isShowing())
                ep_loading.dismiss();
        }
    }

    /**
     * The view and popup are created only when still null, so repeated calls reuse them. Stopping
     * the animation on dismiss keeps it from running while hidden.
     */
    private void initLoading() {
        if (v_loading == null)
            v_loading = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map_loading, null);
        ImageView iv_loading = (ImageView) v_loading.findViewById(R.id.iv_loading);
        TextView tv_loading_hint = (TextView) v_loading.findViewById(R.id.tv_loading_hint);
        tv_loading_hint.setText("加载中...");
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        if (ep_loading == null)
            ep_loading = EasyPopup.create().setContentView(v_loading, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).
                    setAnimationStyle(android.R.style.Animation_InputMethod).
                    setFocusAndOutsideEnable(false).setBackgroundDimEnable(false).apply();
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    @Override
    public void onGetVenuesCouponSuccess(List<VenuesCoupon> venuesCoupons, int total) {
        loading.showSuccess();
        searchLayout.setVisibility(View.VISIBLE);
        refreshLayout.endRefreshing();
        // Page 1 replaces the adapter data, and any later page is appended.
        if (page == 1) {
            venuesCouponAdapter.setNewData(venuesCoupons);
        } else {
            venuesCouponAdapter.addData(venuesCoupons);
        }
        // Page count is total / 15, rounded up. For total 31: 31 % 15 = 1 > 0, giving 2 + 1 = 3
        // pages, so page 3 ends loading. For total 30 there are 2 pages. For total 0 the count is
        // 0, loading ends at page 1, and the empty check below shows the no-coupon state.
        if (page >= (total % 15 > 0 ? total / 15 + 1 : total / 15)) {
            venuesCouponAdapter.loadMoreEnd();
        } else {
            venuesCouponAdapter.loadMoreComplete();
        }
        if (venuesCouponAdapter.getData().size() <= 0){
            loading.showNoCoupon();
        }
    }

    /**
     * After a successful claim, asks for the coupon's updated details so its row can be refreshed.
     */
    @Override
    public void onGetCouponSuccess(String couponId) {
        mPresenter.getCouponDetailAfterReceive(couponId);
    }

    @Override
    public void onGetVeriryResultSuccess(VerifyResult verifyResult, String couponId, String userToken) {
        // With realSetting "0" and verifySetting "0" the coupon is claimed at once, and any other
        // verifySetting runs Geetest first. Any non-"0" realSetting hands off to IdInfoActivity
        // with the coupon id, the coupon type and the realFactor. The popup is dismissed before
        // either hand-off, because the claim continues outside this screen.
        if ("0".equals(verifyResult.getRealSetting())) {//无需实名认证
            if ("0".equals(verifyResult.getVerifySetting())) {
                mPresenter.getCoupon(couponId, venueId);
            } else {
                if (null != ep_loading && ep_loading.isShowing())
                    ep_loading.dismiss();
                if (geetestUtil == null) {
                    geetestUtil = new GeetestUtil(getActivity());
                    geetestUtil.setOnGeetestSuccess(this::onGeetestSuccess);
                }
                geetestUtil.initGeetest(couponId, userToken);
            }
        } else {
            if (null != ep_loading && ep_loading.isShowing())
                ep_loading.dismiss();
            Intent intent = new Intent().setClass(getActivity(), IdInfoActivity.class);
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponType", couponType);
            intent.putExtra("realFactor", verifyResult.getRealFactor());
            startActivity(intent);
        }
    }

    @Override
    public void onGetCouponVenuesSuccess(CouponVenueResult couponInfo, Coupon coupon) {
        Intent intent;
        // canUseVenue "1" opens the venue filter for this coupon. Any other value opens the detail
        // page of the single venue in couponInfo.
        if ("1".equals(couponInfo.getCanUseVenue())) {//能够使用多个场馆
            intent = new Intent().setClass(getActivity(), VenuesFilterActivity.class);
            intent.putExtra("couponId", coupon.getCouponId());
            intent.putExtra("venuesFilter", CouponStateUtil.getCouponFilter(coupon));
        } else {
            intent = new Intent().setClass(getActivity(), VenuesDetailActivity.class);
            intent.putExtra("venuesId", couponInfo.getVenueId());
        }
        startActivity(intent);
    }

    @Override
    public void onGetCouponStateSuccess(Coupon coupon) {
        // Successful end of a claim: the popup closes and the new coupon state replaces the old
        // one in the list.
        if (null != ep_loading && ep_loading.isShowing())
            ep_loading.dismiss();
        refreshVenuesCouponList(coupon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCouponSuccess(GetCouponSuccessEvent getCouponSuccessEvent) {
        // Only events with coupon type 2 trigger a claim here, using the venue id stored by the
        // last onGetCoupon.
        if (2 == getCouponSuccessEvent.getCouponType()) {
            mPresenter.getCoupon(getCouponSuccessEvent.getCouponId(), venueId);
        }
    }

    /**
     * 更新场馆列表
     *
     * @param coupon
     */
    private void refreshVenuesCouponList(Coupon coupon) {
        for (VenuesCoupon venuesCoupon : venuesCouponAdapter.getData()) {
            for (int j = 0; j < venuesCoupon.getCouponList().size(); j++) {
                if (venuesCoupon.getCouponList().get(j).getCouponId().equals(coupon.getCouponId())) {
                    venuesCoupon.getCouponList().set(j, coupon);
                }
            }
        }
        venuesCouponAdapter.notifyDataSetChanged();
        if (venuesCouponAdapter.getData().size() <= 0) {
            loading.showNoCoupon();
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int state) {
        // Retry after the no-data or no-network state. It restarts at page 1 with the stored city
        // id and search text.
        loading.showLoading();
        if (CommonUtils.netIsConnected(getActivity())) {
            page = 1;
            mPresenter.getVenuesCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""),venueName);
        } else {
            loading.showNoNet();
        }
    }

    @OnClick({R.id.tvLocation, R.id.iv_close_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                // Opens the app's settings so location can be allowed. The close icon only hides
                // the banner, with no permission change.
                CommonUtils.launchAppDetailsSettings();
                break;
            case R.id.iv_close_location:
                ll_location.setVisibility(View.GONE);
                break;
        }
    }

    private void initRefresh() {
        // Only pull-down refresh is wired to this layout. Paging comes from the adapter's
        // load-more callback.
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        //自定义头部
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        //设置下拉刷新和上延加载控件
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (CommonUtils.netIsConnected(getActivity())) {
            // The adapter is emptied before the page-1 request. Offline, the spinner is ended
            // here, because no response will arrive to end it.
            venuesCouponAdapter.clearData();
            page = 1;
            // Refresh and load-more fall back to fixed coordinate strings when none are saved,
            // while the other request paths fall back to empty strings.
            mPresenter.getVenuesCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", "117.005835"), PreUtils.getString("LATIYUDE_ID", "36.646587"),venueName);
        } else {
            refreshLayout.endRefreshing();
            loading.showNoNet();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The refresh layout's own load-more is not used; paging is driven by onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so that onGetVenuesCouponSuccess appends.
        // onError undoes the step if the request fails.
        page++;
        mPresenter.getVenuesCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", "117.005835"), PreUtils.getString("LATIYUDE_ID", "36.646587"),venueName);
    }

    @Override
    public void onGetCoupon(String couponId, String verifyParam, String venueId) {
        // Proceeds only when toLoginActivity() returns false. It shows the popup, starts its
        // animation and stores the venue id before the verify request, because the later callbacks
        // depend on both.
        if (!toLoginActivity()) {
            ep_loading.showAtLocation(fl_root, Gravity.CENTER, 0, 0);
            ad_loading.start();
            this.venueId = venueId;
            mPresenter.getVeriry(couponId, verifyParam);
        }
    }

    @Override
    public void onGoToUse(Coupon coupon, String venuesId) {
        // Opens the detail page of the given venue id. The coupon argument plays no part.
        Intent intent = new Intent().setClass(getActivity(), VenuesDetailActivity.class);
        intent.putExtra("venuesId", venuesId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogin(LoginInEvent loginInEvent) {
        // After login the list is reloaded from page 1, rereading the city and coordinates.
        loadData();
    }

    @Override
    public void onGeetestSuccess(String couponId, String userToken) {
        // Geetest passed, so the claim goes ahead with the venue id stored at claim start.
        mPresenter.getCoupon(couponId, venueId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start and end are reported only for classes with an entry in STATISTICS_ROLE, under
        // the mapped name.
        String contentKey = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(contentKey));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(contentKey));
            }
        }
    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }
}
