/*
 * Looks up each bound view in the activity's layout and stores it in the activity's field, failing
 * if a required id is missing or has the wrong type. It also attaches a debounced click listener
 * to the back button that forwards to the activity's onClick. unbind clears these references once,
 * and a second call throws.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class VenuesListActivity_ViewBinding implements Unbinder {
  private VenuesListActivity target;

  /**
   * Holds the back button so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view7f09087c;

  public VenuesListActivity_ViewBinding(VenuesListActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesListActivity_ViewBinding(final VenuesListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_venues_list = Utils.findRequiredViewAsType(source, R.id.rv_venues_list, "field 'rv_venues_list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // Looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'mBgaRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    VenuesListActivity target = this.target;
    // target is nulled just below, so this guard makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_list = null;
    target.loading = null;
    target.title_back = null;
    target.title = null;
    target.mBgaRefreshLayout = null;

    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
