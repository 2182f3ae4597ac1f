/*
 * Connects MyMarathonHonorActivity's annotated fields and click handler to its views. The
 * constructor looks up four views by id and routes clicks on share and back to onClick. unbind
 * clears the fields and removes both listeners.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MyMarathonHonorActivity_ViewBinding implements Unbinder {
    private MyMarathonHonorActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View view7f090884;
    private View view7f09087c;

    public MyMarathonHonorActivity_ViewBinding(MyMarathonHonorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMarathonHonorActivity_ViewBinding(final MyMarathonHonorActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws an exception naming the field.
        target.rv_marathon_honor = Utils.findRequiredViewAsType(source, R.id.rv_marathon_honor, "field 'rv_marathon_honor'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        // title_share is looked up once and used both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.title_share, "field 'title_share' and method 'onClick'");
        target.title_share = Utils.castView(view, R.id.title_share, "field 'title_share'", ImageView.class);
        view7f090884 = view;
        // The debounced click is forwarded to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f09087c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyMarathonHonorActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_marathon_honor = null;
        target.loading = null;
        target.title_share = null;
        target.ll_no_data = null;

        // Removing the listeners releases the references they hold to the activity.
        view7f090884.setOnClickListener(null);
        view7f090884 = null;
        view7f09087c.setOnClickListener(null);
        view7f09087c = null;
    }
}
