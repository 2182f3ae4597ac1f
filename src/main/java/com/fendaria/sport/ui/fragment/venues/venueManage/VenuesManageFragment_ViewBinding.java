/*
 * Connects VenuesManageFragment to its inflated layout with ButterKnife and disconnects it again.
 * The constructor looks up every bound field by resource ID and stores the view in the fragment.
 * It also sends clicks on seven views to the fragment's one onClick, which branches on the clicked
 * view's ID. unbind clears the fragment's fields and removes each listener. It can run only once
 * per binding.
 */
package com.fendaria.sport.ui.fragment.venues.venueManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class VenuesManageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the binding is already cleared.
   */
  private VenuesManageFragment target;

  /**
   * These click-view fields are kept only so unbind can detach each listener later.
   */
  private View ivVenuesOrderView;

  private View llTodayView;

  private View llWeekView;

  private View llMonthView;

  private View llAllView;

  private View ivVenuesEnterTicketView;

  private View ivExpireTicketView;

  public VenuesManageFragment_ViewBinding(final VenuesManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the ID; the quoted text names the field in that
    // error.
    target.v_today = Utils.findRequiredView(source, R.id.v_today, "field 'v_today'");
    target.v_week = Utils.findRequiredView(source, R.id.v_week, "field 'v_week'");
    target.v_month = Utils.findRequiredView(source, R.id.v_month, "field 'v_month'");
    target.v_all = Utils.findRequiredView(source, R.id.v_all, "field 'v_all'");
    // The AsType variant also casts to TextView and fails if the found view is of another type.
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_order_amount_sum = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_sum, "field 'tv_order_amount_sum'", TextView.class);
    target.tv_verify_amount_sum = Utils.findRequiredViewAsType(source, R.id.tv_verify_amount_sum, "field 'tv_verify_amount_sum'", TextView.class);
    target.tv_refund_amount_sum = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_sum, "field 'tv_refund_amount_sum'", TextView.class);
    // The seven click registrations differ only in ID and field; each forwards the clicked view,
    // so onClick can tell them apart by getId.
    view = Utils.findRequiredView(source, R.id.iv_venues_order, "method 'onClick'");
    ivVenuesOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive before a re-enable posted to the main
    // thread runs. A quick double tap therefore opens one activity or sends one statistics
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    llTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week, "method 'onClick'");
    llWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_venues_enter_ticket, "method 'onClick'");
    ivVenuesEnterTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expire_ticket, "method 'onClick'");
    ivExpireTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesManageFragment target = this.target;
    // Throws on a second call instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment, even though the local copy is
    // still used below.
    this.target = null;

    target.v_today = null;
    target.v_week = null;
    target.v_month = null;
    target.v_all = null;
    target.tv_today = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_all = null;
    target.tv_order_amount_sum = null;
    target.tv_verify_amount_sum = null;
    target.tv_refund_amount_sum = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise stay reachable from the view tree.
    ivVenuesOrderView.setOnClickListener(null);
    ivVenuesOrderView = null;
    llTodayView.setOnClickListener(null);
    llTodayView = null;
    llWeekView.setOnClickListener(null);
    llWeekView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    ivVenuesEnterTicketView.setOnClickListener(null);
    ivVenuesEnterTicketView = null;
    ivExpireTicketView.setOnClickListener(null);
    ivExpireTicketView = null;
  }
}
