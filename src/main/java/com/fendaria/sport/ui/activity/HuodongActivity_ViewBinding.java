/*
 * Connects HuodongActivity's bound fields to views found under a source view and routes clicks on
 * the back, share and switch views to onViewClicked. unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as the source, so the content layout must already be
 * set.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class HuodongActivity_ViewBinding implements Unbinder {
  private HuodongActivity target;

  /**
   * Held so unbind can detach the click listeners attached here.
   */
  private View titleBackView;
  private View shareBtnView;
  private View tvSwitchView;

  public HuodongActivity_ViewBinding(HuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuodongActivity_ViewBinding(final HuodongActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.huodongContainer = Utils.findRequiredViewAsType(source, R.id.huodong_container, "field 'huodongContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuodongActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.titleLine = null;
    target.huodongContainer = null;
    target.shareBtn = null;
    target.tvSwitch = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
