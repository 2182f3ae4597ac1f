/*
 * Binds the activity's annotated view fields from a root view and sends clicks on six views to the
 * activity's onClick through debouncing listeners. Views that serve as both a field and a click
 * target are looked up once and then cast, and views that only take clicks are kept in their own
 * fields. unbind must run at most once after construction: it nulls every bound field, detaches
 * the six listeners and clears the target.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonJoinSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a second call.
     */
    private MarathonJoinSuccessActivity target;

    /**
     * The six click targets are kept so unbind can remove their listeners; two of them are also
     * bound fields, and the other four are bound only for clicks.
     */
    private View view7f09087c;
    private View view7f090994;
    private View view7f090a61;
    private View view7f09049f;
    private View view7f09096a;
    private View view7f090a60;

    public MarathonJoinSuccessActivity_ViewBinding(MarathonJoinSuccessActivity target) {
        // Uses the window's decor view as the root, so any id anywhere in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MarathonJoinSuccessActivity_ViewBinding(final MarathonJoinSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message thrown when the id is missing
        // from the view tree or the view has the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
        view7f09087c = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.tv_matchEndTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_matchEndTimeCount, "field 'tv_matchEndTimeCount'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_join_no = Utils.findRequiredViewAsType(source, R.id.tv_join_no, "field 'tv_join_no'", TextView.class);
        target.tv_match_status = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'tv_match_status'", TextView.class);
        target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
        target.ll_match_not_start_and_ing = Utils.findRequiredViewAsType(source, R.id.ll_match_not_start_and_ing, "field 'll_match_not_start_and_ing'", LinearLayout.class);
        target.ll_match_user_finish_or_end = Utils.findRequiredViewAsType(source, R.id.ll_match_user_finish_or_end, "field 'll_match_user_finish_or_end'", LinearLayout.class);
        target.ll_user_not_finish = Utils.findRequiredViewAsType(source, R.id.ll_user_not_finish, "field 'll_user_not_finish'", LinearLayout.class);
        target.tv_matchEndTime = Utils.findRequiredViewAsType(source, R.id.tv_matchEndTime, "field 'tv_matchEndTime'", TextView.class);
        target.tv_not_finish_group = Utils.findRequiredViewAsType(source, R.id.tv_not_finish_group, "field 'tv_not_finish_group'", TextView.class);
        target.tv_finish_group = Utils.findRequiredViewAsType(source, R.id.tv_finish_group, "field 'tv_finish_group'", TextView.class);
        target.tv_userUseTime = Utils.findRequiredViewAsType(source, R.id.tv_userUseTime, "field 'tv_userUseTime'", TextView.class);
        target.tv_finished_matchEndTime = Utils.findRequiredViewAsType(source, R.id.tv_finished_matchEndTime, "field 'tv_finished_matchEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_join_match_right_now, "field 'tv_join_match_right_now' and method 'onClick'");
        target.tv_join_match_right_now = Utils.castView(view, R.id.tv_join_match_right_now, "field 'tv_join_match_right_now'", TextView.class);
        view7f090994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_not_finish_allow_time = Utils.findRequiredViewAsType(source, R.id.tv_not_finish_allow_time, "field 'tv_not_finish_allow_time'", TextView.class);
        // From here on the views are bound only for clicks, so no target field is set.
        view = Utils.findRequiredView(source, R.id.tv_show_direction, "method 'onClick'");
        view7f090a61 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_marathon, "method 'onClick'");
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_match_detail, "method 'onClick'");
        view7f09096a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_certificate, "method 'onClick'");
        view7f090a60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarathonJoinSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to views that are no longer
        // bound.
        target.title = null;
        target.title_back = null;
        target.loading = null;
        target.tv_matchEndTimeCount = null;
        target.tv_user_name = null;
        target.tv_group_name = null;
        target.tv_join_no = null;
        target.tv_match_status = null;
        target.rv_good = null;
        target.ll_match_not_start_and_ing = null;
        target.ll_match_user_finish_or_end = null;
        target.ll_user_not_finish = null;
        target.tv_matchEndTime = null;
        target.tv_not_finish_group = null;
        target.tv_finish_group = null;
        target.tv_userUseTime = null;
        target.tv_finished_matchEndTime = null;
        target.tv_join_match_right_now = null;
        target.iv_thumb = null;
        target.tv_not_finish_allow_time = null;

        // Removing each listener drops the anonymous listener, which holds the final target
        // parameter, from the view.
        view7f09087c.setOnClickListener(null);
        view7f09087c = null;
        view7f090994.setOnClickListener(null);
        view7f090994 = null;
        view7f090a61.setOnClickListener(null);
        view7f090a61 = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f09096a.setOnClickListener(null);
        view7f09096a = null;
        view7f090a60.setOnClickListener(null);
        view7f090a60 = null;
    }
}
