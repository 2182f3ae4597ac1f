/*
 * Connects SelectItemActivity's views: the indicator, the view pager, the back button, the title
 * and the next-step button. Back and next-step get debounced listeners that both call
 * onClick(View), which must branch on the view id. unbind nulls the fields, detaches both
 * listeners and throws if called again.
 */
package com.fendaria.sport.ui.activity.enterName;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectItemActivity_ViewBinding implements Unbinder {
  private SelectItemActivity target;

  private View titleBackView;

  private View tvNextStepView;

  public SelectItemActivity_ViewBinding(SelectItemActivity target) {
    // By default the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectItemActivity_ViewBinding(final SelectItemActivity target, View source) {
    this.target = target;

    View view;
    // The indicator and pager are only assigned here and get no listener.
    target.mit_first = Utils.findRequiredViewAsType(source, R.id.mit_first, "field 'mit_first'", MagicIndicator.class);
    target.vp_item_first = Utils.findRequiredViewAsType(source, R.id.vp_item_first, "field 'vp_item_first'", ViewPager.class);
    // This wires to onClick rather than onViewClicked, matching the method this activity declares.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'onClick'");
    target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectItemActivity target = this.target;
    // Once target has been cleared, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mit_first = null;
    target.vp_item_first = null;
    target.title_back = null;
    target.title = null;
    target.tv_next_step = null;

    // Detaching the listeners releases their references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
