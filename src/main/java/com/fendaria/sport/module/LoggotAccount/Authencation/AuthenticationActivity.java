/*
 * Runs the verification step for the account request getAccountLoggot. On startup it reads the
 * stored phone number, shows it masked and immediately asks AuthenticationPresenter for an SMS
 * code. The presenter answers through the IAuthencationView callbacks. A successful code request
 * starts a 60-second countdown that locks the resend button. Confirming sends the phone number and
 * the typed code. A successful result clears the stored login data, posts a sticky LoginOutEvent
 * and opens LoggotResultActivity.
 */
package com.fendaria.sport.module.LoggotAccount.Authencation;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.LoginOutEvent;
import com.fendaria.sport.module.LoggotAccount.LoggotResultActivity;
import com.fendaria.sport.ui.activity.mine.MineSettingActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Every network path here shows the loading view first; the presenter callbacks below dismiss it.
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements IAuthencationView {

    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phoneNumTextView)
    TextView phoneNumTextView;
    @BindView(R.id.vCodeButton)
    TextView vCodeButton;
    @BindView(R.id.vCode)
    EditText vCode;
    /**
     * Created in initView, started only after a code request succeeds, and cancelled in onDestroy.
     */
    private VCodeCountDownTimer vCodeCountDownTimer;
    /**
     * phoneNum is read once in initView and reused by both resend and confirm; vCodeNum is taken
     * from the input on each confirm.
     */
    private String phoneNum, vCodeNum;

    private void initTitle() {
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthenticationActivity.this, MineSettingActivity.class);
                // CLEAR_TOP finishes any activities above an existing MineSettingActivity, this
                // one included, so back returns to settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initView() {
        // Binding must come before initTitle, which touches titleBack.
        ButterKnife.bind(this);
        initTitle();
        // 60000 ms total with a 1000 ms step gives roughly one tick per second for a minute.
        vCodeCountDownTimer = new VCodeCountDownTimer(60000, 1000);
        phoneNum = PreUtils.getString("USER_PHONE", "");
        // The empty default means no phone is stored; only a toast is shown and no request is
        // made.
        if (!"".equals(phoneNum)&&phoneNum.length()>0) {
            phoneNumTextView.setText("+86 "+settingPhone(phoneNum));
            if (CommonUtils.netIsConnected(this)) {
                mPresenter.getVcode(phoneNum);
                loading.showLoadingDialog();
            } else {
                UIUtils.showToast("当前无网络连接，请检查后重试");
            }
        } else {
            UIUtils.showToast("无法获取用户手机号！");
        }


    }

    // Masks the middle four digits of an 11-digit phone number
    public String settingPhone(String phone) {
        // Replaces the first run of 11 digits, e.g. "12345678901" becomes "123****8901"; a string
        // without 11 consecutive digits is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (vCodeCountDownTimer != null) {
            // Stops pending ticks from touching views after the activity is gone.
            vCodeCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is applied here because this runs before the layout is set.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_mine_authentication_layout;
    }

    @OnClick({R.id.cancleButtonLayout, R.id.confirmLoggotButton, R.id.vCodeButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancleButtonLayout:
                Intent intent = new Intent(this, MineSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                break;
            case R.id.confirmLoggotButton:
                // A rapid repeat tap returns silently, so only one request is sent.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // Trimming makes whitespace-only input count as empty.
                vCodeNum = vCode.getText().toString().trim();
                if (vCodeNum.isEmpty()) {
                    UIUtils.showToast("请输入验证码");
                } else {
                    if (CommonUtils.netIsConnected(this)) {
                        loading.showLoadingDialog("注销中...");
                        mPresenter.getAccountLoggot(phoneNum, vCodeNum);
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试");

                    }
                }

                break;
            case R.id.vCodeButton:
                if (CommonUtils.netIsConnected(this)) {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    mPresenter.getVcode(phoneNum);
                    loading.showLoadingDialog();
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试");

                }


                break;
        }
    }


    @Override
    public void onError() {

        // showSuccess is also what dismisses the loader on failure.
        loading.showSuccess();
    }

    @Override
    public void onGetVcodeSuccess(Object responseObj) {
        loading.showSuccess();
        // Failed requests never start the timer, so the resend button stays clickable.
        vCodeCountDownTimer.start();
    }

    @Override
    public void onGetAccountLoggotSuccess(boolean isSuccess, String code) {
        loading.showSuccess();
        Intent intent = new Intent(this, LoggotResultActivity.class);
        if (isSuccess == true
        ) {
            // Local login data is cleared before the result screen starts.
            logout();

            intent.putExtra("isSuccess", true);
            startActivity(intent);
        } else {
            if (!"90002".equals(code)) {

                intent.putExtra("isSuccess", false);
                startActivity(intent);
            }

        }

    }
    /**
     * Blanks each stored user key. Posting sticky lets subscribers that register later still
     * receive the event.
     */
    private void logout() {
        PreUtils.putBoolean("LOGIN_STATUS", false);
        PreUtils.putString("TOKEN", "");
        PreUtils.putString("USER_ID", "");
        PreUtils.putString("USER_ICON", "");
        PreUtils.putString("USER_NICKNAME", "");
        PreUtils.putString("USER_PHONE", "");
        PreUtils.putString("USER_SEX", "");
        PreUtils.putEntity("KEY_USER_INFO", "");
        PreUtils.putString("RESERVE_VENUE_ORDER_NO", "");
        LoginOutEvent loginOutEvent = new LoginOutEvent();
        EventBus.getDefault().postSticky(loginOutEvent);
    }
    private class VCodeCountDownTimer extends CountDownTimer {

        public VCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            vCodeButton.setClickable(false);
            vCodeButton.setTextColor(0xffaaaaaa);
            // Integer division truncates, e.g. 59500 ms left shows "59s".
            vCodeButton.setText("重新发送" + (l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            vCodeButton.setText("重新获取");
            vCodeButton.setTextColor(0xff50D3E9);
            vCodeButton.setClickable(true);
        }
    }
}
