/*
 * Connects the team detail screen's views to its activity and undoes this in unbind. The
 * constructor finds each id under the source view, checks its type and writes it into the
 * activity. For each clickable view it also keeps a private reference, so unbind can detach that
 * view's listener. unbind nulls the activity's fields and then the listeners. One binder instance
 * serves one bind and one unbind.
 */
package com.fendaria.sport.module.marathonTeamDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.RoundImageView;

/**
 * Binds the 20 view fields of MarathonTeamDetailActivity by id and sends clicks on title_back,
 * ll_team_add, tv_team_add, ll_team_rank to onClick.
 */
public class MarathonTeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null afterwards marks the binding as cleared, so a
   * second unbind throws.
   */
  private MarathonTeamDetailActivity target;

  /**
   * These references are held for unbind only; no activity field is assigned for ll_team_rank, so
   * llTeamRankView is its only handle.
   */
  private View titleBackView;
  private View llTeamAddView;
  private View tvTeamAddView;
  private View llTeamRankView;

  public MarathonTeamDetailActivity_ViewBinding(MarathonTeamDetailActivity target) {
    // Searches the window's decor view, so the layout must already be in place; any missing id
    // makes findRequiredView throw with the field named in its message.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonTeamDetailActivity_ViewBinding(final MarathonTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // title is looked up before titleBack; the order of lookups only decides which missing id is
    // reported first.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // A view of any other type makes castView throw, naming titleBack.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncer ignores clicks that arrive before the main thread runs its next posted task,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onClick, which has to switch on the view's id.
        target.onClick(p0);
      }
    });
    // Plain View, so no type check applies.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.ivTeamAdd = Utils.findRequiredViewAsType(source, R.id.iv_team_add, "field 'ivTeamAdd'", ImageView.class);
    target.tvTeamAddText = Utils.findRequiredViewAsType(source, R.id.tv_team_add_text, "field 'tvTeamAddText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_add, "field 'llTeamAdd' and method 'onClick'");
    // ll_team_add is both a field and a click target; ivTeamAdd and tvTeamAddText above get no
    // listener of their own.
    target.llTeamAdd = Utils.castView(view, R.id.ll_team_add, "field 'llTeamAdd'", LinearLayout.class);
    llTeamAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTeamImg = Utils.findRequiredViewAsType(source, R.id.rv_team_img, "field 'rvTeamImg'", RatioImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    // Checked as a RoundImageView, while the team image above is checked as a RatioImageView.
    target.rvTeamLeaderPhoto = Utils.findRequiredViewAsType(source, R.id.rv_team_leader_photo, "field 'rvTeamLeaderPhoto'", RoundImageView.class);
    target.tvTeamLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_team_leader_name, "field 'tvTeamLeaderName'", TextView.class);
    target.tvTeamMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_team_member_num, "field 'tvTeamMemberNum'", TextView.class);
    target.tvTeamDesc = Utils.findRequiredViewAsType(source, R.id.tv_team_desc, "field 'tvTeamDesc'", TextView.class);
    target.tvTeamFinishDistance = Utils.findRequiredViewAsType(source, R.id.tv_team_finish_distance, "field 'tvTeamFinishDistance'", TextView.class);
    target.tvTeamTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_team_total_distance, "field 'tvTeamTotalDistance'", TextView.class);
    // Typed as a ProgressBar, so castView rejects any other widget under progress_bar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTeamRank = Utils.findRequiredViewAsType(source, R.id.tv_team_rank, "field 'tvTeamRank'", TextView.class);
    target.tvTeamTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_team_total_num, "field 'tvTeamTotalNum'", TextView.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_add, "field 'tvTeamAdd' and method 'onClick'");
    // tv_team_add is a second add target besides ll_team_add; both reach the same onClick, and
    // only the id separates them.
    target.tvTeamAdd = Utils.castView(view, R.id.tv_team_add, "field 'tvTeamAdd'", TextView.class);
    tvTeamAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only: no field is set, and the view is kept here solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_team_rank, "method 'onClick'");
    llTeamRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonTeamDetailActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // All 20 fields are nulled, so the activity no longer holds its views.
    target.title = null;
    target.titleBack = null;
    target.titleLine = null;
    target.loadingView = null;
    target.ivTeamAdd = null;
    target.tvTeamAddText = null;
    target.llTeamAdd = null;
    target.rvTeamImg = null;
    target.tvTeamName = null;
    target.rvTeamLeaderPhoto = null;
    target.tvTeamLeaderName = null;
    target.tvTeamMemberNum = null;
    target.tvTeamDesc = null;
    target.tvTeamFinishDistance = null;
    target.tvTeamTotalDistance = null;
    target.progressBar = null;
    target.tvTeamRank = null;
    target.tvTeamTotalNum = null;
    target.tvMatchName = null;
    target.tvTeamAdd = null;

    // Each listener holds the activity through the captured target, so detaching them cuts that
    // link from the views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llTeamAddView.setOnClickListener(null);
    llTeamAddView = null;
    tvTeamAddView.setOnClickListener(null);
    tvTeamAddView = null;
    llTeamRankView.setOnClickListener(null);
    llTeamRankView = null;
  }
}
