/*
 * Looks up each injected view of JoinActivitiesListFragment by resource id in the source view and
 * assigns it to the matching field. findRequiredViewAsType throws if a view is missing or has
 * another type, and names the field in its message. unbind nulls the same fields and the stored
 * target.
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

public class JoinActivitiesListFragment_ViewBinding implements Unbinder {
  private JoinActivitiesListFragment target;

  /**
   * Every field is required, so source must already contain all five ids.
   */
  public JoinActivitiesListFragment_ViewBinding(JoinActivitiesListFragment target, View source) {
    this.target = target;

    target.mMatchTipView = Utils.findRequiredViewAsType(source, R.id.saishi_tip_view, "field 'mMatchTipView'", TipView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_saishi, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.saishi_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mMatchContent = Utils.findRequiredViewAsType(source, R.id.saishi_content, "field 'mMatchContent'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing after this.target is nulled.
    JoinActivitiesListFragment target = this.target;
    // A second unbind call fails here, so the bindings are cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchTipView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMatchContent = null;
    target.loading = null;
  }
}
