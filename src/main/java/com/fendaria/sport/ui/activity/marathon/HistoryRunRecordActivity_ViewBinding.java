/*
 * Connects HistoryRunRecordActivity's annotated view fields to the views found under a root view,
 * and routes clicks on the back title to the activity's onClick. The one-argument constructor uses
 * the window's decor view as the root, so the activity's layout must already be set when it runs.
 * unbind undoes both the field assignments and the click listener.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class HistoryRunRecordActivity_ViewBinding implements Unbinder {
  private HistoryRunRecordActivity target;

  /**
   * Holds the back-title view so unbind can remove the listener it was given.
   */
  private View view7f09087c;

  public HistoryRunRecordActivity_ViewBinding(HistoryRunRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryRunRecordActivity_ViewBinding(final HistoryRunRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has a
    // different type. The activity therefore cannot continue with a half-bound layout.
    target.rv_history_run_record = Utils.findRequiredViewAsType(source, R.id.rv_history_run_record, "field 'rv_history_run_record'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_average_speed = Utils.findRequiredViewAsType(source, R.id.tv_average_speed, "field 'tv_average_speed'", TextView.class);
    target.tv_total_mileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tv_total_mileage'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f09087c = view;
    // The debouncing listener drops rapid repeated taps before forwarding to onClick, so finish is
    // not triggered several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryRunRecordActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.rv_history_run_record = null;
    target.loading = null;
    target.ll_no_data = null;
    target.tv_total_count = null;
    target.tv_total_time = null;
    target.tv_average_speed = null;
    target.tv_total_mileage = null;
    target.tv_label = null;

    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
