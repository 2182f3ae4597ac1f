/*
 * Connects CircleFragment's view fields to the views found by id in the inflated layout, and later
 * clears them. The constructor looks up each required view and casts it to the type of its field.
 * unbind sets every field back to null, so the fragment holds no views afterwards. Each binding
 * can be unbound once.
 */
package com.fendaria.sport.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type; the message
    // names the field given in the description string.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_bgarefreshlayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.postImage = Utils.findRequiredViewAsType(source, R.id.circle_post_image, "field 'postImage'", ImageView.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.refresh_tip_view = Utils.findRequiredViewAsType(source, R.id.refresh_tip_view, "field 'refresh_tip_view'", TipView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // title_line is declared as a plain View, so no cast is needed.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second call fails, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the fragment meets null.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.shareBtn = null;
    target.postImage = null;
    target.fl_top = null;
    target.refresh_tip_view = null;
    target.loading = null;
    target.ll_title = null;
    target.title_line = null;
  }
}
