/*
 * Connects the tab fragment's tip view, list, refresh layout and loading view fields to their
 * views in the inflated layout. unbind sets all four fields to null and detaches the fragment from
 * this binder.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MineSignUpTopTabFragment_ViewBinding implements Unbinder {
    private MineSignUpTopTabFragment target;

    public MineSignUpTopTabFragment_ViewBinding(MineSignUpTopTabFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has a different type.
        // The quoted field name appears in that error.
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.fragment_signup_tip_view, "field 'mTipView'", TipView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_signup_recycle, "field 'mRecycleView'", PowerfulRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_signup_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        MineSignUpTopTabFragment target = this.target;
        // Only one unbind is allowed. After it, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipView = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.loading = null;
    }
}
