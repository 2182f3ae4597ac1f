/*
 * Connects MineBusinessCardActivity's fields to the views in its layout and routes taps on the
 * status label and scan icon to onViewClicked. The constructor looks up every view and stores the
 * two clickable ones, and unbind later clears the fields and removes those listeners.
 */
package com.fendaria.sport.ui.activity.mine;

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

/**
 * Keeps the target and the two clickable views, so unbind can detach their listeners.
 */
public class MineBusinessCardActivity_ViewBinding implements Unbinder {
  private MineBusinessCardActivity target;

  private View mineBusyniessStateView;
  private View saiyisaoView;

  public MineBusinessCardActivity_ViewBinding(MineBusinessCardActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  public MineBusinessCardActivity_ViewBinding(final MineBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or has the wrong type.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.mGrant = Utils.findRequiredViewAsType(source, R.id.mine_busyniess_grant, "field 'mGrant'", TextView.class);
    target.mReceived = Utils.findRequiredViewAsType(source, R.id.mine_busyniess_receive, "field 'mReceived'", TextView.class);
    target.mUsed = Utils.findRequiredViewAsType(source, R.id.mine_busyniess_used, "field 'mUsed'", TextView.class);
    // The status label is both a field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.mine_busyniess_state, "field 'mState' and method 'onViewClicked'");
    target.mState = Utils.castView(view, R.id.mine_busyniess_state, "field 'mState'", TextView.class);
    mineBusyniessStateView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a double tap
    // opens one popup instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });    target.mBgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.minebusiness_bgarefreshlayout, "field 'mBgaRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.minebusiness_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayoutTop = Utils.findRequiredViewAsType(source, R.id.mine_busyniess_top, "field 'mLinearLayoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saiyisao, "field 'saiyisao' and method 'onViewClicked'");
    target.saiyisao = Utils.castView(view, R.id.saiyisao, "field 'saiyisao'", ImageView.class);
    saiyisaoView = view;
    // The scan icon gets the same debounced routing into onViewClicked, which tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MineBusinessCardActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.mGrant = null;
    target.mReceived = null;
    target.mUsed = null;
    target.mState = null;
    target.mBgaRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayoutTop = null;
    target.saiyisao = null;
    target.loading = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the released activity.
    mineBusyniessStateView.setOnClickListener(null);
    mineBusyniessStateView = null;
    saiyisaoView.setOnClickListener(null);
    saiyisaoView = null;
  }
}
