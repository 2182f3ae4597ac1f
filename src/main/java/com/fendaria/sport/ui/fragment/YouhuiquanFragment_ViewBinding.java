/*
 * Fills the fragment's six bound view fields by id from the inflated layout root, and unbind sets
 * them all back to null.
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

public class YouhuiquanFragment_ViewBinding implements Unbinder {
  private YouhuiquanFragment target;

  /**
   * Each lookup fails with an exception naming the field if its id is absent from the layout or
   * has the wrong view type.
   */
  public YouhuiquanFragment_ViewBinding(YouhuiquanFragment target, View source) {
    this.target = target;

    target.youhuiquanTipView = Utils.findRequiredViewAsType(source, R.id.youhuiquan_tip_view, "field 'youhuiquanTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_youhuiquan, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.youhuiquan_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.youhuiquanContent = Utils.findRequiredViewAsType(source, R.id.youhuiquan_content, "field 'youhuiquanContent'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.v_anctor = Utils.findRequiredView(source, R.id.v_anctor, "field 'v_anctor'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    YouhuiquanFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youhuiquanTipView = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.youhuiquanContent = null;
    target.v_anctor = null;
    target.loading = null;
  }
}
