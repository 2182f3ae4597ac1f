/*
 * Binds OrderFragment's three view fields to the inflated layout: the constructor looks up each id
 * and throws if one is missing or of the wrong type, and unbind nulls the fields.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.brl_order = Utils.findRequiredViewAsType(source, R.id.brl_order, "field 'brl_order'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.brl_order = null;
    target.loading = null;
  }
}
