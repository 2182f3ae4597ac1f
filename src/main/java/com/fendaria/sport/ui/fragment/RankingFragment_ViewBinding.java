/*
 * Connects RankingFragment's annotated fields to the views of its inflated layout and later undoes
 * that link. The constructor looks up each id in the source view, casts the view to the field's
 * type and assigns it, and it routes clicks on the back arrow to onViewClicked. unbind may run
 * only once; afterwards every field is null again and the arrow has no listener.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a second unbind is rejected.
 */
public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field is cleared.
   */
  private View titleBackView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws at once, with the
   * field named in the message, instead of leaving the field null.
   */
  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers only one back
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining views need no listener, so each is looked up and cast in one step.
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", ImageView.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondName'", TextView.class);
    target.secondNum = Utils.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.firstNum = Utils.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", TextView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", ImageView.class);
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
    target.thirdNum = Utils.findRequiredViewAsType(source, R.id.third_num, "field 'thirdNum'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toupiaoTipView = Utils.findRequiredViewAsType(source, R.id.rank_tip_view, "field 'toupiaoTipView'", TipView.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.rankContentLayout = Utils.findRequiredViewAsType(source, R.id.rank_content_layout, "field 'rankContentLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", LinearLayout.class);
    target.thirdLayout = Utils.findRequiredViewAsType(source, R.id.third_layout, "field 'thirdLayout'", LinearLayout.class);
    target.rank_content_less_view = Utils.findRequiredViewAsType(source, R.id.rank_content_less_view, "field 'rank_content_less_view'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields on a fragment
    // that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy; any
    // later use of them in the fragment would hit a null.
    target.titleBack = null;
    target.venuesTitle = null;
    target.second = null;
    target.secondName = null;
    target.secondNum = null;
    target.first = null;
    target.firstName = null;
    target.firstNum = null;
    target.third = null;
    target.thirdName = null;
    target.thirdNum = null;
    target.appbar = null;
    target.toupiaoTipView = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
    target.rankContentLayout = null;
    target.rootLayout = null;
    target.shareBtn = null;
    target.firstLayout = null;
    target.secondLayout = null;
    target.thirdLayout = null;
    target.rank_content_less_view = null;
    target.loading = null;

    // The listener is removed separately because the anonymous class holds a reference to the
    // fragment.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
