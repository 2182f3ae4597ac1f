/*
 * Binds TouPiaoActivity's page container and bottom bar from the window's views, and unbind clears
 * both fields; each binding instance allows one unbind.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.cyvirel.uikit.NoScrollViewPager;
import com.fendaria.sport.R;

/**
 * Binds TouPiaoActivity's page container and bottom bar.
 */
public class TouPiaoActivity_ViewBinding implements Unbinder {
  private TouPiaoActivity target;

  public TouPiaoActivity_ViewBinding(TouPiaoActivity target) {
    // With no explicit root, the decor view is searched, so the ids may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TouPiaoActivity_ViewBinding(TouPiaoActivity target, View source) {
    this.target = target;

    target.mContentMain = Utils.findRequiredViewAsType(source, R.id.toupiao_content_main, "field 'mContentMain'", NoScrollViewPager.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.toupiao_bottom_bar, "field 'mBottomBar'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    TouPiaoActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentMain = null;
    target.mBottomBar = null;
  }
}
