/*
 * Connects MarathonSportPremissionActivity's annotated fields and its onClick method to the views
 * of a layout. The constructor looks up each view by id and assigns it to the activity's field.
 * For the five clickable ids it installs a DebouncingOnClickListener that forwards to
 * target.onClick. It also keeps those clickable views in this object's own fields so that unbind
 * can detach the listeners later. unbind works once per binding: it nulls the activity's fields
 * and the listeners, and a second call throws.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MarathonSportPremissionActivity_ViewBinding implements Unbinder {
  private MarathonSportPremissionActivity target;

  /**
   * Clickable views are held here, and not only in the activity, because tv_quick and the two
   * background buttons have no field on the activity, yet unbind still needs them to clear their
   * listeners.
   */
  private View view7f09087c;

  private View view7f090a25;

  private View view7f090a22;

  private View view7f090a24;

  private View view7f090a23;

  public MarathonSportPremissionActivity_ViewBinding(
      MarathonSportPremissionActivity target) {
    // With only the activity given, the window's decor view is the search root, so every bound id
    // must be somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonSportPremissionActivity_ViewBinding(
      final MarathonSportPremissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type. A layout change that drops one of these ids therefore fails at binding
    // instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // DebouncingOnClickListener ignores a second click that arrives straight after the first, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_power_white_hint = Utils.findRequiredViewAsType(source, R.id.tv_power_white_hint, "field 'tv_power_white_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_setting_power, "field 'tv_quick_setting_power' and method 'onClick'");
    target.tv_quick_setting_power = Utils.castView(view, R.id.tv_quick_setting_power, "field 'tv_quick_setting_power'", TextView.class);
    view7f090a25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_background_no_limit = Utils.findRequiredViewAsType(source, R.id.ll_background_no_limit, "field 'll_background_no_limit'", LinearLayout.class);
    target.ll_background_high_power = Utils.findRequiredViewAsType(source, R.id.ll_background_high_power, "field 'll_background_high_power'", LinearLayout.class);
    // These three ids are bound only for their click and have no field on the activity, but they
    // are still required. A missing id throws here even on devices where their rows stay hidden.
    view = Utils.findRequiredView(source, R.id.tv_quick, "method 'onClick'");
    view7f090a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_background_no_limit, "method 'onClick'");
    view7f090a24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_background_high_power, "method 'onClick'");
    view7f090a23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonSportPremissionActivity target = this.target;
    // The target reference doubles as the bound flag. It is cleared first, so a repeated unbind
    // hits this check instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.tv_power_white_hint = null;
    target.tv_quick_setting_power = null;
    target.ll_background_no_limit = null;
    target.ll_background_high_power = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090a25.setOnClickListener(null);
    view7f090a25 = null;
    view7f090a22.setOnClickListener(null);
    view7f090a22 = null;
    view7f090a24.setOnClickListener(null);
    view7f090a24 = null;
    view7f090a23.setOnClickListener(null);
    view7f090a23 = null;
  }
}
