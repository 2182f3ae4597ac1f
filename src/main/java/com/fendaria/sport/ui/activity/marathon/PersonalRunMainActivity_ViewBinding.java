/*
 * Connects PersonalRunMainActivity to its layout by filling the activity's view fields and sending
 * clicks on seven views to its single onClick(View) method. The one-argument constructor passes
 * the window's decor view as the search root to the two-argument constructor, which does every
 * lookup and listener setup. The views that get click listeners are also kept in private fields
 * here, because unbind needs them to detach those listeners after it has nulled the activity's
 * fields. A binding is meant to be unbound once; a second unbind call throws.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class PersonalRunMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to the activity on construction and to null by unbind, so a null value marks the binding
   * as already cleared.
   */
  private PersonalRunMainActivity target;

  /**
   * This and the other private View fields keep the raw clickable views so unbind can remove their
   * listeners even after the typed fields on the activity are cleared.
   */
  private View outdoorRunView;

  private View indoorRunView;

  private View startRunView;

  private View settingView;

  private View personalRunDetailView;

  private View netStatusBackView;

  private View backView;

  public PersonalRunMainActivity_ViewBinding(PersonalRunMainActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRunMainActivity_ViewBinding(final PersonalRunMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or the view has a different type.
    target.vp_marathon_map = Utils.findRequiredViewAsType(source, R.id.vp_marathon_map, "field 'vp_marathon_map'", ViewPager.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The lookup and the cast are done in two steps because the uncast view is also needed for the
    // listener and the private field.
    view = Utils.findRequiredView(source, R.id.tv_outdoor_run, "field 'tv_outdoor_run' and method 'onClick'");
    target.tv_outdoor_run = Utils.castView(view, R.id.tv_outdoor_run, "field 'tv_outdoor_run'", TextView.class);
    outdoorRunView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, then passes the view to the activity's shared onClick, which has to tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_indoor_run, "field 'tv_indoor_run' and method 'onClick'");
    target.tv_indoor_run = Utils.castView(view, R.id.tv_indoor_run, "field 'tv_indoor_run'", TextView.class);
    indoorRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_run, "field 'iv_start_run' and method 'onClick'");
    target.iv_start_run = Utils.castView(view, R.id.iv_start_run, "field 'iv_start_run'", ImageView.class);
    startRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_run_detail, "field 'll_personal_run_detail' and method 'onClick'");
    target.ll_personal_run_detail = Utils.castView(view, R.id.ll_personal_run_detail, "field 'll_personal_run_detail'", LinearLayout.class);
    personalRunDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_personal_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_personal_distance_unit, "field 'tv_personal_distance_unit'", TextView.class);
    target.tv_personal_distance = Utils.findRequiredViewAsType(source, R.id.tv_personal_distance, "field 'tv_personal_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_net_status_back, "field 'iv_net_status_back' and method 'onClick'");
    target.iv_net_status_back = Utils.castView(view, R.id.iv_net_status_back, "field 'iv_net_status_back'", ImageView.class);
    netStatusBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the activity, only a click binding, so this private reference
    // is the only place it is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRunMainActivity target = this.target;
    // The target is read into a local and checked before anything is cleared, so a repeated unbind
    // fails at once instead of hitting the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_marathon_map = null;
    target.rl_top = null;
    target.tv_outdoor_run = null;
    target.tv_indoor_run = null;
    target.iv_start_run = null;
    target.loading = null;
    target.iv_setting = null;
    target.ll_personal_run_detail = null;
    target.tv_personal_distance_unit = null;
    target.tv_personal_distance = null;
    target.iv_net_status_back = null;

    // Removing each listener drops the anonymous listener and, with it, its captured reference to
    // the activity.
    outdoorRunView.setOnClickListener(null);
    outdoorRunView = null;
    indoorRunView.setOnClickListener(null);
    indoorRunView = null;
    startRunView.setOnClickListener(null);
    startRunView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    personalRunDetailView.setOnClickListener(null);
    personalRunDetailView = null;
    netStatusBackView.setOnClickListener(null);
    netStatusBackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
