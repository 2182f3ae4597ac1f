/*
 * Finds the team-join screen's widgets under a root view, stores each one in a field of the
 * activity, and routes clicks on seven views to the activity's single onClick method. The
 * constructor searches the view tree it is given, so the layout must be in place before it runs.
 * unbind reverses the work: it clears the activity's fields, detaches the listeners and drops the
 * views it holds. The seven view fields exist so that unbind can reach every click-wired view,
 * including the three that are never stored on the activity.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class TeamJoinSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private TeamJoinSuccessActivity target;

  /**
   * Holds the title_back view so that unbind can remove its click listener; the other view fields
   * below do the same for their own views.
   */
  private View view7f09087c;

  private View view7f090994;

  private View view7f090a60;

  private View view7f090480;

  private View view7f090a61;

  private View view7f09049f;

  private View view7f09096a;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup below throws.
   */
  public TeamJoinSuccessActivity_ViewBinding(TeamJoinSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamJoinSuccessActivity_ViewBinding(final TeamJoinSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is missing
    // under source, so a layout that lacks any of these ids fails here rather than leaving a null
    // field. The typed variant also throws when the view found is not of the stated class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Lookup and cast are separate steps because this view needs both a field and a listener; the
    // untyped reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap reaches onClick once. onClick receives the clicked view and must tell
    // the seven sources apart on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.tv_matchEndTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_matchEndTimeCount, "field 'tv_matchEndTimeCount'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_join_no = Utils.findRequiredViewAsType(source, R.id.tv_join_no, "field 'tv_join_no'", TextView.class);
    target.tv_match_status = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'tv_match_status'", TextView.class);
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.ll_match_not_start_and_ing = Utils.findRequiredViewAsType(source, R.id.ll_match_not_start_and_ing, "field 'll_match_not_start_and_ing'", LinearLayout.class);
    target.ll_match_finished = Utils.findRequiredViewAsType(source, R.id.ll_match_finished, "field 'll_match_finished'", LinearLayout.class);
    target.ll_user_not_finish = Utils.findRequiredViewAsType(source, R.id.ll_user_not_finish, "field 'll_user_not_finish'", LinearLayout.class);
    target.tv_matchEndTime = Utils.findRequiredViewAsType(source, R.id.tv_matchEndTime, "field 'tv_matchEndTime'", TextView.class);
    target.tv_finished_matchEndTime = Utils.findRequiredViewAsType(source, R.id.tv_finished_matchEndTime, "field 'tv_finished_matchEndTime'", TextView.class);
    // Wired the same way as title_back: the activity gets a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_join_match_right_now, "field 'tv_join_match_right_now' and method 'onClick'");
    target.tv_join_match_right_now = Utils.castView(view, R.id.tv_join_match_right_now, "field 'tv_join_match_right_now'", TextView.class);
    view7f090994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_not_finish_goals = Utils.findRequiredViewAsType(source, R.id.tv_not_finish_goals, "field 'tv_not_finish_goals'", TextView.class);
    target.tv_finish_goals = Utils.findRequiredViewAsType(source, R.id.tv_finish_goals, "field 'tv_finish_goals'", TextView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.tv_member_goal = Utils.findRequiredViewAsType(source, R.id.tv_member_goal, "field 'tv_member_goal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_certificate, "field 'tv_show_certificate' and method 'onClick'");
    target.tv_show_certificate = Utils.castView(view, R.id.tv_show_certificate, "field 'tv_show_certificate'", TextView.class);
    view7f090a60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_not_finish_allow_time = Utils.findRequiredViewAsType(source, R.id.tv_not_finish_allow_time, "field 'tv_not_finish_allow_time'", TextView.class);
    target.tv_finished_allow_time = Utils.findRequiredViewAsType(source, R.id.tv_finished_allow_time, "field 'tv_finished_allow_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history_team_run, "field 'll_history_team_run' and method 'onClick'");
    target.ll_history_team_run = Utils.castView(view, R.id.ll_history_team_run, "field 'll_history_team_run'", LinearLayout.class);
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_team_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_team_qrcode, "field 'll_team_qrcode'", LinearLayout.class);
    target.iv_team_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_team_qrcode, "field 'iv_team_qrcode'", ImageView.class);
    // Bound only for its click. The activity has no field for this view, so the reference kept
    // here is the only way unbind can reach it; ll_marathon and tv_go_to_match_detail below work
    // the same way.
    view = Utils.findRequiredView(source, R.id.tv_show_direction, "method 'onClick'");
    view7f090a61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marathon, "method 'onClick'");
    view7f09049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_match_detail, "method 'onClick'");
    view7f09096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamJoinSuccessActivity target = this.target;
    // The first call nulled the field, so any repeat call fails here instead of acting on views
    // that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry still hits the check
    // above.
    this.target = null;

    // After these assignments, activity code that touches these views gets a NullPointerException
    // rather than a view from a torn-down layout.
    target.title = null;
    target.title_back = null;
    target.loading = null;
    target.tv_matchEndTimeCount = null;
    target.tv_user_name = null;
    target.tv_join_no = null;
    target.tv_match_status = null;
    target.rv_good = null;
    target.ll_match_not_start_and_ing = null;
    target.ll_match_finished = null;
    target.ll_user_not_finish = null;
    target.tv_matchEndTime = null;
    target.tv_finished_matchEndTime = null;
    target.tv_join_match_right_now = null;
    target.iv_thumb = null;
    target.tv_not_finish_goals = null;
    target.tv_finish_goals = null;
    target.tv_team_name = null;
    target.tv_member_goal = null;
    target.tv_show_certificate = null;
    target.tv_not_finish_allow_time = null;
    target.tv_finished_allow_time = null;
    target.ll_history_team_run = null;
    target.ll_team_qrcode = null;
    target.iv_team_qrcode = null;

    // Each anonymous listener captures target, so removing it keeps the view hierarchy from
    // holding a reference to the activity after unbind.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090994.setOnClickListener(null);
    view7f090994 = null;
    view7f090a60.setOnClickListener(null);
    view7f090a60 = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f090a61.setOnClickListener(null);
    view7f090a61 = null;
    view7f09049f.setOnClickListener(null);
    view7f09049f = null;
    view7f09096a.setOnClickListener(null);
    view7f09096a = null;
  }
}
