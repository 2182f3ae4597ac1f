/*
 * Connects FaceCollectListActivity's annotated fields to views found under a root view. It also
 * routes clicks on the back and refresh views to the activity's onClick. Construction looks up
 * every view and fails if any is missing, and unbind may be called only once, because it clears
 * the fields and listeners and then throws on a second call.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class FaceCollectListActivity_ViewBinding implements Unbinder {
  private FaceCollectListActivity target;

  private View backView;

  private View refreshView;

  public FaceCollectListActivity_ViewBinding(FaceCollectListActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCollectListActivity_ViewBinding(final FaceCollectListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_face_collect = Utils.findRequiredViewAsType(source, R.id.rv_face_collect, "field 'rv_face_collect'", RecyclerView.class);
    target.ll_face_collecting = Utils.findRequiredViewAsType(source, R.id.ll_face_collecting, "field 'll_face_collecting'", LinearLayout.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.v_face_collecting = Utils.findRequiredView(source, R.id.v_face_collecting, "field 'v_face_collecting'");
    target.tv_face_collected = Utils.findRequiredViewAsType(source, R.id.tv_face_collected, "field 'tv_face_collected'", TextView.class);
    target.tv_face_collecting = Utils.findRequiredViewAsType(source, R.id.tv_face_collecting, "field 'tv_face_collecting'", TextView.class);
    target.tv_face_collect_lasted = Utils.findRequiredViewAsType(source, R.id.tv_face_collect_lasted, "field 'tv_face_collect_lasted'", TextView.class);
    target.tv_face_collect_finished = Utils.findRequiredViewAsType(source, R.id.tv_face_collect_finished, "field 'tv_face_collect_finished'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.ll_face_statistics = Utils.findRequiredViewAsType(source, R.id.ll_face_statistics, "field 'll_face_statistics'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    backView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot finish twice or start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh_face_collect_result, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a second unbind hits the exception above.
    this.target = null;

    target.rv_face_collect = null;
    target.ll_face_collecting = null;
    target.v_face_collecting = null;
    target.tv_face_collected = null;
    target.tv_face_collecting = null;
    target.tv_face_collect_lasted = null;
    target.tv_face_collect_finished = null;
    target.loading = null;
    target.ll_face_statistics = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
