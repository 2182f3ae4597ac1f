package com.fendaria.sport.login.ui;

import static com.fendaria.sport.AccountJobSupport.smsCode;
import static com.fendaria.sport.AccountJobSupport.startBackend;
import static com.fendaria.sport.AccountJobSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: log in with a phone number and the SMS code the server sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void loginWithSmsCodeStoresTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.signup_phone_num)).setText("13800000001");
        login.findViewById(R.id.protocolAgreement).performClick();
        login.findViewById(R.id.ver_code).performClick();
        until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) login.findViewById(R.id.signup_pswd_code)).setText(smsCode(backend, "login", "13800000001"));
        login.findViewById(R.id.login_code).performClick();
        until(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PreUtils.getBoolean("LOGIN_STATUS", false));
        assertEquals("u1001", PreUtils.getString("USER_ID", ""));
        assertEquals(backend.table("users").get(0).getAsJsonObject().get("token").getAsString(), PreUtils.getString("TOKEN", ""));
        assertEquals("跑步的小王", PreUtils.getString("USER_NICKNAME", ""));
    }
}
