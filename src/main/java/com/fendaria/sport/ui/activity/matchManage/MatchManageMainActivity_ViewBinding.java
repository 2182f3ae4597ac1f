/*
 * Connects MatchManageMainActivity's annotated fields and back-button handler to views found under
 * a root view, and clears them again. The one-argument constructor uses the window's decor view as
 * that root. Each lookup is required, so a missing id or a view of the wrong type throws, naming
 * the field involved. The back arrow's view is kept separately so unbind can detach its click
 * listener.
 */
package com.fendaria.sport.ui.activity.matchManage;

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
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchManageMainActivity_ViewBinding implements Unbinder {
  private MatchManageMainActivity target;

  private View titleBackView;

  public MatchManageMainActivity_ViewBinding(MatchManageMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageMainActivity_ViewBinding(final MatchManageMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.match_manage_main_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.matchMangeMainLayout = Utils.findRequiredViewAsType(source, R.id.match_mange_main_layout, "field 'matchMangeMainLayout'", LinearLayout.class);
    target.mBgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_main_bgarefreshlayout, "field 'mBgaRefreshLayout'", BGARefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.venues_tip_view, "field 'mTipView'", TipView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MatchManageMainActivity target = this.target;
    // The target is nulled first, so a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.titleBarLayout = null;
    target.mRecyclerView = null;
    target.matchMangeMainLayout = null;
    target.mBgaRefreshLayout = null;
    target.mTipView = null;
    target.loading = null;

    // The listener is detached so the view no longer holds a reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
