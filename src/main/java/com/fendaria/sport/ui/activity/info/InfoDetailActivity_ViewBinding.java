/*
 * Connects InfoDetailActivity's fields to views found by id and routes taps on four of them to its
 * onViewClicked. The constructor looks up and casts each view, and for the clickable ones installs
 * a listener and keeps the view in a field of its own. unbind later nulls the activity's fields
 * and uses those kept views to remove the listeners. Construction has to happen after the
 * activity's layout is in place, or the required lookups fail.
 */
package com.fendaria.sport.ui.activity.info;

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

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  /**
   * Held here, apart from the activity's fields, so unbind can still detach the click listeners
   * after it has nulled those fields.
   */
  private View titleBackClickView;
  private View shareBtnClickView;
  private View llPublishClickView;
  private View llZanClickView;

  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // Searches the whole window's view tree, so views anywhere in the activity's content are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickView = view;
    // The debouncing listener turns rapid repeated taps into a single call, and the tapped view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    llPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    llZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLikeAddOnce = Utils.findRequiredViewAsType(source, R.id.iv_like_add_once, "field 'ivLikeAddOnce'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.shareBtn = null;
    target.rvComment = null;
    target.refreshLayout = null;
    target.loading = null;
    target.ivPhoto = null;
    target.llPublish = null;
    target.tvZanNum = null;
    target.ivZan = null;
    target.llBottom = null;
    target.llRootLayout = null;
    target.llZan = null;
    target.ivLikeAddOnce = null;

    // Removing the listeners drops their references to the activity, whose fields were already
    // cleared above.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    shareBtnClickView.setOnClickListener(null);
    shareBtnClickView = null;
    llPublishClickView.setOnClickListener(null);
    llPublishClickView = null;
    llZanClickView.setOnClickListener(null);
    llZanClickView = null;
  }
}
