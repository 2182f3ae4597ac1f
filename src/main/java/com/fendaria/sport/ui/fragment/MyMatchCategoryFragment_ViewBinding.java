/*
 * Links the fragment's four @BindView fields to views found by id under the source view, and nulls
 * them again on unbind. findRequiredViewAsType fails when a view is missing or of the wrong type,
 * and its message names the field.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MyMatchCategoryFragment_ViewBinding implements Unbinder {
  private MyMatchCategoryFragment target;

  public MyMatchCategoryFragment_ViewBinding(MyMatchCategoryFragment target, View source) {
    this.target = target;

    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    target.brl_item = Utils.findRequiredViewAsType(source, R.id.brl_item, "field 'brl_item'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMatchCategoryFragment target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_item = null;
    target.brl_item = null;
    target.loading = null;
    target.ll_root = null;
  }
}
