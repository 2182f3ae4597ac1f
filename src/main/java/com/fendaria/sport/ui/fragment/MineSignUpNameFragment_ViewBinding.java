/*
 * Binds the tab layout and pager of the sign-up fragment into its fields by id, failing with an
 * exception that names the field when either view is absent or of another type, and clears both
 * fields on unbind.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;

public class MineSignUpNameFragment_ViewBinding implements Unbinder {
  private MineSignUpNameFragment target;

  public MineSignUpNameFragment_ViewBinding(MineSignUpNameFragment target, View source) {
    this.target = target;

    target.mSignupNameTab = Utils.findRequiredViewAsType(source, R.id.mine_signup_name_tab, "field 'mSignupNameTab'", ColorTrackTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_signup_name_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineSignUpNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignupNameTab = null;
    target.mViewPager = null;
  }
}
