/*
 * Binds the search screen's views to the activity's fields by id and routes clicks on the back
 * icon and the search button to onViewClicked. The constructor looks up each required view and
 * casts it, and fails if a view is missing or of another type. unbind clears the fields and
 * listeners, and it throws if called a second time.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;

public class VenuesSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VenuesSearchActivity target;

  /**
   * The two clickable views are kept so unbind can detach the listeners attached here.
   */
  private View titleBackViewRef;
  private View searchButtonViewRef;

  @UiThread
  public VenuesSearchActivity_ViewBinding(VenuesSearchActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesSearchActivity_ViewBinding(final VenuesSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackViewRef = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.searchViewBar = Utils.findRequiredViewAsType(source, R.id.search_view_bar, "field 'searchViewBar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.venues_search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.venues_search_button, "field 'searchButton'", TextView.class);
    searchButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", PowerfulRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesSearchActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.searchViewBar = null;
    target.searchButton = null;
    target.searchRv = null;
    target.emptyLayout = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    titleBackViewRef.setOnClickListener(null);
    titleBackViewRef = null;
    searchButtonViewRef.setOnClickListener(null);
    searchButtonViewRef = null;
  }
}
