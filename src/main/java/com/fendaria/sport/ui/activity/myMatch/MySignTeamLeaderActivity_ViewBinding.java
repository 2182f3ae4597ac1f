/*
 * Binds a MySignTeamLeaderActivity to its layout. The constructor finds each required view under
 * the given root, casts it, and stores it into the activity's fields. It also attaches debounced
 * click listeners to the back icon and the cancel-team text, and both listeners forward to the
 * activity's onViewClicked. unbind reverses this by clearing every field and detaching both
 * listeners, and it may run only once per binding, since a second call throws.
 */
package com.fendaria.sport.ui.activity.myMatch;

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
import com.fendaria.sport.view.LoadingView;

public class MySignTeamLeaderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null on the first unbind, which then
   * marks the binding as cleared.
   */
  private MySignTeamLeaderActivity target;

  /**
   * Kept so unbind can detach this view's click listener; otherwise the listener would keep a
   * reference to the activity after unbinding.
   */
  private View view7f09062f;

  /**
   * Same role as the other kept view, for the back icon's listener.
   */
  private View view7f09087c;

  public MySignTeamLeaderActivity_ViewBinding(MySignTeamLeaderActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MySignTeamLeaderActivity_ViewBinding(final MySignTeamLeaderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, and uses the quoted description
    // in the error text to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f09087c = view;
    // The debouncing listener swallows rapid repeat taps, so one quick double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each findRequiredViewAsType both requires the view and checks its type, so a layout that
    // changes a widget's class fails here instead of at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'mTitle'", TextView.class);
    target.headPoster = Utils.findRequiredViewAsType(source, R.id.head_poster, "field 'headPoster'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.classifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classifyName'", TextView.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", RelativeLayout.class);
    target.classifySecondName = Utils.findRequiredViewAsType(source, R.id.classify_second_name, "field 'classifySecondName'", TextView.class);
    target.classifySecondLayout = Utils.findRequiredViewAsType(source, R.id.classify_second_layout, "field 'classifySecondLayout'", RelativeLayout.class);
    // v_second is bound as a plain View, so no cast or type check is done for it.
    target.v_second = Utils.findRequiredView(source, R.id.v_second, "field 'v_second'");
    target.joinEventName = Utils.findRequiredViewAsType(source, R.id.join_event_name, "field 'joinEventName'", TextView.class);
    target.joinEventLayout = Utils.findRequiredViewAsType(source, R.id.join_event_layout, "field 'joinEventLayout'", RelativeLayout.class);
    target.myTeammate = Utils.findRequiredViewAsType(source, R.id.my_teammate, "field 'myTeammate'", TextView.class);
    target.my_team_layout = Utils.findRequiredViewAsType(source, R.id.my_team_layout, "field 'my_team_layout'", LinearLayout.class);
    target.my_team_name = Utils.findRequiredViewAsType(source, R.id.my_team_name, "field 'my_team_name'", TextView.class);
    target.team_num_layout = Utils.findRequiredViewAsType(source, R.id.team_num_layout, "field 'team_num_layout'", LinearLayout.class);
    target.team_num = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'team_num'", TextView.class);
    target.myTeammateLayout = Utils.findRequiredViewAsType(source, R.id.my_teammate_layout, "field 'myTeammateLayout'", LinearLayout.class);
    target.competitionLayout = Utils.findRequiredViewAsType(source, R.id.competition_layout, "field 'competitionLayout'", LinearLayout.class);
    target.ll_id_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_id_qr_code, "field 'll_id_qr_code'", LinearLayout.class);
    target.mIdQrCodeImage = Utils.findRequiredViewAsType(source, R.id.id_qr_code_image, "field 'mIdQrCodeImage'", ImageView.class);
    target.mIdQrCode = Utils.findRequiredViewAsType(source, R.id.id_qr_code, "field 'mIdQrCode'", TextView.class);
    // This view is both stored in mCancelSignUpLy and given a listener, so the same object is used
    // for display changes and for cancel taps.
    view = Utils.findRequiredView(source, R.id.my_sign_cancel_team_tv, "field 'mCancelSignUpLy' and method 'onViewClicked'");
    target.mCancelSignUpLy = Utils.castView(view, R.id.my_sign_cancel_team_tv, "field 'mCancelSignUpLy'", TextView.class);
    view7f09062f = view;
    // Routes to the same onViewClicked as the back icon; the activity tells the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBottomImageLayout = Utils.findRequiredViewAsType(source, R.id.bottom_image_layout, "field 'mBottomImageLayout'", LinearLayout.class);
    target.mBottomPromptTv = Utils.findRequiredViewAsType(source, R.id.bottom_image_tv_layout, "field 'mBottomPromptTv'", TextView.class);
    target.ll_cancel_team = Utils.findRequiredViewAsType(source, R.id.ll_cancel_team, "field 'll_cancel_team'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_sign_team_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MySignTeamLeaderActivity target = this.target;
    // A second unbind call fails fast here instead of nulling fields of an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding no longer references the activity even if a
    // later step fails.
    this.target = null;

    target.titleBack = null;
    target.mTitle = null;
    target.headPoster = null;
    target.titleName = null;
    target.addressText = null;
    target.timeText = null;
    target.infoLayout = null;
    target.classifyName = null;
    target.classifyLayout = null;
    target.classifySecondName = null;
    target.classifySecondLayout = null;
    target.v_second = null;
    target.joinEventName = null;
    target.joinEventLayout = null;
    target.myTeammate = null;
    target.my_team_layout = null;
    target.my_team_name = null;
    target.team_num_layout = null;
    target.team_num = null;
    target.myTeammateLayout = null;
    target.competitionLayout = null;
    target.ll_id_qr_code = null;
    target.mIdQrCodeImage = null;
    target.mIdQrCode = null;
    target.mCancelSignUpLy = null;
    target.mBottomImageLayout = null;
    target.mBottomPromptTv = null;
    target.ll_cancel_team = null;
    target.mRecyclerView = null;
    target.loading = null;

    // Listeners are removed before the kept references are dropped; after this the views no longer
    // call into the old activity.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f09062f.setOnClickListener(null);
    view7f09062f = null;
  }
}
