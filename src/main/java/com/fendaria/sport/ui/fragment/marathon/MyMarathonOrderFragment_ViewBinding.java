/*
 * Wires a MyMarathonOrderFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches debounced click listeners to
 * the four order-type TextViews, and each listener forwards to the fragment's single onClick.
 * Those four views are also kept here so that unbind can detach their listeners later. unbind may
 * run only once: it clears the fragment's fields and the listeners, which otherwise keep the
 * fragment reachable through the anonymous listener classes.
 */
package com.fendaria.sport.ui.fragment.marathon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MyMarathonOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MyMarathonOrderFragment target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the other three click-view
   * fields serve the same purpose for their own views.
   */
  private View allClickView;

  private View dfhClickView;

  private View dshClickView;

  private View finishClickView;

  @UiThread
  public MyMarathonOrderFragment_ViewBinding(final MyMarathonOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any bound view fails at bind time rather than at first use.
    target.rv_my_marathon_order = Utils.findRequiredViewAsType(source, R.id.rv_my_marathon_order, "field 'rv_my_marathon_order'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    View view;
    // The description names both the field and the onClick method, so a failed lookup reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_order_type_all, "field 'tv_order_type_all' and method 'onClick'");
    target.tv_order_type_all = Utils.castView(view, R.id.tv_order_type_all, "field 'tv_order_type_all'", TextView.class);
    allClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, then calls doClick. doClick hands the clicked view to onClick so the fragment
    // can tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type_dfh, "field 'tv_order_type_dfh' and method 'onClick'");
    target.tv_order_type_dfh = Utils.castView(view, R.id.tv_order_type_dfh, "field 'tv_order_type_dfh'", TextView.class);
    dfhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type_dsh, "field 'tv_order_type_dsh' and method 'onClick'");
    target.tv_order_type_dsh = Utils.castView(view, R.id.tv_order_type_dsh, "field 'tv_order_type_dsh'", TextView.class);
    dshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type_finish, "field 'tv_order_type_finish' and method 'onClick'");
    target.tv_order_type_finish = Utils.castView(view, R.id.tv_order_type_finish, "field 'tv_order_type_finish'", TextView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarathonOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means any later call reaches the exception above,
    // even if something below fails.
    this.target = null;

    target.rv_my_marathon_order = null;
    target.loading = null;
    target.tv_order_type_all = null;
    target.tv_order_type_dfh = null;
    target.tv_order_type_dsh = null;
    target.tv_order_type_finish = null;
    target.ll_no_data = null;

    // Removing the listener drops the anonymous class, which captured the fragment as a final
    // variable; nulling the field then drops this binding's own hold on the view.
    allClickView.setOnClickListener(null);
    allClickView = null;
    dfhClickView.setOnClickListener(null);
    dfhClickView = null;
    dshClickView.setOnClickListener(null);
    dshClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
