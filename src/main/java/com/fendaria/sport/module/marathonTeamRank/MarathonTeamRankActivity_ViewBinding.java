/*
 * Connects MarathonTeamRankActivity's annotated fields to views in its layout and routes their
 * clicks to its onClick. The constructor looks up each id under a root view and fails at once if a
 * required view is missing or has the wrong type. It then assigns the activity fields and gives
 * six of the views a debounced listener that forwards to onClick. unbind reverses this: it nulls
 * every field, removes each listener and drops its own references, and a second call throws.
 */
package com.fendaria.sport.module.marathonTeamRank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonTeamRankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private MarathonTeamRankActivity target;

  /**
   * Views that have click listeners are kept so unbind can detach them.
   */
  private View  titleBackView;
  private View  llSingleView;
  private View  llTeamView;
  private View  llTotalView;
  private View  tvMatchNameView;
  private View  flMatchSelectView;

  public MarathonTeamRankActivity_ViewBinding(MarathonTeamRankActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonTeamRankActivity_ViewBinding(final MarathonTeamRankActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debounced listener ignores rapid repeat clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvSingleIndicator = Utils.findRequiredViewAsType(source, R.id.tv_single_indicator, "field 'tvSingleIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_single, "field 'llSingle' and method 'onClick'");
    target.llSingle = Utils.castView(view, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    llSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvTeamIndicator = Utils.findRequiredViewAsType(source, R.id.tv_team_indicator, "field 'tvTeamIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'llTeam' and method 'onClick'");
    target.llTeam = Utils.castView(view, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalIndicator = Utils.findRequiredViewAsType(source, R.id.tv_total_indicator, "field 'tvTotalIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal' and method 'onClick'");
    target.llTotal = Utils.castView(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_name, "field 'tvMatchName' and method 'onClick'");
    target.tvMatchName = Utils.castView(view, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    tvMatchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_match_select, "field 'flMatchSelect' and method 'onClick'");
    target.flMatchSelect = Utils.castView(view, R.id.fl_match_select, "field 'flMatchSelect'", FrameLayout.class);
    flMatchSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonTeamRankActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity must not use these fields, since they are all null.
    target.titleBack = null;
    target.tvSingle = null;
    target.tvSingleIndicator = null;
    target.llSingle = null;
    target.tvTeam = null;
    target.tvTeamIndicator = null;
    target.llTeam = null;
    target.tvTotal = null;
    target.tvTotalIndicator = null;
    target.llTotal = null;
    target.tvMatchName = null;
    target.rvRank = null;
    target.loadingView = null;
    target.rvMatch = null;
    target.flMatchSelect = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llSingleView.setOnClickListener(null);
    llSingleView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    tvMatchNameView.setOnClickListener(null);
    tvMatchNameView = null;
    flMatchSelectView.setOnClickListener(null);
    flMatchSelectView = null;
  }
}
