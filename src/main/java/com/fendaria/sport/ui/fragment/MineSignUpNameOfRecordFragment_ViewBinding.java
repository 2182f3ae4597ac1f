/*
 * Connects the record fragment's list, refresh layout and loading view fields to their views in
 * the inflated layout. unbind sets all three fields to null and detaches the fragment from this
 * binder.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MineSignUpNameOfRecordFragment_ViewBinding implements Unbinder {
    private MineSignUpNameOfRecordFragment target;

    public MineSignUpNameOfRecordFragment_ViewBinding(MineSignUpNameOfRecordFragment target,
                                                      View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is of
        // another type. The quoted field name appears in that error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_signup_record_recycle, "field 'mRecycleView'", PowerfulRecyclerView.class);
        target.bga_refresh_layout = Utils.findRequiredViewAsType(source, R.id.bga_refresh_layout, "field 'bga_refresh_layout'", BGARefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        MineSignUpNameOfRecordFragment target = this.target;
        // unbind can run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.bga_refresh_layout = null;
        target.loading = null;
    }
}
