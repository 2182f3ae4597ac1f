/*
 * Connects the views of an EnterTicketOrderDetail screen to that object's fields and sends their
 * clicks to its one onViewClicked method, then undoes all of this on request. Construction looks
 * up each view by resource id under a root view, checks it against the field's type and stores it
 * on the target. Seventeen clickable views also get a DebouncingOnClickListener that forwards the
 * clicked view to target.onViewClicked, and this binder keeps them in private fields. A single
 * unbind call later nulls every bound field and detaches each of those listeners; a second call is
 * rejected.
 */
package com.fendaria.sport.ui.activity.venues.enterTicket;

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

/**
 * Holds the target only while bindings are live; a null target is how unbind recognises that the
 * work was already done.
 */
public class EnterTicketOrderDetail_ViewBinding implements Unbinder {
  /**
   * Set once in the binding constructor and cleared at the start of unbind; it is the binder's
   * only link back to the screen.
   */
  private EnterTicketOrderDetail target;

  /**
   * Each ClickView field keeps the exact view that received a listener, so unbind can detach it
   * without searching the hierarchy again, even after the target's own field has been nulled.
   */
  private View titleBackClickView;

  private View tvVenueNameClickView;

  private View ivQrCodeClickView;

  private View llWeixinClickView;

  private View llZhifubaoClickView;

  private View tvOrderNoCopyClickView;

  private View tvLookCommentsClickView;

  private View btnRefundClickView;

  private View tvToPayClickView;

  private View tvRefreshClickView;

  private View tvToCommentClickView;

  private View tvReceiveClickView;

  private View tvRefreshQrClickView;

  private View rlQrErrorClickView;

  private View tvOrderDetailFaceResultClickView;

  private View ivOrderDetailFaceClickView;

  /**
   * Unlike the other click views, this one has no matching field on the target, so this binder
   * field is the only stored reference to it.
   */
  private View tvRefreshQrErrorClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * content already set on the activity's window, or the first required lookup fails.
   */
  public EnterTicketOrderDetail_ViewBinding(EnterTicketOrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in source order and stops at the first missing or mistyped view, so a layout
   * change that drops any of these ids makes binding fail rather than leave a field null.
   */
  public EnterTicketOrderDetail_ViewBinding(final EnterTicketOrderDetail target, View source) {
    this.target = target;

    // One local is reused for every entry that needs both a target field and a click listener,
    // because the raw view is needed for the cast, the stored click view and the listener.
    View view;
    // The description string only appears in the error raised when R.id.title_back is absent under
    // source; it names both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with an exception naming
    // titleBack if it is not, instead of assigning a wrong type.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept here as well as on the target so unbind can still reach the view to clear its listener
    // after it has nulled target.titleBack.
    titleBackClickView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so
    // onViewClicked is not run several times for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked, shared by all seventeen click views,
        // can tell the sources apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for views
    // that need a field but no listener.
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    // Two separate LoadingView fields are bound from two different ids, loading and loadingView;
    // each must exist in the layout.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvOrderStateText = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tvOrderStateText'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    // The venue name is both a field for showing text and a click source routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_venue_name, "field 'tvVenueName' and method 'onViewClicked'");
    target.tvVenueName = Utils.castView(view, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    tvVenueNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTicketTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_total_num, "field 'tvTicketTotalNum'", TextView.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrCodeLayout'", LinearLayout.class);
    target.tvGroupon = Utils.findRequiredViewAsType(source, R.id.tv_groupon, "field 'tvGroupon'", TextView.class);
    target.tvGrouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_groupon_info, "field 'tvGrouponInfo'", TextView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    // The QR code image is clickable; taps on it reach onViewClicked with this ImageView as the
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    ivQrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund and non-refund containers, llNotRefund and llRefund, are bound independently;
    // nothing here links their visibility.
    target.llNotRefund = Utils.findRequiredViewAsType(source, R.id.ll_not_refund, "field 'llNotRefund'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.tvCouponPay = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay, "field 'tvCouponPay'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.llRefundAmonut = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'llRefundAmonut'", LinearLayout.class);
    target.tvRefundFee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tvRefundFee'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    // Only the container llWeixin gets a click listener; the icon ivWeixin inside the same area is
    // bound as a field only.
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same split as the Weixin row: icon as a field, the llZhifubao container as the click target.
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    llZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // The copy text next to the order number is a separate click source from the tvOrderNo text it
    // sits beside.
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "field 'tvOrderNoCopy' and method 'onViewClicked'");
    target.tvOrderNoCopy = Utils.castView(view, R.id.tv_order_no_copy, "field 'tvOrderNoCopy'", TextView.class);
    tvOrderNoCopyClickView = view;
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
    // Field order in this block follows no pairing rule; each ll and tv pair is looked up
    // separately, so removing either id from the layout breaks binding.
    target.llRefundRule = Utils.findRequiredViewAsType(source, R.id.ll_refund_rule, "field 'llRefundRule'", LinearLayout.class);
    target.tvRefundRule = Utils.findRequiredViewAsType(source, R.id.tv_refund_rule, "field 'tvRefundRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_comments, "field 'tvLookComments' and method 'onViewClicked'");
    target.tvLookComments = Utils.castView(view, R.id.tv_look_comments, "field 'tvLookComments'", TextView.class);
    tvLookCommentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_refund is cast to TextView, not Button, so the layout element behind this id must be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", TextView.class);
    btnRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llToPay is only a container field, while the tvToPay inside it carries the click.
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "field 'tvToComment' and method 'onViewClicked'");
    target.tvToComment = Utils.castView(view, R.id.tv_to_comment, "field 'tvToComment'", TextView.class);
    tvToCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    // These field-only views, tvRefundHint, tvReal, llBuyNote and ivBg, need no cleanup beyond
    // being nulled in unbind.
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    target.llBuyNote = Utils.findRequiredViewAsType(source, R.id.ll_buy_note, "field 'llBuyNote'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svBaoxian must be a ScrollView or a subclass; any other view under this id fails the type
    // check.
    target.svBaoxian = Utils.findRequiredViewAsType(source, R.id.sv_baoxian, "field 'svBaoxian'", ScrollView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The description uses the field name tv_refresh_qr as it stands, so errors name it exactly as
    // the target declares it.
    view = Utils.findRequiredView(source, R.id.tv_refresh_qr, "field 'tv_refresh_qr' and method 'onViewClicked'");
    target.tv_refresh_qr = Utils.castView(view, R.id.tv_refresh_qr, "field 'tv_refresh_qr'", TextView.class);
    tvRefreshQrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_qr_error is clickable as a whole RelativeLayout, separate from the tv_refresh_qr_error
    // view bound at the end, so two click sources exist for the QR error area.
    view = Utils.findRequiredView(source, R.id.rl_qr_error, "field 'rl_qr_error' and method 'onViewClicked'");
    target.rl_qr_error = Utils.castView(view, R.id.rl_qr_error, "field 'rl_qr_error'", RelativeLayout.class);
    rlQrErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four fields cover two discount amounts and their containers; each is required even if the
    // screen hides them.
    target.tv_discountBusiMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountBusiMoney, "field 'tv_discountBusiMoney'", TextView.class);
    target.tv_discountGovMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountGovMoney, "field 'tv_discountGovMoney'", TextView.class);
    target.ll_bus_coupon = Utils.findRequiredViewAsType(source, R.id.ll_bus_coupon, "field 'll_bus_coupon'", LinearLayout.class);
    target.ll_gov_coupon = Utils.findRequiredViewAsType(source, R.id.ll_gov_coupon, "field 'll_gov_coupon'", LinearLayout.class);
    target.ll_order_detail_face_hint = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_face_hint, "field 'll_order_detail_face_hint'", LinearLayout.class);
    // The face result text is a click source, while the hint text and both face-collect containers
    // around it are fields only.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_face_result, "field 'tv_order_detail_face_result' and method 'onViewClicked'");
    target.tv_order_detail_face_result = Utils.castView(view, R.id.tv_order_detail_face_result, "field 'tv_order_detail_face_result'", TextView.class);
    tvOrderDetailFaceResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_detail_face_hint = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_face_hint, "field 'tv_order_detail_face_hint'", TextView.class);
    target.ll_face_collected = Utils.findRequiredViewAsType(source, R.id.ll_face_collected, "field 'll_face_collected'", LinearLayout.class);
    target.ll_face_collect = Utils.findRequiredViewAsType(source, R.id.ll_face_collect, "field 'll_face_collect'", LinearLayout.class);
    // The face image is also routed to onViewClicked, so that method receives two different views
    // from the face area.
    view = Utils.findRequiredView(source, R.id.iv_order_detail_face, "field 'iv_order_detail_face' and method 'onViewClicked'");
    target.iv_order_detail_face = Utils.castView(view, R.id.iv_order_detail_face, "field 'iv_order_detail_face'", ImageView.class);
    ivOrderDetailFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Bound as a plain View with no cast, like title_line, so the divider may be any view type.
    target.iv_face_collected_divider = Utils.findRequiredView(source, R.id.iv_face_collected_divider, "field 'iv_face_collected_divider'");
    // The description names only the method, because this view is never stored on the target; it
    // exists to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_refresh_qr_error, "method 'onViewClicked'");
    tvRefreshQrErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing this.target, so the fields can still be
    // nulled through the local.
    EnterTicketOrderDetail target = this.target;
    // A second call finds the target already null and throws, so callers must guarantee a single
    // unbind, for example from one lifecycle callback.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binder is marked unbound even if a later step throws,
    // and a retry is refused rather than repeated.
    this.target = null;

    // Every field assigned in the constructor is reset here so the screen object stops holding its
    // views; code that reads these fields afterwards gets null.
    target.titleBack = null;
    target.venuesTitle = null;
    target.title_line = null;
    target.loading = null;
    target.loadingView = null;
    target.ivOrderState = null;
    target.tvOrderStateText = null;
    target.tvLastTime = null;
    target.tvVenueName = null;
    target.tvTicketName = null;
    target.tvUnitPrice = null;
    target.tvTicketTotalNum = null;
    target.qrCodeLayout = null;
    target.tvGroupon = null;
    target.tvGrouponInfo = null;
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
    target.ivWeixin = null;
    target.llWeixin = null;
    target.ivZhifubao = null;
    target.llZhifubao = null;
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
    target.llBuyNote = null;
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
    target.ll_order_detail_face_hint = null;
    target.tv_order_detail_face_result = null;
    target.tv_order_detail_face_hint = null;
    target.ll_face_collected = null;
    target.ll_face_collect = null;
    target.iv_order_detail_face = null;
    target.tv_end_time = null;
    target.iv_face_collected_divider = null;

    // Each click view first loses its listener, which captures the target, and then the binder
    // drops its own reference, so the views no longer point back at the screen.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    tvVenueNameClickView.setOnClickListener(null);
    tvVenueNameClickView = null;
    ivQrCodeClickView.setOnClickListener(null);
    ivQrCodeClickView = null;
    llWeixinClickView.setOnClickListener(null);
    llWeixinClickView = null;
    llZhifubaoClickView.setOnClickListener(null);
    llZhifubaoClickView = null;
    tvOrderNoCopyClickView.setOnClickListener(null);
    tvOrderNoCopyClickView = null;
    tvLookCommentsClickView.setOnClickListener(null);
    tvLookCommentsClickView = null;
    btnRefundClickView.setOnClickListener(null);
    btnRefundClickView = null;
    tvToPayClickView.setOnClickListener(null);
    tvToPayClickView = null;
    tvRefreshClickView.setOnClickListener(null);
    tvRefreshClickView = null;
    tvToCommentClickView.setOnClickListener(null);
    tvToCommentClickView = null;
    tvReceiveClickView.setOnClickListener(null);
    tvReceiveClickView = null;
    tvRefreshQrClickView.setOnClickListener(null);
    tvRefreshQrClickView = null;
    rlQrErrorClickView.setOnClickListener(null);
    rlQrErrorClickView = null;
    tvOrderDetailFaceResultClickView.setOnClickListener(null);
    tvOrderDetailFaceResultClickView = null;
    ivOrderDetailFaceClickView.setOnClickListener(null);
    ivOrderDetailFaceClickView = null;
    // The last detachment covers tv_refresh_qr_error, whose listener is reachable only through
    // this binder field because the target has no field for it.
    tvRefreshQrErrorClickView.setOnClickListener(null);
    tvRefreshQrErrorClickView = null;
  }
}
