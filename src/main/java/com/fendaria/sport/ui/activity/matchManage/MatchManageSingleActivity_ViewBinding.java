/*
 * Connects MatchManageSingleActivity's fields and back-arrow handler to views under a root view,
 * and clears them again. The one-argument constructor uses the window decor view. Lookups are
 * required, so a missing id or wrong view type throws, naming the field.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;

public class MatchManageSingleActivity_ViewBinding implements Unbinder {
  private MatchManageSingleActivity target;

  private View titleBackView;

  public MatchManageSingleActivity_ViewBinding(MatchManageSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageSingleActivity_ViewBinding(final MatchManageSingleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Repeated quick taps are debounced before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_content_main, "field 'mVpContent'", NoScrollViewPager.class);
    target.matchManageSigleCheck = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_check, "field 'matchManageSigleCheck'", BottomBarItem.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_sigle_bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageSingleActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.mVpContent = null;
    target.matchManageSigleCheck = null;
    target.mBottomBarLayout = null;

    // Detaching the listener stops the back arrow from keeping the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
