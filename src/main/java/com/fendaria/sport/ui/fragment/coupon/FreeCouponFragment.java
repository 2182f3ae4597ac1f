/*
 * Shows a paged, pull-to-refresh list of free coupons for the stored city and a region type, and
 * runs the claim and use flows from each item's action button. List requests go to the presenter
 * with a page size of 15 and the stored longitude and latitude. Results arrive in
 * onGetCouponListSuccess, which replaces or appends depending on the page, and a "list" error
 * undoes the page increment. A claim first asks for verification settings, then claims directly,
 * runs a Geetest check first, or opens IdInfoActivity. A successful claim fetches the coupon's
 * detail, which replaces the matching list item. EventBus events for login and for type-4 claims
 * made elsewhere reload the list or refresh one item.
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
import com.fendaria.sport.ui.adapter.coupon.FreeCouponAdapter;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeCouponFragment extends BaseFragment<CouponListPresenter> implements
    ICouponListView, LoadingView.OnNoDataAndNoNetClickListener,
    BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener,
    GeetestUtil.OnGeetestSuccess {

  @BindView(R.id.fl_root)
  FrameLayout fl_root;
  @BindView(R.id.refreshLayout)
  BGARefreshLayout refreshLayout;
  @BindView(R.id.rvCouponCenter)
  RecyclerView rvCouponCenter;
  private FreeCouponAdapter freeCouponAdapter;
  /**
   * 1-based page of the last list request: it is raised before a load-more, lowered again when
   * that load fails, and reset to 1 by refresh, retry and login.
   */
  private int page = 1;
  @BindView(R.id.loading)
  LoadingView loading;
  private int cityId;
  private String couponRegionType;
  /**
   * Frame animation of the claim popup, started when a claim begins and stopped by the popup's
   * dismiss listener.
   */
  private AnimationDrawable ad_loading;
  private View v_loading;
  private EasyPopup ep_loading;

  /**
   * An empty Bundle keeps getArguments() non-null, so initData then reads couponType as 0 and
   * couponRegionType as null unless the caller adds them.
   */
  public static FreeCouponFragment newInstance() {
    FreeCouponFragment fragment = new FreeCouponFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * couponId and coupon are set when an action button is tapped and used by the later claim and
   * use callbacks.
   */
  private String couponId = "";
  /**
   * Stays -1 until initData reads it, and is passed on to IdInfoActivity.
   */
  private int couponType = -1;
  /**
   * Never reassigned in this class, so every claim sends an empty venue id.
   */
  private String venueId = "";
  private Coupon coupon;
  private GeetestUtil geetestUtil;
  /**
   * Passed as the last list filter and never set here, so it stays null.
   */
  private String venueName;

  @Override
  protected CouponListPresenter createPresenter() {
    return new CouponListPresenter(this);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_coupon_center;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // The popup is built here, before any tap can show it, and registering with the EventBus
    // enables the @Subscribe handlers below.
    initRefresh();
    initLoading();
    registerEventBus(this);
    freeCouponAdapter = new FreeCouponAdapter();
    freeCouponAdapter.setLoadMoreView(new CustomLoadMoreView());
    rvCouponCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvCouponCenter.setAdapter(freeCouponAdapter);
  }

  @Override
  public void initData() {
    super.initData();
    // Bundle.getInt returns 0 when the key is absent.
    couponType = getArguments().getInt("couponType");
    couponRegionType = getArguments().getString("couponRegionType");
    cityId = PreUtils.getEntity("CITY_Key", CityEntity.class).getAreaId();
  }

  @Override
  protected void loadData() {
    loading.showLoading();
    if (CommonUtils.netIsConnected(getActivity())) {
      // Uses the current page as it stands; callers that want the first page reset page to 1
      // before calling.
      mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15,
          PreUtils.getString("LONGITUDE_ID", ""),
          PreUtils.getString("LATIYUDE_ID", ""), venueName);
    } else {
      loading.showNoNet();
    }
  }


  @Override
  public void initListener() {
    super.initListener();
    freeCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row itself opens the coupon detail screen, whatever the action label says.
        Intent intent = new Intent().setClass(getActivity(), CouponCenterDetailActivity.class);
        intent.putExtra("couponId",
            freeCouponAdapter.getData().get(position).getCouponId());
        startActivity(intent);
      }
    });
    freeCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.llAction:
            // The claim or use flow runs only when toLoginActivity() returns false.
            if (!toLoginActivity()) {
              coupon = freeCouponAdapter.getData().get(position);
              couponId = freeCouponAdapter.getData().get(position).getCouponId();
              TextView textViewFieldAction = (TextView) view.findViewById(R.id.tvAction);
              // The branch is chosen by the button's text: "立即领取" starts a claim, "去使用" looks up
              // the usable venues, and any other label does nothing.
              if ("立即领取".equals(textViewFieldAction.getText())) {
                // A repeated fast tap returns before the popup is shown or a second request is
                // sent.
                if (CommonUtils.isFastClick()) {
                  return;
                }
                // The popup stays up until an error, the Geetest or real-name branch, or the
                // detail refresh dismisses it.
                ep_loading
                    .showAtLocation(fl_root, Gravity.CENTER, 0, 0);
                ad_loading.start();
                // 检查实名信息(校验的框架)
                mPresenter.getVeriry(couponId,
                    freeCouponAdapter.getData().get(position)
                        .getUseConditionType());
              } else if ("去使用".equals(textViewFieldAction.getText())) {
                // The use path shows no popup; its result goes to onGetCouponVenuesSuccess.
                mPresenter.getCouponVenue(couponId, coupon);
              }
            }
            break;
        }
      }
    });
    loading.setOnRetryClickListener(FreeCouponFragment.this::onNoDataAndNoNetClickListener);
    // Load-more is attached to the recycler, and onLoadMoreRequested drives the paging.
    freeCouponAdapter.setOnLoadMoreListener(this, rvCouponCenter);
  }


  @Override
  public void onError(String defineErrorCode) {
    // A "list" error on the first page replaces the list with the timeout state, and on a later
    // page it fails the load-more; errors from the claim steps only close the popup and leave the
    // list as it is.
    if ("list".equals(defineErrorCode)) {
      // Any pull-down refresh still running is stopped whichever page failed.
      refreshLayout.endRefreshing();
      if (page > 1) {
        // Undoing the increment makes the next load-more ask for the same page, e.g. page 3 fails,
        // page drops to 2, and the next request raises it to 3 again.
        page--;
        freeCouponAdapter.loadMoreFail();
      } else {
        // 显示加载错误
        loading.showNetTimeout();
      }
    } else if ("getVeriry".equals(defineErrorCode)
        || "getCoupon".equals(defineErrorCode)
        || "getCouponDetailAfterReceive".equals(defineErrorCode)) {
      // Claim-step errors only close the popup, so the list keeps its items and button labels.
      if (ep_loading != null && ep_loading.isShowing()) {
        // 加载框消失
        ep_loading.dismiss();
      }
    }
  }


  @Override
  public void onGetCouponListSuccess(List<Coupon> couponList, int total) {
    loading.showSuccess();
    refreshLayout.endRefreshing();
    // 返回的列表设置优惠券名称
    for (Coupon couponItem : couponList) {
           // Each item's couponName is overwritten with its free coupon name.
           couponItem.setCouponName(couponItem.getFreeCouponName());
    }
    // Page 1 (first load, refresh, retry or login) replaces the list; later pages append.
    if (page == 1) {
      freeCouponAdapter.setNewData(couponList);
    } else {
      freeCouponAdapter.addData(couponList);
    }
    // With total 32 and pages of 15, after page 2 the 30 items call loadMoreComplete, and after
    // page 3 the 32 items call loadMoreEnd.
    if (freeCouponAdapter.getData().size() >= total) {
      freeCouponAdapter.loadMoreEnd();
    } else {
      freeCouponAdapter.loadMoreComplete();
    }
    // The no-coupon state is shown only when the list is still empty after the merge.
    if (freeCouponAdapter.getData().size() <= 0) {
      loading.showNoCoupon();
    }
  }

  @Override
  public void onGetVenuesCouponSuccess(List<VenuesCoupon> venuesCouponList, int total) {

  }

  private void initLoading() {
    // The view and popup are created only once and reused if this runs again.
    if (v_loading == null) {
      v_loading = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map_loading, null);
    }
    ImageView iv_loading = (ImageView) v_loading.findViewById(R.id.iv_loading);
    TextView tv_loading_hint = (TextView) v_loading.findViewById(R.id.tv_loading_hint);
    tv_loading_hint.setText("加载中...");

    // The cast requires the layout's loading image to hold a frame animation drawable.
    ad_loading = (AnimationDrawable) iv_loading.getDrawable();

    if (ep_loading == null) {
      // A size of -2 is WRAP_CONTENT for both sides, and outside touches do not close the popup.
      ep_loading = EasyPopup.create()
          .setContentView(v_loading, -2, -2)
          // 指定动画
          .setAnimationStyle(android.R.style.Animation_InputMethod)
          // 是否允许点击PopupWindow之外的地方消失
          .setFocusAndOutsideEnable(false)
          .setBackgroundDimEnable(false)
          .apply();
    }
    // The animation is stopped here, so every path that dismisses the popup also stops it.
    ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        ad_loading.stop();
      }
    });
  }

  @Override
  public void onGetCouponSuccess(String couponId) {
    // The refreshed coupon comes back through onGetCouponStateSuccess, which updates the matching
    // item.
    mPresenter.getCouponDetailAfterReceive(couponId);
  }

  /**
   * 方法描述：校验需要实名制的时候调用的业务
   */
  @Override
  public void onGetVeriryResultSuccess(VerifyResult verifyResult, String couponId,
      String realFactor) {
    // realSetting "0" with verifySetting "0" claims at once and keeps the popup up; realSetting
    // "0" with any other verifySetting runs Geetest; any other realSetting opens the real-name
    // screen.
    if ("0".equals(verifyResult.getRealSetting())) {
      if ("0".equals(verifyResult.getVerifySetting())) {
        //直接获得优惠卷
        mPresenter.getCoupon(couponId, venueId);
      } else {
        if (ep_loading != null && ep_loading.isShowing()) {
          // 加载框消失
          ep_loading.dismiss();
        }
        //需要极验校验（极验）
        if (geetestUtil == null) {
          // Created lazily once and reused for later claims; onDestroy releases it.
          geetestUtil = new GeetestUtil(getActivity());
          geetestUtil.setOnGeetestSuccess(this::onGeetestSuccess);
        }
        // The coupon id and realFactor come back in onGeetestSuccess once the check passes.
        geetestUtil.initGeetest(couponId, realFactor);
      }
    } else {
      if (ep_loading != null && ep_loading.isShowing()) {
        // 加载框消失
        ep_loading.dismiss();
      }
      // The real-name screen gets the coupon id, this fragment's couponType and the required
      // factors from the verify result.
      Intent intent = new Intent().setClass(getActivity(), IdInfoActivity.class);
      intent.putExtra("couponId", couponId);
      intent.putExtra("couponType", couponType);
      // 所需要的实名制要素
      intent.putExtra("realFactor", verifyResult.getRealFactor());
      startActivity(intent);
    }

  }

  @Override
  public void onGetCouponVenuesSuccess(CouponVenueResult couponVenueResult, Coupon coupon) {
    Intent intent;
    // canUseVenue "1" opens the venue filter with the coupon's filter; any other value opens the
    // detail of the single venue id returned.
    if ("1".equals(couponVenueResult.getCanUseVenue())) {
      intent = new Intent().setClass(getActivity(), VenuesFilterActivity.class);
      // Uses the couponId field set at tap time, not an id from the venue result.
      intent.putExtra("couponId", couponId);
          intent.putExtra("venuesFilter", CouponStateUtil.getCouponFilter(coupon));
    } else {
      intent = new Intent().setClass(getActivity(), VenuesDetailActivity.class);
      intent.putExtra("venuesId", couponVenueResult.getVenueId());
    }
    startActivity(intent);
  }

  @Override
  public void onGetCouponStateSuccess(Coupon actionCoupon) {
    if (ep_loading != null && ep_loading.isShowing()) {
      ep_loading.dismiss();
    }
        // A null coupon still closes the popup; refreshFreeCouponList then returns without
        // changes.
        if(actionCoupon!=null){
            actionCoupon.setCouponName(actionCoupon.getFreeCouponName());
        }
    refreshFreeCouponList(actionCoupon);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetCouponSuccess(GetCouponSuccessEvent couponSuccessEvent) {
    // Only events with coupon type 4 are handled here; they fetch the coupon detail, which reaches
    // onGetCouponStateSuccess.
    if (4 == couponSuccessEvent.getCouponType()) {
      this.mPresenter.getCouponDetailAfterReceive(couponSuccessEvent.getCouponId());
    }
  }

  /**
   * 拿到优惠卷的时候去更新免费优惠券列表
   */
  private void refreshFreeCouponList(Coupon actionCoupon) {
    if (actionCoupon == null) {
      return;
    }
    // Every item whose id matches is replaced, so duplicates of one coupon all get the new state.
    for (int i = 0; i < this.freeCouponAdapter.getData().size(); i++) {
      if ((this.freeCouponAdapter.getData().get(i)).getCouponId().equals(actionCoupon.getCouponId())) {
        this.freeCouponAdapter.getData().set(i, actionCoupon);
      }
    }
    // The whole list is redrawn, not just the changed rows.
    this.freeCouponAdapter.notifyDataSetChanged();
  }

  @Override
  public void onNoDataAndNoNetClickListener(int clickType) {
    loading.showLoading();
    if (CommonUtils.netIsConnected(getActivity())) {
      // Retry always starts from the first page so the result replaces the list.
      page = 1;
      mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15,
          PreUtils.getString("LONGITUDE_ID", ""),
          PreUtils.getString("LATIYUDE_ID", ""), venueName);
    } else {
      loading.showNoNet();
    }
  }

  private void initRefresh() {
    refreshLayout.setDelegate(this);
    // Only pull-down refresh is used; paging goes through the adapter's load-more.
    refreshLayout.setPullDownRefreshEnable(true);
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(),
        false);
    refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
    refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
    refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
    refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
    refreshLayout.setRefreshViewHolder(refreshViewHolder);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (geetestUtil != null) {
      // Releases the Geetest helper if a claim ever created it.
      geetestUtil.destory();
    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    if (CommonUtils.netIsConnected(getActivity())) {
      page = 1;
      mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15,
          PreUtils.getString("LONGITUDE_ID", ""),
          PreUtils.getString("LATIYUDE_ID", ""), venueName);

    } else {
      // Without a network the refresh spinner is stopped and the no-network state is shown, and no
      // request is sent.
      refreshLayout.endRefreshing();
      loading.showNoNet();
    }
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false keeps the refresh layout from starting its own load-more.
    return false;
  }


  @Override
  public void onLoadMoreRequested() {
    // The page is raised before the request; a failed response lowers it again in onError.
    page++;
    mPresenter.getFreeCouponList(cityId, couponRegionType, page, 15,
        PreUtils.getString("LONGITUDE_ID", ""),
        PreUtils.getString("LATIYUDE_ID", ""), venueName);
  }

  /**
   * 方法描述：极验成功回调
   */
  @Override
  public void onGeetestSuccess(String couponId, String realFactor) {
    // Claims with the same couponId the Geetest check was started for.
    mPresenter.getCoupon(couponId, venueId);
  }

  /**
   * 方法描述：登录成功后刷新界面
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageLogin(LoginInEvent loginInEvent) {
    // After login the list reloads from page 1, so the new result replaces the old items.
    page = 1;
    loadData();
  }
}
