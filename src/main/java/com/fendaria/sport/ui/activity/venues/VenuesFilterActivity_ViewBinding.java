/*
 * Connects VenuesFilterActivity's annotated view fields and its onClick handler to views in a
 * layout, and undoes those links on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument form searches any given root. The three clickable
 * views are also kept in this object's fields, so unbind can remove their listeners after the
 * activity's fields are cleared.
 */
package com.fendaria.sport.ui.activity.venues;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class VenuesFilterActivity_ViewBinding implements Unbinder {
  private VenuesFilterActivity target;

  private View titleBackView;

  private View ivClearView;

  private View shareBtnView;

  @UiThread
  public VenuesFilterActivity_ViewBinding(VenuesFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, quoting the given description, if source lacks the id or the view
   * has the wrong type. A layout change therefore fails here at bind time rather than later as a
   * null field.
   */
  @UiThread
  public VenuesFilterActivity_ViewBinding(final VenuesFilterActivity target, View source) {
    this.target = target;

    target.rvVenues = Utils.findRequiredViewAsType(source, R.id.rvVenues, "field 'rvVenues'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // All three buttons call the same target.onClick, which switches on the view id. The
    // debouncing listener drops a second tap that lands before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs only once: a second call throws because target is already null. It clears the bound
   * fields and detaches the click listeners, so the views no longer reach the activity through
   * them.
   */
  @Override
  @CallSuper
  public void unbind() {
    VenuesFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVenues = null;
    target.title_back = null;
    target.title = null;
    target.loading = null;
    target.refreshLayout = null;
    target.et_search = null;
    target.iv_clear = null;
    target.share_btn = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
