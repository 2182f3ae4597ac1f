/*
 * Binds SearchActivity's toolbar, lists, flexbox, tabs, pager and layouts to its fields, and sends
 * taps on the refresh and clear texts to the activity's onViewClicked. The two clickable views are
 * also kept in this object, so unbind can remove their listeners after it has nulled the
 * activity's fields. The constructor needs the layout to be in place already, because each view is
 * looked up by id under the source, and unbind may run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.fendaria.sport.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept apart from target.tvRefresh because unbind nulls that field before it detaches the
   * listener; tvClearView below is kept for the same reason.
   */
  private View tvRefreshView;

  private View tvClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    // The debouncing listener ignores a repeated click that comes before its reset has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked with the clicked view, so the activity must
        // tell refresh and clear apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", ListView.class);
    target.hotwordLayout = Utils.findRequiredViewAsType(source, R.id.hotword_layout, "field 'hotwordLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
    target.suggestionList = Utils.findRequiredViewAsType(source, R.id.suggestion_list, "field 'suggestionList'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRefresh = null;
    target.flexboxLayout = null;
    target.tvHistory = null;
    target.tvClear = null;
    target.historyList = null;
    target.hotwordLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.resultLayout = null;
    target.suggestionList = null;

    // Removing the listeners drops the anonymous classes' reference to the activity along with
    // this binding.
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
