/*
 * Binds the views of MineSettingActivity's layout into its fields with ButterKnife and sends
 * clicks on six rows to the activity's single onViewClicked method. The clicked view is passed
 * along, so that method can choose an action by view id. The constructor looks up each view under
 * the given root and keeps a private reference to every view that gets a listener. unbind later
 * uses those references to detach the listeners and clear the activity's fields. unbind may run
 * only once per binding; a second call throws.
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

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  private View mineSettingDataView;

  private View mineSettingAboutView;

  private View mineLogoutView;

  private View mineUserAgreementView;

  private View mineSecretItemView;

  private View mineLoggotAccountView;

  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // castView checks that the view is a RelativeLayout. The description names both the field and
    // onViewClicked, so a missing id reports both uses.
    target.mineSettingData = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_setting_data, "field 'mineSettingData' and method 'onViewClicked'"), R.id.mine_setting_data, "field 'mineSettingData'", RelativeLayout.class);
    mineSettingDataView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on this row reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineSettingAbout = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_setting_about, "field 'mineSettingAbout' and method 'onViewClicked'"), R.id.mine_setting_about, "field 'mineSettingAbout'", RelativeLayout.class);
    mineSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineLogout = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_logout, "field 'mineLogout' and method 'onViewClicked'"), R.id.mine_logout, "field 'mineLogout'", RelativeLayout.class);
    mineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineVersionCode = Utils.findRequiredViewAsType(source, R.id.mine_setting_about_versioncode, "field 'mineVersionCode'", TextView.class);
    // This row and the next two have no field in the activity. The view is kept here only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mineUserAgreement, "method 'onViewClicked'");
    mineUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSecretItem, "method 'onViewClicked'");
    mineSecretItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineLoggotAccount, "method 'onViewClicked'");
    mineLoggotAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views that have activity fields are cleared; the listener-only rows are handled
    // below.
    target.titleBack = null;
    target.title = null;
    target.mineSettingData = null;
    target.mineSettingAbout = null;
    target.mineLogout = null;
    target.mineVersionCode = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep the unbound activity reachable.
    mineSettingDataView.setOnClickListener(null);
    mineSettingDataView = null;
    mineSettingAboutView.setOnClickListener(null);
    mineSettingAboutView = null;
    mineLogoutView.setOnClickListener(null);
    mineLogoutView = null;
    mineUserAgreementView.setOnClickListener(null);
    mineUserAgreementView = null;
    mineSecretItemView.setOnClickListener(null);
    mineSecretItemView = null;
    mineLoggotAccountView.setOnClickListener(null);
    mineLoggotAccountView = null;
  }
}
