/*
 * Finds the six views that GroupScoreboardFragment uses in the inflated layout and stores each one
 * in its matching field. These are the tip view, the ranking list, the refresh layout, the content
 * container and the no-data panel with its image. Each lookup fails at once if the id is missing
 * or the view has another type. unbind sets every field back to null and drops the target. After
 * that, a second call throws rather than running again.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class GroupScoreboardFragment_ViewBinding implements Unbinder {
  private GroupScoreboardFragment target;

  @UiThread
  public GroupScoreboardFragment_ViewBinding(GroupScoreboardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the quoted field in the
    // error.
    target.teamTipView = Utils.findRequiredViewAsType(source, R.id.team_tip_view, "field 'teamTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.team_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.teamContent = Utils.findRequiredViewAsType(source, R.id.team_content, "field 'teamContent'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_no_data_hint = Utils.findRequiredViewAsType(source, R.id.iv_no_data_hint, "field 'iv_no_data_hint'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupScoreboardFragment target = this.target;
    // A cleared target means unbind already ran. It throws IllegalStateException rather than
    // clearing again.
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
