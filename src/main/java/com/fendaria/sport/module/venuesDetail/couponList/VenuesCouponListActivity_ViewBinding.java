/*
 * Binds VenuesCouponListActivity's annotated fields to views found by id, and routes back-button
 * clicks through a DebouncingOnClickListener to onViewClicked. The constructor does every lookup
 * at once and fails when a required view is missing or has the wrong type. unbind then clears the
 * fields and detaches the listener.
 */
package com.fendaria.sport.module.venuesDetail.couponList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VenuesCouponListActivity_ViewBinding implements Unbinder {
  private VenuesCouponListActivity target;

  /**
   * Keeps the back button view so unbind can remove its click listener.
   */
  private View view7f09087c;

  @UiThread
  public VenuesCouponListActivity_ViewBinding(VenuesCouponListActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesCouponListActivity_ViewBinding(final VenuesCouponListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the id is not found.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesCouponListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.titleLine = null;
    target.rvCoupon = null;
    target.refreshLayout = null;
    target.loading = null;
    target.titleBarLayout = null;

    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
