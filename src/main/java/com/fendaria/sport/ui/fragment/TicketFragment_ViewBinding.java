/*
 * Connects the views of the TicketFragment layout to its fields and releases them afterwards. The
 * constructor looks up each view by id and assigns it. unbind clears those same fields once and
 * forgets the fragment.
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

public class TicketFragment_ViewBinding implements Unbinder {
  private TicketFragment target;

  /**
   * ButterKnife's findRequired helpers throw IllegalStateException when an id is missing from
   * source or has the wrong type, so the layout must contain all six views.
   */
  public TicketFragment_ViewBinding(TicketFragment target, View source) {
    this.target = target;

    target.youhuiquanTipView = Utils.findRequiredViewAsType(source, R.id.youhuiquan_tip_view, "field 'youhuiquanTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_youhuiquan, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.youhuiquan_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.youhuiquanContent = Utils.findRequiredViewAsType(source, R.id.youhuiquan_content, "field 'youhuiquanContent'", LinearLayout.class);
    target.v_anctor = Utils.findRequiredView(source, R.id.v_anctor, "field 'v_anctor'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    TicketFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing fields again.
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
