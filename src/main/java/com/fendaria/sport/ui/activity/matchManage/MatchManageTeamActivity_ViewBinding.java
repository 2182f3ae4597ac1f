/*
 * Connects MatchManageTeamActivity's title bar, bottom bar and pager views to its fields, routes
 * back taps to onViewClicked, and lets unbind clear them once.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.cyvirel.uikit.NoScrollViewPager;

/**
 * Binds the 5 view fields of MatchManageTeamActivity by id and sends clicks on title_back to
 * onViewClicked.
 */
public class MatchManageTeamActivity_ViewBinding implements Unbinder {
  private MatchManageTeamActivity target;

  /**
   * Only the back view is kept, as the single view whose listener unbind must remove.
   */
  private View titleBackView;

  public MatchManageTeamActivity_ViewBinding(MatchManageTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageTeamActivity_ViewBinding(final MatchManageTeamActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing title_back fails with a
    // message that says what needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks reach onViewClicked through a debouncing listener, so rapid repeated taps call it
        // once.
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    // The bottom bar, the pager and one bar item are bound by type; a view of another type at
    // these ids makes binding throw.
    target.bbl_match_team = Utils.findRequiredViewAsType(source, R.id.bbl_match_team, "field 'bbl_match_team'", BottomBarLayout.class);
    target.nsvp_match_team = Utils.findRequiredViewAsType(source, R.id.nsvp_match_team, "field 'nsvp_match_team'", NoScrollViewPager.class);
    target.bbi_team_check = Utils.findRequiredViewAsType(source, R.id.bbi_team_check, "field 'bbi_team_check'", BottomBarItem.class);
  }

  @Override
  public void unbind() {
    MatchManageTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws IllegalStateException.
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.bbl_match_team = null;
    target.nsvp_match_team = null;
    target.bbi_team_check = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
