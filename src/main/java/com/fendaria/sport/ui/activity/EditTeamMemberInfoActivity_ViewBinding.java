/*
 * Binds EditTeamMemberInfoActivity's views in the constructor. It writes 11 view fields into the
 * activity, found by id in the given root view. Five clickable views get debouncing listeners, and
 * each one forwards to the activity's single onClick, which must tell them apart by view id. Those
 * five views are stored here so unbind can remove their listeners. unbind also nulls all 11 fields
 * and can run only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds the 11 view fields of EditTeamMemberInfoActivity by id and sends clicks on
 * tv_edit_team_member_info, iv_back, tv_delete, rl_role, rl_role_type to onClick.
 */
public class EditTeamMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to reject a second call.
   */
  private EditTeamMemberInfoActivity target;

  /**
   * One field per click target, held only so unbind can detach its listener.
   */
  private View tvEditTeamMemberInfoView;
  private View ivBackView;
  private View tvDeleteView;
  private View rlRoleView;
  private View rlRoleTypeView;

  public EditTeamMemberInfoActivity_ViewBinding(EditTeamMemberInfoActivity target) {
    // Looks in the decor view, so the activity must have set its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditTeamMemberInfoActivity_ViewBinding(final EditTeamMemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The description string names the field in that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    // The group and both of its buttons are bound separately, so the activity can read either the
    // group or the buttons.
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    // Both a field and a click target, so the view is found once, cast into the field, and also
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_team_member_info, "field 'tv_edit_team_member_info' and method 'onClick'");
    target.tv_edit_team_member_info = Utils.castView(view, R.id.tv_edit_team_member_info, "field 'tv_edit_team_member_info'", TextView.class);
    tvEditTeamMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ImageViews for display only; they get no listener.
    target.td_topBgLayout = Utils.findRequiredViewAsType(source, R.id.td_topBgLayout, "field 'td_topBgLayout'", ImageView.class);
    target.td_teamLogo = Utils.findRequiredViewAsType(source, R.id.td_teamLogo, "field 'td_teamLogo'", ImageView.class);
    // iv_back, tv_delete, rl_role and rl_role_type are click-only: the activity has no fields for
    // them, only their clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_role, "method 'onClick'");
    rlRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_role_type, "method 'onClick'");
    rlRoleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The same once-only guard as in the other bindings.
    EditTeamMemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field written in the constructor, so the activity keeps no views after unbind.
    target.et_name = null;
    target.et_phone = null;
    target.et_card_number = null;
    target.rg_sex = null;
    target.rb_male = null;
    target.rb_female = null;
    target.tv_card_type = null;
    target.tv_role = null;
    target.tv_edit_team_member_info = null;
    target.td_topBgLayout = null;
    target.td_teamLogo = null;

    // Removes the five listeners added in the constructor, then drops the stored views.
    tvEditTeamMemberInfoView.setOnClickListener(null);
    tvEditTeamMemberInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlRoleView.setOnClickListener(null);
    rlRoleView = null;
    rlRoleTypeView.setOnClickListener(null);
    rlRoleTypeView = null;
  }
}
