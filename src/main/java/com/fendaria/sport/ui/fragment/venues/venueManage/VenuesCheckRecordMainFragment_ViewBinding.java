/*
 * Fills the main fragment's indicator, ViewPager and root layout fields by id from the inflated
 * view, and fails at once if any view is missing or has the wrong type. unbind nulls those fields
 * and drops the target, so a second call throws IllegalStateException instead of doing nothing.
 */
package com.fendaria.sport.ui.fragment.venues.venueManage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VenuesCheckRecordMainFragment_ViewBinding implements Unbinder {
  private VenuesCheckRecordMainFragment target;

  public VenuesCheckRecordMainFragment_ViewBinding(VenuesCheckRecordMainFragment target,
      View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_venues_check_record = Utils.findRequiredViewAsType(source, R.id.vp_venues_check_record, "field 'vp_venues_check_record'", ViewPager.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VenuesCheckRecordMainFragment target = this.target;
    // The target is cleared before the fields, so any later unbind call takes this throwing
    // branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp_venues_check_record = null;
    target.ll_root = null;
  }
}
