/*
 * Binds the nine views of the scoreboard fragment into its fields by id and clears them again on
 * unbind. Each lookup fails with an exception naming the field when source lacks that id or, for
 * the typed lookups, when the view has another type, so the layout must contain all nine.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;

public class MatchScoreboardFragment_ViewBinding implements Unbinder {
  private MatchScoreboardFragment target;

  public MatchScoreboardFragment_ViewBinding(MatchScoreboardFragment target, View source) {
    // target is kept so that unbind can reach the same fields later.
    this.target = target;

    target.matchContainer = Utils.findRequiredViewAsType(source, R.id.match_container, "field 'matchContainer'", LinearLayout.class);
    target.leftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'leftArrow'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    target.viewpager_layout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", RelativeLayout.class);
    target.saichengbiaoViewpager = Utils.findRequiredViewAsType(source, R.id.saichengbiao_viewpager, "field 'saichengbiaoViewpager'", NoScrollViewPager.class);
    target.match_select_layout = Utils.findRequiredView(source, R.id.match_select_layout, "field 'match_select_layout'");
    target.ll_no_data = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.iv_no_data_hint = Utils.findRequiredViewAsType(source, R.id.iv_no_data_hint, "field 'iv_no_data_hint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchScoreboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchContainer = null;
    target.leftArrow = null;
    target.teamName = null;
    target.rightArrow = null;
    target.viewpager_layout = null;
    target.saichengbiaoViewpager = null;
    target.match_select_layout = null;
    target.ll_no_data = null;
    target.iv_no_data_hint = null;
  }
}
