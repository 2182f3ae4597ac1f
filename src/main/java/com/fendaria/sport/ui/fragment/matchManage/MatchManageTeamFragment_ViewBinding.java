/*
 * Binds three views of a team match-management fragment's layout into its fields by view id, and
 * clears them again on unbind. The constructor looks up each id in the source view and throws if a
 * view is missing or of the wrong type.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;

public class MatchManageTeamFragment_ViewBinding implements Unbinder {
  private MatchManageTeamFragment target;

  public MatchManageTeamFragment_ViewBinding(MatchManageTeamFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.cttl_match_team, "field 'mTab'", ColorTrackTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.nsvp_match_team, "field 'mViewpager'", NoScrollViewPager.class);
    target.ll_match_status = Utils.findRequiredViewAsType(source, R.id.ll_match_status, "field 'll_match_status'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageTeamFragment target = this.target;
    // Unbind works once: a second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
    target.ll_match_status = null;
  }
}
