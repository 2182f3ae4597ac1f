/*
 * Fills the fragment's six view fields from the inflated view tree, and unbind sets them back to
 * null. unbind can run only once per binding, since it clears its own target reference first and a
 * second call throws.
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

public class MatchManageSingleStatisTemplateFragment_ViewBinding implements Unbinder {
    private MatchManageSingleStatisTemplateFragment target;

    public MatchManageSingleStatisTemplateFragment_ViewBinding(MatchManageSingleStatisTemplateFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view tree or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.venues_tip_view, "field 'mTipView'", TipView.class);
        target.matchContainer = Utils.findRequiredViewAsType(source, R.id.match_container, "field 'matchContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.match_manage_single_recycleview, "field 'mRecyclerView'", RecyclerView.class);
        target.mBgaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_single_bgarefreshlayout, "field 'mBgaRefreshLayout'", BGARefreshLayout.class);
        target.mNoDateLinearLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_single_norecord, "field 'mNoDateLinearLayout'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchManageSingleStatisTemplateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are nulled, so any later unbind call
        // fails the check above.
        this.target = null;

        target.mTipView = null;
        target.matchContainer = null;
        target.mRecyclerView = null;
        target.mBgaRefreshLayout = null;
        target.mNoDateLinearLayout = null;
        target.mainContent = null;
    }
}
