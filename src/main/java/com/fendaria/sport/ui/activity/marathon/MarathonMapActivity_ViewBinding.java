/*
 * Binds the marathon map screen's views to fields of MarathonMapActivity and sends clicks on six
 * of them to the activity's single onClick method. The constructor looks up each view by id under
 * the source root, checks its type and stores it on the target. For each clickable view it also
 * keeps the view in one of its own fields, so that unbind can detach the listener later. unbind
 * nulls every bound field and removes every listener. It can run only once after construction, and
 * a second call throws.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

/**
 * ===============Description===============
 *
 * @class name：com.fendaria.sport.ui.activity.marathon
 * @describe：赛事地图页
 * ===========================================
 */

public class MarathonMapActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a later unbind call uses that null to
     * detect that the bindings were already cleared.
     */
    private MarathonMapActivity target;

    /**
     * These six fields hold the clickable views only so that unbind can remove their listeners.
     * The view stored in view7f090344 has no matching field on the target.
     */
    private View view7f090a05;
    private View view7f090989;
    private View view7f0903d1;
    private View view7f0903c8;
    private View view7f09039a;
    private View view7f090344;

    /**
     * Uses the window's decor view as the root, so every required id must exist somewhere in the
     * activity's window by the time this runs, or the lookup throws.
     */
    public MarathonMapActivity_ViewBinding(MarathonMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source is the root that every id is searched under. The target is final because each
     * anonymous listener below captures it.
     */
    public MarathonMapActivity_ViewBinding(final MarathonMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the given class.
        // The quoted text is the description used in that error.
        target.vp_marathon_map = Utils.findRequiredViewAsType(source, R.id.vp_marathon_map, "field 'vp_marathon_map'", ViewPager.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // Found as a plain View first because the same view both fills a field and receives a
        // listener. castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_outdoor_run, "field 'tv_outdoor_run' and method 'onClick'");
        target.tv_outdoor_run = Utils.castView(view, R.id.tv_outdoor_run, "field 'tv_outdoor_run'", TextView.class);
        view7f090a05 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after a handled
        // one. Every listener here calls the same onClick, which must tell the views apart by p0's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_indoor_run, "field 'tv_indoor_run' and method 'onClick'");
        target.tv_indoor_run = Utils.castView(view, R.id.tv_indoor_run, "field 'tv_indoor_run'", TextView.class);
        view7f090989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start_run, "field 'iv_start_run' and method 'onClick'");
        target.iv_start_run = Utils.castView(view, R.id.iv_start_run, "field 'iv_start_run'", ImageView.class);
        view7f0903d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are bound to fields only and get no click listener.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
        target.tv_begin_end_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_end_time, "field 'tv_begin_end_time'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        view7f0903c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_net_status_back, "field 'iv_net_status_back' and method 'onClick'");
        target.iv_net_status_back = Utils.castView(view, R.id.iv_net_status_back, "field 'iv_net_status_back'", ImageView.class);
        view7f09039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back gets a click handler but no target field, so unbind only clears its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field before any other step, so that a
        // repeated call fails at the check above.
        MarathonMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views it was bound to.
        target.vp_marathon_map = null;
        target.rl_top = null;
        target.tv_outdoor_run = null;
        target.tv_indoor_run = null;
        target.iv_start_run = null;
        target.loading = null;
        target.iv_thumb = null;
        target.tv_match_name = null;
        target.tv_begin_end_time = null;
        target.tv_group_name = null;
        target.iv_setting = null;
        target.iv_net_status_back = null;

        // Removing each listener breaks the link from the view back to the target, which every
        // anonymous listener holds.
        view7f090a05.setOnClickListener(null);
        view7f090a05 = null;
        view7f090989.setOnClickListener(null);
        view7f090989 = null;
        view7f0903d1.setOnClickListener(null);
        view7f0903d1 = null;
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
    }
}
