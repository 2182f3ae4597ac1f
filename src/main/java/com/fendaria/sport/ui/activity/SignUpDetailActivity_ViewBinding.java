/*
 * Binds SignUpDetailActivity's views to its package-private fields by id lookup under a root view.
 * It hooks the back button and the cancel button to the activity's single onClick handler, which
 * tells them apart by id. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. Every lookup is required: a missing id or a wrong view
 * type throws during construction. unbind clears all fields and both listeners, and it may run
 * only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class SignUpDetailActivity_ViewBinding implements Unbinder {
  private SignUpDetailActivity target;

  /**
   * titleBackView and cancelSignView keep the two clickable views so unbind can remove their
   * listeners after the fields are nulled.
   */
  private View titleBackView;

  private View cancelSignView;

  @UiThread
  public SignUpDetailActivity_ViewBinding(SignUpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpDetailActivity_ViewBinding(final SignUpDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Debounced, so a quick double tap does not call onClick, and with it finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType checks the view's class against the given type. A layout change that
    // swaps the widget type fails here, with the field name in the message.
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'matchTitle'", TextView.class);
    target.headPoster = Utils.findRequiredViewAsType(source, R.id.head_poster, "field 'headPoster'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.id_qr_code = Utils.findRequiredViewAsType(source, R.id.id_qr_code, "field 'id_qr_code'", TextView.class);
    target.id_qr_code_image = Utils.findRequiredViewAsType(source, R.id.id_qr_code_image, "field 'id_qr_code_image'", ImageView.class);
    target.tv_player_no = Utils.findRequiredViewAsType(source, R.id.tv_player_no, "field 'tv_player_no'", TextView.class);
    target.tv_match_item_name = Utils.findRequiredViewAsType(source, R.id.tv_match_item_name, "field 'tv_match_item_name'", TextView.class);
    target.tv_join_time = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tv_join_time'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_join_fee = Utils.findRequiredViewAsType(source, R.id.tv_join_fee, "field 'tv_join_fee'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_join_state = Utils.findRequiredViewAsType(source, R.id.tv_join_state, "field 'tv_join_state'", TextView.class);
    target.ll_cancel_sign_up = Utils.findRequiredViewAsType(source, R.id.ll_cancel_sign_up, "field 'll_cancel_sign_up'", LinearLayout.class);
    // This follows the same pattern as the back button: the cancel view is both a field and a
    // click source sharing the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel_sign_up, "field 'tv_cancel_sign_up' and method 'onClick'");
    target.tv_cancel_sign_up = Utils.castView(view, R.id.tv_cancel_sign_up, "field 'tv_cancel_sign_up'", TextView.class);
    cancelSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom_hint = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hint, "field 'll_bottom_hint'", LinearLayout.class);
    target.tv_bottom_hint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tv_bottom_hint'", TextView.class);
    target.ll_div = Utils.findRequiredViewAsType(source, R.id.ll_div, "field 'll_div'", LinearLayout.class);
    target.match_no_layout = Utils.findRequiredViewAsType(source, R.id.match_no_layout, "field 'match_no_layout'", LinearLayout.class);
    target.match_pro_layout = Utils.findRequiredViewAsType(source, R.id.match_pro_layout, "field 'match_pro_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpDetailActivity target = this.target;
    // Nulling target right away makes a second call throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.matchTitle = null;
    target.headPoster = null;
    target.titleName = null;
    target.addressText = null;
    target.timeText = null;
    target.id_qr_code = null;
    target.id_qr_code_image = null;
    target.tv_player_no = null;
    target.tv_match_item_name = null;
    target.tv_join_time = null;
    target.tv_user_name = null;
    target.tv_phone_number = null;
    target.tv_join_fee = null;
    target.tv_pay_amount = null;
    target.tv_join_state = null;
    target.ll_cancel_sign_up = null;
    target.tv_cancel_sign_up = null;
    target.ll_bottom_hint = null;
    target.tv_bottom_hint = null;
    target.ll_div = null;
    target.match_no_layout = null;
    target.match_pro_layout = null;

    // The listeners are removed because they capture the activity, so the views no longer hold it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cancelSignView.setOnClickListener(null);
    cancelSignView = null;
  }
}
