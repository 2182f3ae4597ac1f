/*
 * Fills the fragment's five view fields from the inflated layout by id and clears them again on
 * unbind. Each lookup fails at bind time if its view is missing or has the wrong type.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MatchScheduleListFragment_ViewBinding implements Unbinder {
    private MatchScheduleListFragment target;

    public MatchScheduleListFragment_ViewBinding(MatchScheduleListFragment target, View source) {
        this.target = target;

        target.teamTipView = Utils.findRequiredViewAsType(source, R.id.team_tip_view, "field 'teamTipView'", TipView.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvNews'", PowerfulRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.team_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.teamContent = Utils.findRequiredViewAsType(source, R.id.team_content, "field 'teamContent'", LinearLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchScheduleListFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views once the layout is
        // released.
        target.teamTipView = null;
        target.mRvNews = null;
        target.mRefreshLayout = null;
        target.teamContent = null;
        target.ll_no_data = null;
    }
}
