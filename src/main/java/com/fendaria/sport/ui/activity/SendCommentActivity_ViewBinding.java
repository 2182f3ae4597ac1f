/*
 * Binds SendCommentActivity's annotated view fields and its onViewClicked handler to views found
 * under a root view. The constructor looks up each view by id and stores the two clickable views
 * so that unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class SendCommentActivity_ViewBinding implements Unbinder {
    private SendCommentActivity target;

    private View view2131298428;
    private View view2131298983;

    /**
     * Uses the window's decor view as the root, so all ids must exist in the activity's content.
     */
    public SendCommentActivity_ViewBinding(SendCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an IllegalStateException naming the field if the id is missing or
        // the view has the wrong type.
        target.rv_comment_imgs = Utils.findRequiredViewAsType(source, R.id.rv_comment_imgs, "field 'rv_comment_imgs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onViewClicked'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
        // Kept so unbind can remove the click listener later.
        view2131298428 = view;
        // The debouncing listener ignores a second click that arrives before the first one is
        // handled; it forwards to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right' and method 'onViewClicked'");
        target.tv_top_right = Utils.castView(view, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
        view2131298983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        SendCommentActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_comment_imgs = null;
        target.title_back = null;
        target.title = null;
        target.et_comment = null;
        target.tv_top_right = null;
        target.tv_last_num = null;
        target.loading = null;

        view2131298428.setOnClickListener(null);
        view2131298428 = null;
        view2131298983.setOnClickListener(null);
        view2131298983 = null;
    }
}
