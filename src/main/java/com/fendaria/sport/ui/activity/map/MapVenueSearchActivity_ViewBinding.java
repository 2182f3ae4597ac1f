/*
 * Connects MapVenueSearchActivity's fields to the views of its layout and sends clicks on the
 * cancel text, the clear-history icon and the delete icon to the activity's onViewClicked, which
 * picks the action by view id. Binding happens in the constructor, which must run after the
 * content view is set. unbind clears the fields and detaches the three listeners, and it may be
 * called only once.
 */
package com.fendaria.sport.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.widget.FlowLayout;

public class MapVenueSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private MapVenueSearchActivity target;

  private View view2131298214;

  private View view2131296602;

  private View view2131298558;

  public MapVenueSearchActivity_ViewBinding(MapVenueSearchActivity target) {
    // With no explicit root, the whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapVenueSearchActivity_ViewBinding(final MapVenueSearchActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The description names the field and the handler, and it is what the failure reports if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131298214 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchLayout'", FlowLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onViewClicked'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    view2131298558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapVenueSearchActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancel = null;
    target.searchLayout = null;
    target.searchHistoryLayout = null;
    target.clearHistory = null;
    target.searchDelete = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view2131298214.setOnClickListener(null);
    view2131298214 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131298558.setOnClickListener(null);
    view2131298558 = null;
  }
}
