/*
 * Assigns the activity's four view fields from a root view and routes taps on the add, back,
 * cancel and confirm views to the activity's onClick. unbind clears those fields and listeners,
 * and may run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class CommonContactsActivity_ViewBinding implements Unbinder {
  private CommonContactsActivity target;

  private View iv_add_view;

  private View iv_back_view;

  private View tv_cancel_view;

  private View tv_confirm_view;

  public CommonContactsActivity_ViewBinding(CommonContactsActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonContactsActivity_ViewBinding(final CommonContactsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.rv_common_contacts = Utils.findRequiredViewAsType(source, R.id.rv_common_contacts, "field 'rv_common_contacts'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_common_contact = Utils.findRequiredViewAsType(source, R.id.brl_common_contact, "field 'brl_common_contact'", BGARefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // Each clickable view is kept in a field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    iv_add_view = view;
    // The debouncing listener drops taps that arrive right after another, so a double tap on
    // confirm posts its event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    iv_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tv_cancel_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tv_confirm_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonContactsActivity target = this.target;
    // A second unbind throws, because the target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_common_contacts = null;
    target.loading = null;
    target.brl_common_contact = null;
    target.ll_bottom = null;

    iv_add_view.setOnClickListener(null);
    iv_add_view = null;
    iv_back_view.setOnClickListener(null);
    iv_back_view = null;
    tv_cancel_view.setOnClickListener(null);
    tv_cancel_view = null;
    tv_confirm_view.setOnClickListener(null);
    tv_confirm_view = null;
  }
}
