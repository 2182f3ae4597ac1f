/*
 * Fills the three view fields of MatchManageSingleStatisFragment by looking each id up in the
 * given root view, and clears them on unbind.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;

public class MatchManageSingleStatisFragment_ViewBinding implements Unbinder {
  private MatchManageSingleStatisFragment target;

  /**
   * Every lookup is required and typed, so a missing id or a view of the wrong class in the layout
   * fails here.
   */
  public MatchManageSingleStatisFragment_ViewBinding(MatchManageSingleStatisFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_statis_tab, "field 'mTab'", ColorTrackTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_statis_viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageSingleStatisFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old views.
    target.mTab = null;
    target.mViewpager = null;
    target.mainContent = null;
  }
}
