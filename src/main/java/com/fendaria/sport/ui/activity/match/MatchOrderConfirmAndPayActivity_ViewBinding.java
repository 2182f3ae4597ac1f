/*
 * Connects MatchOrderConfirmAndPayActivity to its layout with Butter Knife. The constructor fills
 * the activity's title, thumbnail, name, time, place and amount text fields, and sends clicks on
 * the back arrow and the pay button to onViewClicked. unbind clears those fields and listeners,
 * and it may be called only once per binding.
 */
package com.fendaria.sport.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MatchOrderConfirmAndPayActivity_ViewBinding implements Unbinder {
  private MatchOrderConfirmAndPayActivity target;

  /**
   * The pay button has no field on the activity, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View view2131298980;

  private View view2131298428;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public MatchOrderConfirmAndPayActivity_ViewBinding(MatchOrderConfirmAndPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchOrderConfirmAndPayActivity_ViewBinding(final MatchOrderConfirmAndPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type, so every view listed here must exist in the layout.
    target.venues_title = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venues_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view2131298428 = view;
    // Debouncing ignores a click that arrives too soon after another, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_match_place = Utils.findRequiredViewAsType(source, R.id.tv_match_place, "field 'tv_match_place'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_pay_amount_paying = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_paying, "field 'tv_pay_amount_paying'", TextView.class);
    target.tv_fee_desc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'tv_fee_desc'", TextView.class);
    target.tv_real = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tv_real'", TextView.class);
    // The back arrow and this pay button both call the same onViewClicked, so the activity has to
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onViewClicked'");
    view2131298980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchOrderConfirmAndPayActivity target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venues_title = null;
    target.title_back = null;
    target.iv_thumb = null;
    target.tv_match_name = null;
    target.tv_start_time = null;
    target.tv_match_place = null;
    target.tv_total_amount = null;
    target.tv_pay_amount_paying = null;
    target.tv_fee_desc = null;
    target.tv_real = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131298980.setOnClickListener(null);
    view2131298980 = null;
  }
}
