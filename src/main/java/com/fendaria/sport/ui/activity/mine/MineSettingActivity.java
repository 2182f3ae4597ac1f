/*
 * Settings screen without a presenter. initView fills the title and version label, and onResume
 * shows or hides the log-out row from the stored session. onViewClicked routes each row by view id
 * to another screen, a bundled HTML page, or the local logout. The login test needs both a true
 * LOGIN_STATUS flag and a non-empty TOKEN in preferences. Logging out clears the stored keys,
 * posts a sticky event, shows a toast and closes the screen.
 */
package com.fendaria.sport.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.LoginOutEvent;
import com.fendaria.sport.module.LoggotAccount.LoggotAccountActivity;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import tv.cynotro.chemes.BuildConfig;

/**
 * Settings: personal data, the about page with the version, the user agreement and privacy pages,
 * account cancellation and log out. The log-out row shows only while someone is logged in.
 */
public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mine_setting_data)
    RelativeLayout mineSettingData;
    @BindView(R.id.mine_setting_about)
    RelativeLayout mineSettingAbout;
    @BindView(R.id.mine_logout)
    RelativeLayout mineLogout;
    @BindView(R.id.mine_setting_about_versioncode)
    TextView mineVersionCode;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("设置");
        // The version name comes from BuildConfig and is shown with a V prefix.
        mineVersionCode.setText("V" + BuildConfig.VERSION_NAME);
    }

    /**
     * Runs again when the cancellation screens come back here with CLEAR_TOP, after the session
     * was cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a session cleared elsewhere hides the row on return.
        mineLogout.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    private boolean isLoggedIn() {
        // Both must hold: a true flag with an empty token, or a token with the flag false, counts
        // as logged out.
        return PreUtils.getBoolean("LOGIN_STATUS", false) && !"".equals(PreUtils.getString("TOKEN", ""));
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.mine_setting_data: //个人资料
                // Personal data opens only when toLoginActivity returns false.
                if (!toLoginActivity()) {
                    startActivity(new Intent(this, MineSettingInfoActivity.class));
                }
                break;
            case R.id.mine_setting_about: //功能介绍
                startActivity(new Intent(this, MineSettingVersionUpdateActivity.class));
                break;
            case R.id.mineUserAgreement: //用户协议
                // The agreement and privacy pages load from the app's assets folder, so they need
                // no network.
                openPage("file:///android_asset/userRegisterAgreement.html", "用户协议");
                break;
            case R.id.mineSecretItem: //隐私条款
                openPage("file:///android_asset/UserPrivacyProtocol.html", "用户隐私条款");
                break;
            case R.id.mineLoggotAccount: //注销账号
                startActivity(new Intent(this, LoggotAccountActivity.class));
                break;
            case R.id.mine_logout: //退出登录
                // Preferences are cleared before the toast and finish, so the screen returned to
                // already sees the logged-out state.
                logout();
                UIUtils.showToast("已退出登录");
                finish();
                break;
        }
    }

    private void openPage(String url, String titleText) {
        Intent intent = new Intent(this, WebViewWithTitleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title_txt", titleText);
        startActivity(intent);
    }

    /**
     * Blanks the stored session and profile keys, as the frozen-account and cancellation paths
     * do, and tells the Mine page with a sticky LoginOutEvent.
     */
    private void logout() {
        PreUtils.putBoolean("LOGIN_STATUS", false);
        PreUtils.putString("TOKEN", "");
        PreUtils.putString("USER_ID", "");
        PreUtils.putString("USER_ICON", "");
        PreUtils.putString("USER_NICKNAME", "");
        PreUtils.putString("USER_PHONE", "");
        PreUtils.putString("USER_SEX", "");
        // KEY_USER_INFO is overwritten with an empty string rather than removed.
        PreUtils.putEntity("KEY_USER_INFO", "");
        PreUtils.putString("RESERVE_VENUE_ORDER_NO", "");
        // Posted sticky, so a subscriber that registers after this call still receives the event.
        EventBus.getDefault().postSticky(new LoginOutEvent());
    }
}
