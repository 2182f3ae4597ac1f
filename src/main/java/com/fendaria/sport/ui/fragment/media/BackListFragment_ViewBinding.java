/*
 * Looks up the fragment's list, refresh layout and loading view by id in the inflated layout and
 * stores them in its fields, and unbind nulls them again. A missing id or a view of another type
 * makes the lookup throw. Calling unbind twice throws IllegalStateException because the first call
 * clears the target reference.
 */
package com.fendaria.sport.ui.fragment.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class BackListFragment_ViewBinding implements Unbinder {
  private BackListFragment target;

  public BackListFragment_ViewBinding(BackListFragment target, View source) {
    this.target = target;

    target.rv_live_chat = Utils.findRequiredViewAsType(source, R.id.rv_live_chat, "field 'rv_live_chat'", RecyclerView.class);
    target.brl_live_chat = Utils.findRequiredViewAsType(source, R.id.brl_live_chat, "field 'brl_live_chat'", BGARefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    BackListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live_chat = null;
    target.brl_live_chat = null;
    target.loading = null;
  }
}
