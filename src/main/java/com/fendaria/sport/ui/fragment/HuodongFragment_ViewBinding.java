/*
 * Binds HuodongFragment's annotated fields to views in the given layout and sends title_back
 * clicks to onViewClicked; unbind clears those fields and the listener, and it can run only once.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.dropdownmenu.DropDownMenu;

public class HuodongFragment_ViewBinding implements Unbinder {
  private HuodongFragment target;

  private View titleBackView;

  public HuodongFragment_ViewBinding(final HuodongFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all five views.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleLayout'", LinearLayout.class);
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    HuodongFragment target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.venuesTitle = null;
    target.dropDownMenu = null;
    target.titleBack = null;
    target.shareBtn = null;

    // Removing the listener keeps the view from holding on to the fragment after unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
