/*
 * Binds the detail screen's views into the activity's fields. It puts debounced click listeners on
 * the back button, share button and status text, each forwarding to the activity's onClick. For
 * those three, each view is found once, cast into its typed field, and also kept untyped so unbind
 * can detach the listener. Lookups are required, so a missing id or a view of the wrong type
 * throws during construction. unbind clears all eleven fields and the three listeners, and can run
 * only once.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; after that a second unbind throws.
   */
  private MarathonDetailActivity target;

  /**
   * Kept untyped only so unbind can remove the click listener without going through the activity's
   * fields.
   */
  private View view7f09087c;

  private View view7f0907c2;

  private View view7f0909ce;

  public MarathonDetailActivity_ViewBinding(MarathonDetailActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonDetailActivity_ViewBinding(final MarathonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    // castView checks that the view found above is an ImageView, so one lookup serves both the
    // field and the click handler.
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // The debouncing listener ignores repeat clicks that arrive before it resets, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.riv_theme = Utils.findRequiredViewAsType(source, R.id.riv_theme, "field 'riv_theme'", ImageView.class);
    target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
    target.tv_match_begin_end_date = Utils.findRequiredViewAsType(source, R.id.tv_match_begin_end_date, "field 'tv_match_begin_end_date'", TextView.class);
    target.tv_match_group = Utils.findRequiredViewAsType(source, R.id.tv_match_group, "field 'tv_match_group'", TextView.class);
    target.tv_match_join_date = Utils.findRequiredViewAsType(source, R.id.tv_match_join_date, "field 'tv_match_join_date'", TextView.class);
    // tv_match_status is both written by the activity with status labels and a click source whose
    // text onClick reads back.
    view = Utils.findRequiredView(source, R.id.tv_match_status, "field 'tv_match_status' and method 'onClick'");
    target.tv_match_status = Utils.castView(view, R.id.tv_match_status, "field 'tv_match_status'", TextView.class);
    view7f0909ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MarathonDetailActivity target = this.target;
    // Guards against a second call, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.share_btn = null;
    target.wv_content = null;
    target.riv_theme = null;
    target.tv_match_name = null;
    target.tv_match_begin_end_date = null;
    target.tv_match_group = null;
    target.tv_match_join_date = null;
    target.tv_match_status = null;
    target.loading = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
    view7f0909ce.setOnClickListener(null);
    view7f0909ce = null;
  }
}
