/*
 * Binds the fragment's five view fields to views in its layout by id and sets them back to null on
 * unbind.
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

public class MyMatchFragment_ViewBinding implements Unbinder {
  private MyMatchFragment target;

  public MyMatchFragment_ViewBinding(MyMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mMatchTipView = Utils.findRequiredViewAsType(source, R.id.saishi_tip_view, "field 'mMatchTipView'", TipView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_saishi, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.saishi_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mMatchContent = Utils.findRequiredViewAsType(source, R.id.saishi_content, "field 'mMatchContent'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MyMatchFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the fragment no longer holds references to these views.
    target.mMatchTipView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMatchContent = null;
    target.loading = null;
  }
}
