/*
 * Binds the team-creation activity's widget fields to views in its layout by resource id, and
 * sends clicks from eight of those views to the activity's onClick. The constructor must run
 * before the activity touches those fields. Later, unbind nulls every field and detaches every
 * listener. It may be called only once, because clearing the target makes a second call throw.
 */
package com.fendaria.sport.module.MarathonCreateTeam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.view.LoadingView;

public class MarathonCreateTeamActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and uses that null to detect a repeat call.
     */
    private MarathonCreateTeamActivity target;

    /**
     * Clickable views kept apart from the activity fields, so that unbind can still remove their
     * listeners after the activity's references have been nulled.
     */
    private View titleBackView;
    private View rvTeamLeaderPhotoView;
    private View rvTeamPhotoView;
    private View llTeamCityView;
    private View rvTeamQrCodeView;
    private View rbNoLimitView;
    private View rbLimitView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist in the
     * activity's current content; call this only after the layout has been set.
     */
    public MarathonCreateTeamActivity_ViewBinding(MarathonCreateTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MarathonCreateTeamActivity_ViewBinding(final MarathonCreateTeamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, quoting this description string in its
        // message, and castView then checks that the view is an ImageView. Each click passes
        // through a DebouncingOnClickListener, which drops repeated clicks that arrive too close
        // together, then hands the clicked view to target.onClick. Because of this, onClick must
        // branch on the view's id.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are found and type-checked in one step, so a wrong widget
        // type in the layout fails here rather than at first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        view = Utils.findRequiredView(source, R.id.rv_team_leader_photo, "field 'rvTeamLeaderPhoto' and method 'onClick'");
        target.rvTeamLeaderPhoto = Utils.castView(view, R.id.rv_team_leader_photo, "field 'rvTeamLeaderPhoto'", RatioImageView.class);
        rvTeamLeaderPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etTeamLeaderName = Utils.findRequiredViewAsType(source, R.id.et_team_leader_name, "field 'etTeamLeaderName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rv_team_photo, "field 'rvTeamPhoto' and method 'onClick'");
        target.rvTeamPhoto = Utils.castView(view, R.id.rv_team_photo, "field 'rvTeamPhoto'", RatioImageView.class);
        rvTeamPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'etTeamName'", EditText.class);
        target.tvTeamCity = Utils.findRequiredViewAsType(source, R.id.tv_team_city, "field 'tvTeamCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_team_city, "field 'llTeamCity' and method 'onClick'");
        target.llTeamCity = Utils.castView(view, R.id.ll_team_city, "field 'llTeamCity'", LinearLayout.class);
        llTeamCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_team_qr_code, "field 'rvTeamQrCode' and method 'onClick'");
        target.rvTeamQrCode = Utils.castView(view, R.id.rv_team_qr_code, "field 'rvTeamQrCode'", RatioImageView.class);
        rvTeamQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etTeamIntroduce = Utils.findRequiredViewAsType(source, R.id.et_team_introduce, "field 'etTeamIntroduce'", EditText.class);
        // Both radio buttons send clicks to the same onClick, so switching between no limit and
        // limit is decided there rather than by a checked-change listener.
        view = Utils.findRequiredView(source, R.id.rb_no_limit, "field 'rbNoLimit' and method 'onClick'");
        target.rbNoLimit = Utils.castView(view, R.id.rb_no_limit, "field 'rbNoLimit'", RadioButton.class);
        rbNoLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_limit, "field 'rbLimit' and method 'onClick'");
        target.rbLimit = Utils.castView(view, R.id.rb_limit, "field 'rbLimit'", RadioButton.class);
        rbLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        // Bound as an EditText, so the widget at tv_team_limit in the layout must be an EditText
        // or a subclass of it, or the cast fails here.
        target.tvTeamLimit = Utils.findRequiredViewAsType(source, R.id.tv_team_limit, "field 'tvTeamLimit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        MarathonCreateTeamActivity target = this.target;
        // Guards against a second unbind: the target is cleared just below, so a repeat call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titleBack = null;
        target.title = null;
        target.titleLine = null;
        target.rvTeamLeaderPhoto = null;
        target.etTeamLeaderName = null;
        target.rvTeamPhoto = null;
        target.etTeamName = null;
        target.tvTeamCity = null;
        target.llTeamCity = null;
        target.rvTeamQrCode = null;
        target.etTeamIntroduce = null;
        target.rbNoLimit = null;
        target.rbLimit = null;
        target.etAuthCode = null;
        target.tvTeamLimit = null;
        target.tvSubmit = null;
        target.scrollView = null;
        target.loadingView = null;

        // Each anonymous listener holds the target, so removing the listeners also drops the
        // views' references to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rvTeamLeaderPhotoView.setOnClickListener(null);
        rvTeamLeaderPhotoView = null;
        rvTeamPhotoView.setOnClickListener(null);
        rvTeamPhotoView = null;
        llTeamCityView.setOnClickListener(null);
        llTeamCityView = null;
        rvTeamQrCodeView.setOnClickListener(null);
        rvTeamQrCodeView = null;
        rbNoLimitView.setOnClickListener(null);
        rbNoLimitView = null;
        rbLimitView.setOnClickListener(null);
        rbLimitView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
