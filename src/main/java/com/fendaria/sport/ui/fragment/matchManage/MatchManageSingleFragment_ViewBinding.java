/*
 * Fills the four view fields of MatchManageSingleFragment by looking up each id in the given root
 * view, and sets them back to null on unbind.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;

public class MatchManageSingleFragment_ViewBinding implements Unbinder {
  private MatchManageSingleFragment target;

  /**
   * Each lookup is required and typed, so a layout lacking one of these ids, or using another view
   * class for it, fails when binding instead of leaving a null field.
   */
  public MatchManageSingleFragment_ViewBinding(MatchManageSingleFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_statis_tab, "field 'mTab'", ColorTrackTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_statis_viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.ll_match_status = Utils.findRequiredViewAsType(source, R.id.ll_match_status, "field 'll_match_status'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageSingleFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.mTab = null;
    target.mViewpager = null;
    target.mainContent = null;
    target.ll_match_status = null;
  }
}
