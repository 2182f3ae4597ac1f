/*
 * Connects VenuesOrderConfirmAndPayActivity to its layout. Most views are found and cast straight
 * into the activity's fields, while five clickable ones also get a debounced listener that
 * forwards the clicked view to onViewClicked. That method receives every click and must tell the
 * back button, pay button, both payment rows and the government coupon row apart by the view it is
 * given. unbind clears all the fields and listeners and throws if it is called again.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

/**
 * Binds the 26 view fields of VenuesOrderConfirmAndPayActivity by id and sends clicks on
 * title_back, pay_button, ll_zhifubao, ll_weixin, ll_gov_coupon to onViewClicked.
 */
public class VenuesOrderConfirmAndPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it before anything else.
   */
  private VenuesOrderConfirmAndPayActivity target;

  /**
   * References to the five clickable views, held only so unbind can take their listeners off.
   */
  private View titleBackView;
  private View payButtonView;
  private View llZhifubaoView;
  private View llWeixinView;
  private View llGovCouponView;

  public VenuesOrderConfirmAndPayActivity_ViewBinding(VenuesOrderConfirmAndPayActivity target) {
    // Binds against the decor view, so any id in the activity's window can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesOrderConfirmAndPayActivity_ViewBinding(final VenuesOrderConfirmAndPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException that names the field and method from this string.
    // A view of the wrong class fails in castView instead.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    // title_line is the one field bound as a plain View, without a cast.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.orderDetailContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_container, "field 'orderDetailContainer'", RelativeLayout.class);
    target.orderVenuesName = Utils.findRequiredViewAsType(source, R.id.order_venues_name, "field 'orderVenuesName'", TextView.class);
    target.orderTimeText = Utils.findRequiredViewAsType(source, R.id.order_time_text, "field 'orderTimeText'", TextView.class);
    target.ll_venues_order_info = Utils.findRequiredViewAsType(source, R.id.ll_venues_order_info, "field 'll_venues_order_info'", LinearLayout.class);
    target.changdiContainer = Utils.findRequiredViewAsType(source, R.id.changdi_container, "field 'changdiContainer'", LinearLayout.class);
    target.venuesFeiyongText = Utils.findRequiredViewAsType(source, R.id.venues_feiyong_text, "field 'venuesFeiyongText'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.venuesFinalFeiyongText = Utils.findRequiredViewAsType(source, R.id.venues_final_feiyong_text, "field 'venuesFinalFeiyongText'", TextView.class);
    target.venuesFinalPayText = Utils.findRequiredViewAsType(source, R.id.venues_final_pay_text, "field 'venuesFinalPayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onViewClicked'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", TextView.class);
    payButtonView = view;
    // Through the debouncing listener, a double tap on the pay button within one frame reaches
    // onViewClicked only once. Taps spread over longer gaps are not filtered here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the payment rows ll_zhifubao and ll_weixin get listeners; their icons iv_zhifubao and
    // iv_weixin are bound below without one.
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.finalTip = Utils.findRequiredViewAsType(source, R.id.final_tip, "field 'finalTip'", TextView.class);
    target.tvRefundRule = Utils.findRequiredViewAsType(source, R.id.tv_Refund_rule, "field 'tvRefundRule'", TextView.class);
    target.ll_bus_coupon = Utils.findRequiredViewAsType(source, R.id.ll_bus_coupon, "field 'll_bus_coupon'", LinearLayout.class);
    target.tv_discountBusiMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountBusiMoney, "field 'tv_discountBusiMoney'", TextView.class);
    // Of the two coupon rows, only ll_gov_coupon is clickable; ll_bus_coupon above is bound as a
    // plain LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_gov_coupon, "field 'll_gov_coupon' and method 'onViewClicked'");
    target.ll_gov_coupon = Utils.castView(view, R.id.ll_gov_coupon, "field 'll_gov_coupon'", LinearLayout.class);
    llGovCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_discountGovMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountGovMoney, "field 'tv_discountGovMoney'", TextView.class);
    target.iv_coupon_detail = Utils.findRequiredViewAsType(source, R.id.iv_coupon_detail, "field 'iv_coupon_detail'", ImageView.class);
  }

  @Override
  public void unbind() {
    VenuesOrderConfirmAndPayActivity target = this.target;
    // Once this.target is cleared, calling unbind again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields are nulled, the clickable ones included, so the activity keeps no reference to
    // its views.
    target.titleBack = null;
    target.venuesTitle = null;
    target.title_line = null;
    target.orderDetailContainer = null;
    target.orderVenuesName = null;
    target.orderTimeText = null;
    target.ll_venues_order_info = null;
    target.changdiContainer = null;
    target.venuesFeiyongText = null;
    target.bottomLayout = null;
    target.venuesFinalFeiyongText = null;
    target.venuesFinalPayText = null;
    target.payButton = null;
    target.llZhifubao = null;
    target.ivZhifubao = null;
    target.llWeixin = null;
    target.ivWeixin = null;
    target.tv_hint = null;
    target.loadingView = null;
    target.finalTip = null;
    target.tvRefundRule = null;
    target.ll_bus_coupon = null;
    target.tv_discountBusiMoney = null;
    target.ll_gov_coupon = null;
    target.tv_discountGovMoney = null;
    target.iv_coupon_detail = null;

    // The five listeners are removed last; each captures target, so leaving them would keep the
    // activity reachable from its views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llGovCouponView.setOnClickListener(null);
    llGovCouponView = null;
  }
}
