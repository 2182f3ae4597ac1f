/*
 * Connects the search activity's fields to the views in its layout and sends taps on the back
 * button, the search label and the clear-history text to onViewClicked. The constructor looks up
 * each view by id in the source view and fails with the given field description if a view is
 * missing or has another type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind sets every bound field on the activity to null and clears those listeners; a
 * second call throws IllegalStateException because the target reference is cleared first.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.FlowLayout;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View titleBackView;

  private View tvSearchView;

  private View clearHistoryView;

  /**
   * Searches from the activity window's decor view, so views anywhere in the window's layout are
   * found.
   */
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // A debouncing listener filters rapid repeat taps before they reach onViewClicked; the same
    // wrapper is used for the other two clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_search = Utils.findRequiredViewAsType(source, R.id.brl_search, "field 'brl_search'", BGARefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIndicator = Utils.findRequiredViewAsType(source, R.id.search_indicator, "field 'searchIndicator'", MagicIndicator.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchLayout'", FlowLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_layout, "field 'searchResultLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", TextView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind hits the check and throws
    // instead of clearing everything again.
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.loading = null;
    target.brl_search = null;
    target.et_search = null;
    target.tv_search = null;
    target.searchIndicator = null;
    target.vpSearch = null;
    target.searchLayout = null;
    target.searchHistoryLayout = null;
    target.searchResultLayout = null;
    target.clearHistory = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
