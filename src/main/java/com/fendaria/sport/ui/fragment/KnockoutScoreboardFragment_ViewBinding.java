/*
 * Looks up each of KnockoutScoreboardFragment's six injected views by resource id in the inflated
 * source view and assigns it to the matching field. Any view that is missing or has another type
 * makes findRequiredViewAsType throw with the field name. unbind clears the same fields and the
 * target reference.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class KnockoutScoreboardFragment_ViewBinding implements Unbinder {
  private KnockoutScoreboardFragment target;

  /**
   * Each lookup is required, so source must contain all six ids, including ll_no_data and
   * iv_no_data_hint.
   */
  public KnockoutScoreboardFragment_ViewBinding(KnockoutScoreboardFragment target, View source) {
    this.target = target;

    target.teamTipView = Utils.findRequiredViewAsType(source, R.id.team_tip_view, "field 'teamTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.team_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.teamContent = Utils.findRequiredViewAsType(source, R.id.team_content, "field 'teamContent'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_no_data_hint = Utils.findRequiredViewAsType(source, R.id.iv_no_data_hint, "field 'iv_no_data_hint'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing after this.target is nulled.
    KnockoutScoreboardFragment target = this.target;
    // A second unbind call throws here, so clearing happens once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTipView = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.teamContent = null;
    target.ll_no_data = null;
    target.iv_no_data_hint = null;
  }
}
