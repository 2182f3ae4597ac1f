/*
 * Binds the order detail screen's views into fields of MineVenuesOrderDetailActivity and sends
 * taps on fifteen of them to the activity's single onViewClicked method. The constructor finds
 * each view by resource id under a root view and casts it to the field's type. For clickable views
 * it also keeps the plain View in a private field, so unbind can later remove the listener. If an
 * id is missing or its view has the wrong type, construction fails with an exception that quotes
 * the description string. unbind clears the activity's fields and then the listeners, and it may
 * be called only once.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MineVenuesOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MineVenuesOrderDetailActivity target;

  /**
   * Each of these private View fields holds a view that received a click listener. They exist so
   * unbind can detach the listeners without going back through the activity's fields, which it has
   * already nulled by then.
   */
  private View titleBackView;

  private View tvVenueNameView;

  private View ivQrCodeView;

  private View tvOrderNoCopyView;

  private View tvLookCommentsView;

  private View btnRefundView;

  private View tvToPayView;

  private View tvRefreshView;

  private View tvToCommentView;

  private View llWeixinView;

  private View llZhifubaoView;

  private View tvReceiveView;

  private View tvRefreshQrView;

  private View rlQrErrorView;

  /**
   * Unlike the other fields here, this one has no matching field on the activity, so this
   * reference is the only handle unbind has to that view's listener.
   */
  private View tvRefreshQrErrorView;

  /**
   * Searches the whole activity window by using the decor view as the root. The activity's layout
   * must already be set, or the lookups below find nothing and fail.
   */
  public MineVenuesOrderDetailActivity_ViewBinding(MineVenuesOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it.
   * source is the root view under which every id is searched.
   */
  public MineVenuesOrderDetailActivity_ViewBinding(final MineVenuesOrderDetailActivity target,
      View source) {
    this.target = target;

    // Temporary holder reused for each clickable view: it is looked up, cast into the activity
    // field and stored in the matching private field before a listener is attached.
    View view;
    // The description names both the field and the method, so an error message points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // second tap on any bound view is dropped until the main thread re-enables that flag, so two
    // quick taps on different buttons produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method, so the activity has to tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    // title_line is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    // loading and loadingView are two separate LoadingView fields bound from two different ids.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvOrderStateText = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tvOrderStateText'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    // The venue name is both a stored TextView and a click target, so it takes the two-step
    // lookup-then-cast path instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_venue_name, "field 'tvVenueName' and method 'onViewClicked'");
    target.tvVenueName = Utils.castView(view, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    tvVenueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrCodeLayout'", LinearLayout.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    // The QR code image is clickable and also has a field, which lets the activity change its
    // content and react to taps on it.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotRefund = Utils.findRequiredViewAsType(source, R.id.ll_not_refund, "field 'llNotRefund'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // The field name is used exactly as spelled on the activity, because this assignment compiles
    // only against that exact name.
    target.llRefundAmonut = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'llRefundAmonut'", LinearLayout.class);
    target.tvRefundFee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tvRefundFee'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "field 'tvOrderNoCopy' and method 'onViewClicked'");
    target.tvOrderNoCopy = Utils.castView(view, R.id.tv_order_no_copy, "field 'tvOrderNoCopy'", TextView.class);
    tvOrderNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPastTime = Utils.findRequiredViewAsType(source, R.id.ll_past_time, "field 'llPastTime'", LinearLayout.class);
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'tvPastTime'", TextView.class);
    target.llWayPayFinished = Utils.findRequiredViewAsType(source, R.id.ll_way_pay_finished, "field 'llWayPayFinished'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llVerifyTime = Utils.findRequiredViewAsType(source, R.id.ll_verify_time, "field 'llVerifyTime'", LinearLayout.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llRefundRule = Utils.findRequiredViewAsType(source, R.id.ll_refund_rule, "field 'llRefundRule'", LinearLayout.class);
    target.tvRefundRule = Utils.findRequiredViewAsType(source, R.id.tv_refund_rule, "field 'tvRefundRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_comments, "field 'tvLookComments' and method 'onViewClicked'");
    target.tvLookComments = Utils.castView(view, R.id.tv_look_comments, "field 'tvLookComments'", TextView.class);
    tvLookCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnRefund is cast to TextView, not Button, so the layout view under btn_refund only has to
    // be some kind of TextView.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", TextView.class);
    btnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "field 'tvToComment' and method 'onViewClicked'");
    target.tvToComment = Utils.castView(view, R.id.tv_to_comment, "field 'tvToComment'", TextView.class);
    tvToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    // The two payment rows are clickable, while their icons ivWeixin and ivZhifubao are only
    // stored in fields.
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
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svBaoxian is bound as a ScrollView, and the cast fails at construction if the layout
    // declares a different type under that id.
    target.svBaoxian = Utils.findRequiredViewAsType(source, R.id.sv_baoxian, "field 'svBaoxian'", ScrollView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // This field and the next keep the id-style names from the layout, such as tv_refresh_qr and
    // rl_qr_error, because the activity's fields are declared with those names.
    view = Utils.findRequiredView(source, R.id.tv_refresh_qr, "field 'tv_refresh_qr' and method 'onViewClicked'");
    target.tv_refresh_qr = Utils.castView(view, R.id.tv_refresh_qr, "field 'tv_refresh_qr'", TextView.class);
    tvRefreshQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole rl_qr_error container is a click target and is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_qr_error, "field 'rl_qr_error' and method 'onViewClicked'");
    target.rl_qr_error = Utils.castView(view, R.id.rl_qr_error, "field 'rl_qr_error'", RelativeLayout.class);
    rlQrErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_discountBusiMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountBusiMoney, "field 'tv_discountBusiMoney'", TextView.class);
    target.tv_discountGovMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountGovMoney, "field 'tv_discountGovMoney'", TextView.class);
    target.ll_bus_coupon = Utils.findRequiredViewAsType(source, R.id.ll_bus_coupon, "field 'll_bus_coupon'", LinearLayout.class);
    target.ll_gov_coupon = Utils.findRequiredViewAsType(source, R.id.ll_gov_coupon, "field 'll_gov_coupon'", LinearLayout.class);
    // The description names only the method, because this view is wired for clicks but is never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.tv_refresh_qr_error, "method 'onViewClicked'");
    tvRefreshQrErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls this.target before clearing anything. A repeated call then
   * finds null and throws IllegalStateException instead of touching views that may already be
   * gone.
   */
  @Override
  public void unbind() {
    MineVenuesOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field on the activity is null, so activity code that runs
    // after unbind and uses these views will hit a NullPointerException.
    target.titleBack = null;
    target.venuesTitle = null;
    target.title_line = null;
    target.loading = null;
    target.loadingView = null;
    target.ivOrderState = null;
    target.tvOrderStateText = null;
    target.tvLastTime = null;
    target.tvVenueName = null;
    target.llContainer = null;
    target.qrCodeLayout = null;
    target.llQrCode = null;
    target.ivQrCode = null;
    target.llNotRefund = null;
    target.tvTotalAmount = null;
    target.tvPayAmount = null;
    target.llRefund = null;
    target.totalAmount = null;
    target.tvCouponPay = null;
    target.payAmount = null;
    target.llRefundAmonut = null;
    target.tvRefundFee = null;
    target.llPayWay = null;
    target.tvOrderNo = null;
    target.tvOrderNoCopy = null;
    target.tvReserveTime = null;
    target.llPayTime = null;
    target.tvPayTime = null;
    target.llPastTime = null;
    target.tvPastTime = null;
    target.llWayPayFinished = null;
    target.tvPayType = null;
    target.llVerifyTime = null;
    target.tvVerifyTime = null;
    target.tvHint = null;
    target.llRefundRule = null;
    target.tvRefundRule = null;
    target.tvLookComments = null;
    target.btnRefund = null;
    target.llToPay = null;
    target.tvToPay = null;
    target.tvRefresh = null;
    target.tvToComment = null;
    target.tvRefundHint = null;
    target.tvReal = null;
    target.ivWeixin = null;
    target.llWeixin = null;
    target.ivZhifubao = null;
    target.llZhifubao = null;
    target.ivBg = null;
    target.tvReceive = null;
    target.svBaoxian = null;
    target.llBtn = null;
    target.tv_refresh_qr = null;
    target.rl_qr_error = null;
    target.tv_discountBusiMoney = null;
    target.tv_discountGovMoney = null;
    target.ll_bus_coupon = null;
    target.ll_gov_coupon = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target. Without this, a view that outlives the binding could still call onViewClicked on the
    // unbound activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvVenueNameView.setOnClickListener(null);
    tvVenueNameView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    tvOrderNoCopyView.setOnClickListener(null);
    tvOrderNoCopyView = null;
    tvLookCommentsView.setOnClickListener(null);
    tvLookCommentsView = null;
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvToCommentView.setOnClickListener(null);
    tvToCommentView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvRefreshQrView.setOnClickListener(null);
    tvRefreshQrView = null;
    rlQrErrorView.setOnClickListener(null);
    rlQrErrorView = null;
    // This listener can be reached only through tvRefreshQrErrorView, since the activity has no
    // field for this view.
    tvRefreshQrErrorView.setOnClickListener(null);
    tvRefreshQrErrorView = null;
  }
}
