/*
 * Binds the activity's annotated view fields and click handlers by looking up each layout ID under
 * a root view. The constructor stores the target, assigns all twenty view fields, and attaches
 * debounced click listeners to the back and verify views that forward to target.onClick. It keeps
 * those two views so that unbind can detach them. unbind nulls every field and listener and may
 * run only once, because a second call finds the target cleared and throws.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class VenuesEnterTicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what makes a second unbind throw.
   */
  private VenuesEnterTicketDetailActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View titleBackView;
  private View tvVerifyView;

  public VenuesEnterTicketDetailActivity_ViewBinding(VenuesEnterTicketDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesEnterTicketDetailActivity_ViewBinding(final VenuesEnterTicketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when a required view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to onClick, where the view ID selects back or verify.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_id_code = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tv_id_code'", TextView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", TextView.class);
    target.tv_sport_type_text = Utils.findRequiredViewAsType(source, R.id.tv_sport_type_text, "field 'tv_sport_type_text'", TextView.class);
    target.tv_can_use_begin_date = Utils.findRequiredViewAsType(source, R.id.tv_can_use_begin_date, "field 'tv_can_use_begin_date'", TextView.class);
    target.tv_cannot_use_date_desc = Utils.findRequiredViewAsType(source, R.id.tv_cannot_use_date_desc, "field 'tv_cannot_use_date_desc'", TextView.class);
    target.tv_application_person_num = Utils.findRequiredViewAsType(source, R.id.tv_application_person_num, "field 'tv_application_person_num'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_vertify_time = Utils.findRequiredViewAsType(source, R.id.tv_vertify_time, "field 'tv_vertify_time'", TextView.class);
    target.tv_ticket_total_num = Utils.findRequiredViewAsType(source, R.id.tv_ticket_total_num, "field 'tv_ticket_total_num'", TextView.class);
    target.tv_ticket_used_num = Utils.findRequiredViewAsType(source, R.id.tv_ticket_used_num, "field 'tv_ticket_used_num'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_order_state_text = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tv_order_state_text'", TextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw view is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tv_verify' and method 'onClick'");
    target.tv_verify = Utils.castView(view, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.ll_cannot_use_layout = Utils.findRequiredViewAsType(source, R.id.ll_cannot_use_layout, "field 'll_cannot_use_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VenuesEnterTicketDetailActivity target = this.target;
    // This guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.tv_id_code = null;
    target.tv_ticket_name = null;
    target.tv_sport_type_text = null;
    target.tv_can_use_begin_date = null;
    target.tv_cannot_use_date_desc = null;
    target.tv_application_person_num = null;
    target.tv_nickname = null;
    target.tv_phone_number = null;
    target.tv_order_no = null;
    target.tv_pay_time = null;
    target.tv_vertify_time = null;
    target.tv_ticket_total_num = null;
    target.tv_ticket_used_num = null;
    target.tv_total_amount = null;
    target.tv_order_state_text = null;
    target.tv_verify = null;
    target.tv_pay_amount = null;
    target.ll_cannot_use_layout = null;

    // These references belong to the binding, not the activity, so they are still set after the
    // activity's fields were cleared above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
  }
}
