/*
 * Binds the views of EnterTicketQrcodeActivity's layout into its fields and routes clicks on the
 * back button to onViewClicked; unbind reverses this. The two-argument constructor does the work,
 * looking views up under the given root. The one-argument form uses the activity's window decor
 * view as that root. The back button is also kept in view7f09087c so that unbind can detach its
 * listener.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class EnterTicketQrcodeActivity_ViewBinding implements Unbinder {
    private EnterTicketQrcodeActivity target;

    private View view7f09087c;

    public EnterTicketQrcodeActivity_ViewBinding(EnterTicketQrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnterTicketQrcodeActivity_ViewBinding(final EnterTicketQrcodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.rv_qrcode = Utils.findRequiredViewAsType(source, R.id.rv_qrcode, "field 'rv_qrcode'", RecyclerView.class);
        target.brl_qrcode = Utils.findRequiredViewAsType(source, R.id.brl_qrcode, "field 'brl_qrcode'", BGARefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'ic_back' and method 'onViewClicked'");
        target.ic_back = Utils.castView(view, R.id.title_back, "field 'ic_back'", ImageView.class);
        view7f09087c = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        EnterTicketQrcodeActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_qrcode = null;
        target.brl_qrcode = null;
        target.ic_back = null;
        target.tv_title = null;
        target.loading = null;

        // Detaching the listener drops its reference to the activity held through the view.
        view7f09087c.setOnClickListener(null);
        view7f09087c = null;
    }
}
