/*
 * Fills MarathonOutDoorRunActivity's tv_last_time from a root view and clears it again on unbind;
 * the one-argument constructor uses the window decor view, so the content view must be set first.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MarathonOutDoorRunActivity_ViewBinding implements Unbinder {
  private MarathonOutDoorRunActivity target;

  public MarathonOutDoorRunActivity_ViewBinding(MarathonOutDoorRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarathonOutDoorRunActivity_ViewBinding(MarathonOutDoorRunActivity target, View source) {
    this.target = target;

    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MarathonOutDoorRunActivity target = this.target;
    // target is cleared before the field, so calling unbind again throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_last_time = null;
  }
}
