/*
 * Connects MarathonSetMealDetailActivity's view fields to views under a root view and sends clicks
 * on title_back and tv_go_pay to the activity's onClick. The constructor finds each required view
 * by id, casts it where the activity has a field, and keeps both click views so their listeners
 * can be removed later. unbind nulls the activity fields, detaches the two listeners, and throws
 * if called a second time, because target is cleared first.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonSetMealDetailActivity_ViewBinding implements Unbinder {
  private MarathonSetMealDetailActivity target;

  /**
   * Holds the title_back view only so unbind can remove its listener; view2131297234 does the same
   * for tv_go_pay.
   */
  private View view2131297747;

  private View view2131297234;

  public MarathonSetMealDetailActivity_ViewBinding(MarathonSetMealDetailActivity target) {
    // Looks up views from the window decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonSetMealDetailActivity_ViewBinding(final MarathonSetMealDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type.
    target.rv_set_meal_detail = Utils.findRequiredViewAsType(source, R.id.rv_set_meal_detail, "field 'rv_set_meal_detail'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.iv_set_meal = Utils.findRequiredViewAsType(source, R.id.iv_set_meal, "field 'iv_set_meal'", ImageView.class);
    target.tv_set_meal = Utils.findRequiredViewAsType(source, R.id.tv_set_meal, "field 'tv_set_meal'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    // tv_go_pay has no field in the activity, so its listener is set but no cast is done.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    view2131297234 = view;
    // The debouncing listener ignores a second click that arrives before the first is dispatched,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonSetMealDetailActivity target = this.target;
    // Throws on a repeat call before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.rv_set_meal_detail = null;
    target.loading = null;
    target.iv_set_meal = null;
    target.tv_set_meal = null;
    target.tv_goods_title = null;
    target.tv_good_price = null;

    // Detaching the listeners drops the anonymous objects that capture the activity.
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
  }
}
