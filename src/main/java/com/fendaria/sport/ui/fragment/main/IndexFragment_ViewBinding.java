/*
 * Binds IndexFragment's view fields and click handlers to the inflated layout. Six clickable views
 * get a debouncing listener that passes the clicked view to target.onViewClicked, so that one
 * method must tell the views apart by view or id. The binding keeps its own reference to each
 * clickable view, so unbind can remove the listeners. unbind clears the fragment's fields,
 * detaches those listeners, drops the references and throws if it is called a second time.
 */
package com.fendaria.sport.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept only so that unbind can detach the listener. For search and scan these fields are the
   * only references, because the fragment has no field for them.
   */
  private View tvSwitchView;

  private View ivSwitchCloseView;

  private View ivPhoneView;

  private View aeraLayoutView;

  private View searchView;

  private View ivScanView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.rv_index = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rv_index'", RecyclerView.class);
    target.homeAera = Utils.findRequiredViewAsType(source, R.id.home_aera, "field 'homeAera'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.tvSwitchText = Utils.findRequiredViewAsType(source, R.id.tv_switch_text, "field 'tvSwitchText'", TextView.class);
    // The view is fetched once, cast into tvSwitch, stored for unbind and given the listener. The
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled in the current frame, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tv_switch: field, stored reference and forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_switch_close, "field 'ivSwitchClose' and method 'onViewClicked'");
    target.ivSwitchClose = Utils.castView(view, R.id.iv_switch_close, "field 'ivSwitchClose'", ImageView.class);
    ivSwitchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it gets no click handler.
    target.llPlatformSwitch = Utils.findRequiredViewAsType(source, R.id.ll_platform_switch, "field 'llPlatformSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area layout is clickable as a whole, not only through its text.
    view = Utils.findRequiredView(source, R.id.aera_layout, "field 'aeraLayout' and method 'onViewClicked'");
    target.aeraLayout = Utils.castView(view, R.id.aera_layout, "field 'aeraLayout'", LinearLayout.class);
    aeraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_index_top = Utils.findRequiredViewAsType(source, R.id.ll_index_top, "field 'll_index_top'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Search and scan only route clicks to onViewClicked; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rv_index = null;
    target.homeAera = null;
    target.loading = null;
    target.tvSwitchText = null;
    target.tvSwitch = null;
    target.ivSwitchClose = null;
    target.llPlatformSwitch = null;
    target.ivPhone = null;
    target.aeraLayout = null;
    target.ll_index_top = null;
    target.ll_root = null;

    // Removing the listeners breaks the link from each view to the fragment, because every
    // anonymous listener holds target. The nulled references then let the views be released.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivSwitchCloseView.setOnClickListener(null);
    ivSwitchCloseView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    aeraLayoutView.setOnClickListener(null);
    aeraLayoutView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
