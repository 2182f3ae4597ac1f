/*
 * Binds the fragment's annotated fields to views in its inflated layout and routes the cancel
 * button's clicks to onViewClicked. The constructor looks up each view by id, and Utils fails if a
 * required view is missing or of the wrong type. unbind nulls the same fields and removes the
 * click listener. It may run only once, because a second call throws IllegalStateException.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

public class MySignTeamLeaderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private MySignTeamLeaderFragment target;

  /**
   * Kept so unbind can remove the click listener from the cancel button after the fragment's
   * fields are nulled.
   */
  private View cancelSignUpLyView;

  public MySignTeamLeaderFragment_ViewBinding(final MySignTeamLeaderFragment target, View source) {
    this.target = target;

    View view;
    target.matchTeamNameTv = Utils.findRequiredViewAsType(source, R.id.match_team_name_tv, "field 'matchTeamNameTv'", TextView.class);
    target.matchTeamNameLayout = Utils.findRequiredViewAsType(source, R.id.match_team_name_layout, "field 'matchTeamNameLayout'", RelativeLayout.class);
    target.matchTeamNumTv = Utils.findRequiredViewAsType(source, R.id.match_team_num_tv, "field 'matchTeamNumTv'", TextView.class);
    target.matchTeamNumLayout = Utils.findRequiredViewAsType(source, R.id.match_team_num_layout, "field 'matchTeamNumLayout'", RelativeLayout.class);
    target.matchTeamLeaderTv = Utils.findRequiredViewAsType(source, R.id.match_team_leader_tv, "field 'matchTeamLeaderTv'", TextView.class);
    target.matchTeamLeaderLayout = Utils.findRequiredViewAsType(source, R.id.match_team_leader_layout, "field 'matchTeamLeaderLayout'", RelativeLayout.class);
    target.matchTeamTelTv = Utils.findRequiredViewAsType(source, R.id.match_team_tel_tv, "field 'matchTeamTelTv'", TextView.class);
    target.matchTeamTelLayout = Utils.findRequiredViewAsType(source, R.id.match_team_tel_layout, "field 'matchTeamTelLayout'", RelativeLayout.class);
    target.personInfoLayout = Utils.findRequiredViewAsType(source, R.id.person_info_layout, "field 'personInfoLayout'", LinearLayout.class);
    target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'mLeftArrow'", ImageView.class);
    target.mSignGroupName = Utils.findRequiredViewAsType(source, R.id.sign_group_name, "field 'mSignGroupName'", TextView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mIdQrCodeImage = Utils.findRequiredViewAsType(source, R.id.id_qr_code_image, "field 'mIdQrCodeImage'", ImageView.class);
    target.mIdQrCode = Utils.findRequiredViewAsType(source, R.id.id_qr_code, "field 'mIdQrCode'", TextView.class);
    // The cancel button is fetched as a plain View first because it is both a field and a click
    // target. castView then checks that it is a TextView before the field is set.
    view = Utils.findRequiredView(source, R.id.my_sign_cancel_team_tv, "field 'mCancelSignUpLy' and method 'onViewClicked'");
    target.mCancelSignUpLy = Utils.castView(view, R.id.my_sign_cancel_team_tv, "field 'mCancelSignUpLy'", TextView.class);
    cancelSignUpLyView = view;
    // ButterKnife's debouncing listener ignores clicks that follow the first one too closely, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mBottomImageLayout = Utils.findRequiredViewAsType(source, R.id.bottom_image_layout, "field 'mBottomImageLayout'", LinearLayout.class);
    target.mBottomPromptTv = Utils.findRequiredViewAsType(source, R.id.bottom_image_tv_layout, "field 'mBottomPromptTv'", TextView.class);
    target.ll_cancel_team = Utils.findRequiredViewAsType(source, R.id.ll_cancel_team, "field 'll_cancel_team'", LinearLayout.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_sign_team_bgarefreshlayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_sign_team_recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The target is cleared before the fields, so any later call reaches the null check and throws.
   */
  @Override
  public void unbind() {
    MySignTeamLeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchTeamNameTv = null;
    target.matchTeamNameLayout = null;
    target.matchTeamNumTv = null;
    target.matchTeamNumLayout = null;
    target.matchTeamLeaderTv = null;
    target.matchTeamLeaderLayout = null;
    target.matchTeamTelTv = null;
    target.matchTeamTelLayout = null;
    target.personInfoLayout = null;
    target.mLeftArrow = null;
    target.mSignGroupName = null;
    target.mRightArrow = null;
    target.mIdQrCodeImage = null;
    target.mIdQrCode = null;
    target.mCancelSignUpLy = null;
    target.mBottomImageLayout = null;
    target.mBottomPromptTv = null;
    target.ll_cancel_team = null;
    target.mBGARefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener stops a later click from calling onViewClicked on a fragment whose
    // fields are already null.
    cancelSignUpLyView.setOnClickListener(null);
    cancelSignUpLyView = null;
  }
}
