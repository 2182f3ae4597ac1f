/*
 * Connects TeamHistoryRunRecordActivity to its layout by filling its view fields from the window,
 * and sends clicks on the title back button to the activity's onClick through a debounced
 * listener. The one-argument constructor uses the window's decor view as the search root, and each
 * lookup throws IllegalStateException if its id is missing or has the wrong type. unbind nulls
 * every bound field, removes the back button's listener and may be called only once.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class TeamHistoryRunRecordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null here means the bindings were already cleared.
   */
  private TeamHistoryRunRecordActivity target;

  /**
   * The activity has no field for the back button, so the view is kept here only so unbind can
   * detach its listener.
   */
  private View titleBackView;

  public TeamHistoryRunRecordActivity_ViewBinding(TeamHistoryRunRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamHistoryRunRecordActivity_ViewBinding(final TeamHistoryRunRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_history_run_record = Utils.findRequiredViewAsType(source, R.id.rv_history_run_record, "field 'rv_history_run_record'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_average_speed = Utils.findRequiredViewAsType(source, R.id.tv_average_speed, "field 'tv_average_speed'", TextView.class);
    target.tv_total_mileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tv_total_mileage'", TextView.class);
    target.tv_completed_goals = Utils.findRequiredViewAsType(source, R.id.tv_completed_goals, "field 'tv_completed_goals'", TextView.class);
    target.tv_total_goal = Utils.findRequiredViewAsType(source, R.id.tv_total_goal, "field 'tv_total_goal'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.pb_team_distance = Utils.findRequiredViewAsType(source, R.id.pb_team_distance, "field 'pb_team_distance'", ProgressBar.class);
    // No cast is needed because the activity declares this field as a plain View.
    target.v_top_congratulations = Utils.findRequiredView(source, R.id.v_top_congratulations, "field 'v_top_congratulations'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps do not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamHistoryRunRecordActivity target = this.target;
    // Checking before clearing makes a second unbind throw instead of acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history_run_record = null;
    target.loading = null;
    target.tv_total_count = null;
    target.tv_total_time = null;
    target.tv_average_speed = null;
    target.tv_total_mileage = null;
    target.tv_completed_goals = null;
    target.tv_total_goal = null;
    target.ll_no_data = null;
    target.pb_team_distance = null;
    target.v_top_congratulations = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
