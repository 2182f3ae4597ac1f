/*
 * Connects MatchConfirmActivity's layout views to its fields and routes the back, choose and
 * confirm taps to its onClick; unbind reverses this. Each lookup is required, so a missing id or a
 * wrong type fails while binding. unbind() clears the fields, then detaches the three kept
 * listeners, and may be called once.
 */
package com.fendaria.sport.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

/**
 * Binds the 7 view fields of MatchConfirmActivity by id and sends clicks on title_back, tv_choose,
 * stv_confirm to onClick.
 */
public class MatchConfirmActivity_ViewBinding implements Unbinder {
  private MatchConfirmActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View titleBackView;
  private View tvChooseView;
  private View stvConfirmView;

  public MatchConfirmActivity_ViewBinding(MatchConfirmActivity target) {
    // The decor view is searched, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MatchConfirmActivity_ViewBinding(final MatchConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on confirm runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv_match_confirm = Utils.findRequiredViewAsType(source, R.id.rv_match_confirm, "field 'rv_match_confirm'", RecyclerView.class);
    target.ll_insurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'll_insurance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm, "field 'stv_confirm' and method 'onClick'");
    // stv_confirm is bound as a TextView, so any subclass placed at this id passes the cast.
    target.stv_confirm = Utils.castView(view, R.id.stv_confirm, "field 'stv_confirm'", TextView.class);
    stvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MatchConfirmActivity target = this.target;
    // Unbinding twice throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.rv_match_confirm = null;
    target.ll_insurance = null;
    target.tv_choose = null;
    target.stv_confirm = null;
    target.loading = null;

    // The listeners are removed after the fields are cleared, since each anonymous listener holds
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    stvConfirmView.setOnClickListener(null);
    stvConfirmView = null;
  }
}
