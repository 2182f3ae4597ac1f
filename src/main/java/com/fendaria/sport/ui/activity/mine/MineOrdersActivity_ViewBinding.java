/*
 * Binds the pager, tab strip, title views and back arrow of MineOrdersActivity from its window and
 * routes back-arrow clicks to onViewClicked through a debouncing listener. unbind clears these
 * fields and the listener, and it can run only once.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineOrdersActivity_ViewBinding implements Unbinder {
  private MineOrdersActivity target;

  /**
   * The back arrow, kept so unbind can detach its listener.
   */
  private View view7f09087c;

  public MineOrdersActivity_ViewBinding(MineOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrdersActivity_ViewBinding(final MineOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // One lookup serves both the title_back field and the onViewClicked method, so the view gets a
    // single listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
  }

  @Override
  public void unbind() {
    MineOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_order = null;
    target.magic_indicator = null;
    target.title_back = null;
    target.title = null;
    target.title_line = null;

    // Detaching the listener ends its hold on the activity, so later taps no longer reach
    // onViewClicked.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
