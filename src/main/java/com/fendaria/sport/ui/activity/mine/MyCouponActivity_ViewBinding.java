/*
 * Connects MyCouponActivity to the views of its inflated layout and later detaches it. The
 * constructor looks up each id under a root view and stores the typed view in the activity's
 * field. For the four clickable views it also keeps a private reference and installs a listener
 * that forwards to onViewClicked. unbind may run only once; it nulls every field and removes those
 * listeners, and a missing id or a view of another type makes construction fail.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.fendaria.sport.view.LoadingView;

/**
 * Binds the 12 view fields of MyCouponActivity by id and sends clicks on title_back, tv_no_use,
 * tv_out_date, tv_coupon_center to onViewClicked.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind call finds it null and
   * throws.
   */
  private MyCouponActivity target;

  /**
   * Kept only so unbind can remove the click listeners; views bound without a listener need no
   * copy here.
   */
  private View titleBackView;
  private View tvNoUseView;
  private View tvOutDateView;
  private View tvCouponCenterView;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, citing this description, when the id is
    // absent. A layout change therefore fails here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives in the same frame as an earlier handled
    // click on any debounced view. All four listeners call the same method, which has to tell the
    // views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_line is bound as a plain View, without a cast.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.tv_no_use, "field 'tvNoUse' and method 'onViewClicked'");
    target.tvNoUse = Utils.castView(view, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
    tvNoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_date, "field 'tvOutDate' and method 'onViewClicked'");
    target.tvOutDate = Utils.castView(view, R.id.tv_out_date, "field 'tvOutDate'", TextView.class);
    tvOutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'tvCouponLimit'", TextView.class);
    target.couponRecycleView = Utils.findRequiredViewAsType(source, R.id.coupon_recycle_view, "field 'couponRecycleView'", RecyclerView.class);
    target.loadingList = Utils.findRequiredViewAsType(source, R.id.loadingList, "field 'loadingList'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_center, "field 'tvCouponCenter' and method 'onViewClicked'");
    target.tvCouponCenter = Utils.castView(view, R.id.tv_coupon_center, "field 'tvCouponCenter'", TextView.class);
    tvCouponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views. The views with listeners are also
    // released below.
    target.titleBack = null;
    target.title = null;
    target.titleLine = null;
    target.tvNoUse = null;
    target.tvOutDate = null;
    target.tvCouponLimit = null;
    target.couponRecycleView = null;
    target.loadingList = null;
    target.tvCouponCenter = null;
    target.loadingView = null;
    target.llRoot = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNoUseView.setOnClickListener(null);
    tvNoUseView = null;
    tvOutDateView.setOnClickListener(null);
    tvOutDateView = null;
    tvCouponCenterView.setOnClickListener(null);
    tvCouponCenterView = null;
  }
}
