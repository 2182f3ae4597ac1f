/*
 * Binds LivenessActivity's animation, note, back-area and test image views to its fields. Taps on
 * the back area reach its onClick through a debouncing listener, and unbind undoes all of this
 * once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.LFGifView;

public class LivenessActivity_ViewBinding implements Unbinder {
  private LivenessActivity target;

  private View viewRlBack;

  public LivenessActivity_ViewBinding(LivenessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LivenessActivity_ViewBinding(final LivenessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.mGvView = Utils.findRequiredViewAsType(source, R.id.id_gv_play_action, "field 'mGvView'", LFGifView.class);
    target.mNoteTextView = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'mNoteTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Kept so that unbind can detach the listener.
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivenessActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvView = null;
    target.mNoteTextView = null;
    target.rl_back = null;
    target.iv_test = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
