/*
 * Wires MineSettingInfoActivity to its layout with ButterKnife. Thirteen views are assigned to the
 * activity's fields, and four of them get debounced click listeners that all call the activity's
 * onClick, which chooses its action by view id. Every view holding a listener is also kept here,
 * because two of them, the avatar row and the sex row, have no field in the activity. unbind needs
 * all four to detach their listeners before it clears the activity's fields. The nickname row's
 * listener is not set here; the activity attaches it in initListener.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class MineSettingInfoActivity_ViewBinding implements Unbinder {
  private MineSettingInfoActivity target;

  private View btnAuthenticationView;

  private View ivRememberView;

  private View mineSettingInfoView;

  private View mineSettinginfoSexView;

  public MineSettingInfoActivity_ViewBinding(MineSettingInfoActivity target) {
    // The decor view is the search root, so each id below must appear in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MineSettingInfoActivity_ViewBinding(final MineSettingInfoActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mineSettingInfologo = Utils.findRequiredViewAsType(source, R.id.mine_setting_infologo, "field 'mineSettingInfologo'", ImageView.class);
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.mineSettinginfoNickname = Utils.findRequiredViewAsType(source, R.id.mine_settinginfo_nickname, "field 'mineSettinginfoNickname'", RelativeLayout.class);
    target.mineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mineSex'", TextView.class);
    target.minePhone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'minePhone'", TextView.class);
    target.mineRealname = Utils.findRequiredViewAsType(source, R.id.mine_realname, "field 'mineRealname'", TextView.class);
    // The divider is looked up with no type check, so any View is accepted.
    target.mine_settinginfoIdcardDivider = Utils.findRequiredView(source, R.id.mine_settinginfo_idcard_divider, "field 'mine_settinginfoIdcardDivider'");
    target.mineSettinginfoIdcard = Utils.findRequiredViewAsType(source, R.id.mine_settinginfo_idcard, "field 'mineSettinginfoIdcard'", RelativeLayout.class);
    target.mineIdcard = Utils.findRequiredViewAsType(source, R.id.mine_idcard, "field 'mineIdcard'", TextView.class);
    View view;
    // castView checks that the view is a TextView. The description names both the field and
    // onClick, so a missing id reports both uses.
    target.btnAuthentication = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onClick'"), R.id.btn_authentication, "field 'btnAuthentication'", TextView.class);
    btnAuthenticationView = view;
    // Debouncing collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRemember = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_remember, "field 'ivRemember' and method 'onClick'"), R.id.iv_remember, "field 'ivRemember'", ImageView.class);
    ivRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the activity's onClick reacts to this id by offering
    // camera or gallery.
    view = Utils.findRequiredView(source, R.id.mine_setting_info, "method 'onClick'");
    mineSettingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex row gets only a listener, since the activity changes the separate mineSex label.
    view = Utils.findRequiredView(source, R.id.mine_settinginfo_sex, "method 'onClick'");
    mineSettinginfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingInfoActivity target = this.target;
    // Stops a second unbind from calling setOnClickListener on references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mineSettingInfologo = null;
    target.mineNickname = null;
    target.mineSettinginfoNickname = null;
    target.mineSex = null;
    target.minePhone = null;
    target.mineRealname = null;
    target.mine_settinginfoIdcardDivider = null;
    target.mineSettinginfoIdcard = null;
    target.mineIdcard = null;
    target.btnAuthentication = null;
    target.ivRemember = null;

    // Detaching each listener drops its captured reference to the activity, so the views no longer
    // keep the unbound activity reachable.
    btnAuthenticationView.setOnClickListener(null);
    btnAuthenticationView = null;
    ivRememberView.setOnClickListener(null);
    ivRememberView = null;
    mineSettingInfoView.setOnClickListener(null);
    mineSettingInfoView = null;
    mineSettinginfoSexView.setOnClickListener(null);
    mineSettinginfoSexView = null;
  }
}
