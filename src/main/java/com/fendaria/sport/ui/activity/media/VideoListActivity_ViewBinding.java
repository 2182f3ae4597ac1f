/*
 * Wires VideoListActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the back and share views to the activity's onClick. Views that get a click
 * listener are also kept in fields, so unbind can remove those listeners and null every bound
 * field.
 */
package com.fendaria.sport.ui.activity.media;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View view7f09087c;

  private View view7f0907c2;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and names
    // the field in its message.
    target.loadingClassify = Utils.findRequiredViewAsType(source, R.id.loadingClassify, "field 'loadingClassify'", LoadingView.class);
    target.loadingVideoList = Utils.findRequiredViewAsType(source, R.id.loadingVideoList, "field 'loadingVideoList'", LoadingView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    view7f09087c = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingClassify = null;
    target.loadingVideoList = null;
    target.rvVideo = null;
    target.magicIndicator = null;
    target.refreshLayout = null;
    target.title = null;
    target.title_back = null;
    target.share_btn = null;

    // Removing the listeners drops their references to the activity.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
  }
}
