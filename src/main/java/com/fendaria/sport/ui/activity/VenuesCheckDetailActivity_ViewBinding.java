/*
 * Wires VenuesCheckDetailActivity to its layout: fourteen views are looked up by id into the
 * activity's fields, and the back arrow and the verify button both forward taps to the activity's
 * single onClick, which tells them apart by view id. unbind is the mirror step. It nulls every
 * field and removes both listeners, so the views stop referencing the activity. Each instance
 * allows exactly one unbind.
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

/**
 * Binds the fields of VenuesCheckDetailActivity and sends clicks on title_back and tv_verify to
 * its onClick. unbind undoes both.
 */
public class VenuesCheckDetailActivity_ViewBinding implements Unbinder {
  private VenuesCheckDetailActivity target;

  /**
   * The two clickable views are held apart from the fields, so their listeners can still be
   * removed after the fields are nulled.
   */
  private View view_title_back;

  private View view_tv_verify;

  public VenuesCheckDetailActivity_ViewBinding(VenuesCheckDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesCheckDetailActivity_ViewBinding(final VenuesCheckDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_venue_name = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tv_venue_name'", TextView.class);
    target.tv_id_code = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tv_id_code'", TextView.class);
    // ll_field_list is the container the activity fills with one row per booked field.
    target.ll_field_list = Utils.findRequiredViewAsType(source, R.id.ll_field_list, "field 'll_field_list'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_vertify_time = Utils.findRequiredViewAsType(source, R.id.tv_vertify_time, "field 'tv_vertify_time'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_order_state_text = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tv_order_state_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tv_verify' and method 'onClick'");
    target.tv_verify = Utils.castView(view, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    view_tv_verify = view;
    // Debounced like the back arrow, so taps in quick succession reach onClick once. Whether a
    // verify request then goes out depends on onClick's network check and on the enabled state the
    // activity sets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesCheckDetailActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.tv_venue_name = null;
    target.tv_id_code = null;
    target.ll_field_list = null;
    target.tv_nickname = null;
    target.tv_phone_number = null;
    target.tv_order_no = null;
    target.tv_pay_time = null;
    target.tv_vertify_time = null;
    target.tv_total_amount = null;
    target.tv_pay_amount = null;
    target.tv_order_state_text = null;
    target.tv_verify = null;

    // Listeners are cleared through the separately kept views, because target.titleBack and
    // target.tv_verify were nulled just above.
    view_title_back.setOnClickListener(null);
    view_title_back = null;
    view_tv_verify.setOnClickListener(null);
    view_tv_verify = null;
  }
}
