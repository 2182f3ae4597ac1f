/*
 * Looks up the match tab indicator, the view pager, the back button and the title in a source
 * view, and stores them in the activity's fields. Clicks on the back button are routed to the
 * activity's onClick through a debouncing listener. unbind undoes all of this and can run only
 * once.
 */
package com.fendaria.sport.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMatchSelectItemActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here marks the bindings as already cleared.
   */
  private MyMatchSelectItemActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View titleBackView;

  public MyMatchSelectItemActivity_ViewBinding(MyMatchSelectItemActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMatchSelectItemActivity_ViewBinding(final MyMatchSelectItemActivity target, View source) {
    this.target = target;

    View view;
    target.mit_first = Utils.findRequiredViewAsType(source, R.id.mit_first, "field 'mit_first'", MagicIndicator.class);
    target.vp_item_first = Utils.findRequiredViewAsType(source, R.id.vp_item_first, "field 'vp_item_first'", ViewPager.class);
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
  }

  @Override
  public void unbind() {
    MyMatchSelectItemActivity target = this.target;
    // A second call fails here, before any of the views or listeners are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mit_first = null;
    target.vp_item_first = null;
    target.title_back = null;
    target.title = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
