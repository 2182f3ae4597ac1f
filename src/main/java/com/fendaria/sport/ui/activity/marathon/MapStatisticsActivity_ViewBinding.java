/*
 * Connects MapStatisticsActivity's only annotated field, cpv_distance, to a view found under a
 * root view, and clears it on unbind. The one-argument constructor uses the window's decor view as
 * that root, so the layout must be set first. No click listeners are attached, so unbind only
 * needs to null the field. A second unbind call throws IllegalStateException.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.CircleProgressView;

public class MapStatisticsActivity_ViewBinding implements Unbinder {
  private MapStatisticsActivity target;

  public MapStatisticsActivity_ViewBinding(MapStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapStatisticsActivity_ViewBinding(MapStatisticsActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a
    // CircleProgressView.
    target.cpv_distance = Utils.findRequiredViewAsType(source, R.id.cpv_distance, "field 'cpv_distance'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    MapStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpv_distance = null;
  }
}
