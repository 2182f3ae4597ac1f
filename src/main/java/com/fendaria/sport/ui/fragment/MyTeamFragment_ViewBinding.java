/*
 * Finds the four views that MyTeamFragment declares with @BindView in its inflated layout and
 * writes them into the fragment's fields. Calling unbind sets those fields back to null.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MyTeamFragment_ViewBinding implements Unbinder {
  private MyTeamFragment target;

  public MyTeamFragment_ViewBinding(MyTeamFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has a different type.
    target.mMatchTipView = Utils.findRequiredViewAsType(source, R.id.saishi_tip_view, "field 'mMatchTipView'", TipView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_saishi, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.saishi_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mMatchContent = Utils.findRequiredViewAsType(source, R.id.saishi_content, "field 'mMatchContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchTipView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMatchContent = null;
  }
}
