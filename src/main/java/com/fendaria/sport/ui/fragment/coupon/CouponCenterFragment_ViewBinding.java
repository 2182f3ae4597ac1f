/*
 * Binds the four annotated view fields of CouponCenterFragment from the inflated layout and sets
 * them back to null on unbind.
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

public class CouponCenterFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    private CouponCenterFragment target;

    public CouponCenterFragment_ViewBinding(CouponCenterFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or has the
        // wrong view type.
        target.rvCouponCenter = Utils.findRequiredViewAsType(source, R.id.rvCouponCenter, "field 'rvCouponCenter'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        CouponCenterFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvCouponCenter = null;
        target.loading = null;
        target.fl_root = null;
        target.refreshLayout = null;
    }
}
