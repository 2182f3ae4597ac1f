/*
 * Finds the category screen's recycler view, back icon, title and loading view by id and stores
 * them in the activity's fields. Clicks on the back icon are sent to onClick. unbind nulls those
 * fields and detaches the click listener, and it throws if the bindings were already cleared.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class VenuesSportTypeActivity_ViewBinding implements Unbinder {
  private VenuesSportTypeActivity target;

  /**
   * Only the back icon gets a listener, so it is the only view kept for unbind.
   */
  private View titleBackViewRef;

  @UiThread
  public VenuesSportTypeActivity_ViewBinding(VenuesSportTypeActivity target) {
    // Views are looked up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesSportTypeActivity_ViewBinding(final VenuesSportTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_venues_sport_type = Utils.findRequiredViewAsType(source, R.id.rv_venues_sport_type, "field 'rv_venues_sport_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackViewRef = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesSportTypeActivity target = this.target;
    // target is set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_sport_type = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;

    titleBackViewRef.setOnClickListener(null);
    titleBackViewRef = null;
  }
}
