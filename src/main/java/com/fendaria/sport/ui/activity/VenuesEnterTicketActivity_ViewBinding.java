/*
 * Binds the activity's annotated view fields to views found under a root view and routes clicks on
 * title_back, tv_search and ll_enter_ticket_status to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind clears
 * every field and listener, and a second call throws IllegalStateException.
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

public class VenuesEnterTicketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private VenuesEnterTicketActivity target;

  /**
   * Keeps the title_back view that got a listener so unbind can detach it.
   */
  private View view2131298428;

  /**
   * Keeps the tv_search view for the same reason.
   */
  private View view2131298894;

  /**
   * Keeps the ll_enter_ticket_status view for the same reason.
   */
  private View view2131297388;

  public VenuesEnterTicketActivity_ViewBinding(VenuesEnterTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VenuesEnterTicketActivity_ViewBinding(final VenuesEnterTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the root; the
    // quoted text names the field in that message.
    target.rv_venues_enter_ticket = Utils.findRequiredViewAsType(source, R.id.rv_venues_enter_ticket, "field 'rv_venues_enter_ticket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view2131298428 = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through and reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_enter_ticket = Utils.findRequiredViewAsType(source, R.id.brl_venues_enter_ticket, "field 'brl_venues_enter_ticket'", BGARefreshLayout.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131298894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_venues_enter_ticket_empty = Utils.findRequiredViewAsType(source, R.id.ll_venues_enter_ticket_empty, "field 'll_venues_enter_ticket_empty'", LinearLayout.class);
    target.tv_venues_type = Utils.findRequiredViewAsType(source, R.id.tv_venues_type, "field 'tv_venues_type'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // ll_enter_ticket_status has only a click binding and no field, so only the stored view
    // remembers it.
    view = Utils.findRequiredView(source, R.id.ll_enter_ticket_status, "method 'onClick'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesEnterTicketActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_enter_ticket = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.brl_venues_enter_ticket = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_venues_enter_ticket_empty = null;
    target.tv_venues_type = null;
    target.tv_total = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131298894.setOnClickListener(null);
    view2131298894 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
  }
}
