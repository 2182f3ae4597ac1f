/*
 * Connects the views of the match order detail screen to fields of MineMatchOrderDetailActivity
 * and routes clicks on three of them to its onClick method, following ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id inside a source view, casts it and
 * stores it on the target. It then attaches debouncing listeners to the back arrow, the refund
 * button and the pay text. unbind reverses this by nulling each stored field and detaching the
 * three listeners, and it can run only once per binding, because a second call throws.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

/**
 * Holds the activity until unbind; a non-null value means the binding is still live.
 */
public class MineMatchOrderDetailActivity_ViewBinding implements Unbinder {
  private MineMatchOrderDetailActivity target;

  /**
   * The back arrow found under title_back, kept so unbind can remove its listener; the two fields
   * below do the same for refund_button and tv_to_pay.
   */
  private View view7f09087c;

  private View view7f0906e7;

  private View view7f090aa4;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found; the layout must already be set, or the required lookups fail.
   */
  public MineMatchOrderDetailActivity_ViewBinding(MineMatchOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife throws if the id is absent from source or the view
   * has another type, and it puts the quoted description into the error message.
   */
  public MineMatchOrderDetailActivity_ViewBinding(final MineMatchOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the three views that also get listeners, because each must be stored both on the
    // target and in a field of this binding.
    View view;
    target.tv_order_state_text = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tv_order_state_text'", TextView.class);
    target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_match_place = Utils.findRequiredViewAsType(source, R.id.tv_match_place, "field 'tv_match_place'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_match_item_name = Utils.findRequiredViewAsType(source, R.id.tv_match_item_name, "field 'tv_match_item_name'", TextView.class);
    target.tv_pay_amount_payed = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_payed, "field 'tv_pay_amount_payed'", TextView.class);
    target.tv_total_amount_payed = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_payed, "field 'tv_total_amount_payed'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_pay_amount_paying = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_paying, "field 'tv_pay_amount_paying'", TextView.class);
    target.tv_fee_desc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'tv_fee_desc'", TextView.class);
    target.ll_last_time = Utils.findRequiredViewAsType(source, R.id.ll_last_time, "field 'll_last_time'", LinearLayout.class);
    target.tv_hint_type = Utils.findRequiredViewAsType(source, R.id.tv_hint_type, "field 'tv_hint_type'", TextView.class);
    target.ll_not_pay = Utils.findRequiredViewAsType(source, R.id.ll_not_pay, "field 'll_not_pay'", LinearLayout.class);
    target.ll_to_pay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'll_to_pay'", LinearLayout.class);
    target.tv_refunded = Utils.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tv_refunded'", TextView.class);
    // Found first as a plain View so that one instance can be cast for the field, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'imageViewTitle' and method 'onClick'");
    target.imageViewTitle = Utils.castView(view, R.id.title_back, "field 'imageViewTitle'", ImageView.class);
    view7f09087c = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread has run
    // the re-enable step queued by the first click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target method, and the clicked view passed in is the
        // only thing that tells the three sources apart.
        target.onClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'textTitle'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_real = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tv_real'", TextView.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    // The refund button is a LinearLayout, so the cast checks for that type rather than a button
    // class.
    view = Utils.findRequiredView(source, R.id.refund_button, "field 'refundButton' and method 'onClick'");
    target.refundButton = Utils.castView(view, R.id.refund_button, "field 'refundButton'", LinearLayout.class);
    view7f0906e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_line and line_8 are kept as plain View, so no cast is done for them.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.sign_info = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'sign_info'", LinearLayout.class);
    target.line_8 = Utils.findRequiredView(source, R.id.line_8, "field 'line_8'");
    target.sign_name = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'sign_name'", LinearLayout.class);
    target.sign_num = Utils.findRequiredViewAsType(source, R.id.sign_num, "field 'sign_num'", LinearLayout.class);
    target.sign_project = Utils.findRequiredViewAsType(source, R.id.sign_project, "field 'sign_project'", LinearLayout.class);
    target.fee_des_layout = Utils.findRequiredViewAsType(source, R.id.fee_des_layout, "field 'fee_des_layout'", LinearLayout.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", LinearLayout.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // tv_to_pay has no field on the target; it is looked up only to attach the listener, which is
    // why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    view7f090aa4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target reference is nulled before the fields are cleared, so a second call hits the guard
   * and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    MineMatchOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.tv_order_state_text = null;
    target.iv_order_state = null;
    target.iv_thumb = null;
    target.tv_match_name = null;
    target.tv_start_time = null;
    target.tv_match_place = null;
    target.tv_order_no = null;
    target.tv_user_name = null;
    target.tv_phone_number = null;
    target.tv_match_item_name = null;
    target.tv_pay_amount_payed = null;
    target.tv_total_amount_payed = null;
    target.tv_order_state = null;
    target.tv_total_amount = null;
    target.tv_pay_amount_paying = null;
    target.tv_fee_desc = null;
    target.ll_last_time = null;
    target.tv_hint_type = null;
    target.ll_not_pay = null;
    target.ll_to_pay = null;
    target.tv_refunded = null;
    target.imageViewTitle = null;
    target.textTitle = null;
    target.tv_last_time = null;
    target.tv_real = null;
    target.refundLayout = null;
    target.refundButton = null;
    target.title_line = null;
    target.sign_info = null;
    target.line_8 = null;
    target.sign_name = null;
    target.sign_num = null;
    target.sign_project = null;
    target.fee_des_layout = null;
    target.state_layout = null;
    target.pay_layout = null;
    target.loading = null;

    // Each anonymous listener holds the target, so removing the listeners stops later taps from
    // reaching onClick on an unbound activity.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f0906e7.setOnClickListener(null);
    view7f0906e7 = null;
    view7f090aa4.setOnClickListener(null);
    view7f090aa4 = null;
  }
}
