/*
 * Butter Knife view binding for the coupon detail activity. The two-argument constructor looks up
 * every annotated view under the source view and stores it into the activity's fields. A view that
 * is missing or of the wrong type throws instead of leaving a null field. The title_back view also
 * gets a click listener that forwards to the activity's onClick. unbind nulls every field and
 * detaches that listener, and it may run only once per binding.
 */
package com.fendaria.sport.ui.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class CouponCenterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is set to null on unbind, and a second unbind call sees the null
   * and throws.
   */
  private CouponCenterDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View titleBackView;

  public CouponCenterDetailActivity_ViewBinding(CouponCenterDetailActivity target) {
    // With no explicit source, the activity window's decor view is the search root, so it must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCenterDetailActivity_ViewBinding(final CouponCenterDetailActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The view is looked up once and serves as both the field value and the click source. The
    // description names both uses so that a failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llUseNotice = Utils.findRequiredViewAsType(source, R.id.llUseNotice, "field 'llUseNotice'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.llCouponUsePriceLimit = Utils.findRequiredViewAsType(source, R.id.llCouponUsePriceLimit, "field 'llCouponUsePriceLimit'", LinearLayout.class);
    target.tvCouponUsePriceLimit = Utils.findRequiredViewAsType(source, R.id.tvCouponUsePriceLimit, "field 'tvCouponUsePriceLimit'", TextView.class);
    target.tvUserLimit = Utils.findRequiredViewAsType(source, R.id.tvUserLimit, "field 'tvUserLimit'", TextView.class);
    target.llCouponUseVenueLimit = Utils.findRequiredViewAsType(source, R.id.llCouponUseVenueLimit, "field 'llCouponUseVenueLimit'", LinearLayout.class);
    target.tvCouponUseVenueLimit = Utils.findRequiredViewAsType(source, R.id.tvCouponUseVenueLimit, "field 'tvCouponUseVenueLimit'", TextView.class);
    target.llCouponUseSportLimit = Utils.findRequiredViewAsType(source, R.id.llCouponUseSportLimit, "field 'llCouponUseSportLimit'", LinearLayout.class);
    target.tvCouponUseSportLimit = Utils.findRequiredViewAsType(source, R.id.tvCouponUseSportLimit, "field 'tvCouponUseSportLimit'", TextView.class);
    target.llIsOnlyForApp = Utils.findRequiredViewAsType(source, R.id.llIsOnlyForApp, "field 'llIsOnlyForApp'", LinearLayout.class);
    target.tvIsOnlyForApp = Utils.findRequiredViewAsType(source, R.id.tvIsOnlyForApp, "field 'tvIsOnlyForApp'", TextView.class);
    target.llCouponNotice = Utils.findRequiredViewAsType(source, R.id.llCouponNotice, "field 'llCouponNotice'", LinearLayout.class);
    target.tvCouponNotice = Utils.findRequiredViewAsType(source, R.id.tvCouponNotice, "field 'tvCouponNotice'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tvDiscountMoney, "field 'tvDiscountMoney'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tvRmb, "field 'tvRmb'", TextView.class);
    target.tvUsePirce = Utils.findRequiredViewAsType(source, R.id.tvUsePirce, "field 'tvUsePirce'", TextView.class);
    target.tvCouponSuitableType = Utils.findRequiredViewAsType(source, R.id.tvCouponSuitableType, "field 'tvCouponSuitableType'", TextView.class);
    target.tvExpireData = Utils.findRequiredViewAsType(source, R.id.tvExpireData, "field 'tvExpireData'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponCenterDetailActivity target = this.target;
    // A second unbind fails loudly rather than clearing fields of an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure part-way still marks this binding as
    // used.
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.llUseNotice = null;
    target.loading = null;
    target.llCouponUsePriceLimit = null;
    target.tvCouponUsePriceLimit = null;
    target.tvUserLimit = null;
    target.llCouponUseVenueLimit = null;
    target.tvCouponUseVenueLimit = null;
    target.llCouponUseSportLimit = null;
    target.tvCouponUseSportLimit = null;
    target.llIsOnlyForApp = null;
    target.tvIsOnlyForApp = null;
    target.llCouponNotice = null;
    target.tvCouponNotice = null;
    target.ivLogo = null;
    target.tvDiscountMoney = null;
    target.tvRmb = null;
    target.tvUsePirce = null;
    target.tvCouponSuitableType = null;
    target.tvExpireData = null;

    // Detaching the listener drops the anonymous listener's hold on the activity through its
    // captured target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
