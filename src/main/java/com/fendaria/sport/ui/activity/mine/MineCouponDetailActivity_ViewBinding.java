/*
 * Binds eleven views of MineCouponDetailActivity by id and routes back-arrow clicks to
 * onViewClicked. The back arrow is also kept in titleBackView so unbind can detach its listener
 * after the activity's fields are nulled. Unbind clears the fields and the target, and a second
 * call throws.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MineCouponDetailActivity_ViewBinding implements Unbinder {
  private MineCouponDetailActivity target;

  /**
   * Holds the back arrow between bind and unbind, because the activity's own field is nulled
   * before the listener is removed.
   */
  private View titleBackView;

  public MineCouponDetailActivity_ViewBinding(MineCouponDetailActivity target) {
    // Views are looked up under the window's decor view, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener below captures it.
   */
  public MineCouponDetailActivity_ViewBinding(final MineCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_qr_code = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tv_qr_code'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_receive_time = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tv_receive_time'", TextView.class);
    target.tv_spt_coupon_state = Utils.findRequiredViewAsType(source, R.id.tv_spt_coupon_state, "field 'tv_spt_coupon_state'", TextView.class);
    target.tv_coupon_desc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tv_coupon_desc'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_venues_name = Utils.findRequiredViewAsType(source, R.id.tv_venues_name, "field 'tv_venues_name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The raw View is fetched first because it is needed both for the cast field and for the
    // listener; the description names both uses so a missing id reports them.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener keeps rapid repeat taps from firing onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked's switch can match R.id.title_back.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineCouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qr_code = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_phone_number = null;
    target.tv_receive_time = null;
    target.tv_spt_coupon_state = null;
    target.tv_coupon_desc = null;
    target.tv_coupon_name = null;
    target.tv_venues_name = null;
    target.title = null;
    target.title_back = null;

    // Removing the listener drops the view's reference to the activity through the captured
    // target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
