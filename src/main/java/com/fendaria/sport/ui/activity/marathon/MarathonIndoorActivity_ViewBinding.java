/*
 * Binds the indoor marathon run screen's views to the activity's fields and routes taps on its
 * continue, pause and finish buttons to the activity's single onClick. The constructor looks up
 * every view under a root view and assigns it to a field on the target. It keeps the three
 * clickable views so that unbind can later detach their listeners. Every lookup is required, so a
 * layout without one of these ids or with a wrong view type fails at bind time rather than when
 * the field is first used. unbind must run at most once after binding.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.CircleProgressView;
import com.fendaria.sport.view.LoadingView;

public class MarathonIndoorActivity_ViewBinding implements Unbinder {
    private MarathonIndoorActivity target;
    /**
     * Kept only so unbind can remove the click listener; these views are also stored on the
     * target, but unbind nulls those fields first.
     */
    private View ivRunContinueClickable;
    private View ivRunPauseClickable;
    private View ivRunFinishClickable;

    public MarathonIndoorActivity_ViewBinding(MarathonIndoorActivity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public MarathonIndoorActivity_ViewBinding(final MarathonIndoorActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception that ButterKnife throws when the
        // id is missing from the layout.
        target.tv_run_status = Utils.findRequiredViewAsType(source, R.id.tv_run_status, "field 'tv_run_status'", TextView.class);
        View view;
        // The view is found untyped first so the same reference can be both cast into the target's
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_run_continue, "field 'iv_run_continue' and method 'onClick'");
        target.iv_run_continue = Utils.castView(view, R.id.iv_run_continue, "field 'iv_run_continue'", ImageView.class);
        ivRunContinueClickable = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through, which lets the one onClick method tell the three
                // buttons apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_run_pause, "field 'iv_run_pause' and method 'onClick'");
        target.iv_run_pause = Utils.castView(view, R.id.iv_run_pause, "field 'iv_run_pause'", ImageView.class);
        ivRunPauseClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_run_finish, "field 'iv_run_finish' and method 'onClick'");
        target.iv_run_finish = Utils.castView(view, R.id.iv_run_finish, "field 'iv_run_finish'", ImageView.class);
        ivRunFinishClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are display-only, so each takes a single typed lookup with no
        // listener.
        target.cpv_finish = Utils.findRequiredViewAsType(source, R.id.cpv_finish, "field 'cpv_finish'", CircleProgressView.class);
        target.cpv_distance = Utils.findRequiredViewAsType(source, R.id.cpv_distance, "field 'cpv_distance'", CircleProgressView.class);
        target.tv_current_distance = Utils.findRequiredViewAsType(source, R.id.tv_current_distance, "field 'tv_current_distance'", TextView.class);
        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
        target.fl_finish = Utils.findRequiredViewAsType(source, R.id.fl_finish, "field 'fl_finish'", FrameLayout.class);
        target.tv_pause_time = Utils.findRequiredViewAsType(source, R.id.tv_pause_time, "field 'tv_pause_time'", TextView.class);
        target.fl_data_statistics_content = Utils.findRequiredViewAsType(source, R.id.fl_data_statistics_content, "field 'fl_data_statistics_content'", FrameLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.tv_run_speed_minute = Utils.findRequiredViewAsType(source, R.id.tv_run_speed_minute, "field 'tv_run_speed_minute'", TextView.class);
        target.tv_run_speed_second = Utils.findRequiredViewAsType(source, R.id.tv_run_speed_second, "field 'tv_run_speed_second'", TextView.class);
        target.tv_match_group = Utils.findRequiredViewAsType(source, R.id.tv_match_group, "field 'tv_match_group'", TextView.class);
        target.fl_last_time = Utils.findRequiredViewAsType(source, R.id.fl_last_time, "field 'fl_last_time'", FrameLayout.class);
        // Bound as a plain View because its field is not typed more narrowly.
        target.v_last_time = Utils.findRequiredView(source, R.id.v_last_time, "field 'v_last_time'");
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    }

    @Override
    public void unbind() {
        MarathonIndoorActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before clearing the fields, so this binding stops holding the
        // activity even though the rest of the method still uses the local copy.
        this.target = null;

        target.tv_run_status = null;
        target.iv_run_continue = null;
        target.iv_run_pause = null;
        target.iv_run_finish = null;
        target.cpv_finish = null;
        target.cpv_distance = null;
        target.tv_current_distance = null;
        target.tv_run_time = null;
        target.fl_finish = null;
        target.tv_pause_time = null;
        target.fl_data_statistics_content = null;
        target.ll_root = null;
        target.fl_root = null;
        target.loading = null;
        target.tv_run_speed_minute = null;
        target.tv_run_speed_second = null;
        target.tv_match_group = null;
        target.fl_last_time = null;
        target.v_last_time = null;
        target.tv_last_time = null;

        // Each anonymous listener captures the target, so removing it stops the views from keeping
        // the activity reachable after unbind.
        ivRunContinueClickable.setOnClickListener(null);
        ivRunContinueClickable = null;
        ivRunPauseClickable.setOnClickListener(null);
        ivRunPauseClickable = null;
        ivRunFinishClickable.setOnClickListener(null);
        ivRunFinishClickable = null;
    }
}
