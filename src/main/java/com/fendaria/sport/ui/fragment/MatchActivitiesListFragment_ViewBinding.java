/*
 * Fills the fragment's five view fields by looking up their ids in the inflated layout, and sets
 * them back to null on unbind.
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

public class MatchActivitiesListFragment_ViewBinding implements Unbinder {
  private MatchActivitiesListFragment target;

  /**
   * Utils.findRequiredViewAsType fails with an exception that names the field if a view is missing
   * or has the wrong type, so each id must exist in the fragment's layout.
   */
  public MatchActivitiesListFragment_ViewBinding(MatchActivitiesListFragment target, View source) {
    this.target = target;

    target.mMatchTipView = Utils.findRequiredViewAsType(source, R.id.saishi_tip_view, "field 'mMatchTipView'", TipView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_saishi, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.saishi_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mMatchContent = Utils.findRequiredViewAsType(source, R.id.saishi_content, "field 'mMatchContent'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MatchActivitiesListFragment target = this.target;
    // Unbind can run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchTipView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMatchContent = null;
    target.loading = null;
  }
}
