/*
 * Butter Knife binding that sets the fragment's three view fields by id from the root view it is
 * given, and clears them again on unbind.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponCenterSportTypeFragment_ViewBinding implements Unbinder {
  private CouponCenterSportTypeFragment target;

  public CouponCenterSportTypeFragment_ViewBinding(CouponCenterSportTypeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the expected
    // type, so a layout without these views fails at binding time.
    target.vpSportTypeCoupon = Utils.findRequiredViewAsType(source, R.id.vpSportTypeCoupon, "field 'vpSportTypeCoupon'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    CouponCenterSportTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call reaches the check above and throws.
    this.target = null;

    // Nulling the fields means the fragment no longer refers to the destroyed view hierarchy after
    // unbind.
    target.vpSportTypeCoupon = null;
    target.magicIndicator = null;
    target.loading = null;
  }
}
