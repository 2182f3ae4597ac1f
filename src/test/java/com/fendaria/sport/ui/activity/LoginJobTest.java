/*
 * Logs in from scratch through the Mine tab's login screen with an SMS code. No session is stored
 * before launch, so tapping the login area starts LoginActivity. The test enters the phone, ticks
 * the agreement, and asks for a code. It then types the code the backend recorded for "login" and
 * submits. After the screen finishes, the stored login flag, user id and token must match the
 * backend's u1001 row, and the Mine tab must show that user's nickname.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AccountJobSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: log in from the Mine tab with a phone number and the SMS code the server sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void loginWithSmsCodeStoresTheSession() {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));
        // With no session stored, tapping this area starts the login screen, which follow picks
        // up.
        driver.tap(main.findViewById(R.id.login_layout));
        LoginActivity login = driver.follow(main, LoginActivity.class);

        ((TextView) login.findViewById(R.id.signup_phone_num)).setText("13800000001");
        // The agreement is ticked before a code is requested.
        driver.tap(login.findViewById(R.id.protocolAgreement));
        driver.tap(login.findViewById(R.id.ver_code));
        // The code is read only after the app's success toast, which shows the send request has
        // been answered.
        driver.waitUntil("the code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.signup_pswd_code)).setText(smsCode(driver, "login", "13800000001"));
        driver.tap(login.findViewById(R.id.login_code));
        // A successful login closes the login screen.
        driver.waitUntil("the login", login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PreUtils.getBoolean("LOGIN_STATUS", false));
        assertEquals("u1001", PreUtils.getString("USER_ID", ""));
        // The stored token must be the one the backend holds for u1001.
        assertEquals(driver.row("users", "user_id", "u1001").get("token").getAsString(), PreUtils.getString("TOKEN", ""));
        // The Mine tab shows who is logged in.
        driver.waitUntil("the Mine tab's user", () -> "跑步的小王".equals(((TextView) main.findViewById(R.id.mine_username)).getText().toString()));
    }
}
