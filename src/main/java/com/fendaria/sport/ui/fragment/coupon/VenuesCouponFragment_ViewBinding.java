/*
 * Connects the fragment's annotated fields and click targets to views found by id in the given
 * root. The constructor fills each field and routes the tvLocation and iv_close_location clicks to
 * target.onClick through debouncing listeners. unbind undoes all of this and can run only once.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class VenuesCouponFragment_ViewBinding implements Unbinder {
  private VenuesCouponFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View tvLocationView;
  private View ivCloseLocationView;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails at bind time, with the
   * field or method named in the message.
   */
  @UiThread
  public VenuesCouponFragment_ViewBinding(final VenuesCouponFragment target, View source) {
    this.target = target;

    View view;
    target.rvCouponCenter = Utils.findRequiredViewAsType(source, R.id.rvCouponCenter, "field 'rvCouponCenter'", RecyclerView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'editText'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    target.clearInput = Utils.findRequiredViewAsType(source, R.id.clear_input, "field 'clearInput'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "method 'onClick'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_location, "method 'onClick'");
    ivCloseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws instead of clearing fields twice. It must
   * be called before the fragment's views go away, so the fields stop referring to them.
   */
  @Override
  @CallSuper
  public void unbind() {
    VenuesCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCouponCenter = null;
    target.ll_location = null;
    target.loading = null;
    target.refreshLayout = null;
    target.fl_root = null;
    target.editText = null;
    target.searchLayout = null;
    target.searchCancel = null;
    target.clearInput = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivCloseLocationView.setOnClickListener(null);
    ivCloseLocationView = null;
  }
}
