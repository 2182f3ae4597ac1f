/*
 * Binds MatchRankingListFragment's tip view, PowerfulRecyclerView, refresh layout and content
 * container by id from the root view, and nulls them in unbind. A missing or mistyped view makes
 * findRequiredViewAsType throw with the field's name.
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

public class MatchRankingListFragment_ViewBinding implements Unbinder {
  private MatchRankingListFragment target;

  public MatchRankingListFragment_ViewBinding(MatchRankingListFragment target, View source) {
    this.target = target;

    target.teamTipView = Utils.findRequiredViewAsType(source, R.id.team_tip_view, "field 'teamTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.team_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.teamContent = Utils.findRequiredViewAsType(source, R.id.team_content, "field 'teamContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchRankingListFragment target = this.target;
    // A second unbind throws here; MatchRankingListFragment.onDestroyView catches and prints such
    // exceptions.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTipView = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.teamContent = null;
  }
}
