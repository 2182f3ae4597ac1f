/*
 * Connects three view fields of MatchCategoryFragment to views inside the given root view when
 * constructed, and clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchCategoryFragment_ViewBinding implements Unbinder {
  private MatchCategoryFragment target;

  public MatchCategoryFragment_ViewBinding(MatchCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name appears in that error message.
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    target.brl_item = Utils.findRequiredViewAsType(source, R.id.brl_item, "field 'brl_item'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MatchCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_item = null;
    target.brl_item = null;
    target.loading = null;
  }
}
