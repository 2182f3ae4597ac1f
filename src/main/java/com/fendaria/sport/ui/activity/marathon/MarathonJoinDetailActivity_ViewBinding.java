/*
 * Binds the marathon sign-up detail screen's views to the activity's fields and sends taps on five
 * controls to the activity's single onClick. The constructor resolves every view from a root view.
 * Form fields, team-info views and containers are assigned to the target. Click handlers go on the
 * back button, the relief text, the sex row, the relief row and the submit button, and those views
 * are also kept here. unbind clears the target's fields, then detaches and forgets the five
 * listeners. It throws if it is called a second time.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonJoinDetailActivity_ViewBinding implements Unbinder {
    private MarathonJoinDetailActivity target;
    /**
     * The five views that get a listener. unbind needs these references because three of them are
     * never stored on the target at all.
     */
    private View titleBackClickable;
    private View reliefClickable;
    private View llSexClickable;
    private View llReliefClickable;
    private View submitClickable;

    public MarathonJoinDetailActivity_ViewBinding(MarathonJoinDetailActivity target) {
        // Searches from the window's decor view, so the content layout must already be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public MarathonJoinDetailActivity_ViewBinding(final MarathonJoinDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing id reports both uses
        // in the exception.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
        // castView throws if the view found under this id is not an ImageView, which catches a
        // layout and field type mismatch at bind time.
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
        titleBackClickable = view;
        // Debounced so that a rapid second tap, for example on back, is dropped while the first
        // one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lookups between the clickable views are display or input views only, with no
        // listener attached.
        target.ll_groups = Utils.findRequiredViewAsType(source, R.id.ll_groups, "field 'll_groups'", LinearLayout.class);
        target.rv_set_meal = Utils.findRequiredViewAsType(source, R.id.rv_set_meal, "field 'rv_set_meal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_relief, "field 'tv_relief' and method 'onClick'");
        target.tv_relief = Utils.castView(view, R.id.tv_relief, "field 'tv_relief'", TextView.class);
        reliefClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_marathon_sex = Utils.findRequiredViewAsType(source, R.id.tv_marathon_sex, "field 'tv_marathon_sex'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
        target.et_certificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificateNumber, "field 'et_certificateNumber'", EditText.class);
        target.iv_checkbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'iv_checkbox'", ImageView.class);
        target.ll_certificateNumber = Utils.findRequiredViewAsType(source, R.id.ll_certificateNumber, "field 'll_certificateNumber'", LinearLayout.class);
        // Taken as a plain View without a cast, because the field needs no narrower type.
        target.v_certificateNumber = Utils.findRequiredView(source, R.id.v_certificateNumber, "field 'v_certificateNumber'");
        target.ll_team_info = Utils.findRequiredViewAsType(source, R.id.ll_team_info, "field 'll_team_info'", LinearLayout.class);
        target.iv_team = Utils.findRequiredViewAsType(source, R.id.iv_team, "field 'iv_team'", ImageView.class);
        target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
        target.tv_team_leader_name = Utils.findRequiredViewAsType(source, R.id.tv_team_leader_name, "field 'tv_team_leader_name'", TextView.class);
        target.tv_team_member_num = Utils.findRequiredViewAsType(source, R.id.tv_team_member_num, "field 'tv_team_member_num'", TextView.class);
        target.ll_personal_group = Utils.findRequiredViewAsType(source, R.id.ll_personal_group, "field 'll_personal_group'", LinearLayout.class);
        // This row is only a tap target, so it is stored in this class for unbind and not on the
        // activity.
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        llSexClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the sex row, the relief row is looked up only for its click. It sends the tapped
        // view to the same onClick as the relief text.
        view = Utils.findRequiredView(source, R.id.ll_relief, "method 'onClick'");
        llReliefClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Submit is wired the same way, so every clickable control on the form shares one onClick,
        // which gets the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarathonJoinDetailActivity target = this.target;
        // Guards against a double unbind: the target is nulled once below, and a second call sees
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field this binding assigned, so no view reference outlives the binding.
        target.title = null;
        target.title_back = null;
        target.ll_groups = null;
        target.rv_set_meal = null;
        target.tv_relief = null;
        target.tv_marathon_sex = null;
        target.loading = null;
        target.et_user_name = null;
        target.et_user_phone = null;
        target.et_certificateNumber = null;
        target.iv_checkbox = null;
        target.ll_certificateNumber = null;
        target.v_certificateNumber = null;
        target.ll_team_info = null;
        target.iv_team = null;
        target.tv_team_name = null;
        target.tv_team_leader_name = null;
        target.tv_team_member_num = null;
        target.ll_personal_group = null;

        // The listeners are anonymous classes holding the final target, so each one is detached
        // before its view reference is dropped. This lets the activity be collected even if a view
        // lives on.
        titleBackClickable.setOnClickListener(null);
        titleBackClickable = null;
        reliefClickable.setOnClickListener(null);
        reliefClickable = null;
        llSexClickable.setOnClickListener(null);
        llSexClickable = null;
        llReliefClickable.setOnClickListener(null);
        llReliefClickable = null;
        submitClickable.setOnClickListener(null);
        submitClickable = null;
    }
}
