/*
 * Checks the Mine tab in three login states, each set up through PreUtils before MainActivity
 * launches. Logged out, the tab shows placeholders, hides the role rows and sends its orders row
 * to LoginActivity. Logged in as u1001, it waits for the profile and counts the server returns,
 * then checks the role rows, USER_TYPE and the stored login's real-name field. Logged in as u1003,
 * it waits for the frozen-account dialog and checks that dismissing it clears the login.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.widget.dialog.UserFrozenDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: the Mine tab. Logged out it invites to log in and its rows lead to the login screen;
 * logged in it shows the stand-in's profile, counts, real-name badge and the rows of the user's
 * roles (seeded user u1001: sign-up manager and venue manager); a frozen account is told so and
 * logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class SeeMinePageJobTest {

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
    public void loggedOutMineInvitesToLogIn() {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));
        // The tab fills after the tap; its login prompt marks it as shown.
        driver.waitUntil("the Mine tab", () -> AppDriver.shows("点击登录"));
        assertTrue(AppDriver.shows("登录后以享全部功能"));
        assertEquals("--", text(main, R.id.mine_card_voucher));
        assertEquals("--", text(main, R.id.mine_current_integral));
        assertEquals(View.GONE, main.findViewById(R.id.mine_signup_manager).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_busyniess).getVisibility());

        driver.tap(main.findViewById(R.id.mine_myorder));
        // The started intent is read from MainActivity's shadow; logged out, the orders row leads
        // to LoginActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInMineShowsProfileCountsAndRoleRows() {
        // Seeds the stored login as the login screen would leave it; the KEY_USER_INFO entity
        // starts with user_is_certification "1".
        PreUtils.putString("TOKEN", "token-u1001");
        PreUtils.putString("USER_ID", "u1001");
        PreUtils.putBoolean("LOGIN_STATUS", true);
        PreUtils.putString("USER_PHONE", "13800000001");
        PreUtils.putEntity("KEY_USER_INFO", new Gson().fromJson("{\"success\":true,\"responseObj\":{\"token\":\"token-u1001\","
                + "\"user_id\":\"u1001\",\"sptUserSubInfo\":{\"user_is_certification\":\"1\"}}}", LoginResponseBean.class));
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));

        // Waits for both the nickname and the voucher count "2", so both have arrived before the
        // other fields are read.
        driver.waitUntil("the profile and counts", () -> AppDriver.shows("跑步的小王") && "2".equals(text(main, R.id.mine_card_voucher)));
        assertEquals("120", text(main, R.id.mine_current_integral));
        assertEquals("已实名", text(main, R.id.tv_real_name));
        assertEquals("13800000001", text(main, R.id.tip_phonenum));
        // USER_TYPE holds the user's role codes as one comma-separated string once the tab has
        // loaded.
        assertEquals("1,3,2", PreUtils.getString("USER_TYPE", ""));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_signup_manager).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_busyniess).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_couponcount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_sem).getVisibility());
        // The stored login follows the server's real-name state.
        assertTrue(PreUtils.getString("KEY_USER_INFO", "").contains("\"user_is_certification\":\"0\""));
    }

    @Test
    public void frozenAccountIsToldAndLoggedOut() {
        PreUtils.putString("TOKEN", "token-u1003");
        PreUtils.putString("USER_ID", "u1003");
        PreUtils.putBoolean("LOGIN_STATUS", true);
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));

        // Both the dialog's type and its showing state are checked, as the latest dialog may be
        // another one or already closed.
        driver.waitUntil("the frozen-account notice", () -> ShadowDialog.getLatestDialog() instanceof UserFrozenDialog
                && ShadowDialog.getLatestDialog().isShowing());
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_known));
        // The defaults differ from the expected values (true, "x"), so a missing key cannot pass
        // these checks; only the values written on logout do.
        assertFalse(PreUtils.getBoolean("LOGIN_STATUS", true));
        assertEquals("", PreUtils.getString("TOKEN", "x"));
        // The name row falls back to the logged-out prompt.
        assertEquals("点击登录", text(main, R.id.mine_username));
    }

    /**
     * Reads a TextView's text by id; throws if the view is absent or not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
