/*
 * Phone-number and SMS-code login screen that works through LoginPresenter. getVerCode starts a
 * 60-second LoginCountDownTimerUtils on the code button and asks the presenter to send a code.
 * login passes the phone number and code to the presenter. Both require the agreement toggle
 * flipped in initListener. Results come back through the ILoginView methods: onLoginSuccess stores
 * the returned profile with PreUtils, posts EventBus events and finishes. canLogin blocks repeat
 * login requests until onLoginSuccess, onError or onResume sets it back to true.
 */
package com.fendaria.sport.login.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.login.smssdk_mob.LoginCountDownTimerUtils;
import com.fendaria.sport.model.event.LoginInEvent;
import com.fendaria.sport.model.event.LoginResultEvent;
import com.fendaria.sport.model.response.LoginCodeResponseBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.LoginPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ILoginView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录的activity
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    public final static int REQUEST_LOGIN = 12356;
    @BindView(R.id.login_choice)
    RadioGroup radioGroupButton; //点击切换导航栏
    @BindView(R.id.login_code_button)
    RadioButton radioButtonLoginCode;
    @BindView(R.id.login_account_button)
    RadioButton radioButtonLoginAccount;
    @BindView(R.id.login_code_layout)
    LinearLayout loginCodeLayout;
    @BindView(R.id.signup_phone_num)
    EditText signUpCodePhoneNum; //手机号码
    @BindView(R.id.ver_code)
    TextView verCodeButton;//获取验证码
    @BindView(R.id.signup_pswd_code)
    EditText signUpPsdCode; //验证码
    @BindView(R.id.login_code)
    Button loginCode; //登录
    @BindView(R.id.user_protocol)
    TextView user_protocol; //用户协议
    @BindView(R.id.user_secret)
    TextView user_secret; //用户隐私权说明
    @BindView(R.id.protocolAgreement)
    ImageView protocolAgreement; //同意用户协议选中图标
    private boolean isAgreeProtocol;//是否同意协议 默认不同意

    /**
     * login() sets this to false just before calling the presenter, so taps made while that
     * request is pending do nothing.
     */
    private boolean canLogin;

    /**
     * Kept only so onDestroy can cancel a countdown that is still running; each getVerCode call
     * replaces it.
     */
    private LoginCountDownTimerUtils verCodeTimer;
    /**
     * Elapsed-realtime millisecond at which the current countdown ends. It stays 0 before any
     * request, so onResume treats "no countdown" as already finished.
     */
    private long verCodeEndTime;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //状态栏字体深色,(默认,浅色)
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Only code login is open. Picking the account tab shows a toast and re-checks the code
        // tab, which fires this listener again and takes the first branch.
        radioGroupButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.login_code_button:
                        loginCodeLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.login_account_button:
                        UIUtils.showToast("暂未开放，敬请期待！");
                        radioGroupButton.check(R.id.login_code_button);
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        //用户协议点击
        protocolAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgreeProtocol) {
                    isAgreeProtocol = false;
                    protocolAgreement.setImageResource(R.mipmap.img_procotol_unselected);
                } else {
                    isAgreeProtocol = true;
                    protocolAgreement.setImageResource(R.mipmap.img_procotol_selected);
                }
            }
        });
    }

    /**
     * Resets both guards each time the screen is resumed. The code button is left unclickable
     * while a countdown is still running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        canLogin = true;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
        // comparing it with verCodeEndTime stays valid.
        if (SystemClock.elapsedRealtime() >= verCodeEndTime) {
            verCodeButton.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would otherwise keep writing to
        // this screen's views after it is destroyed.
        if (verCodeTimer != null) {
            verCodeTimer.cancel();
            verCodeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
    }

    // 获取验证码
    @OnClick(R.id.ver_code)
    public void getVerCode(View view) {
        final String phone = signUpCodePhoneNum.getText().toString().trim();
        // 判断是否勾选用户协议
        if (!isAgreeProtocol) {
            UIUtils.showToast("请先同意用户协议和隐私条款!");
            return;
        }
        // Only the length is checked: any trimmed input of exactly 11 characters passes.
        if (phone.length() == 11){
            if(CommonUtils.netIsConnected(this)){
                // The countdown starts before the request is sent and runs on even if
                // onLoginCodeSuccess later reports a failure. verCodeEndTime records the same
                // 60000 ms end so that onResume does not unlock the button early.
                LoginCountDownTimerUtils utils = new LoginCountDownTimerUtils(verCodeButton, 60000, 1000);
                verCodeTimer = utils;
                verCodeEndTime = SystemClock.elapsedRealtime() + 60000;
                utils.start();
                mPresenter.loginCode(phone);
            }else {
                UIUtils.showToast("当前无网络连接，请检查后重试");
            }
        }else {
            UIUtils.showToast("请输入正确手机号！");
        }
    }
    @OnClick(R.id.login_code)
    public void login(View view) {
        final String phone = signUpCodePhoneNum.getText().toString().trim();
        final String code = signUpPsdCode.getText().toString().trim();
        // 判断是否勾选用户协议
        if (!isAgreeProtocol) {
            UIUtils.showToast("请先同意用户协议和隐私条款!");
            return;
        }
        if (phone.isEmpty() || phone.length() != 11) {
            UIUtils.showToast("请输入正确手机号!");
            return;
        }
        if (code.isEmpty()) {
            UIUtils.showToast("请输入验证码!");
            return;
        }
        // A tap made while a request is pending is ignored silently.
        if (canLogin) {
            canLogin = false;
            mPresenter.login(phone, code);
        }
    }

    @OnClick({R.id.user_protocol,R.id.user_secret,R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_protocol: //用户协议
                // Both links open WebViewWithTitleActivity with a bundled asset page under "url"
                // and a heading under "title_txt".
                Intent intent2 = new Intent(LoginActivity.this, WebViewWithTitleActivity.class);
                intent2.putExtra("url", "file:///android_asset/userRegisterAgreement.html");
                intent2.putExtra("title_txt", "海看体育用户协议");
                startActivity(intent2);
                break;
            case R.id.user_secret: //隐私权
                Intent intent = new Intent(LoginActivity.this, WebViewWithTitleActivity.class);
                intent.putExtra("url", "file:///android_asset/UserPrivacyProtocol.html");
                intent.putExtra("title_txt", "海看体育用户隐私条款");
                startActivity(intent);
                break;
            case R.id.title_back: //退出
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onLoginCodeSuccess(LoginCodeResponseBean bean) {
        // Only the toast depends on the result; the countdown started in getVerCode is not touched
        // here.
        if (bean.isSuccess()) {
            UIUtils.showToast("发送成功");
        } else {
            UIUtils.showToast("发送失败，请稍后重试");
        }
    }

    @Override
    public void onLoginSuccess(final LoginResponseBean bean) {
        // Reset before the result is checked, so a rejected login still allows another try.
        canLogin = true;
        if (bean.isSuccess()) {
            // Clears the stored praise markers before the new account's data is written.
            PreUtils.putString("IS_VIDEO_PRAISED", ""); //视频点赞
            PreUtils.putString("IS_ZIXUN_PRAISED", ""); //资讯点赞
            UIUtils.showToast("登录成功");
            // On success this assumes getResponseObj() is present, since every profile field below
            // is read from it.
            String token = bean.getResponseObj().getToken();
            String user_id = bean.getResponseObj().getUser_id();
            String user_type_id = bean.getResponseObj().getUser_type_id();
            String sex_desc = bean.getResponseObj().getSex_desc();

            PreUtils.putBoolean("LOGIN_STATUS", true); //登录状态
            PreUtils.putString("TOKEN", token);
            PreUtils.putString("USER_ID", user_id);
            PreUtils.putLong("LAST_LOGIN_TIME", System.currentTimeMillis()); //最后一次登录的时间
            //用户类型
            PreUtils.putString("USER_TYPE", user_type_id);
            final String head_pic = bean.getResponseObj().getHead_pic();//头像
            final String phone_number = bean.getResponseObj().getPhone_number(); //手机号码
            final String real_name = bean.getResponseObj().getReal_name(); //真实姓名
            final String nickname = bean.getResponseObj().getNickname(); //用户昵称
            final String id_card = bean.getResponseObj().getId_card(); //身份证
            String is_real = bean.getResponseObj().getIs_real(); //是否实名认证 1已实名认证
            // Only the exact string "1" stores true; any other value, including null, stores false
            // because equals is called on the literal.
            if ("1".equals(is_real)){
                PreUtils.putBoolean("USER_ISREAL",true);
            }else {
                PreUtils.putBoolean("USER_ISREAL",false);

            }
            PreUtils.putString("USER_ICON", head_pic);//头像
            PreUtils.putString("USER_REALNAME", real_name);//真实姓名
            PreUtils.putString("USER_NICKNAME", nickname);//昵称
            PreUtils.putString("USER_IDCARD", id_card);//身份证
            PreUtils.putString("USER_PHONE", phone_number);//电话号码
            PreUtils.putString("USER_SEX", sex_desc);//用户性别
            LoginResultEvent event = new LoginResultEvent(head_pic, phone_number, nickname);

            // The whole response bean is stored as well as the individual keys above.
            PreUtils.putEntity("KEY_USER_INFO", bean); //保存用户数据
            // A sticky post keeps the result for subscribers that register later; LoginInEvent is
            // a normal post and reaches only current subscribers.
            EventBus.getDefault().postSticky(event);
            EventBus.getDefault().post(new LoginInEvent(head_pic));
            finish();
        } else {
            // On failure the screen stays open and shows the server's message.
            UIUtils.showToast(bean.getMessage());
        }
    }
    @Override
    public void onError() {
        // Only re-enables login; no message is shown here.
        canLogin = true;
    }
}
