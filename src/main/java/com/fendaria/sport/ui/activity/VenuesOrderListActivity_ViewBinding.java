/*
 * Binds the views of VenuesOrderListActivity's layout into the activity's fields and connects the
 * back button, the search button and the status bar to its onClick method. The constructor looks
 * up each view under a root view. A lookup throws if the view is missing or is not of the expected
 * type. The three clickable views get debounced listeners, and their references are kept so that
 * unbind can remove them. unbind nulls all eleven bound fields and the three listeners, and a
 * second call throws.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class VenuesOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the flag that stops a binding from
   * being released twice.
   */
  private VenuesOrderListActivity target;

  private View view7f09087c;

  private View view7f090a4e;

  /**
   * Holds the ll_venues_status view only so that unbind can detach its listener; the activity has
   * no field for it.
   */
  private View view7f090506;

  public VenuesOrderListActivity_ViewBinding(VenuesOrderListActivity target) {
    // The decor view is the root, so ids anywhere in the activity window can be found, including
    // in views outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesOrderListActivity_ViewBinding(final VenuesOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the given description if rv_venues_order_list is absent or is not a
    // RecyclerView, which makes a layout mismatch fail as soon as the activity is bound.
    target.rv_venues_order_list = Utils.findRequiredViewAsType(source, R.id.rv_venues_order_list, "field 'rv_venues_order_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // The debouncing listener drops repeated fast clicks, so one tap on the back button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_order_list = Utils.findRequiredViewAsType(source, R.id.brl_venues_order_list, "field 'brl_venues_order_list'", BGARefreshLayout.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f090a4e = view;
    // The search button shares the same onClick method; the activity tells the three views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.ll_venues_order_empty = Utils.findRequiredViewAsType(source, R.id.ll_venues_order_empty, "field 'll_venues_order_empty'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // Bound only for its click handler; tapping it makes the activity open or close the status
    // popup.
    view = Utils.findRequiredView(source, R.id.ll_venues_status, "method 'onClick'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesOrderListActivity target = this.target;
    // Rejects a second unbind instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_order_list = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.brl_venues_order_list = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.tv_order_status = null;
    target.ll_venues_order_empty = null;
    target.tv_total = null;

    // Each anonymous listener holds the activity, so detaching the listeners stops the views from
    // keeping the activity reachable after unbind.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090a4e.setOnClickListener(null);
    view7f090a4e = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
