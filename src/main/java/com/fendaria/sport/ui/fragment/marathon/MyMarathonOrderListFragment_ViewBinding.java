/*
 * Binds MyMarathonOrderListFragment's RecyclerView and LoadingView fields to views in its layout,
 * and fails during construction if either id is missing or has another type. No click listeners
 * are attached, so unbind only nulls the two fields. A second unbind throws, because target is
 * already null.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MyMarathonOrderListFragment_ViewBinding implements Unbinder {
  private MyMarathonOrderListFragment target;

  @UiThread
  public MyMarathonOrderListFragment_ViewBinding(MyMarathonOrderListFragment target, View source) {
    this.target = target;

    target.rv_my_marathon_order = Utils.findRequiredViewAsType(source, R.id.rv_my_marathon_order, "field 'rv_my_marathon_order'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarathonOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_my_marathon_order = null;
    target.loading = null;
  }
}
