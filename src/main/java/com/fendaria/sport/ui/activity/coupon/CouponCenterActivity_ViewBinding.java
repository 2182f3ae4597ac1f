/*
 * Connects CouponCenterActivity's fields and click handlers to its views. The constructor looks up
 * each id in the source view (the window's decor view by default), casts the result and stores it
 * in the matching activity field. It also attaches debounced click listeners that forward to
 * onClick for the back, share and phone views. unbind may run once: it clears the fields and the
 * listeners.
 */
package com.fendaria.sport.ui.activity.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.MarqueeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private CouponCenterActivity target;

  /**
   * Each of these three views is kept only so that unbind can remove the click listener attached
   * to it.
   */
  private View view7f09087c;

  private View view7f090331;

  private View view7f0903aa;

  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    // Uses the decor view so that an id anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the stated type,
    // so a layout change that drops one of these ids fails at bind time.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", FrameLayout.class);
    target.vpCouponCenter = Utils.findRequiredViewAsType(source, R.id.vpCouponCenter, "field 'vpCouponCenter'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.loadingCouponCenter = Utils.findRequiredViewAsType(source, R.id.loadingCouponCenter, "field 'loadingCouponCenter'", LoadingView.class);
    target.loadingNoCoupon = Utils.findRequiredViewAsType(source, R.id.loadingNoCoupon, "field 'loadingNoCoupon'", LoadingView.class);
    target.ivGetCouponRule = Utils.findRequiredViewAsType(source, R.id.iv_get_coupon_rule, "field 'ivGetCouponRule'", ImageView.class);
    target.switchAreaLayoutButton = Utils.findRequiredViewAsType(source, R.id.switchAreaLayoutButton, "field 'switchAreaLayoutButton'", LinearLayout.class);
    target.areaTypeText = Utils.findRequiredViewAsType(source, R.id.areaTypeText, "field 'areaTypeText'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.imgShadow, "field 'imgShadow'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_coupon, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonProvinceCoupon = Utils.findRequiredViewAsType(source, R.id.rb_province_coupon, "field 'radioButtonProvinceCoupon'", RadioButton.class);
    target.radioButtonCityCoupon = Utils.findRequiredViewAsType(source, R.id.rb_city_coupon, "field 'radioButtonCityCoupon'", RadioButton.class);
    target.marqueeTextView = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeTextView'", MarqueeTextView.class);
    // title_back is both a field and a click target, so it is found once, cast into the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // The debouncing listener drops repeat clicks until the current one has been handled, then
    // calls the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share and phone have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCenterActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.ll_root = null;
    target.vpCouponCenter = null;
    target.magicIndicator = null;
    target.loadingCouponCenter = null;
    target.loadingNoCoupon = null;
    target.ivGetCouponRule = null;
    target.switchAreaLayoutButton = null;
    target.areaTypeText = null;
    target.arrowImage = null;
    target.imgShadow = null;
    target.radioGroup = null;
    target.radioButtonProvinceCoupon = null;
    target.radioButtonCityCoupon = null;
    target.marqueeTextView = null;
    target.title_back = null;

    // Removes the listeners so the views no longer refer to the activity through their click
    // handlers.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
  }
}
