/*
 * Fills each view field of CircleActivity from its id in a root view, which by default is the
 * activity window's decor view. unbind clears those fields again and releases the activity.
 */
package com.fendaria.sport.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class CircleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CircleActivity target;

  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivity_ViewBinding(CircleActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from the layout or the view is of another
    // type.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_bgarefreshlayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.postImage = Utils.findRequiredViewAsType(source, R.id.circle_post_image, "field 'postImage'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // title_line is bound as a plain View, so no type is checked for it.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.shareBtn = null;
    target.postImage = null;
    target.loading = null;
    target.title_line = null;
  }
}
