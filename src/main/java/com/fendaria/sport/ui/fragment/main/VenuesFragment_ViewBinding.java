/*
 * Binds VenuesFragment's fields to views of its inflated layout by resource id and routes clicks
 * on two of them to the fragment's onClick. unbind reverses both and can run only once.
 */
package com.fendaria.sport.ui.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.dropdownmenu.DropDownMenu;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;

public class VenuesFragment_ViewBinding implements Unbinder {
  private VenuesFragment target;

  private View tvCancelView;

  private View ivClearView;

  /**
   * Views are looked up and cast in the order written. A missing id, or a view of another class,
   * throws before the constructor returns, with the field named in the message.
   */
  public VenuesFragment_ViewBinding(final VenuesFragment target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.refresh_tip_view = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'refresh_tip_view'", TipView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // Both tv_cancel and iv_clear call the same onClick, so it has to use the passed view to tell
    // them apart. The debouncing wrapper drops repeat taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    VenuesFragment target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.ll_top = null;
    target.refresh_tip_view = null;
    target.tv_cancel = null;
    target.et_search = null;
    target.iv_clear = null;
    target.loading = null;

    // Removing the listeners drops the fragment reference that each anonymous listener captured.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
