/*
 * Binds nine FreeVenuesCouponFragment fields by id in the source view and connects the tvLocation
 * and iv_close_location views to its onClick. Clicks go through Butter Knife's
 * DebouncingOnClickListener, which forwards to onClick, where the view id selects the action.
 * unbind clears every field, detaches both click listeners and nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.fendaria.sport.ui.fragment.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class FreeVenuesCouponFragment_ViewBinding implements Unbinder {
    private FreeVenuesCouponFragment target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View tvLocationView;
    private View ivCloseLocationView;

    public FreeVenuesCouponFragment_ViewBinding(final FreeVenuesCouponFragment target, View source) {
        this.target = target;

        target.rvCouponCenter = Utils.findRequiredViewAsType(source, R.id.rvCouponCenter, "field 'rvCouponCenter'", RecyclerView.class);
        target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'editText'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
        target.clearInput = Utils.findRequiredViewAsType(source, R.id.clear_input, "field 'clearInput'", ImageView.class);
        // findRequiredView is used here because these views are needed only for clicks, not as
        // typed fields. Both views forward to the same onClick method.
        tvLocationView = Utils.findRequiredView(source, R.id.tvLocation, "method 'onClick'");
        tvLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivCloseLocationView = Utils.findRequiredView(source, R.id.iv_close_location, "method 'onClick'");
        ivCloseLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        FreeVenuesCouponFragment target = this.target;
        // target is null only after an earlier unbind, so the bindings can be cleared just once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCouponCenter = null;
        target.ll_location = null;
        target.loading = null;
        target.refreshLayout = null;
        target.fl_root = null;
        target.editText = null;
        target.searchLayout = null;
        target.searchCancel = null;
        target.clearInput = null;
        // Detaching the listeners removes their references to the fragment before the views are
        // released.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        ivCloseLocationView.setOnClickListener(null);
        ivCloseLocationView = null;
    }
}
