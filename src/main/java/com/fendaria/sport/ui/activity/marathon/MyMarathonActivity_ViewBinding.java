/*
 * Connects MyMarathonActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id and stores it in the activity's fields. It also attaches
 * click listeners to upload, back and the honor row. unbind reverses this by clearing the fields
 * and detaching those listeners.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMarathonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings were already released.
     */
    private MyMarathonActivity target;

    /**
     * The click targets are kept so that unbind can remove their listeners.
     */
    private View view7f090ada;
    private View view7f09087c;
    private View view7f0904aa;

    public MyMarathonActivity_ViewBinding(MyMarathonActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyMarathonActivity_ViewBinding(final MyMarathonActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is absent or the view has
        // another type. A layout mismatch therefore fails at bind time instead of showing up later
        // as a null field.
        target.tv_sign_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tv_sign_count'", TextView.class);
        target.tv_finish_count = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tv_finish_count'", TextView.class);
        target.vp_my_marathon = Utils.findRequiredViewAsType(source, R.id.vp_my_marathon, "field 'vp_my_marathon'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.abl_my_marathon = Utils.findRequiredViewAsType(source, R.id.abl_my_marathon, "field 'abl_my_marathon'", AppBarLayout.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", FrameLayout.class);
        // upload is both a field and a click target, so it is looked up once, cast for the field
        // and kept for listener cleanup.
        view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onClick'");
        target.upload = Utils.castView(view, R.id.upload, "field 'upload'", ImageView.class);
        view7f090ada = view;
        // The debouncing listener ignores a second click that arrives in quick succession, then
        // passes the clicked view to onClick for the id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f09087c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_honor, "method 'onClick'");
        view7f0904aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyMarathonActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sign_count = null;
        target.tv_finish_count = null;
        target.vp_my_marathon = null;
        target.magicIndicator = null;
        target.abl_my_marathon = null;
        target.rl_top = null;
        target.upload = null;
        target.loadingView = null;

        // Removing the listeners drops the anonymous listeners, and with them their reference to
        // the activity.
        view7f090ada.setOnClickListener(null);
        view7f090ada = null;
        view7f09087c.setOnClickListener(null);
        view7f09087c = null;
        view7f0904aa.setOnClickListener(null);
        view7f0904aa = null;
    }
}
