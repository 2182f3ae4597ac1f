/*
 * Connects the views of the TouPiaoFragment layout to its fields and wires the title_back view to
 * the fragment's onViewClicked method. The constructor looks up each required view by id, stores
 * it on the fragment, and keeps the title_back view in titleBackView so its listener can be
 * removed later. unbind must run once: it clears every bound field, detaches that click listener
 * and drops the reference. Calling it again throws.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class TouPiaoFragment_ViewBinding implements Unbinder {
  private TouPiaoFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View titleBackView;

  public TouPiaoFragment_ViewBinding(final TouPiaoFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_toupiao, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.toupiao_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.toupiaoContent = Utils.findRequiredViewAsType(source, R.id.toupiao_content, "field 'toupiaoContent'", LinearLayout.class);
    // The view is looked up as a plain View first because it is used twice: cast to ImageView for
    // the titleBack field and given the click listener below.
    View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TouPiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.toupiaoContent = null;
    target.titleBack = null;
    target.venuesTitle = null;
    target.shareBtn = null;
    target.loading = null;
    target.ll_root = null;

    // Removing the listener stops a late tap from reaching a fragment whose fields have just been
    // cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
