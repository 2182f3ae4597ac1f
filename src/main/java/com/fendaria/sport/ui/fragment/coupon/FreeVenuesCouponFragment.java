/*
 * Shows a paged, searchable list of venues with free coupons and runs the coupon-claim flow for
 * them. initData reads the arguments and the saved city, and initView wires the adapter, the
 * search box and the location banner. loadData, search, cancel, retry, pull-to-refresh and
 * load-more all call getFreeCouponList with the shared page counter and search text, and
 * onGetVenuesCouponSuccess or onError("list") settles each result. A claim runs onGetCoupon, then
 * getVeriry, then onGetVeriryResultSuccess, which claims directly, starts a Geetest check or opens
 * identity verification. Later getCoupon calls reuse the venueId stored by the last onGetCoupon.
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
import com.fendaria.sport.ui.adapter.coupon.FreeVenuesCouponAdapter;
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
 * Acts as the presenter's view and as the listener for the loading-view retry, pull-to-refresh,
 * adapter load-more, the adapter's claim and go-to-use buttons, and Geetest success.
 */
public class FreeVenuesCouponFragment extends BaseFragment<CouponListPresenter> implements ICouponListView, LoadingView.OnNoDataAndNoNetClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, FreeVenuesCouponAdapter.OnGetCouponListener, GeetestUtil.OnGeetestSuccess {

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

    /**
     * Created in initView; initListener and every list callback use it, so initView must run
     * before any of them.
     */
    private FreeVenuesCouponAdapter freeVenuesCouponAdapter;
    /**
     * Created on the first claim that needs a check, then reused for later claims.
     */
    private GeetestUtil geetestUtil; // 极验

    private LocationManager lm;
    /**
     * 1-based page number shared by every list request. Load-more increments it, while search,
     * cancel, retry, refresh and login reset it to 1. A failed later page rolls it back.
     */
    private int page = 1;

    /**
     * Stays -1 until initData reads the argument. It is sent to IdInfoActivity in place of the
     * string type the presenter reports.
     */
    private int couponType = -1;
    /**
     * Read from the arguments and sent unchanged with every list request.
     */
    private String couponRegionType;//优惠券地区内外类型

    /**
     * The popup, its view and its frame animation are built once in initLoading. onGetCoupon shows
     * the popup, and claim errors, the verification branches and onGetCouponStateSuccess close it.
     */
    private EasyPopup ep_loading;
    private View v_loading;
    private AnimationDrawable ad_loading;

    /**
     * Set in onGetCoupon before verification starts. The verification result, Geetest and the
     * GetCouponSuccessEvent handler all claim with this value, so the venue of the latest tap is
     * the one used.
     */
    private String venueId;//当前正在点击的场馆ID
    /**
     * Sent with every list request. The search action sets it, and the clear and cancel buttons
     * reset it.
     */
    private String venueName = "";//搜索的场馆名称
    /**
     * Area id of the city saved under "CITY_Key", read in initData and sent with every list
     * request.
     */
    private int cityId;


    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_free_venues_coupon;
    }

    /**
     * Stores both values under the keys that initData reads back, so the fragment must be created
     * through this method for initData to find them.
     */
    public static FreeVenuesCouponFragment newInstance(String couponRegionType, int couponType) {
        FreeVenuesCouponFragment fragment = new FreeVenuesCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponType", couponType);
        bundle.putString("couponRegionType", couponRegionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the refresh header and the loading popup first, because later listeners and
     * onGetCoupon use refreshLayout and ep_loading.
     */
    public void initView(View rootView) {
        super.initView(rootView);
        initRefresh();
        initLoading();

        registerEventBus(this);

        freeVenuesCouponAdapter = new FreeVenuesCouponAdapter();
        freeVenuesCouponAdapter.setLoadMoreView(new CustomLoadMoreView());
        freeVenuesCouponAdapter.setOnGetCouponListener(this);
        rvCouponCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCouponCenter.setAdapter(freeVenuesCouponAdapter);


        // The IME search action hides the keyboard, shows the cancel button and requests page 1
        // with the trimmed text. With page at 1, the response replaces the list through setNewData
        // instead of appending to it.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 先隐藏键盘
                    hideKeyboard(editText);
                    searchCancel.setVisibility(View.VISIBLE);
                    venueName = editText.getText().toString().trim();
                    page = 1;
                    mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""), venueName);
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
                // Shows the clear icon as soon as the text is non-empty. Only the clear button
                // hides it again.
                if (s.length() > 0) {
                    clearInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the text and the search term but sends no request, so the current results stay
        // until the next load.
        clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                venueName = "";
                editText.setText(venueName);
                clearInput.setVisibility(View.GONE);
            }
        });

        // Drops the search term and reloads page 1 of the unfiltered list.
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCancel.setVisibility(View.GONE);
                venueName = "";
                editText.setText(venueName);
                page = 1;
                mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""), venueName);
            }
        });

        //获取当前位置信息
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //通过GPS卫星定位
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //通过WLAN或移动网络确定位置
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The banner stays hidden only when GPS or network location is enabled and coarse location
        // permission is granted. This check runs once, when the view is built.
        if ((ok || network) && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            ll_location.setVisibility(View.GONE);
        } else {
            ll_location.setVisibility(View.VISIBLE);
        }


    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        // Uses the window token of the given view, so that view must be attached to a window for
        // the keyboard to close.
        InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Expects arguments from newInstance and a CityEntity saved under "CITY_Key". If no city is
     * saved, cityEntity is null and getAreaId throws.
     */
    public void initData() {
        super.initData();
        couponType = getArguments().getInt("couponType");
        couponRegionType = getArguments().getString("couponRegionType");
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        cityId = cityEntity.getAreaId();
    }

    /**
     * Requests whatever page the counter holds. With no network it swaps the spinner for the
     * no-network state and sends nothing.
     */
    protected void loadData() {
        loading.showLoading();
        if (CommonUtils.netIsConnected(getActivity())) {

            mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""), venueName);
        } else {
            loading.showNoNet();
        }

    }


    @Override
    public void initListener() {
        super.initListener();
        // Ties load-more to the RecyclerView. Each trigger ends in onLoadMoreRequested.
        freeVenuesCouponAdapter.setOnLoadMoreListener(this, rvCouponCenter);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        // Opens the detail screen of the venue at the tapped position in the adapter's current
        // data.
        freeVenuesCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VenuesDetailActivity.class);
                intent.putExtra("venuesId", freeVenuesCouponAdapter.getData().get(position).getVenueId());
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * tvLocation opens the app's system settings so location can be allowed. The close icon only
     * hides the banner for this view.
     */
    @OnClick({R.id.tvLocation, R.id.iv_close_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                CommonUtils.launchAppDetailsSettings();
                break;
            case R.id.iv_close_location:
                ll_location.setVisibility(View.GONE);
                break;
        }

    }

    private void initRefresh() {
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
    public void onError(String errorTag) {
        // A "list" failure on the first page shows the timeout state; on a later page it fails the
        // load-more. Failures in the claim flow only close the loading popup, leaving the list as it is.
        if ("list".equals(errorTag)) {
            refreshLayout.endRefreshing();
            if (page > 1) {
                // Undoes the increment made in onLoadMoreRequested, so the retry asks for the same
                // page. For example, a failed page 3 sets the counter back to 2, and the next
                // load-more requests 3 again.
                page--;
                freeVenuesCouponAdapter.loadMoreFail();
            } else {
                loading.showNetTimeout();
            }
        } else if ("getVeriry".equals(errorTag) || "getCoupon".equals(errorTag) || "getCouponDetailAfterReceive".equals(errorTag)) {
            if (ep_loading != null && ep_loading.isShowing()) ep_loading.dismiss();
        }
    }

    /**
     * The view and popup are inflated and created only once. The dismiss listener stops the
     * animation whenever the popup closes, whichever path closes it.
     */
    private void initLoading() {
        if (v_loading == null)
            v_loading = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map_loading, null);
        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        TextView textView = v_loading.findViewById(R.id.tv_loading_hint);
        textView.setText("加载中...");
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        if (ep_loading == null) {
            ep_loading = EasyPopup.create()
                    .setContentView(v_loading, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .apply();
        }
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    /**
     * Left empty, because this fragment's list is filled only by onGetVenuesCouponSuccess.
     */
    @Override
    public void onGetCouponListSuccess(List<Coupon> dateResult, int total) {

    }

    @Override
    public void onGetVenuesCouponSuccess(List<VenuesCoupon> dateResult, int total) {
        loading.showSuccess();
        searchLayout.setVisibility(View.VISIBLE);
        refreshLayout.endRefreshing();
        // Page 1 replaces the data, and later pages append to it.
        if (page == 1) {
            freeVenuesCouponAdapter.setNewData(dateResult);
        } else {
            freeVenuesCouponAdapter.addData(dateResult);
        }
        // Page count is total divided by 15, rounded up, and 15 must match the page size used in
        // each request. For total 31: 31/15 = 2 with remainder 1, so sum is 3, and on page 3
        // load-more ends. For total 0, sum is 0 and page 1 ends load-more at once.
        int sum = total / 15;
        if ((total % 15) > 0) {
            sum++;
        }
        if (page >= sum) {
            freeVenuesCouponAdapter.loadMoreEnd();
        } else {
            freeVenuesCouponAdapter.loadMoreComplete();
        }
        // An empty list after the update switches to the no-coupon state.
        if (freeVenuesCouponAdapter.getData().size()<=0){
            loading.showNoCoupon();
        }

    }

    @Override
    public void onGetCouponSuccess(String couponId) {
        // Asks the presenter for the claimed coupon's detail. A failure tagged
        // getCouponDetailAfterReceive only closes the loading popup.
        mPresenter.getCouponDetailAfterReceive(couponId);

    }

    /**
     * When real-name is not required, verifySetting "0" claims straight away. Any other
     * verifySetting closes the popup and starts Geetest. Any realSetting other than "0" closes the
     * popup and opens IdInfoActivity with the coupon id, this fragment's int couponType and the
     * real-name factor.
     */
    @Override
    public void onGetVeriryResultSuccess(VerifyResult result, String couponId, String couponType) {
        if ("0".equals(result.getRealSetting())) {//未实名认证
            if ("0".equals(result.getVerifySetting())) {//免验证
                mPresenter.getCoupon(couponId, venueId);
            } else {//验证
                if (ep_loading != null && ep_loading.isShowing()) ep_loading.dismiss();
                if (geetestUtil == null) {
                    geetestUtil = new GeetestUtil(getActivity());
                    geetestUtil.setOnGeetestSuccess(this::onGeetestSuccess);
                }
                // Success comes back through onGeetestSuccess, which claims with the stored
                // venueId.
                geetestUtil.initGeetest(couponId, couponType);
            }

        } else {//实名认证
            if (ep_loading != null && ep_loading.isShowing()) {
                ep_loading.dismiss();
            }
            Intent intent = new Intent().setClass(getActivity(), IdInfoActivity.class);
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponType", this.couponType);
            intent.putExtra("realFactor", result.getRealFactor());
            startActivity(intent);
        }
    }

    /**
     * A canUseVenue of "1" opens the venue filter with the coupon's usage conditions. Any other
     * value opens the single venue returned in the result.
     */
    @Override
    public void onGetCouponVenuesSuccess(CouponVenueResult result, Coupon coupon) {
        if ("1".equals(result.getCanUseVenue())) {
            Intent intent = new Intent().setClass(getActivity(), VenuesFilterActivity.class);
            intent.putExtra("couponId", coupon.getCouponId());
            intent.putExtra("venuesFilter", CouponStateUtil.getCouponFilter(coupon));//使用条件
            startActivity(intent);
        } else {
            Intent intent = new Intent().setClass(getActivity(), VenuesDetailActivity.class);
            intent.putExtra("venuesId", result.getVenueId());
            startActivity(intent);
        }
    }

    /**
     * Closes the popup that was opened for the claim, then puts the updated coupon into the list.
     */
    @Override
    public void onGetCouponStateSuccess(Coupon coupon) {
        if (ep_loading != null && ep_loading.isShowing()) ep_loading.dismiss();
        refreshVenuesCouponList(coupon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onGetCouponSuccess(GetCouponSuccessEvent event) {
        // Only events whose coupon type is 2 trigger a claim, and the claim uses the venueId from
        // the last onGetCoupon.
        if (2 == event.getCouponType()) {
            mPresenter.getCoupon(event.getCouponId(), venueId);
        }
    }

    /**
     * Scans every venue's coupon list and replaces each entry whose couponId matches. A coupon
     * listed under several venues is updated in all of them before one full redraw.
     */
    private void refreshVenuesCouponList(Coupon count) {
        for (VenuesCoupon coupon : freeVenuesCouponAdapter.getData()) {
            for (int i = 0; i < coupon.getCouponList().size(); i++) {
                if (coupon.getCouponList().get(i).getCouponId().equals(count.getCouponId())) {
                    coupon.getCouponList().set(i, count);
                }
            }
        }
        freeVenuesCouponAdapter.notifyDataSetChanged();
        if (freeVenuesCouponAdapter.getData().size()<=0){
            loading.showNoCoupon();
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        loading.showLoading();
        if (CommonUtils.netIsConnected(getActivity())) {
            page = 1;
            mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", ""), PreUtils.getString("LATIYUDE_ID", ""), venueName);
        } else {
            loading.showNoNet();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (CommonUtils.netIsConnected(getActivity())) {
            // Clears the adapter and resets to page 1. If no coordinates are stored, this request
            // and load-more send fixed default coordinates, while the other requests send empty
            // strings.
            freeVenuesCouponAdapter.clearData();
            page = 1;
            mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", "117.005835"), PreUtils.getString("LATIYUDE_ID", "36.646587"), venueName);
        } else {
            // Without a network the pull header is closed at once and the no-network state is
            // shown.
            refreshLayout.endRefreshing();
            loading.showNoNet();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments the page before the request. onError rolls it back if the request fails.
        page += 1;
        mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15, PreUtils.getString("LONGITUDE_ID", "117.005835"), PreUtils.getString("LATIYUDE_ID", "36.646587"), venueName);
    }

    @Override
    public void onGetCoupon(String couponId, String couponType, String venueId) {
        // When toLoginActivity returns true, the claim stops here and no popup is shown.
        if (toLoginActivity()) return;

        // ep_loading and ad_loading come from initLoading, so this relies on initView having run.
        ep_loading.showAtLocation(fl_root, Gravity.CENTER, 0, 0);
        ad_loading.start();

        // Stored before the verification request, because every later getCoupon call in the flow
        // reads it.
        this.venueId = venueId;
        mPresenter.getVeriry(couponId, couponType);
    }

    @Override
    public void onGoToUse(Coupon coupon, String venuesId) {

        // Opens the venue passed in by the adapter. The coupon argument is not used.
        Intent intent = new Intent().setClass(getActivity(), VenuesDetailActivity.class);
        intent.putExtra("venuesId", venuesId);
        startActivity(intent);

    }

    //登录成功，需重新刷新一次数据
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageLogin(LoginInEvent event) {
        // Reloads from page 1 with the current search text after login.
        page = 1;
        // Unlike search, this goes through loadData, so the full-screen spinner shows and a
        // no-network check runs first.
        loadData();

    }

    @Override
    public void onGeetestSuccess(String challenge, String couponType) {
        // Passes the Geetest challenge as getCoupon's first argument together with the stored
        // venueId. The couponType argument is not used.
        mPresenter.getCoupon(challenge, venueId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Analytics page start and end are recorded only when this class's simple name is a key in
        // STATISTICS_ROLE, and the mapped value is used as the page name.
        String fragName = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(fragName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(fragName));
            }
        }
    }


}
