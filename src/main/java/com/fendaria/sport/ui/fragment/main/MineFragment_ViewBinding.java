/*
 * Connects MineFragment's view fields and its click handler to the views of an inflated layout,
 * and later undoes that link. The constructor looks up each view by resource id under the source
 * view, casts it to the field's type and stores it on the fragment. For tappable views it also
 * installs a debouncing listener that forwards to the fragment's single onViewClicked method, and
 * keeps that view in a private field. unbind later nulls the fragment fields and detaches those
 * listeners, and it can run only once per binding.
 */
package com.fendaria.sport.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release every
 * binding through unbind without knowing the individual views.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: set in the constructor and cleared to null by unbind, which treats
   * null as its already-unbound marker.
   */
  private MineFragment target;

  /**
   * Each private View field here holds a view that was given a click listener, kept so unbind can
   * remove that listener. The fragment's own fields may point to the same views but are cleared
   * separately.
   */
  private View accountPhotoView;

  private View myorderView;

  private View busyniessView;

  private View signupManagerView;

  private View couponcountView;

  private View activityView;

  private View postView;

  private View collectionView;

  private View customerServiceView;

  private View settingView;

  private View loginLayoutView;

  private View cardVoucherLyView;

  private View myvoteView;

  private View rlSemView;

  private View currentIntegralLyView;

  private View saishiView;

  private View teamLayoutView;

  private View commonContactsView;

  private View rlSignUpView;

  private View tvSignInView;

  private View tvVideoUploadView;

  private View myMarathonView;

  /**
   * Any lookup or cast failure throws before the constructor returns. A layout missing one of
   * these ids, or holding a view of another class, therefore fails at bind time rather than
   * leaving a null field to fail later. The description string passed with each call is the text
   * that names the field or method in that exception.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, so one lookup serves the cast for the
    // fragment field, the copy kept for unbind and the listener.
    View view;
    // Find and cast in one step, for views that need a field but no listener.
    target.username = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'username'", TextView.class);
    // Looked up first as a plain View because the same view is used three ways below. The
    // description names both the field and the method, so an error message identifies both
    // bindings.
    view = Utils.findRequiredView(source, R.id.mine_account_photo, "field 'mineAccountPhoto' and method 'onViewClicked'");
    // castView checks the view against CircleImageView and throws, citing this id and description,
    // if it is another class.
    target.mineAccountPhoto = Utils.castView(view, R.id.mine_account_photo, "field 'mineAccountPhoto'", CircleImageView.class);
    // Kept only so unbind can later remove this listener.
    accountPhotoView = view;
    // The listener only forwards the clicked view. Every tappable view here uses the same
    // onViewClicked, so the passed view is what tells the handler which one was tapped.
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineRechargeAmount, mineCurrentIntegral and mineCardVoucher get fields but no listener, so
    // no private View is kept for them and unbind only nulls them.
    target.mineRechargeAmount = Utils.findRequiredViewAsType(source, R.id.mine_recharge_amount, "field 'mineRechargeAmount'", TextView.class);
    target.mineCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.mine_current_integral, "field 'mineCurrentIntegral'", TextView.class);
    target.mineCardVoucher = Utils.findRequiredViewAsType(source, R.id.mine_card_voucher, "field 'mineCardVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_myorder, "field 'mineMyorder' and method 'onViewClicked'");
    target.mineMyorder = Utils.castView(view, R.id.mine_myorder, "field 'mineMyorder'", RelativeLayout.class);
    myorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_busyniess, "field 'mineBusyniess' and method 'onViewClicked'");
    target.mineBusyniess = Utils.castView(view, R.id.mine_busyniess, "field 'mineBusyniess'", RelativeLayout.class);
    busyniessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No class argument is passed, so the field receives the view as a plain View and no cast
    // check is made.
    target.mineBusyniessLine = Utils.findRequiredView(source, R.id.mine_busyniess_line, "field 'mineBusyniessLine'");
    view = Utils.findRequiredView(source, R.id.mine_signup_manager, "field 'mineSignupManager' and method 'onViewClicked'");
    target.mineSignupManager = Utils.castView(view, R.id.mine_signup_manager, "field 'mineSignupManager'", RelativeLayout.class);
    signupManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast check, like mineBusyniessLine.
    target.mineSignupManagerLine = Utils.findRequiredView(source, R.id.mine_signup_manager_line, "field 'mineSignupManagerLine'");
    view = Utils.findRequiredView(source, R.id.mine_couponcount, "field 'mineCouponcount' and method 'onViewClicked'");
    target.mineCouponcount = Utils.castView(view, R.id.mine_couponcount, "field 'mineCouponcount'", RelativeLayout.class);
    couponcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_activity, "field 'mineActivity' and method 'onViewClicked'");
    target.mineActivity = Utils.castView(view, R.id.mine_activity, "field 'mineActivity'", RelativeLayout.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_post, "field 'minePost' and method 'onViewClicked'");
    target.minePost = Utils.castView(view, R.id.mine_post, "field 'minePost'", RelativeLayout.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "field 'mineCollection' and method 'onViewClicked'");
    target.mineCollection = Utils.castView(view, R.id.mine_collection, "field 'mineCollection'", RelativeLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customer_service, "field 'mineCustomerService' and method 'onViewClicked'");
    target.mineCustomerService = Utils.castView(view, R.id.mine_customer_service, "field 'mineCustomerService'", RelativeLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipPhonenum = Utils.findRequiredViewAsType(source, R.id.tip_phonenum, "field 'tipPhonenum'", TextView.class);
    // Bound as LinearLayout; if the layout declares another class for this id, the cast throws at
    // bind time.
    target.mineCount = Utils.findRequiredViewAsType(source, R.id.mine_count, "field 'mineCount'", LinearLayout.class);
    target.mineContentLine = Utils.findRequiredViewAsType(source, R.id.mine_content_line, "field 'mineContentLine'", LinearLayout.class);
    target.mineActivityTv = Utils.findRequiredViewAsType(source, R.id.mine_activity_tv, "field 'mineActivityTv'", TextView.class);
    target.mineActivityMallArrow = Utils.findRequiredViewAsType(source, R.id.mine_activity_mall_arrow, "field 'mineActivityMallArrow'", ImageView.class);
    target.minePostTv = Utils.findRequiredViewAsType(source, R.id.mine_post_tv, "field 'minePostTv'", TextView.class);
    target.minePostMallArrow = Utils.findRequiredViewAsType(source, R.id.mine_post_mall_arrow, "field 'minePostMallArrow'", ImageView.class);
    target.mineCollectionTv = Utils.findRequiredViewAsType(source, R.id.mine_collection_tv, "field 'mineCollectionTv'", TextView.class);
    target.ivMallArrow = Utils.findRequiredViewAsType(source, R.id.iv_mall_arrow, "field 'ivMallArrow'", ImageView.class);
    target.ivJdArrow = Utils.findRequiredViewAsType(source, R.id.iv_jd_arrow, "field 'ivJdArrow'", ImageView.class);
    // loginLayout is cast to LinearLayout, while most other tappable views here are
    // RelativeLayout. The element class in the layout must therefore match for each id, or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = Utils.castView(view, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clickable LinearLayout, unlike the plain mineCardVoucher TextView bound earlier, which has
    // no listener.
    view = Utils.findRequiredView(source, R.id.mine_card_voucher_ly, "field 'mineCardVoucherLy' and method 'onViewClicked'");
    target.mineCardVoucherLy = Utils.castView(view, R.id.mine_card_voucher_ly, "field 'mineCardVoucherLy'", LinearLayout.class);
    cardVoucherLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here: mineLoginSuccessArrow is filled from
    // R.id.mine_login_right_arrow, so searching for one name will not find the other.
    target.mineLoginSuccessArrow = Utils.findRequiredViewAsType(source, R.id.mine_login_right_arrow, "field 'mineLoginSuccessArrow'", ImageView.class);
    target.mineTop = Utils.findRequiredViewAsType(source, R.id.mine_top, "field 'mineTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_myvote, "field 'mineMyvote' and method 'onViewClicked'");
    target.mineMyvote = Utils.castView(view, R.id.mine_myvote, "field 'mineMyvote'", RelativeLayout.class);
    myvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields rl_sem and v_sem keep the underscore names the fragment declares, while the
    // listener view is stored as rlSemView.
    view = Utils.findRequiredView(source, R.id.rl_sem, "field 'rl_sem' and method 'onViewClicked'");
    target.rl_sem = Utils.castView(view, R.id.rl_sem, "field 'rl_sem'", RelativeLayout.class);
    rlSemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v_sem = Utils.findRequiredView(source, R.id.v_sem, "field 'v_sem'");
    // Clickable LinearLayout, unlike the plain mineCurrentIntegral TextView bound earlier.
    view = Utils.findRequiredView(source, R.id.mine_current_integral_ly, "field 'mineCurrentIntegralLy' and method 'onViewClicked'");
    target.mineCurrentIntegralLy = Utils.castView(view, R.id.mine_current_integral_ly, "field 'mineCurrentIntegralLy'", LinearLayout.class);
    currentIntegralLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVenuesManageArrow = Utils.findRequiredViewAsType(source, R.id.iv_venues_manage_arrow, "field 'ivVenuesManageArrow'", ImageView.class);
    target.mineSaishiTv = Utils.findRequiredViewAsType(source, R.id.mine_saishi_tv, "field 'mineSaishiTv'", TextView.class);
    target.mineActivitySaishiArrow = Utils.findRequiredViewAsType(source, R.id.mine_activity_saishi_arrow, "field 'mineActivitySaishiArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_saishi, "field 'mineSaishi' and method 'onViewClicked'");
    target.mineSaishi = Utils.castView(view, R.id.mine_saishi, "field 'mineSaishi'", RelativeLayout.class);
    saishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSem = Utils.findRequiredViewAsType(source, R.id.tv_sem, "field 'tvSem'", TextView.class);
    target.ivSemArrow = Utils.findRequiredViewAsType(source, R.id.iv_sem_arrow, "field 'ivSemArrow'", ImageView.class);
    target.mineTeamName = Utils.findRequiredViewAsType(source, R.id.mine_team_name, "field 'mineTeamName'", TextView.class);
    target.mineTeamArrow = Utils.findRequiredViewAsType(source, R.id.mine_team_arrow, "field 'mineTeamArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_team_layout, "field 'mineTeamLayout' and method 'onViewClicked'");
    target.mineTeamLayout = Utils.castView(view, R.id.mine_team_layout, "field 'mineTeamLayout'", RelativeLayout.class);
    teamLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCommonContacts = Utils.findRequiredViewAsType(source, R.id.iv_common_contacts, "field 'ivCommonContacts'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_common_contacts, "field 'mineCommonContacts' and method 'onViewClicked'");
    target.mineCommonContacts = Utils.castView(view, R.id.mine_common_contacts, "field 'mineCommonContacts'", RelativeLayout.class);
    commonContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineJoinMallArrow = Utils.findRequiredViewAsType(source, R.id.mine_join_mall_arrow, "field 'mineJoinMallArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_up, "field 'rlSignUp' and method 'onViewClicked'");
    target.rlSignUp = Utils.castView(view, R.id.rl_sign_up, "field 'rlSignUp'", RelativeLayout.class);
    rlSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBmManage = Utils.findRequiredViewAsType(source, R.id.iv_bm_manage, "field 'ivBmManage'", ImageView.class);
    // Here a TextView takes the click itself and is cast to TextView for its field, so the layout
    // must declare this id as a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_upload, "field 'tvVideoUpload' and method 'onViewClicked'");
    target.tvVideoUpload = Utils.castView(view, R.id.tv_video_upload, "field 'tvVideoUpload'", TextView.class);
    tvVideoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // This id has a listener but no fragment field. The description therefore names only the
    // method, and the view stays reachable only through myMarathonView, which unbind uses to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.mine_my_marathon, "method 'onViewClicked'");
    myMarathonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once. It drops the fragment's references to the bound views, so after
   * it returns every field set in the constructor reads null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment fields leaves the fragment holding no references to these views; any
    // fragment code that reads them after this point sees null.
    target.username = null;
    target.mineAccountPhoto = null;
    target.mineRechargeAmount = null;
    target.mineCurrentIntegral = null;
    target.mineCardVoucher = null;
    target.mineMyorder = null;
    target.mineBusyniess = null;
    target.mineBusyniessLine = null;
    target.mineSignupManager = null;
    target.mineSignupManagerLine = null;
    target.mineCouponcount = null;
    target.mineActivity = null;
    target.minePost = null;
    target.mineCollection = null;
    target.mineCustomerService = null;
    target.mineSetting = null;
    target.tipPhonenum = null;
    target.mineCount = null;
    target.mineContentLine = null;
    target.mineActivityTv = null;
    target.mineActivityMallArrow = null;
    target.minePostTv = null;
    target.minePostMallArrow = null;
    target.mineCollectionTv = null;
    target.ivMallArrow = null;
    target.ivJdArrow = null;
    target.loginLayout = null;
    target.mineCardVoucherLy = null;
    target.mineLoginSuccessArrow = null;
    target.mineTop = null;
    target.mineMyvote = null;
    target.rl_sem = null;
    target.v_sem = null;
    target.mineCurrentIntegralLy = null;
    target.ivVenuesManageArrow = null;
    target.mineSaishiTv = null;
    target.mineActivitySaishiArrow = null;
    target.mineSaishi = null;
    target.tvSem = null;
    target.ivSemArrow = null;
    target.mineTeamName = null;
    target.mineTeamArrow = null;
    target.mineTeamLayout = null;
    target.ivCommonContacts = null;
    target.mineCommonContacts = null;
    target.mineJoinMallArrow = null;
    target.rlSignUp = null;
    target.ivBmManage = null;
    target.tvSignIn = null;
    target.tvVideoUpload = null;
    target.tvRealName = null;

    // Each stored view has its listener removed, because the anonymous listener keeps a reference
    // to the fragment through the captured target. The private field is then dropped.
    accountPhotoView.setOnClickListener(null);
    accountPhotoView = null;
    myorderView.setOnClickListener(null);
    myorderView = null;
    busyniessView.setOnClickListener(null);
    busyniessView = null;
    signupManagerView.setOnClickListener(null);
    signupManagerView = null;
    couponcountView.setOnClickListener(null);
    couponcountView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    postView.setOnClickListener(null);
    postView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    cardVoucherLyView.setOnClickListener(null);
    cardVoucherLyView = null;
    myvoteView.setOnClickListener(null);
    myvoteView = null;
    rlSemView.setOnClickListener(null);
    rlSemView = null;
    currentIntegralLyView.setOnClickListener(null);
    currentIntegralLyView = null;
    saishiView.setOnClickListener(null);
    saishiView = null;
    teamLayoutView.setOnClickListener(null);
    teamLayoutView = null;
    commonContactsView.setOnClickListener(null);
    commonContactsView = null;
    rlSignUpView.setOnClickListener(null);
    rlSignUpView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvVideoUploadView.setOnClickListener(null);
    tvVideoUploadView = null;
    // The only release of this view, since the fragment never held it in a field.
    myMarathonView.setOnClickListener(null);
    myMarathonView = null;
  }
}
