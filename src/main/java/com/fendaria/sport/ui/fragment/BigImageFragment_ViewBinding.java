/*
 * ButterKnife binding for BigImageFragment. The constructor looks up the photo view, root layout
 * and progress view in source by id and stores them in the fragment's fields; it fails if any view
 * is missing or of another type. unbind nulls those fields and the target reference, and a second
 * unbind throws IllegalStateException.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fendaria.sport.R;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

public class BigImageFragment_ViewBinding implements Unbinder {
  private BigImageFragment target;

  @UiThread
  public BigImageFragment_ViewBinding(BigImageFragment target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'mIvPic'", PhotoView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mCircleProgressView'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    BigImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.rl_root = null;
    target.mCircleProgressView = null;
  }
}
