/*
 * Wires the views of a MySignSingleDetailActivity layout into the activity's own fields and sends
 * clicks on two of them to the activity's onViewClicked method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id under a source root, casts it to the
 * field's declared type and assigns it straight onto the activity, so those fields must be visible
 * to this package. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind is meant to run once after construction: it nulls every assigned field and
 * both listeners, so the activity stops referencing the view tree.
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

public class MySignSingleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * spent.
   */
  private MySignSingleDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back view. The activity holds
   * the same view typed as ImageView.
   */
  private View titleBackView;

  /**
   * Plays the same role as titleBackView for the bottom_tv_layout view, which the activity sees as
   * mCancelSignUpLy.
   */
  private View cancelSignUpLyView;

  /**
   * Binds against the activity's whole window, using the decor view as the root under which every
   * id is searched.
   */
  public MySignSingleDetailActivity_ViewBinding(MySignSingleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All binding happens eagerly here. Each required lookup throws if its id is missing under
   * source or the view has a different type, and the quoted text names the field in the message. A
   * layout that lacks any one of these ids therefore fails at bind time rather than later through
   * a null field.
   */
  public MySignSingleDetailActivity_ViewBinding(final MySignSingleDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener, because the raw View has to
    // be kept as well as the cast field.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. The anonymous class
    // captures the final target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views forward their View to this one method, so onViewClicked has to tell
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Field names need not match ids. Here matchTitle is bound to venues_title, and further down
    // mMatchState is bound to zhuangtai and mBottomPromptTv to bottom_image_tv_layout.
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
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.v_second = Utils.findRequiredView(source, R.id.v_second, "field 'v_second'");
    target.joinEventName = Utils.findRequiredViewAsType(source, R.id.join_event_name, "field 'joinEventName'", TextView.class);
    target.joinEventLayout = Utils.findRequiredViewAsType(source, R.id.join_event_layout, "field 'joinEventLayout'", RelativeLayout.class);
    target.myTeammate = Utils.findRequiredViewAsType(source, R.id.my_teammate, "field 'myTeammate'", TextView.class);
    target.myTeammateLayout = Utils.findRequiredViewAsType(source, R.id.my_teammate_layout, "field 'myTeammateLayout'", LinearLayout.class);
    target.competitionLayout = Utils.findRequiredViewAsType(source, R.id.competition_layout, "field 'competitionLayout'", LinearLayout.class);
    target.mJoinNoTv = Utils.findRequiredViewAsType(source, R.id.my_sign_join_no_tv, "field 'mJoinNoTv'", TextView.class);
    target.mJoinNoLayout = Utils.findRequiredViewAsType(source, R.id.my_sign_join_no_layout, "field 'mJoinNoLayout'", LinearLayout.class);
    target.baomingshijian = Utils.findRequiredViewAsType(source, R.id.baomingshijian, "field 'baomingshijian'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    target.shenfenzhengLayout = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_layout, "field 'shenfenzhengLayout'", LinearLayout.class);
    target.mContentInfoLy = Utils.findRequiredViewAsType(source, R.id.content_info_layout, "field 'mContentInfoLy'", LinearLayout.class);
    target.canyufeiyong = Utils.findRequiredViewAsType(source, R.id.canyufeiyong, "field 'canyufeiyong'", TextView.class);
    target.shifukuan = Utils.findRequiredViewAsType(source, R.id.shifukuan, "field 'shifukuan'", TextView.class);
    target.mMatchState = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'mMatchState'", TextView.class);
    target.zhuangtaiLayout = Utils.findRequiredViewAsType(source, R.id.zhuangtai_layout, "field 'zhuangtaiLayout'", RelativeLayout.class);
    target.mIdQrCodeImage = Utils.findRequiredViewAsType(source, R.id.id_qr_code_image, "field 'mIdQrCodeImage'", ImageView.class);
    target.mIdQrCode = Utils.findRequiredViewAsType(source, R.id.id_qr_code, "field 'mIdQrCode'", TextView.class);
    // Second clickable view: the id bottom_tv_layout backs the mCancelSignUpLy field and is cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.bottom_tv_layout, "field 'mCancelSignUpLy' and method 'onViewClicked'");
    target.mCancelSignUpLy = Utils.castView(view, R.id.bottom_tv_layout, "field 'mCancelSignUpLy'", LinearLayout.class);
    cancelSignUpLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomImageLayout = Utils.findRequiredViewAsType(source, R.id.bottom_image_layout, "field 'mBottomImageLayout'", LinearLayout.class);
    target.mBottomPromptTv = Utils.findRequiredViewAsType(source, R.id.bottom_image_tv_layout, "field 'mBottomPromptTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.baomingshijianLayout = Utils.findRequiredViewAsType(source, R.id.baomingshijian_layout, "field 'baomingshijianLayout'", RelativeLayout.class);
    target.cansaiInfoLayout = Utils.findRequiredViewAsType(source, R.id.cansai_info_layout, "field 'cansaiInfoLayout'", LinearLayout.class);
    target.xingmingLayout = Utils.findRequiredViewAsType(source, R.id.xingming_layout, "field 'xingmingLayout'", RelativeLayout.class);
    target.xingbieLayout = Utils.findRequiredViewAsType(source, R.id.xingbie_layout, "field 'xingbieLayout'", RelativeLayout.class);
    target.shoujihaoLayout = Utils.findRequiredViewAsType(source, R.id.shoujihao_layout, "field 'shoujihaoLayout'", RelativeLayout.class);
    target.personInfoLayout = Utils.findRequiredViewAsType(source, R.id.person_info_layout, "field 'personInfoLayout'", LinearLayout.class);
    target.canyufeiyongLayout = Utils.findRequiredViewAsType(source, R.id.canyufeiyong_layout, "field 'canyufeiyongLayout'", RelativeLayout.class);
    target.shifukuanLayout = Utils.findRequiredViewAsType(source, R.id.shifukuan_layout, "field 'shifukuanLayout'", RelativeLayout.class);
    target.bottomInfoLayout = Utils.findRequiredViewAsType(source, R.id.bottom_info_layout, "field 'bottomInfoLayout'", LinearLayout.class);
    target.insurance_layout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insurance_layout'", LinearLayout.class);
    target.ll_id_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_id_qr_code, "field 'll_id_qr_code'", LinearLayout.class);
    // The id must resolve to a LoadingView, the project's own widget class; any other class under
    // this id makes the cast throw.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so that the fields can still be cleared after this.target is reset.
    MySignSingleDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree. Activity code
    // that touches these fields after unbind gets null.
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
    target.mJoinNoTv = null;
    target.mJoinNoLayout = null;
    target.baomingshijian = null;
    target.xingming = null;
    target.xingbie = null;
    target.shoujihao = null;
    target.shenfenzheng = null;
    target.shenfenzhengLayout = null;
    target.mContentInfoLy = null;
    target.canyufeiyong = null;
    target.shifukuan = null;
    target.mMatchState = null;
    target.zhuangtaiLayout = null;
    target.mIdQrCodeImage = null;
    target.mIdQrCode = null;
    target.mCancelSignUpLy = null;
    target.mBottomImageLayout = null;
    target.mBottomPromptTv = null;
    target.infoLayout = null;
    target.baomingshijianLayout = null;
    target.cansaiInfoLayout = null;
    target.xingmingLayout = null;
    target.xingbieLayout = null;
    target.shoujihaoLayout = null;
    target.personInfoLayout = null;
    target.canyufeiyongLayout = null;
    target.shifukuanLayout = null;
    target.bottomInfoLayout = null;
    target.insurance_layout = null;
    target.ll_id_qr_code = null;
    target.loading = null;

    // Listeners are removed separately because each anonymous listener still holds the captured
    // activity, and clearing this.target does not release it. The constructor always sets both
    // views, so they are used here without null checks.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cancelSignUpLyView.setOnClickListener(null);
    cancelSignUpLyView = null;
  }
}
