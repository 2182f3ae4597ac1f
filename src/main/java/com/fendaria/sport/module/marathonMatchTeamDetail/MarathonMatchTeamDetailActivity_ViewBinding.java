/*
 * Binds the activity's view fields by id from a root view and routes five clickable views to its
 * onClick through debouncing listeners. Each lookup is required, so a missing id or wrong view
 * type throws, with the quoted field description in the message. The views that receive listeners
 * are also kept in the five View fields so unbind can detach them. unbind clears both the
 * activity's fields and those listeners, and may run only once.
 */
package com.fendaria.sport.module.marathonMatchTeamDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonMatchTeamDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as released.
     */
    private MarathonMatchTeamDetailActivity target;
    /**
     * Holds the title_back view only so that unbind can remove its listener.
     */
    private View view7f09087c;
    private View view7f0907c2;
    private View view7f0909bd;
    private View view7f0909cb;
    /**
     * tv_team_rank has no field in the activity, so this is the only reference to it.
     */
    private View view7f090a8f;

    public MarathonMatchTeamDetailActivity_ViewBinding(MarathonMatchTeamDetailActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MarathonMatchTeamDetailActivity_ViewBinding(final MarathonMatchTeamDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // Looked up once, then cast and given a listener; the description names both the field and
        // the method for error messages.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
        view7f09087c = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one's
        // main-loop pass has finished, and otherwise forwards the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
        target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
        view7f0907c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
        target.riv_theme = Utils.findRequiredViewAsType(source, R.id.riv_theme, "field 'riv_theme'", ImageView.class);
        target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
        target.tv_match_join_date = Utils.findRequiredViewAsType(source, R.id.tv_match_join_date, "field 'tv_match_join_date'", TextView.class);
        target.tv_match_begin_end_date = Utils.findRequiredViewAsType(source, R.id.tv_match_begin_end_date, "field 'tv_match_begin_end_date'", TextView.class);
        target.tv_match_team_total = Utils.findRequiredViewAsType(source, R.id.tv_match_team_total, "field 'tv_match_team_total'", TextView.class);
        target.ll_add_team = Utils.findRequiredViewAsType(source, R.id.ll_add_team, "field 'll_add_team'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_match_add_team, "field 'tv_match_add_team' and method 'onClick'");
        target.tv_match_add_team = Utils.castView(view, R.id.tv_match_add_team, "field 'tv_match_add_team'", TextView.class);
        view7f0909bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_match_sign_in, "field 'tv_match_sign_in' and method 'onClick'");
        target.tv_match_sign_in = Utils.castView(view, R.id.tv_match_sign_in, "field 'tv_match_sign_in'", TextView.class);
        view7f0909cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        // Bound only for its click, since the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_team_rank, "method 'onClick'");
        view7f090a8f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MarathonMatchTeamDetailActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the guard above trips on any later call.
        this.target = null;

        target.title = null;
        target.title_back = null;
        target.share_btn = null;
        target.wv_content = null;
        target.riv_theme = null;
        target.tv_match_name = null;
        target.tv_match_join_date = null;
        target.tv_match_begin_end_date = null;
        target.tv_match_team_total = null;
        target.ll_add_team = null;
        target.tv_match_add_team = null;
        target.tv_match_sign_in = null;
        target.loading = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        view7f09087c.setOnClickListener(null);
        view7f09087c = null;
        view7f0907c2.setOnClickListener(null);
        view7f0907c2 = null;
        view7f0909bd.setOnClickListener(null);
        view7f0909bd = null;
        view7f0909cb.setOnClickListener(null);
        view7f0909cb = null;
        view7f090a8f.setOnClickListener(null);
        view7f090a8f = null;
    }
}
