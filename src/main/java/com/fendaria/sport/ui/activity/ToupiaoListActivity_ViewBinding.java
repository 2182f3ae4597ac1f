/*
 * Binds ToupiaoListActivity's annotated view fields to the views found by id, and sends clicks on
 * title_back to onViewClicked through a debouncing listener. The one-argument constructor searches
 * the activity's decor view. unbind clears every field and the click listener, and a second unbind
 * throws IllegalStateException.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class ToupiaoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as a sign that it has already run.
   */
  private ToupiaoListActivity target;

  /**
   * Kept only so unbind can detach the click listener from title_back.
   */
  private View titleBackView;

  public ToupiaoListActivity_ViewBinding(ToupiaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToupiaoListActivity_ViewBinding(final ToupiaoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the source view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.refreshTipView = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'refreshTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.noImageView = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'noImageView'", ImageView.class);
    target.tvNoText = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoText'", TextView.class);
  }

  @Override
  public void unbind() {
    ToupiaoListActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call hits this check instead of a
    // partly cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.refreshTipView = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.refreshContent = null;
    target.loading = null;
    target.noImageView = null;
    target.tvNoText = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
