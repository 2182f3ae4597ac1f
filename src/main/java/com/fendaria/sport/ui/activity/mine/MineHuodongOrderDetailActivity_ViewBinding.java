/*
 * Connects MineHuodongOrderDetailActivity to its layout. The constructor resolves each id against
 * the given root and assigns the typed view to the activity's field. It also wires three views to
 * onViewClicked through debounced listeners, and unbind reverses both steps. Every lookup is
 * required, so an id absent from the inflated layout throws during construction and leaves the
 * later fields unset. tv_to_pay gets a listener but no field, so only this class keeps a reference
 * to it.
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
 * Binds the 43 view fields of MineHuodongOrderDetailActivity by id and sends clicks on title_back,
 * refund_button, tv_to_pay to onViewClicked.
 */
public class MineHuodongOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already released.
   */
  private MineHuodongOrderDetailActivity target;

  /**
   * These are the views whose listeners unbind must remove. They are held here because the
   * activity has no field for tv_to_pay, and its other fields are nulled before the listeners are
   * detached.
   */
  private View titleBackView;
  private View refundButtonView;
  private View tvToPayView;

  public MineHuodongOrderDetailActivity_ViewBinding(MineHuodongOrderDetailActivity target) {
    // The decor view is the root, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineHuodongOrderDetailActivity_ViewBinding(final MineHuodongOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an absent title_back is reported for
    // either use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Debounced: after one click on any debounced view, further clicks are ignored until the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: textTitle is bound to venues_title.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'textTitle'", TextView.class);
    // Not cast: title_line is kept as a plain View, so any view type at this id fits.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    // castView fails with an error if the layout holds a different view type at this id.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_match_place = Utils.findRequiredViewAsType(source, R.id.tv_match_place, "field 'tv_match_place'", TextView.class);
    target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
    target.ll_last_time = Utils.findRequiredViewAsType(source, R.id.ll_last_time, "field 'll_last_time'", LinearLayout.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.attention_layout = Utils.findRequiredViewAsType(source, R.id.attention_layout, "field 'attention_layout'", LinearLayout.class);
    target.tv_fee_desc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'tv_fee_desc'", TextView.class);
    target.ll_not_pay = Utils.findRequiredViewAsType(source, R.id.ll_not_pay, "field 'll_not_pay'", LinearLayout.class);
    target.tv_order_state_text = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tv_order_state_text'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    // refundButton is a LinearLayout that is both bound as a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.refund_button, "field 'refundButton' and method 'onViewClicked'");
    target.refundButton = Utils.castView(view, R.id.refund_button, "field 'refundButton'", LinearLayout.class);
    refundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refund_state_layout = Utils.findRequiredViewAsType(source, R.id.refund_state_layout, "field 'refund_state_layout'", LinearLayout.class);
    target.refund_state_text = Utils.findRequiredViewAsType(source, R.id.refund_state_text, "field 'refund_state_text'", TextView.class);
    target.enterProjectLayout = Utils.findRequiredViewAsType(source, R.id.enter_project_layout, "field 'enterProjectLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_match_item_name = Utils.findRequiredViewAsType(source, R.id.tv_match_item_name, "field 'tv_match_item_name'", TextView.class);
    target.tv_total_amount_payed = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_payed, "field 'tv_total_amount_payed'", TextView.class);
    target.tv_pay_amount_payed = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_payed, "field 'tv_pay_amount_payed'", TextView.class);
    target.ll_to_pay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'll_to_pay'", LinearLayout.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_real = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tv_real'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_pay_amount_paying = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_paying, "field 'tv_pay_amount_paying'", TextView.class);
    target.tv_refunded = Utils.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tv_refunded'", TextView.class);
    target.pay_amount_layout = Utils.findRequiredViewAsType(source, R.id.pay_amount_layout, "field 'pay_amount_layout'", LinearLayout.class);
    target.sign_info = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'sign_info'", TextView.class);
    target.feeLayout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'feeLayout'", LinearLayout.class);
    target.sign_up_layout = Utils.findRequiredViewAsType(source, R.id.sign_up_layout, "field 'sign_up_layout'", LinearLayout.class);
    target.join_state_layout = Utils.findRequiredViewAsType(source, R.id.join_state_layout, "field 'join_state_layout'", LinearLayout.class);
    target.tv_hint_type = Utils.findRequiredViewAsType(source, R.id.tv_hint_type, "field 'tv_hint_type'", TextView.class);
    target.refund_amount_payed = Utils.findRequiredViewAsType(source, R.id.refund_amount_payed, "field 'refund_amount_payed'", TextView.class);
    target.refund_amount_layout = Utils.findRequiredViewAsType(source, R.id.refund_amount_layout, "field 'refund_amount_layout'", LinearLayout.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", LinearLayout.class);
    // tv_to_pay has only a click binding. Its message mentions no field, and afterwards the view
    // is reachable only through tvToPayView.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineHuodongOrderDetailActivity target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after teardown; any later access
    // to these fields sees null.
    target.titleBack = null;
    target.textTitle = null;
    target.title_line = null;
    target.loading = null;
    target.iv_thumb = null;
    target.tv_match_name = null;
    target.tv_start_time = null;
    target.tv_match_place = null;
    target.iv_order_state = null;
    target.ll_last_time = null;
    target.tv_last_time = null;
    target.attention_layout = null;
    target.tv_fee_desc = null;
    target.ll_not_pay = null;
    target.tv_order_state_text = null;
    target.tv_phone_number = null;
    target.refundLayout = null;
    target.refundButton = null;
    target.refund_state_layout = null;
    target.refund_state_text = null;
    target.enterProjectLayout = null;
    target.nameLayout = null;
    target.phoneLayout = null;
    target.tv_order_no = null;
    target.tv_user_name = null;
    target.tv_match_item_name = null;
    target.tv_total_amount_payed = null;
    target.tv_pay_amount_payed = null;
    target.ll_to_pay = null;
    target.tv_order_state = null;
    target.tv_real = null;
    target.tv_total_amount = null;
    target.tv_pay_amount_paying = null;
    target.tv_refunded = null;
    target.pay_amount_layout = null;
    target.sign_info = null;
    target.feeLayout = null;
    target.sign_up_layout = null;
    target.join_state_layout = null;
    target.tv_hint_type = null;
    target.refund_amount_payed = null;
    target.refund_amount_layout = null;
    target.pay_layout = null;

    // Removing the listeners breaks the views' references to the anonymous classes, which capture
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
  }
}
