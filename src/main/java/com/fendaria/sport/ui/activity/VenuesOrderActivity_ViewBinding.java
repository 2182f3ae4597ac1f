/*
 * Binds the views of VenuesOrderActivity's layout into the activity's fields and connects three
 * clickable views to its onClick method. The constructor looks up each view by id under a root
 * view. Each lookup fails at once if the view is missing or has the wrong type. Three views get
 * debounced listeners, and their references are kept so that unbind can detach them. unbind clears
 * the activity's fields and listeners, and it may run only once per binding.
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

public class VenuesOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  private VenuesOrderActivity target;

  /**
   * Holds the title_back view only so that unbind can remove its click listener.
   */
  private View view7f09087c;

  private View view7f090a4e;

  private View view7f090507;

  public VenuesOrderActivity_ViewBinding(VenuesOrderActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesOrderActivity_ViewBinding(final VenuesOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception that is thrown when the id is missing
    // or the view is not a RecyclerView.
    target.rv_venues_order = Utils.findRequiredViewAsType(source, R.id.rv_venues_order, "field 'rv_venues_order'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the activity's
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_order = Utils.findRequiredViewAsType(source, R.id.brl_venues_order, "field 'brl_venues_order'", BGARefreshLayout.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f090a4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_venues_order_empty = Utils.findRequiredViewAsType(source, R.id.ll_venues_order_empty, "field 'll_venues_order_empty'", LinearLayout.class);
    target.tv_venues_type = Utils.findRequiredViewAsType(source, R.id.tv_venues_type, "field 'tv_venues_type'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // ll_venues_type has no field on the activity; it is looked up only to attach the click
    // handler, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_venues_type, "method 'onClick'");
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesOrderActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_order = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.brl_venues_order = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_venues_order_empty = null;
    target.tv_venues_type = null;
    target.tv_total = null;

    // Removing the listeners matters because each anonymous listener holds the activity, so the
    // views would otherwise keep it reachable.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090a4e.setOnClickListener(null);
    view7f090a4e = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
  }
}
