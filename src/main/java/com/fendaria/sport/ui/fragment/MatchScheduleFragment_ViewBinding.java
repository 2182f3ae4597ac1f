/*
 * Sets MatchScheduleFragment's seven view fields from views found by id under a given root, and
 * nulls them again in unbind. Each binding can be cleared only once, and a second unbind throws.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.NoScrollViewPager;

public class MatchScheduleFragment_ViewBinding implements Unbinder {
    private MatchScheduleFragment target;

    public MatchScheduleFragment_ViewBinding(MatchScheduleFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source, and the AsType variants also cast to
        // the given class. The string names the field for the error raised when a lookup fails.
        target.matchContainer = Utils.findRequiredViewAsType(source, R.id.match_container, "field 'matchContainer'", LinearLayout.class);
        target.leftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'leftArrow'", ImageView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
        target.saichengbiaoViewpager = Utils.findRequiredViewAsType(source, R.id.saichengbiao_viewpager, "field 'saichengbiaoViewpager'", NoScrollViewPager.class);
        target.match_select_layout = Utils.findRequiredView(source, R.id.match_select_layout, "field 'match_select_layout'");
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchScheduleFragment target = this.target;
        // The target reference is nulled before the fields, so a repeated unbind reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matchContainer = null;
        target.leftArrow = null;
        target.teamName = null;
        target.rightArrow = null;
        target.saichengbiaoViewpager = null;
        target.match_select_layout = null;
        target.ll_no_data = null;
    }
}
