/*
 * Connects the views of TeamRunMainActivity's layout to its fields and click handler, and undoes
 * that on unbind. The constructor looks up each id in the source view and casts it to the field's
 * type. For clickable views it also keeps the view and installs a debouncing listener that
 * forwards to target.onClick. unbind() clears the fields first and then the listeners, through the
 * kept views, and may run only once.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

/**
 * Binds the 13 view fields of TeamRunMainActivity by id and sends clicks on tv_outdoor_run,
 * tv_indoor_run, iv_net_status_back, iv_setting, iv_start_run, iv_back to onClick.
 */
public class TeamRunMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private TeamRunMainActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners; iv_back has no
   * field of its own.
   */
  private View tvOutdoorRunView;
  private View tvIndoorRunView;
  private View ivNetStatusBackView;
  private View ivSettingView;
  private View ivStartRunView;
  private View ivBackView;

  public TeamRunMainActivity_ViewBinding(TeamRunMainActivity target) {
    // Binding against the window's decor view means setContentView must already have run, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TeamRunMainActivity_ViewBinding(final TeamRunMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // missing, and castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_outdoor_run, "field 'tv_outdoor_run' and method 'onClick'");
    target.tv_outdoor_run = Utils.castView(view, R.id.tv_outdoor_run, "field 'tv_outdoor_run'", TextView.class);
    tvOutdoorRunView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released on a later main-loop pass, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_indoor_run, "field 'tv_indoor_run' and method 'onClick'");
    target.tv_indoor_run = Utils.castView(view, R.id.tv_indoor_run, "field 'tv_indoor_run'", TextView.class);
    tvIndoorRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_marathon_map = Utils.findRequiredViewAsType(source, R.id.vp_marathon_map, "field 'vp_marathon_map'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_net_status_back, "field 'iv_net_status_back' and method 'onClick'");
    target.iv_net_status_back = Utils.castView(view, R.id.iv_net_status_back, "field 'iv_net_status_back'", ImageView.class);
    ivNetStatusBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_begin_end_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_end_time, "field 'tv_begin_end_time'", TextView.class);
    target.tv_team_goals = Utils.findRequiredViewAsType(source, R.id.tv_team_goals, "field 'tv_team_goals'", TextView.class);
    target.tv_match_status = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'tv_match_status'", TextView.class);
    target.pb_team_distance = Utils.findRequiredViewAsType(source, R.id.pb_team_distance, "field 'pb_team_distance'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_run, "field 'iv_start_run' and method 'onClick'");
    target.iv_start_run = Utils.castView(view, R.id.iv_start_run, "field 'iv_start_run'", ImageView.class);
    ivStartRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is only wired for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamRunMainActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds its views after unbinding.
    target.tv_outdoor_run = null;
    target.tv_indoor_run = null;
    target.vp_marathon_map = null;
    target.loading = null;
    target.iv_net_status_back = null;
    target.rl_top = null;
    target.tv_match_name = null;
    target.tv_begin_end_time = null;
    target.tv_team_goals = null;
    target.tv_match_status = null;
    target.pb_team_distance = null;
    target.iv_setting = null;
    target.iv_start_run = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listener
    // holds the activity.
    tvOutdoorRunView.setOnClickListener(null);
    tvOutdoorRunView = null;
    tvIndoorRunView.setOnClickListener(null);
    tvIndoorRunView = null;
    ivNetStatusBackView.setOnClickListener(null);
    ivNetStatusBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivStartRunView.setOnClickListener(null);
    ivStartRunView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
