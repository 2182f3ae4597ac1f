/*
 * ButterKnife binding for CircleDetailCommenFragment. The constructor fills the empty-state layout
 * and comment RecyclerView fields from source, throwing if an id is missing or has another type.
 * unbind nulls both fields and the target, and throws if called twice.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class CircleDetailCommenFragment_ViewBinding implements Unbinder {
  private CircleDetailCommenFragment target;

  @UiThread
  public CircleDetailCommenFragment_ViewBinding(CircleDetailCommenFragment target,
      View source) {
    this.target = target;

    target.circledetailWupinglun = Utils.findRequiredViewAsType(source, R.id.circledetail_wupinglun, "field 'circledetailWupinglun'", LinearLayout.class);
    target.circledetailPinglun = Utils.findRequiredViewAsType(source, R.id.circledetail_pinglun, "field 'circledetailPinglun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleDetailCommenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circledetailWupinglun = null;
    target.circledetailPinglun = null;
  }
}
