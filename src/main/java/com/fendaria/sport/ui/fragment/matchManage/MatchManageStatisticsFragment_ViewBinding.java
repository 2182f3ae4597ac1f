/*
 * Connects MatchManageStatisticsFragment's annotated fields to views in its layout and routes
 * clicks on both category headers to the fragment's onClick. The constructor does all lookups at
 * once. unbind reverses them by nulling the fields and detaching the listeners, and it may run
 * only once per binding.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;

public class MatchManageStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null in unbind, which is how a second unbind is detected.
   */
  private MatchManageStatisticsFragment target;

  /**
   * Header views are kept so unbind can remove the click listeners set on them.
   */
  private View llCategoryOneView;

  private View llCategoryTwoView;

  public MatchManageStatisticsFragment_ViewBinding(MatchManageStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source; the quoted text names the
    // field in the error raised when it is missing.
    target.tv_match_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_match_sign_num, "field 'tv_match_sign_num'", TextView.class);
    target.tv_match_cancel_num = Utils.findRequiredViewAsType(source, R.id.tv_match_cancel_num, "field 'tv_match_cancel_num'", TextView.class);
    target.tv_match_unvertify_num = Utils.findRequiredViewAsType(source, R.id.tv_match_unvertify_num, "field 'tv_match_unvertify_num'", TextView.class);
    target.match_vertify_num = Utils.findRequiredViewAsType(source, R.id.match_vertify_num, "field 'match_vertify_num'", TextView.class);
    target.rv_match_item = Utils.findRequiredViewAsType(source, R.id.rv_match_item, "field 'rv_match_item'", RecyclerView.class);
    target.ll_item_type = Utils.findRequiredViewAsType(source, R.id.ll_item_type, "field 'll_item_type'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.hsv_item = Utils.findRequiredViewAsType(source, R.id.hsv_item, "field 'hsv_item'", HorizontalScrollView.class);
    target.ll_item_statistics = Utils.findRequiredViewAsType(source, R.id.ll_item_statistics, "field 'll_item_statistics'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_item_category_one = Utils.findRequiredViewAsType(source, R.id.iv_item_category_one, "field 'iv_item_category_one'", ImageView.class);
    target.iv_item_category_two = Utils.findRequiredViewAsType(source, R.id.iv_item_category_two, "field 'iv_item_category_two'", ImageView.class);
    target.tv_item_category_one = Utils.findRequiredViewAsType(source, R.id.tv_item_category_one, "field 'tv_item_category_one'", TextView.class);
    target.tv_item_category_two = Utils.findRequiredViewAsType(source, R.id.tv_item_category_two, "field 'tv_item_category_two'", TextView.class);
    target.abl_match_manage_statistics = Utils.findRequiredViewAsType(source, R.id.abl_match_manage_statistics, "field 'abl_match_manage_statistics'", AppBarLayout.class);
    View view;
    // Both headers get debouncing listeners, which drop rapid repeated taps, before forwarding the
    // view to target.onClick, where its id selects the popup.
    view = Utils.findRequiredView(source, R.id.ll_category_one, "method 'onClick'");
    llCategoryOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_two, "method 'onClick'");
    llCategoryTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that the constructor filled, so the fragment no longer holds the bound
   * views.
   */
  @Override
  public void unbind() {
    MatchManageStatisticsFragment target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_match_sign_num = null;
    target.tv_match_cancel_num = null;
    target.tv_match_unvertify_num = null;
    target.match_vertify_num = null;
    target.rv_match_item = null;
    target.ll_item_type = null;
    target.ll_category = null;
    target.hsv_item = null;
    target.ll_item_statistics = null;
    target.tv_no_data = null;
    target.iv_item_category_one = null;
    target.iv_item_category_two = null;
    target.tv_item_category_one = null;
    target.tv_item_category_two = null;
    target.abl_match_manage_statistics = null;

    // Removing the listeners stops later taps on the headers from reaching a fragment whose fields
    // are now null.
    llCategoryOneView.setOnClickListener(null);
    llCategoryOneView = null;
    llCategoryTwoView.setOnClickListener(null);
    llCategoryTwoView = null;
  }
}
