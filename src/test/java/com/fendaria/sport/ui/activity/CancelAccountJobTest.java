/*
 * Walks the account-cancellation path as a user logged in with the phone 13800000001. It goes from
 * the Mine tab through settings and the cancel entry screen to the SMS check screen. Each later
 * screen is either followed by the driver or built by hand with Robolectric from the intent the
 * previous screen started. The code the backend records is typed in and confirmed. The test then
 * checks the result screen, the cleared login flag, and that the backend's users table no longer
 * holds u1001.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AccountJobSupport.loginAs;
import static com.fendaria.sport.AccountJobSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.module.LoggotAccount.Authencation.AuthenticationActivity;
import com.fendaria.sport.module.LoggotAccount.LoggotAccountActivity;
import com.fendaria.sport.module.LoggotAccount.LoggotResultActivity;
import com.fendaria.sport.ui.activity.mine.MineSettingActivity;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: cancel my account (Mine tab, settings) with the SMS code sent to my phone. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountJobTest {

    private AppDriver driver;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12).waitStep(Duration.ZERO);
        backend = driver.backend;
        // Stores a session for this phone before the main screen launches, so the Mine tab opens
        // as logged in.
        loginAs(driver, "13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void cancelAccountWithSmsCode() throws Exception {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));
        driver.tap(main.findViewById(R.id.mine_setting));
        MineSettingActivity settings = driver.follow(main, MineSettingActivity.class);
        settings.findViewById(R.id.mineLoggotAccount).performClick();
        LoggotAccountActivity entry = driver.follow(settings, LoggotAccountActivity.class);
        // Ticks the agreement box before pressing the button that leads to the SMS check.
        entry.findViewById(R.id.protocolAgreement).performClick();
        entry.findViewById(R.id.loggotLayoutButton).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());

        // Opening the screen sends the code to the stored phone.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        // The stored phone 13800000001 is shown with its middle four digits masked, giving "+86
        // 138****0001".
        assertEquals("+86 138****0001", ((TextView) auth.findViewById(R.id.phoneNumTextView)).getText().toString());
        // smsCode gives null until the backend holds a "cancel" code for this phone.
        driver.waitUntil("the SMS code", () -> smsCode(driver, "cancel", "13800000001") != null);
        // Moves the main looper's clock forward five seconds before the code is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // reading the SMS
        ((TextView) auth.findViewById(R.id.vCode)).setText(smsCode(driver, "cancel", "13800000001"));
        auth.findViewById(R.id.confirmLoggotButton).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        driver.waitUntil("the result screen", () -> shadowOf(auth).peekNextStartedActivity() != null);

        Intent result = shadowOf(auth).getNextStartedActivity();
        assertEquals(LoggotResultActivity.class.getName(), result.getComponent().getClassName());
        // The default is false, so a missing extra fails the check.
        assertTrue(result.getBooleanExtra("isSuccess", false));
        LoggotResultActivity done = Robolectric.buildActivity(LoggotResultActivity.class, result).setup().get();
        assertEquals("账号注销成功", ((TextView) done.findViewById(R.id.loggotText)).getText().toString());
        // The default is true here, so the check passes only if the app stored false.
        assertFalse(PreUtils.getBoolean("LOGIN_STATUS", true));
        // Scans every remaining user row; any row with u1001 fails the test.
        for (JsonElement user : backend.table("users")) {
            assertFalse(user.getAsJsonObject().get("user_id").getAsString().equals("u1001"));
        }
    }
}
