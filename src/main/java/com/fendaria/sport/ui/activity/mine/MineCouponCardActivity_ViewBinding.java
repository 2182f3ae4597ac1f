/*
 * Binds the coupon list activity's title, back arrow, pager and indicator views by id into its
 * fields, and clears them again on unbind.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCouponCardActivity_ViewBinding implements Unbinder {
  private MineCouponCardActivity target;

  public MineCouponCardActivity_ViewBinding(MineCouponCardActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineCouponCardActivity_ViewBinding(MineCouponCardActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with that id or has one of another type.
    target.imageViewTitle = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewTitle'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.vp_coupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vp_coupon'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MineCouponCardActivity target = this.target;
    // Unbind works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTitle = null;
    target.textTitle = null;
    target.vp_coupon = null;
    target.magic_indicator = null;
  }
}
