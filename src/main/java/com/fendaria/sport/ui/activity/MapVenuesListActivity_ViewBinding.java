/*
 * Attaches the venue list activity's RecyclerView to its field and clears it again on unbind, with
 * the one-argument constructor using the window's decor view as the root to search.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MapVenuesListActivity_ViewBinding implements Unbinder {
  private MapVenuesListActivity target;

  @UiThread
  public MapVenuesListActivity_ViewBinding(MapVenuesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapVenuesListActivity_ViewBinding(MapVenuesListActivity target, View source) {
    this.target = target;

    target.rv_venues = Utils.findRequiredViewAsType(source, R.id.rv_venues, "field 'rv_venues'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapVenuesListActivity target = this.target;
    // Unbinding works once: target is nulled next, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues = null;
  }
}
