/*
 * Looks up the join-record screen's views and stores them in MatchManageJoinInfoActivity's fields.
 * Three clickable views, the back button, the search button and the status-filter row, are wired
 * to the activity's single onClick, which tells them apart by view id. Each click goes through a
 * debouncing listener. unbind nulls every field and removes all three listeners, and it throws if
 * it is called a second time, because the target is already cleared by then.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchManageJoinInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MatchManageJoinInfoActivity target;

  /**
   * The three view references below exist only so unbind can remove the listeners it set.
   */
  private View titleBackView;

  private View tvSearchView;

  private View llEnterTicketStatusView;

  public MatchManageJoinInfoActivity_ViewBinding(MatchManageJoinInfoActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageJoinInfoActivity_ViewBinding(final MatchManageJoinInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_venues_type = Utils.findRequiredViewAsType(source, R.id.tv_venues_type, "field 'tv_venues_type'", TextView.class);
    target.iv_type_status = Utils.findRequiredViewAsType(source, R.id.iv_type_status, "field 'iv_type_status'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_match_manage_join = Utils.findRequiredViewAsType(source, R.id.rv_match_manage_join, "field 'rv_match_manage_join'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_match_manage_join = Utils.findRequiredViewAsType(source, R.id.brl_match_manage_join, "field 'brl_match_manage_join'", BGARefreshLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The status row has no field in the activity, so it is looked up only to attach the click
    // listener, with no cast.
    view = Utils.findRequiredView(source, R.id.ll_enter_ticket_status, "method 'onClick'");
    llEnterTicketStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchManageJoinInfoActivity target = this.target;
    // Fails on a repeated call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back = null;
    target.title = null;
    target.tv_venues_type = null;
    target.iv_type_status = null;
    target.et_search = null;
    target.tv_search = null;
    target.rv_match_manage_join = null;
    target.loading = null;
    target.brl_match_manage_join = null;
    target.tv_total = null;

    // Listeners are removed from the stored views, because the activity's fields were already set
    // to null above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llEnterTicketStatusView.setOnClickListener(null);
    llEnterTicketStatusView = null;
  }
}
