/*
 * Connects CouponCenterMainFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the matching fragment field, and sends clicks on the share and phone views to
 * the fragment's onClick. unbind undoes this by setting those fields to null and removing the
 * click listeners, and it works only once per binding.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponCenterMainFragment_ViewBinding implements Unbinder {
  private CouponCenterMainFragment target;

  private View ivShareView;

  private View ivPhoneView;

  public CouponCenterMainFragment_ViewBinding(final CouponCenterMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // error message names the field.
    target.vpCouponCenter = Utils.findRequiredViewAsType(source, R.id.vpCouponCenter, "field 'vpCouponCenter'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.loadingCouponCenter = Utils.findRequiredViewAsType(source, R.id.loadingCouponCenter, "field 'loadingCouponCenter'", LoadingView.class);
    target.ivGetCouponRule = Utils.findRequiredViewAsType(source, R.id.iv_get_coupon_rule, "field 'ivGetCouponRule'", ImageView.class);
    target.switchAreaLayoutButton = Utils.findRequiredViewAsType(source, R.id.switchAreaLayoutButton, "field 'switchAreaLayoutButton'", LinearLayout.class);
    target.areaTypeText = Utils.findRequiredViewAsType(source, R.id.areaTypeText, "field 'areaTypeText'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.imgShadow, "field 'imgShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // starts only one share or dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCenterMainFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCouponCenter = null;
    target.magicIndicator = null;
    target.loadingCouponCenter = null;
    target.ivGetCouponRule = null;
    target.switchAreaLayoutButton = null;
    target.areaTypeText = null;
    target.arrowImage = null;
    target.imgShadow = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer reference it.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
