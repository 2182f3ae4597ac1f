/*
 * Copies the four views of the team layout into the fragment's fields by id when constructed, each
 * checked for presence and type by findRequiredViewAsType, which throws if the view is missing or
 * of another class. unbind nulls those fields again and clears its own target.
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

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.teamTipView = Utils.findRequiredViewAsType(source, R.id.team_tip_view, "field 'teamTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.team_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.teamContent = Utils.findRequiredViewAsType(source, R.id.team_content, "field 'teamContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTipView = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.teamContent = null;
  }
}
