/*
 * Wires the views of an order layout into fields of an EnterTicketOrderActivity and routes their
 * clicks back to it. The two-argument constructor looks up each view by resource id under a root
 * view, checks its type, and stores it in the matching activity field. Seven of those views also
 * get a debouncing click listener that forwards to the activity's onViewClicked, and this class
 * keeps its own reference to each so unbind can detach them. The layout must be in place before
 * construction, since every lookup is required. unbind clears all of this and may run only once
 * per instance.
 */
package com.fendaria.sport.ui.activity.venues.enterTicket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class EnterTicketOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value here means the bindings are
   * already cleared.
   */
  private EnterTicketOrderActivity target;

  /**
   * The seven views that carry click listeners. They are held here, apart from the activity's
   * fields, so unbind can still reach them to remove the listeners after the activity's fields are
   * nulled.
   */
  private View titleBackView;
  private View ivMinuteView;
  private View ivAddView;
  private View llWeixinView;
  private View llZhifubaoView;
  private View tvToPayView;
  private View llGovCouponView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set or the required lookups below fail.
   */
  public EnterTicketOrderActivity_ViewBinding(EnterTicketOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views found under source into target. target is final because each anonymous listener
   * below captures it.
   */
  public EnterTicketOrderActivity_ViewBinding(final EnterTicketOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string only feeds
    // that error message, naming both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the same kind of descriptive
    // message on a mismatch. The raw View is kept separately for the listener bookkeeping.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener lets a rapid second tap be dropped instead of calling onViewClicked
    // twice. Every clickable view here forwards to that one method with the clicked view as p0, so
    // the method must tell sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no separate View reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.order_venues_name = Utils.findRequiredViewAsType(source, R.id.order_venues_name, "field 'order_venues_name'", TextView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_purchase_num = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tv_purchase_num'", TextView.class);
    target.tv_pay_amount_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_subtotal, "field 'tv_pay_amount_subtotal'", TextView.class);
    // Same three-step pattern as the back button: look up, cast and store, remember the raw view,
    // then attach a forwarding listener. iv_add below repeats it.
    view = Utils.findRequiredView(source, R.id.iv_minute, "field 'iv_minute' and method 'onViewClicked'");
    target.iv_minute = Utils.castView(view, R.id.iv_minute, "field 'iv_minute'", ImageView.class);
    ivMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_discountBusiMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountBusiMoney, "field 'tv_discountBusiMoney'", TextView.class);
    target.tv_discountGovMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountGovMoney, "field 'tv_discountGovMoney'", TextView.class);
    target.iv_coupon_detail = Utils.findRequiredViewAsType(source, R.id.iv_coupon_detail, "field 'iv_coupon_detail'", ImageView.class);
    target.tv_pay_amount_real = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_real, "field 'tv_pay_amount_real'", TextView.class);
    target.tv_refund_remind = Utils.findRequiredViewAsType(source, R.id.tv_refund_remind, "field 'tv_refund_remind'", TextView.class);
    target.tv_real = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tv_real'", TextView.class);
    // The image and its enclosing layout are bound separately. Only the LinearLayout ll_weixin
    // receives clicks, and the same holds for ll_zhifubao below.
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LoadingView is the app's own view class, so castView checks against that type rather than a
    // framework widget.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // tv_to_pay is a TextView but is still made clickable through the listener pattern, not bound
    // as plain text.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The run from tv_buy_notes to ll_cautions binds text fields together with their container
    // layouts. Each is required, so the layout must define every one of them.
    target.tvBuyNotes = Utils.findRequiredViewAsType(source, R.id.tv_buy_notes, "field 'tvBuyNotes'", TextView.class);
    target.tvSportsType = Utils.findRequiredViewAsType(source, R.id.tv_sports_type, "field 'tvSportsType'", TextView.class);
    target.llSportsType = Utils.findRequiredViewAsType(source, R.id.ll_sports_type, "field 'llSportsType'", LinearLayout.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.llValidDate = Utils.findRequiredViewAsType(source, R.id.ll_valid_date, "field 'llValidDate'", LinearLayout.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tv_use_date, "field 'tvUseDate'", TextView.class);
    target.llUseDate = Utils.findRequiredViewAsType(source, R.id.ll_use_date, "field 'llUseDate'", LinearLayout.class);
    target.tvInvalidDate = Utils.findRequiredViewAsType(source, R.id.tv_invalid_date, "field 'tvInvalidDate'", TextView.class);
    target.llInvalidDate = Utils.findRequiredViewAsType(source, R.id.ll_invalid_date, "field 'llInvalidDate'", LinearLayout.class);
    target.tvReserveInfo = Utils.findRequiredViewAsType(source, R.id.tv_reserve_info, "field 'tvReserveInfo'", TextView.class);
    target.llReserveInfo = Utils.findRequiredViewAsType(source, R.id.ll_reserve_info, "field 'llReserveInfo'", LinearLayout.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.llPersonNum = Utils.findRequiredViewAsType(source, R.id.ll_person_num, "field 'llPersonNum'", LinearLayout.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    target.tvCautions = Utils.findRequiredViewAsType(source, R.id.tv_cautions, "field 'tvCautions'", TextView.class);
    target.llCautions = Utils.findRequiredViewAsType(source, R.id.ll_cautions, "field 'llCautions'", LinearLayout.class);
    target.ll_bus_coupon = Utils.findRequiredViewAsType(source, R.id.ll_bus_coupon, "field 'll_bus_coupon'", LinearLayout.class);
    // The last clickable view. ll_bus_coupon just above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.ll_gov_coupon, "field 'll_gov_coupon' and method 'onViewClicked'");
    target.ll_gov_coupon = Utils.castView(view, R.id.ll_gov_coupon, "field 'll_gov_coupon'", LinearLayout.class);
    llGovCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final binding. After this line the activity's fields are all non-null, and a missing id
    // anywhere above aborts construction before this point.
    target.ll_face_collect = Utils.findRequiredViewAsType(source, R.id.ll_face_collect, "field 'll_face_collect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterTicketOrderActivity target = this.target;
    // Guards against a double unbind, because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later call hits the guard above.
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity no longer holds the
    // view hierarchy after unbinding.
    target.titleBack = null;
    target.title = null;
    target.order_venues_name = null;
    target.tv_ticket_name = null;
    target.tv_unit_price = null;
    target.tv_purchase_num = null;
    target.tv_pay_amount_subtotal = null;
    target.iv_minute = null;
    target.iv_add = null;
    target.tv_discountBusiMoney = null;
    target.tv_discountGovMoney = null;
    target.iv_coupon_detail = null;
    target.tv_pay_amount_real = null;
    target.tv_refund_remind = null;
    target.tv_real = null;
    target.ivWeixin = null;
    target.llWeixin = null;
    target.ivZhifubao = null;
    target.llZhifubao = null;
    target.loading = null;
    target.tvToPay = null;
    target.tvBuyNotes = null;
    target.tvSportsType = null;
    target.llSportsType = null;
    target.tvValidDate = null;
    target.llValidDate = null;
    target.tvUseDate = null;
    target.llUseDate = null;
    target.tvInvalidDate = null;
    target.llInvalidDate = null;
    target.tvReserveInfo = null;
    target.llReserveInfo = null;
    target.tvPersonNum = null;
    target.llPersonNum = null;
    target.tvPersonInfo = null;
    target.llPersonInfo = null;
    target.tvCautions = null;
    target.llCautions = null;
    target.ll_bus_coupon = null;
    target.ll_gov_coupon = null;
    target.ll_face_collect = null;

    // Each listener is an anonymous class that captured target, so a view still holding its
    // listener would keep the activity reachable. Removing the listeners and dropping these
    // references breaks that link.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivMinuteView.setOnClickListener(null);
    ivMinuteView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    llGovCouponView.setOnClickListener(null);
    llGovCouponView = null;
  }
}
