/*
 * ButterKnife binding for CircleDetailSupportFragment. The constructor assigns the empty-state
 * layout and likes RecyclerView from source by id, throwing when a view is missing or of another
 * type. unbind clears both fields and the target, and throws IllegalStateException if run a second
 * time.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class CircleDetailSupportFragment_ViewBinding implements Unbinder {
  private CircleDetailSupportFragment target;

  @UiThread
  public CircleDetailSupportFragment_ViewBinding(CircleDetailSupportFragment target,
      View source) {
    this.target = target;

    target.circledetailDianzan = Utils.findRequiredViewAsType(source, R.id.circledetail_dianzan, "field 'circledetailDianzan'", LinearLayout.class);
    target.circledetailDianzanRecycle = Utils.findRequiredViewAsType(source, R.id.circledetail_dianzan_recycle, "field 'circledetailDianzanRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleDetailSupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circledetailDianzan = null;
    target.circledetailDianzanRecycle = null;
  }
}
