/*
 * Binds MatchManageTeamDetailFragment's view fields to views found under a given root and wires
 * the confirm button's clicks to onViewClicked. It uses ButterKnife's Utils lookups, which throw
 * when a required id is missing or has another type. unbind nulls every field and removes the
 * click listener, and a second call throws IllegalStateException.
 */
package com.fendaria.sport.ui.fragment.matchManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MatchManageTeamDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private MatchManageTeamDetailFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the confirm button.
   */
  private View view7f0909cd;

  public MatchManageTeamDetailFragment_ViewBinding(final MatchManageTeamDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.matchManageDetailLogo = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_logo, "field 'matchManageDetailLogo'", ImageView.class);
    target.matchManageDetailContent = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_content, "field 'matchManageDetailContent'", LinearLayout.class);
    target.matchManageDetailBottomTime = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_time, "field 'matchManageDetailBottomTime'", TextView.class);
    target.matchManageDetailCancleTimeLayout = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_cancle_time_layout, "field 'matchManageDetailCancleTimeLayout'", LinearLayout.class);
    target.matchManageDetailCancleTime = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_cancle_time, "field 'matchManageDetailCancleTime'", TextView.class);
    target.matchManageDetailBottomFee = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_fee, "field 'matchManageDetailBottomFee'", TextView.class);
    target.matchManageDetailBottomRealpayment = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_realpayment, "field 'matchManageDetailBottomRealpayment'", TextView.class);
    target.matchManageDetailBottomState = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom_state, "field 'matchManageDetailBottomState'", TextView.class);
    target.matchManageDetailBottom = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_bottom, "field 'matchManageDetailBottom'", LinearLayout.class);
    target.matchManageDetailTopIdentifier = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_top_identifier, "field 'matchManageDetailTopIdentifier'", TextView.class);
    target.matchManageDetailTopName = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_top_name, "field 'matchManageDetailTopName'", TextView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.matchManageDetailSex = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_sex, "field 'matchManageDetailSex'", TextView.class);
    target.matchManageDetailTemplateLine = Utils.findRequiredView(source, R.id.match_manage_detail_template_line, "field 'matchManageDetailTemplateLine'");
    target.matchManageDetailPlayerNo = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_player_no, "field 'matchManageDetailPlayerNo'", TextView.class);
    target.matchManageDetailPhone = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_phone, "field 'matchManageDetailPhone'", TextView.class);
    target.matchManageDetailTop = Utils.findRequiredViewAsType(source, R.id.match_manage_detail_top, "field 'matchManageDetailTop'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_match_single_confirm, "field 'tv_match_single_confirm' and method 'onViewClicked'");
    target.tv_match_single_confirm = Utils.castView(view, R.id.tv_match_single_confirm, "field 'tv_match_single_confirm'", TextView.class);
    view7f0909cd = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one is
    // handled, which limits duplicate verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.v_team = Utils.findRequiredView(source, R.id.v_team, "field 'v_team'");
    target.iv_sansaihao = Utils.findRequiredViewAsType(source, R.id.iv_sansaihao, "field 'iv_sansaihao'", ImageView.class);
    target.ll_team = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'll_team'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchManageTeamDetailFragment target = this.target;
    // Guards against a double unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchManageDetailLogo = null;
    target.matchManageDetailContent = null;
    target.matchManageDetailBottomTime = null;
    target.matchManageDetailCancleTimeLayout = null;
    target.matchManageDetailCancleTime = null;
    target.matchManageDetailBottomFee = null;
    target.matchManageDetailBottomRealpayment = null;
    target.matchManageDetailBottomState = null;
    target.matchManageDetailBottom = null;
    target.matchManageDetailTopIdentifier = null;
    target.matchManageDetailTopName = null;
    target.tv_team_name = null;
    target.matchManageDetailSex = null;
    target.matchManageDetailTemplateLine = null;
    target.matchManageDetailPlayerNo = null;
    target.matchManageDetailPhone = null;
    target.matchManageDetailTop = null;
    target.tv_match_single_confirm = null;
    target.v_team = null;
    target.iv_sansaihao = null;
    target.ll_team = null;

    // Detaching the listener drops its reference to the fragment along with the field references.
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
  }
}
