/*
 * Binds MatchItemTwoLevelActivity's view fields to views found by id, and routes taps on four
 * views to the activity's onClick. The one-argument constructor searches the window's decor view,
 * so the activity's layout must already be set. The two-argument constructor does every lookup in
 * order against the given root. A missing id or a wrong view type throws IllegalStateException
 * there. The four clickable views are kept in private fields so that unbind can detach their
 * listeners after it clears the activity's fields. unbind works once; a second call throws.
 */
package com.fendaria.sport.ui.activity.match;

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

public class MatchItemTwoLevelActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here is how unbind detects a repeat
     * call.
     */
    private MatchItemTwoLevelActivity target;

    /**
     * Every view with a listener is kept here, including ll_category_one and ll_category_two,
     * which have no field on the activity and could not otherwise be reached to detach.
     */
    private View titleBackView;
    private View tvNextStepView;
    private View llCategoryOneView;
    private View llCategoryTwoView;

    public MatchItemTwoLevelActivity_ViewBinding(MatchItemTwoLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchItemTwoLevelActivity_ViewBinding(final MatchItemTwoLevelActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message thrown when the id is
        // absent; castView throws likewise if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
        titleBackView = view;
        // Debouncing listeners share one gate, so a second tap that arrives before the first has
        // been handled is dropped rather than delivered to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv_item_category_one = Utils.findRequiredViewAsType(source, R.id.iv_item_category_one, "field 'iv_item_category_one'", ImageView.class);
        target.iv_item_category_two = Utils.findRequiredViewAsType(source, R.id.iv_item_category_two, "field 'iv_item_category_two'", ImageView.class);
        target.tv_item_category_one = Utils.findRequiredViewAsType(source, R.id.tv_item_category_one, "field 'tv_item_category_one'", TextView.class);
        target.tv_item_category_two = Utils.findRequiredViewAsType(source, R.id.tv_item_category_two, "field 'tv_item_category_two'", TextView.class);
        target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
        target.brl_item = Utils.findRequiredViewAsType(source, R.id.brl_item, "field 'brl_item'", BGARefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'onClick'");
        target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
        tvNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound for this id; no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.ll_category_one, "method 'onClick'");
        llCategoryOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_two, "method 'onClick'");
        llCategoryTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchItemTwoLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before clearing fields makes any later call fail at the guard
        // above instead of touching a half-cleared activity.
        this.target = null;

        target.title_back = null;
        target.title = null;
        target.iv_item_category_one = null;
        target.iv_item_category_two = null;
        target.tv_item_category_one = null;
        target.tv_item_category_two = null;
        target.rv_item = null;
        target.brl_item = null;
        target.loading = null;
        target.tv_next_step = null;

        // The anonymous listeners capture the activity, so leaving them set would let any view
        // that outlives unbind keep the activity reachable.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvNextStepView.setOnClickListener(null);
        tvNextStepView = null;
        llCategoryOneView.setOnClickListener(null);
        llCategoryOneView = null;
        llCategoryTwoView.setOnClickListener(null);
        llCategoryTwoView = null;
    }
}
