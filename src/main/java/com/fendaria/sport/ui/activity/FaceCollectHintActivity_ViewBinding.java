/*
 * Wires clicks on tv_face_collect and iv_close in FaceCollectHintActivity's layout to its onClick
 * method, using a debouncing listener. Both views are kept so that unbind can detach their
 * listeners. No fields of the activity are assigned. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class FaceCollectHintActivity_ViewBinding implements Unbinder {
    private FaceCollectHintActivity target;

    private View view7f090950;
    private View view7f090352;

    public FaceCollectHintActivity_ViewBinding(FaceCollectHintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceCollectHintActivity_ViewBinding(final FaceCollectHintActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if either id is absent from the layout, naming the onClick
        // method.
        view = Utils.findRequiredView(source, R.id.tv_face_collect, "method 'onClick'");
        view7f090950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f090352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceCollectHintActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Both listeners are removed so neither view keeps a reference to the activity.
        view7f090950.setOnClickListener(null);
        view7f090950 = null;
        view7f090352.setOnClickListener(null);
        view7f090352 = null;
    }
}
