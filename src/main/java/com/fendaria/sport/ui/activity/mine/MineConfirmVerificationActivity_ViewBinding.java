/*
 * Connects MineConfirmVerificationActivity to its layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and installs debounced click listeners that
 * forward to onClick. Unbind later clears those fields and listeners. The two views with listeners
 * are also kept in this class, so unbind can still reach them after the activity's fields are
 * nulled. Every lookup is required, so the layout must already be in place when the constructor
 * runs. Unbind may be called only once.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds the fields of MineConfirmVerificationActivity and sends clicks on title_back and tv_verify
 * to its onClick. unbind undoes both.
 */
public class MineConfirmVerificationActivity_ViewBinding implements Unbinder {
  private MineConfirmVerificationActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's titleBack field has been
   * nulled.
   */
  private View view_title_back;

  private View view_tv_verify;

  public MineConfirmVerificationActivity_ViewBinding(MineConfirmVerificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineConfirmVerificationActivity_ViewBinding(final MineConfirmVerificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view_title_back = view;
    // The debouncing listener ignores further clicks on any debounced view until its re-enable
    // runs on the next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display-only fields are found and cast in one step and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.tvCouponState = Utils.findRequiredViewAsType(source, R.id.tv_coupon_state, "field 'tvCouponState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view_tv_verify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineConfirmVerificationActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.tvCouponName = null;
    target.tvVenueName = null;
    target.tvQrCode = null;
    target.tvNickname = null;
    target.tvPhoneNumber = null;
    target.tvReceiveTime = null;
    target.tvValidDate = null;
    target.tvCouponDesc = null;
    target.tvVerifyTime = null;
    target.tvCouponState = null;
    target.tvVerify = null;

    // Detaching the listeners drops the views' hold on the anonymous classes, which capture the
    // activity.
    view_title_back.setOnClickListener(null);
    view_title_back = null;
    view_tv_verify.setOnClickListener(null);
    view_tv_verify = null;
  }
}
