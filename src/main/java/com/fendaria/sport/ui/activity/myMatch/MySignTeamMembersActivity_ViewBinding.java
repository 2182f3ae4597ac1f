/*
 * Fills the view fields of MySignTeamMembersActivity from its layout and sends taps on the back
 * button to the activity's onViewClicked method, following ButterKnife's Unbinder contract. The
 * one-argument constructor searches the activity's whole window and hands off to the two-argument
 * constructor. That constructor looks up each required view by id, checks its type, stores it on
 * the target and puts a debouncing click listener on the back button. unbind undoes all of this:
 * it nulls every field that was set, detaches the listener and drops its own reference to the
 * activity, so it works only once per binding.
 */
package com.fendaria.sport.ui.activity.myMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MySignTeamMembersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here is what marks the binding as already
   * cleared.
   */
  private MySignTeamMembersActivity target;

  /**
   * Keeps its own reference to the back button so unbind can still reach it to remove the listener
   * after target.titleBack has been set to null.
   */
  private View titleBackView;

  public MySignTeamMembersActivity_ViewBinding(MySignTeamMembersActivity target) {
    // Using the decor view as the root searches every view in the window, so this must run after
    // the activity's content view is set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public MySignTeamMembersActivity_ViewBinding(final MySignTeamMembersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // is put into that message, and it names both the field and the click method because this one
    // view serves both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if the view at this id is not an
    // ImageView, for example when the layout's view type changes.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further taps until a reset it posts after the first tap has
    // run, so a quick double tap on back reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view along so onViewClicked can tell which view triggered it by its
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'matchTitle'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", LinearLayout.class);
    target.headPoster = Utils.findRequiredViewAsType(source, R.id.head_poster, "field 'headPoster'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.classifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classifyName'", TextView.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", RelativeLayout.class);
    target.classifySecondName = Utils.findRequiredViewAsType(source, R.id.classify_second_name, "field 'classifySecondName'", TextView.class);
    target.classifySecondLayout = Utils.findRequiredViewAsType(source, R.id.classify_second_layout, "field 'classifySecondLayout'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any view type at v_second is accepted, unlike
    // the typed lookups around it.
    target.v_second = Utils.findRequiredView(source, R.id.v_second, "field 'v_second'");
    target.joinEventName = Utils.findRequiredViewAsType(source, R.id.join_event_name, "field 'joinEventName'", TextView.class);
    target.joinEventLayout = Utils.findRequiredViewAsType(source, R.id.join_event_layout, "field 'joinEventLayout'", RelativeLayout.class);
    target.myTeammate = Utils.findRequiredViewAsType(source, R.id.my_teammate, "field 'myTeammate'", TextView.class);
    target.myTeammateLayout = Utils.findRequiredViewAsType(source, R.id.my_teammate_layout, "field 'myTeammateLayout'", LinearLayout.class);
    target.competitionLayout = Utils.findRequiredViewAsType(source, R.id.competition_layout, "field 'competitionLayout'", LinearLayout.class);
    target.qr_layout = Utils.findRequiredViewAsType(source, R.id.qr_layout, "field 'qr_layout'", LinearLayout.class);
    target.mJoinNoTv = Utils.findRequiredViewAsType(source, R.id.my_sign_join_no_tv, "field 'mJoinNoTv'", TextView.class);
    target.mJoinNoLayout = Utils.findRequiredViewAsType(source, R.id.my_sign_join_no_layout, "field 'mJoinNoLayout'", LinearLayout.class);
    target.baomingshijian = Utils.findRequiredViewAsType(source, R.id.baomingshijian, "field 'baomingshijian'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    target.shenfenzheng_layout = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_layout, "field 'shenfenzheng_layout'", LinearLayout.class);
    target.mContentInfoLy = Utils.findRequiredViewAsType(source, R.id.content_info_layout, "field 'mContentInfoLy'", LinearLayout.class);
    target.canyufeiyong = Utils.findRequiredViewAsType(source, R.id.canyufeiyong, "field 'canyufeiyong'", TextView.class);
    target.shifukuan = Utils.findRequiredViewAsType(source, R.id.shifukuan, "field 'shifukuan'", TextView.class);
    target.mMatchState = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'mMatchState'", TextView.class);
    target.insuranceState = Utils.findRequiredViewAsType(source, R.id.insurance_state, "field 'insuranceState'", TextView.class);
    target.zhuangtaiLayout = Utils.findRequiredViewAsType(source, R.id.zhuangtai_layout, "field 'zhuangtaiLayout'", RelativeLayout.class);
    target.mIdQrCodeImage = Utils.findRequiredViewAsType(source, R.id.id_qr_code_image, "field 'mIdQrCodeImage'", ImageView.class);
    target.mIdQrCode = Utils.findRequiredViewAsType(source, R.id.id_qr_code, "field 'mIdQrCode'", TextView.class);
    target.mCancelSignUpLy = Utils.findRequiredViewAsType(source, R.id.bottom_tv_layout, "field 'mCancelSignUpLy'", LinearLayout.class);
    target.mBottomImageLayout = Utils.findRequiredViewAsType(source, R.id.bottom_image_layout, "field 'mBottomImageLayout'", LinearLayout.class);
    target.mBottomPromptTv = Utils.findRequiredViewAsType(source, R.id.bottom_image_tv_layout, "field 'mBottomPromptTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.insurance_layout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insurance_layout'", LinearLayout.class);
    target.ll_id_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_id_qr_code, "field 'll_id_qr_code'", LinearLayout.class);
    target.team_layout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'team_layout'", LinearLayout.class);
    target.matchTeamNameTv = Utils.findRequiredViewAsType(source, R.id.match_team_name_tv, "field 'matchTeamNameTv'", TextView.class);
    target.matchTeamNumTv = Utils.findRequiredViewAsType(source, R.id.match_team_num_tv, "field 'matchTeamNumTv'", TextView.class);
    target.matchTeamLeaderTv = Utils.findRequiredViewAsType(source, R.id.match_team_leader_tv, "field 'matchTeamLeaderTv'", TextView.class);
    target.matchTeamTelTv = Utils.findRequiredViewAsType(source, R.id.match_team_tel_tv, "field 'matchTeamTelTv'", TextView.class);
    // The cast here is checked against the app's own LoadingView class, so the layout must declare
    // that exact class or a subclass at this id.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing below after the member is
    // nulled.
    MySignTeamMembersActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing, because the first
    // call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member before the fields means any later unbind call fails at the check above.
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to the constructor needs a
    // matching line in this list, or the activity keeps its view reference after unbind.
    target.titleBack = null;
    target.matchTitle = null;
    target.titleBarLayout = null;
    target.headPoster = null;
    target.titleName = null;
    target.addressText = null;
    target.timeText = null;
    target.classifyName = null;
    target.classifyLayout = null;
    target.classifySecondName = null;
    target.classifySecondLayout = null;
    target.v_second = null;
    target.joinEventName = null;
    target.joinEventLayout = null;
    target.myTeammate = null;
    target.myTeammateLayout = null;
    target.competitionLayout = null;
    target.qr_layout = null;
    target.mJoinNoTv = null;
    target.mJoinNoLayout = null;
    target.baomingshijian = null;
    target.xingming = null;
    target.xingbie = null;
    target.shoujihao = null;
    target.shenfenzheng = null;
    target.shenfenzheng_layout = null;
    target.mContentInfoLy = null;
    target.canyufeiyong = null;
    target.shifukuan = null;
    target.mMatchState = null;
    target.insuranceState = null;
    target.zhuangtaiLayout = null;
    target.mIdQrCodeImage = null;
    target.mIdQrCode = null;
    target.mCancelSignUpLy = null;
    target.mBottomImageLayout = null;
    target.mBottomPromptTv = null;
    target.infoLayout = null;
    target.insurance_layout = null;
    target.ll_id_qr_code = null;
    target.team_layout = null;
    target.matchTeamNameTv = null;
    target.matchTeamNumTv = null;
    target.matchTeamLeaderTv = null;
    target.matchTeamTelTv = null;
    target.loading = null;

    // Done last, through the separately held reference, because the target's titleBack field is
    // already null by this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
