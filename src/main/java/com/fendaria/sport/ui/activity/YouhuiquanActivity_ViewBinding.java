/*
 * Connects the coupon screen's ButterKnife fields and click handlers to its views. The
 * constructors look up each required view under a root view, assign it to the activity's field,
 * and give the back and all-type views debounced click listeners that forward to onViewClicked.
 * unbind nulls those fields and detaches both listeners.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YouhuiquanActivity_ViewBinding implements Unbinder {
  private YouhuiquanActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view7f0900b5;

  /**
   * The all-type view has no field on the activity, so this reference is the only way to detach
   * its listener later.
   */
  private View view7f090341;

  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YouhuiquanActivity_ViewBinding(final YouhuiquanActivity target, View source) {
    this.target = target;

    View view;
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.youhuiquanViewpager = Utils.findRequiredViewAsType(source, R.id.youhuiquan_viewpager, "field 'youhuiquanViewpager'", ViewPager.class);
    // findRequiredView throws if the id is absent, so a layout missing any bound view fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onViewClicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageView.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.ll_coupon_type = Utils.findRequiredViewAsType(source, R.id.ll_coupon_type, "field 'll_coupon_type'", LinearLayout.class);
    // This view is bound for its click method only.
    view = Utils.findRequiredView(source, R.id.iv_all_type, "method 'onViewClicked'");
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YouhuiquanActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.magic_indicator = null;
    target.youhuiquanViewpager = null;
    target.back_btn = null;
    target.shareBtn = null;
    target.ll_coupon_type = null;

    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
