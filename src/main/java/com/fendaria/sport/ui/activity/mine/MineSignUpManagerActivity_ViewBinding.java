/*
 * Binds the views of MineSignUpManagerActivity with ButterKnife. The constructor finds the loading
 * view, back image, title, RecyclerView and refresh layout under the given root and stores them in
 * the activity's fields. A debouncing listener on the back image calls the no-argument
 * onViewClicked. unbind clears the fields and that listener, and throws if called twice.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MineSignUpManagerActivity_ViewBinding implements Unbinder {
  private MineSignUpManagerActivity target;

  /**
   * Only the back view gets a click listener, so it is the only view unbind needs to keep a
   * reference to.
   */
  private View titleBackView;

  public MineSignUpManagerActivity_ViewBinding(MineSignUpManagerActivity target) {
    // Searches from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineSignUpManagerActivity_ViewBinding(final MineSignUpManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Debouncing drops repeated taps that arrive close together, so a quick double tap does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_signup_manager_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_bgarefreshlayout, "field 'mBgaRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineSignUpManagerActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.titleBack = null;
    target.title = null;
    target.mRecyclerView = null;
    target.mBgaRefreshLayout = null;

    // Clearing the listener removes the anonymous class that holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
