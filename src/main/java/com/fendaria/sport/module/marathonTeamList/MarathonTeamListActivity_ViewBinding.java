/*
 * Binds MarathonTeamListActivity's views to the activity's fields and wires two click handlers,
 * and unbind undoes all of it. The constructor must run after the layout is set, because each
 * lookup throws when its id is missing. unbind may run only once, and afterwards the activity's
 * view fields are null.
 */
package com.fendaria.sport.module.marathonTeamList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.RefreshAndMoreLayout.RefreshAndMoreLayout;

public class MarathonTeamListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MarathonTeamListActivity target;

  /**
   * Kept only so that unbind can detach the back button's click listener.
   */
  private View titleBackClick;

  private View ivAddTeamClick;

  public MarathonTeamListActivity_ViewBinding(MarathonTeamListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonTeamListActivity_ViewBinding(final MarathonTeamListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClick = view;
    // The back button and the add-team button both forward to target.onClick, which must tell them
    // apart by the clicked view. The debouncing listener drops clicks that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshAndMoreLayout = Utils.findRequiredViewAsType(source, R.id.refresh_and_more_layout, "field 'refreshAndMoreLayout'", RefreshAndMoreLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_team, "field 'ivAddTeam' and method 'onClick'");
    target.ivAddTeam = Utils.castView(view, R.id.iv_add_team, "field 'ivAddTeam'", ImageView.class);
    ivAddTeamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonTeamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind throws above.
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.refreshAndMoreLayout = null;
    target.titleLine = null;
    target.tvMatchName = null;
    target.ivAddTeam = null;

    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    ivAddTeamClick.setOnClickListener(null);
    ivAddTeamClick = null;
  }
}
