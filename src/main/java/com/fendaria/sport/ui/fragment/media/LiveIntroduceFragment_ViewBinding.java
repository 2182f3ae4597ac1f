/*
 * Assigns the WebView container and the loading view from the layout to the fragment's fields, and
 * clears them again in unbind. The container must be present because createWebview adds the
 * WebView to it. A missing id makes binding throw, and a second unbind throws
 * IllegalStateException.
 */
package com.fendaria.sport.ui.fragment.media;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class LiveIntroduceFragment_ViewBinding implements Unbinder {
  private LiveIntroduceFragment target;

  public LiveIntroduceFragment_ViewBinding(LiveIntroduceFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.rl_webview_container, "field 'container'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    LiveIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.loading = null;
  }
}
