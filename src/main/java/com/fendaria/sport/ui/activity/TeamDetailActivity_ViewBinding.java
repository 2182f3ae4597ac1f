/*
 * Binds the views of a team-detail screen into fields of a TeamDetailActivity and sends taps on
 * three of them to its onViewClicked. The one-argument constructor looks views up under the
 * activity window's decor view. The two-argument constructor looks each id up under the given
 * source view and throws if a view is missing or has the wrong type. The three clickable views are
 * kept so that unbind can detach their listeners. unbind may run only once, and it leaves every
 * bound field on the activity null.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind call is detected and
   * rejected.
   */
  private TeamDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners; the iv_action view has no matching field
   * on the activity.
   */
  private View titleBackView;
  private View titleGoView;
  private View ivActionView;

  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Reads the decor view, so the activity's content must already be set, or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // any view is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_go, "field 'titleGo' and method 'onViewClicked'");
    target.titleGo = Utils.castView(view, R.id.title_go, "field 'titleGo'", ImageView.class);
    titleGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.td_recyclerView, "field 'recyclerView'", PowerfulRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.td_refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.ll_team_dismiss = Utils.findRequiredViewAsType(source, R.id.ll_team_dismiss, "field 'll_team_dismiss'", LinearLayout.class);
    // Looked up only for its click handler; the description names a method and no field, so
    // nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onViewClicked'");
    ivActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.titleGo = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.title_line = null;
    target.ll_team_dismiss = null;

    // The anonymous listeners capture the activity, so they are cleared to keep the views from
    // holding it after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleGoView.setOnClickListener(null);
    titleGoView = null;
    ivActionView.setOnClickListener(null);
    ivActionView = null;
  }
}
