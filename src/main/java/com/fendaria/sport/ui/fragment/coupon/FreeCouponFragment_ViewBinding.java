/*
 * Looks up four views of FreeCouponFragment by id in the source view and stores them in its
 * fields. Butter Knife's findRequiredViewAsType throws when an id is missing or has the wrong
 * type. unbind later clears those fields, and since it nulls target first, a second call throws
 * IllegalStateException.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class FreeCouponFragment_ViewBinding implements Unbinder {
    private FreeCouponFragment target;

    public FreeCouponFragment_ViewBinding(FreeCouponFragment target, View source) {
        this.target = target;

        target.rvCouponCenter = Utils.findRequiredViewAsType(source, R.id.rvCouponCenter, "field 'rvCouponCenter'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FreeCouponFragment target = this.target;
        // target is null only after an earlier unbind, so each binding can be cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCouponCenter = null;
        target.loading = null;
        target.refreshLayout = null;
        target.fl_root = null;
    }
}
