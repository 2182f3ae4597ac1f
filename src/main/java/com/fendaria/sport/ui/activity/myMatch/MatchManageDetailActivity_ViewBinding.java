/*
 * Connects MatchManageDetailActivity's annotated fields to the views with matching ids under a
 * root view, and routes the back button's clicks to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. Each required lookup throws if the id is missing or
 * the view is the wrong type, so the layout must contain all five ids. unbind nulls the fields and
 * removes the click listener.
 */
package com.fendaria.sport.ui.activity.myMatch;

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

public class MatchManageDetailActivity_ViewBinding implements Unbinder {
  private MatchManageDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from the exact view it was set on.
   */
  private View titleBackView;

  public MatchManageDetailActivity_ViewBinding(MatchManageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageDetailActivity_ViewBinding(final MatchManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so onBackPressed is not triggered
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.nsvp_match_team = Utils.findRequiredViewAsType(source, R.id.nsvp_match_team, "field 'nsvp_match_team'", NoScrollViewPager.class);
    target.bbi_team_check = Utils.findRequiredViewAsType(source, R.id.bbi_team_check, "field 'bbi_team_check'", BottomBarItem.class);
    target.bbl_match_team = Utils.findRequiredViewAsType(source, R.id.bbl_match_team, "field 'bbl_match_team'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageDetailActivity target = this.target;
    // Bindings can be cleared only once, and a second call fails instead of acting on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.nsvp_match_team = null;
    target.bbi_team_check = null;
    target.bbl_match_team = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
