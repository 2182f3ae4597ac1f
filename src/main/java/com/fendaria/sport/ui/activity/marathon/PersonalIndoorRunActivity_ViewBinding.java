/*
 * Binds the indoor-run screen's views to fields of PersonalIndoorRunActivity and sends clicks on
 * the continue, pause and finish buttons to its single onClick(View) handler. Each lookup by id
 * under the root view throws if the view is absent or not of the stated type, so the layout must
 * contain every listed id. unbind() nulls those fields and removes the three listeners, and it
 * throws if the binding was already cleared.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.CircleProgressView;
import com.fendaria.sport.view.LoadingView;

public class PersonalIndoorRunActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null state marks the binding as cleared.
   */
  private PersonalIndoorRunActivity target;

  /**
   * The three button views are also held here so unbind() can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View continueView;

  private View pauseView;

  private View finishView;

  /**
   * Resolves views under the window's decor view, so the content view must already be in the
   * window before this constructor runs.
   */
  public PersonalIndoorRunActivity_ViewBinding(PersonalIndoorRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalIndoorRunActivity_ViewBinding(final PersonalIndoorRunActivity target, View source) {
    this.target = target;

    View view;
    target.tv_run_status = Utils.findRequiredViewAsType(source, R.id.tv_run_status, "field 'tv_run_status'", TextView.class);
    // Each of the three buttons is found as a raw View, cast to ImageView for the activity and
    // given a debouncing listener that forwards to target.onClick; the activity must branch on
    // v.getId() to tell continue, pause and finish apart, and a quick double tap arrives only
    // once.
    view = Utils.findRequiredView(source, R.id.iv_run_continue, "field 'iv_run_continue' and method 'onClick'");
    target.iv_run_continue = Utils.castView(view, R.id.iv_run_continue, "field 'iv_run_continue'", ImageView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_run_pause, "field 'iv_run_pause' and method 'onClick'");
    target.iv_run_pause = Utils.castView(view, R.id.iv_run_pause, "field 'iv_run_pause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_run_finish, "field 'iv_run_finish' and method 'onClick'");
    target.iv_run_finish = Utils.castView(view, R.id.iv_run_finish, "field 'iv_run_finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cpv_finish = Utils.findRequiredViewAsType(source, R.id.cpv_finish, "field 'cpv_finish'", CircleProgressView.class);
    target.tv_current_distance = Utils.findRequiredViewAsType(source, R.id.tv_current_distance, "field 'tv_current_distance'", TextView.class);
    target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
    target.fl_finish = Utils.findRequiredViewAsType(source, R.id.fl_finish, "field 'fl_finish'", FrameLayout.class);
    target.tv_pause_time = Utils.findRequiredViewAsType(source, R.id.tv_pause_time, "field 'tv_pause_time'", TextView.class);
    target.ll_data_statistics_content = Utils.findRequiredViewAsType(source, R.id.ll_data_statistics_content, "field 'll_data_statistics_content'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.tv_run_speed_minute = Utils.findRequiredViewAsType(source, R.id.tv_run_speed_minute, "field 'tv_run_speed_minute'", TextView.class);
    target.tv_run_speed_second = Utils.findRequiredViewAsType(source, R.id.tv_run_speed_second, "field 'tv_run_speed_second'", TextView.class);
    target.fl_last_time = Utils.findRequiredViewAsType(source, R.id.fl_last_time, "field 'fl_last_time'", FrameLayout.class);
    // Kept as a plain View with no cast, so a view of any type with this id is accepted.
    target.v_last_time = Utils.findRequiredView(source, R.id.v_last_time, "field 'v_last_time'");
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields so that a second unbind() fails the null check with
    // IllegalStateException.
    PersonalIndoorRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_run_status = null;
    target.iv_run_continue = null;
    target.iv_run_pause = null;
    target.iv_run_finish = null;
    target.cpv_finish = null;
    target.tv_current_distance = null;
    target.tv_run_time = null;
    target.fl_finish = null;
    target.tv_pause_time = null;
    target.ll_data_statistics_content = null;
    target.ll_root = null;
    target.fl_root = null;
    target.loading = null;
    target.tv_run_speed_minute = null;
    target.tv_run_speed_second = null;
    target.fl_last_time = null;
    target.v_last_time = null;
    target.tv_last_time = null;

    // Listeners are removed last; each one holds the final target, so leaving them in place would
    // keep the activity reachable from these views.
    continueView.setOnClickListener(null);
    continueView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
