/*
 * Binds SignUpActivity's views to its fields by looking each one up by id under a root view, and
 * routes taps on the back button to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content view must already be set. unbind
 * undoes the work once: it nulls every bound field, detaches the click listener, and throws if
 * called again.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View titleBackView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout has no such id, so a
    // missing view fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops repeat taps that come too quickly, so onClick runs once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.rv_sign_up = Utils.findRequiredViewAsType(source, R.id.rv_sign_up, "field 'rv_sign_up'", RecyclerView.class);
    target.bga_refresh_layout = Utils.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'bga_refresh_layout'", BGARefreshLayout.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'tipView'", TipView.class);
    target.noImageView = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'noImageView'", ImageView.class);
    target.tvNoText = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.loading = null;
    target.rv_sign_up = null;
    target.bga_refresh_layout = null;
    target.tipView = null;
    target.noImageView = null;
    target.tvNoText = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
