/*
 * Binds the activity's annotated view fields and its three click targets to views under a given
 * root, and undoes this in unbind. Each findRequired call throws with a message naming the field
 * or method if the id is missing or the view has another type. The back button, search button and
 * status row all forward clicks to target.onClick, which switches on the view id, and they are
 * kept in fields so unbind can detach their listeners.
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

public class VenuesExperienceTicketOrderActivity_ViewBinding implements Unbinder {
  private VenuesExperienceTicketOrderActivity target;

  private View view7f09087c;

  private View view7f090a4e;

  private View view7f090506;

  /**
   * The decor view of the activity's window is the root for every id lookup.
   */
  public VenuesExperienceTicketOrderActivity_ViewBinding(VenuesExperienceTicketOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VenuesExperienceTicketOrderActivity_ViewBinding(final VenuesExperienceTicketOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_venues_experience_ticket_order = Utils.findRequiredViewAsType(source, R.id.rv_venues_experience_ticket_order, "field 'rv_venues_experience_ticket_order'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_experience_ticket_order = Utils.findRequiredViewAsType(source, R.id.brl_venues_experience_ticket_order, "field 'brl_venues_experience_ticket_order'", BGARefreshLayout.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f090a4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_venues_order_empty = Utils.findRequiredViewAsType(source, R.id.ll_venues_order_empty, "field 'll_venues_order_empty'", LinearLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The status row has no field in the activity; it is looked up only for its click handler and
    // kept here so the handler can be removed.
    view = Utils.findRequiredView(source, R.id.ll_venues_status, "method 'onClick'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesExperienceTicketOrderActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field of the activity is null, so code touching them must not
    // run after unbind.
    target.rv_venues_experience_ticket_order = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.brl_venues_experience_ticket_order = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_venues_order_empty = null;
    target.tv_order_status = null;
    target.tv_total = null;

    // Removing the listeners keeps these views from holding on to the activity through the click
    // handlers.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090a4e.setOnClickListener(null);
    view7f090a4e = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
