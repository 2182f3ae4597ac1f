/*
 * Connects MinePostActivity to its layout. Each required view is found under the source root, cast
 * to the field's type and assigned; unbind nulls the same five fields. No click listeners are set
 * here, since the activity installs its own in initView. A missing id or wrong view type throws
 * during construction, and calling unbind twice throws because target is cleared on the first
 * call.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

/**
 * Binds MinePostActivity's view fields by resource id and clears them again in unbind.
 */
public class MinePostActivity_ViewBinding implements Unbinder {
  private MinePostActivity target;

  public MinePostActivity_ViewBinding(MinePostActivity target) {
    // Roots the lookup at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MinePostActivity_ViewBinding(MinePostActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.minepost_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.minepost_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MinePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
