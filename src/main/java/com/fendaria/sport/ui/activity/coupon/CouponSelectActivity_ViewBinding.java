/*
 * Connects CouponSelectActivity's views and click handlers. The constructor finds each required
 * view under the source view and assigns it to the activity's field. It wires back and confirm to
 * onViewClicked(View), and the source view itself to the no-argument onViewClicked. unbind undoes
 * all of this in one call.
 */
package com.fendaria.sport.ui.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class CouponSelectActivity_ViewBinding implements Unbinder {
  private CouponSelectActivity target;

  private View titleBackView;

  private View tvConfirmView;

  private View viewSource;

  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    // With no source given, the lookup runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // The root itself gets a listener, so clicks that no child consumes reach the empty handler.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.rvCoupon = null;
    target.tvConfirm = null;
    target.loadingView = null;

    // Detaching the listeners stops the views from holding onto the activity through the anonymous
    // classes.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
