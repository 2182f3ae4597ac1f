/*
 * Binds six views of the statistics-template fragment's layout into its fields by id when
 * constructed, and sets them back to null on unbind. Each lookup throws if the id is missing from
 * source or the view is not of the field's type, so the layout must contain all six. Unbind also
 * drops the reference to the fragment.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchManageTeamStatisTemplateFragment_ViewBinding implements Unbinder {
  private MatchManageTeamStatisTemplateFragment target;

  public MatchManageTeamStatisTemplateFragment_ViewBinding(MatchManageTeamStatisTemplateFragment target,
      View source) {
    this.target = target;

    target.mTipView = Utils.findRequiredViewAsType(source, R.id.venues_tip_view, "field 'mTipView'", TipView.class);
    target.matchContainer = Utils.findRequiredViewAsType(source, R.id.match_container, "field 'matchContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.match_manage_single_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_single_bgarefreshlayout, "field 'mBgaRefreshLayout'", BGARefreshLayout.class);
    target.mNoDateLinearLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_single_norecord, "field 'mNoDateLinearLayout'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageTeamStatisTemplateFragment target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;
    target.matchContainer = null;
    target.mRecyclerView = null;
    target.mBgaRefreshLayout = null;
    target.mNoDateLinearLayout = null;
    target.mainContent = null;
  }
}
