/*
 * Connects VideoUploadActivity's annotated fields to views found under a given root, and sends
 * title_back clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as that root. unbind clears every field and detaches the click
 * listener, and a second unbind throws because the first call sets target to null.
 */
package com.fendaria.sport.module.videoUpload;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.RefreshAndMoreLayout.RefreshAndMoreLayout;

public class VideoUploadActivity_ViewBinding implements Unbinder {
  private VideoUploadActivity target;

  /**
   * Held so unbind can detach the click listener from the back view.
   */
  private View view7f09087c;

  public VideoUploadActivity_ViewBinding(VideoUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoUploadActivity_ViewBinding(final VideoUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // layout change that drops a bound view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.refreshAndMoreLayout = Utils.findRequiredViewAsType(source, R.id.refresh_and_more_layout, "field 'refreshAndMoreLayout'", RefreshAndMoreLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideoUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.titleBarLayout = null;
    target.refreshAndMoreLayout = null;
    target.llContent = null;
    target.titleLine = null;
    target.root = null;

    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
