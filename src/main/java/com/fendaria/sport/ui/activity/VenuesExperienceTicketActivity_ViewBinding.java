/*
 * Connects VenuesExperienceTicketActivity's fields to views looked up by id in the given root, and
 * sends clicks on title_back, tv_search and ll_experience_status to the activity's onClick through
 * ButterKnife's DebouncingOnClickListener, which filters rapid repeated clicks. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every field and removes the
 * three listeners, and it may run only once per binding.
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

public class VenuesExperienceTicketActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private VenuesExperienceTicketActivity target;

  /**
   * Kept only so unbind can remove the listener from the title_back view.
   */
  private View view7f09087c;

  /**
   * Kept only so unbind can remove the listener from the tv_search view.
   */
  private View view7f090a4e;

  /**
   * Kept only so unbind can remove the listener from the ll_experience_status view, which has no
   * field on the activity.
   */
  private View view7f090473;

  public VenuesExperienceTicketActivity_ViewBinding(VenuesExperienceTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VenuesExperienceTicketActivity_ViewBinding(final VenuesExperienceTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the source or has another type, and the
    // description string names the field in that error.
    target.rv_venues_experience_ticket = Utils.findRequiredViewAsType(source, R.id.rv_venues_experience_ticket, "field 'rv_venues_experience_ticket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_venues_experience_ticket = Utils.findRequiredViewAsType(source, R.id.brl_venues_experience_ticket, "field 'brl_venues_experience_ticket'", BGARefreshLayout.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f090a4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_venues_experience_ticket_empty = Utils.findRequiredViewAsType(source, R.id.ll_venues_experience_ticket_empty, "field 'll_venues_experience_ticket_empty'", LinearLayout.class);
    target.tv_venues_type = Utils.findRequiredViewAsType(source, R.id.tv_venues_type, "field 'tv_venues_type'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // This view is wired only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_experience_status, "method 'onClick'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VenuesExperienceTicketActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_venues_experience_ticket = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.brl_venues_experience_ticket = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.ll_venues_experience_ticket_empty = null;
    target.tv_venues_type = null;
    target.tv_total = null;

    // The listeners are removed after the fields are nulled; each listener holds the activity, so
    // without this step the views would keep a reference to it.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090a4e.setOnClickListener(null);
    view7f090a4e = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
  }
}
