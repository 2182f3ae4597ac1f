/*
 * Drives the login, real-name and account-cancellation screens with AppDriver and checks the
 * toasts they show for bad input. It also checks through driver.row and smsCode that the server's
 * stored data stays unchanged. Refusals made on the screen are read straight after a tap, while
 * server refusals are awaited with waitToast. Each test builds its activities with Robolectric,
 * and some log in first through loginAs.
 */
package com.fendaria.sport.login.ui;

import static com.fendaria.sport.AccountJobSupport.loginAs;
import static com.fendaria.sport.AccountJobSupport.smsCode;
import static com.fendaria.sport.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.module.LoggotAccount.Authencation.AuthenticationActivity;
import com.fendaria.sport.module.LoggotAccount.LoggotAccountActivity;
import com.fendaria.sport.ui.activity.IdInfoActivity;
import com.fendaria.sport.utils.PreUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks the account jobs rest on: what the screens and the server refuse, and what then stays unchanged. */
@RunWith(RobolectricTestRunner.class)
public class AccountInputChecksTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // A zero wait step makes the driver's waits poll without letting time pass.
        driver = new AppDriver().waitStep(Duration.ZERO);
    }

    @After
    public void tearDown() {
        // Runs pending main-looper tasks before the driver stops, so none of them run after the
        // backend is gone.
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void loginRefusesUntickedAgreementBadPhoneEmptyOrWrongCodeAndFrozenAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.signup_phone_num, "13800000001");
        driver.tap(login, R.id.ver_code);
        // The agreement is checked before the phone number, so even a valid number is refused
        // here.
        assertEquals("请先同意用户协议和隐私条款!", ShadowToast.getTextOfLatestToast());

        driver.tap(login, R.id.protocolAgreement);
        // The agreement is ticked now, and a seven-digit number is refused on the screen without
        // calling the server.
        type(login, R.id.signup_phone_num, "1380000");
        driver.tap(login, R.id.ver_code);
        assertEquals("请输入正确手机号！", ShadowToast.getTextOfLatestToast());

        // Eleven characters pass the screen; the server refuses what is not a mobile number.
        type(login, R.id.signup_phone_num, "23800000001");
        driver.tap(login, R.id.ver_code);
        driver.waitToast("发送失败，请稍后重试");
        // No code is stored for the refused number.
        assertNull(smsCode(driver, "login", "23800000001"));

        type(login, R.id.signup_phone_num, "13800000001");
        driver.tap(login, R.id.login_code);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.signup_pswd_code, "000000");
        driver.tap(login, R.id.login_code);
        driver.waitToast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        // A wrong code leaves the screen open and the login status unset.
        assertFalse(PreUtils.getBoolean("LOGIN_STATUS", false));

        // A different account is used, and its login is refused after a valid code.
        type(login, R.id.signup_phone_num, "13800000011");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend count-down
        driver.tap(login, R.id.ver_code);
        // Polls until the server has stored the code, because the tap only starts the request.
        driver.waitUntil("the SMS code", () -> smsCode(driver, "login", "13800000011") != null);
        type(login, R.id.signup_pswd_code, smsCode(driver, "login", "13800000011"));
        driver.tap(login, R.id.login_code);
        driver.waitToast("该用户已被冻结，请联系客服400-0000000");
        // Even with the right code, this account stays logged out.
        assertFalse(PreUtils.getBoolean("LOGIN_STATUS", false));
    }

    @Test
    public void realNameRefusesEmptyNameBadIdNumberAndAMismatch() throws Exception {
        loginAs(driver, "13800000002");
        IdInfoActivity idInfo = Robolectric.buildActivity(IdInfoActivity.class).setup().get();
        type(idInfo, R.id.et_id_card, "11010519491231002X");
        driver.tap(idInfo, R.id.tv_submit);
        // An ID number without a name is refused on the screen first.
        assertEquals("请输入真实姓名！", ShadowToast.getTextOfLatestToast());

        type(idInfo, R.id.et_real_name, "李娜");
        // This number differs from the one accepted later only in its last character, and the
        // screen refuses it.
        type(idInfo, R.id.et_id_card, "110105194912310021");
        driver.tap(idInfo, R.id.tv_submit);
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());

        type(idInfo, R.id.et_real_name, "张三");
        type(idInfo, R.id.et_id_card, "11010519491231002X");
        driver.tap(idInfo, R.id.tv_submit);
        driver.waitToast("姓名与身份证号不匹配！");
        assertFalse(idInfo.isFinishing());
        // After the server refuses the mismatch, the user's user_is_certification value is still
        // "1".
        assertEquals("1", driver.row("users", "user_id", "u1002").getAsJsonObject("sptUserSubInfo")
                .get("user_is_certification").getAsString());
    }

    @Test
    public void cancellationRefusesUntickedAgreementMissingPhoneEmptyAndWrongCode() throws Exception {
        loginAs(driver, "13800000001");
        LoggotAccountActivity entry = Robolectric.buildActivity(LoggotAccountActivity.class).setup().get();
        driver.tap(entry, R.id.loggotLayoutButton);
        assertEquals("请先同意用户协议和隐私条款!", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, the tap starts no next screen.
        assertNull(shadowOf(entry).getNextStartedActivity());

        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Opening the screen alone is enough for a cancel code to be stored for this phone.
        driver.waitUntil("the SMS code", () -> smsCode(driver, "cancel", "13800000001") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        driver.tap(auth, R.id.confirmLoggotButton);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(auth, R.id.vCode, "000000");
        driver.tap(auth, R.id.confirmLoggotButton);
        driver.waitToast("验证码错误");
        // Lets delayed work run before checking that no screen was started after the wrong code.
        driver.settle(500);
        assertNull(shadowOf(auth).getNextStartedActivity());
        // The refused cancellation leaves the account's phone number in place.
        assertEquals("13800000001", driver.row("users", "user_id", "u1001").get("phone_number").getAsString());

        PreUtils.putString("USER_PHONE", "");
        // With no stored phone number, the screen refuses as soon as it is created.
        Robolectric.buildActivity(AuthenticationActivity.class).setup();
        assertEquals("无法获取用户手机号！", ShadowToast.getTextOfLatestToast());
    }
}
