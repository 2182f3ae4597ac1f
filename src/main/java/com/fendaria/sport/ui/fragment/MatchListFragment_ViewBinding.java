/*
 * Binds MatchListFragment's five view fields to views found by id in the given root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws with the field's name if an id
 * is missing or its view has another type.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchListFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MatchListFragment target;

  public MatchListFragment_ViewBinding(MatchListFragment target, View source) {
    this.target = target;

    target.refresh_tip_view = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'refresh_tip_view'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_saishi, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.saishi_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.saishiContent = Utils.findRequiredViewAsType(source, R.id.saishi_content, "field 'saishiContent'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MatchListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, and the fragment's references are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_tip_view = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.saishiContent = null;
    target.loading = null;
  }
}
