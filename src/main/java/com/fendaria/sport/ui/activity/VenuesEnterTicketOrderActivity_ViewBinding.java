/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it. It
 * attaches a debouncing click listener that forwards to the activity's onClick for the back arrow,
 * the search label and the status row. unbind reverses this once, clearing the fields and
 * listeners, and refuses a second call.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class VenuesEnterTicketOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VenuesEnterTicketOrderActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View titleBackView;
  private View searchView;
  private View statusView;

  public VenuesEnterTicketOrderActivity_ViewBinding(VenuesEnterTicketOrderActivity target) {
    // The window's decor view is the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VenuesEnterTicketOrderActivity_ViewBinding(final VenuesEnterTicketOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail if an id is missing or has the wrong type, and the description
    // string names the field or method in that error.
    target.rv_venues_enter_ticket_order_list = Utils.findRequiredViewAsType(source, R.id.rv_venues_enter_ticket_order_list, "field 'rv_venues_enter_ticket_order_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_enter_ticket_order_list = Utils.findRequiredViewAsType(source, R.id.brl_venues_enter_ticket_order_list, "field 'brl_venues_enter_ticket_order_list'", BGARefreshLayout.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_venues_order_empty = Utils.findRequiredViewAsType(source, R.id.ll_venues_order_empty, "field 'll_venues_order_empty'", LinearLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The status row has no field in the activity, only the click handler, so this view is kept
    // solely for detaching its listener.
    view = Utils.findRequiredView(source, R.id.ll_venues_status, "method 'onClick'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesEnterTicketOrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_enter_ticket_order_list = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.brl_venues_enter_ticket_order_list = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_venues_order_empty = null;
    target.tv_order_status = null;
    target.tv_total = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
