/*
 * Fills the three view fields of MatchManageRecordFragment by looking each id up in the given root
 * view, and sets them back to null on unbind.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchManageRecordFragment_ViewBinding implements Unbinder {
  private MatchManageRecordFragment target;

  /**
   * Each lookup is required and typed, so a layout missing one of these ids, or using another view
   * class for it, fails here, at binding time.
   */
  public MatchManageRecordFragment_ViewBinding(MatchManageRecordFragment target, View source) {
    this.target = target;

    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.brl_match_manage_record = Utils.findRequiredViewAsType(source, R.id.brl_match_manage_record, "field 'brl_match_manage_record'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageRecordFragment target = this.target;
    // Unbinding works once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment lives on.
    target.rv_record = null;
    target.loading = null;
    target.brl_match_manage_record = null;
  }
}
