/*
 * Connects FaceCollectTimeoutActivity's fields to views found under a root view and sends taps on
 * the back icon and the refresh text to its onClick. unbind clears the fields and detaches both
 * listeners, and it may run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class FaceCollectTimeoutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FaceCollectTimeoutActivity target;

    private View view7f0907da;
    private View view7f09093a;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or the required lookups below throw.
     */
    public FaceCollectTimeoutActivity_ViewBinding(FaceCollectTimeoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceCollectTimeoutActivity_ViewBinding(final FaceCollectTimeoutActivity target, View source) {
        this.target = target;

        View view;
        // The back icon serves both as the title_back field and as a click source; the description
        // string is used only in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
        view7f0907da = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        // tv_refresh has no field; it is kept in view7f09093a only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        view7f09093a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceCollectTimeoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_back = null;
        target.title_line = null;
        target.loading = null;



        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view7f0907da.setOnClickListener(null);
        view7f0907da = null;

        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
    }
}
