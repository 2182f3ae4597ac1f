/*
 * Follows the settings page from the Mine tab for a user logged in through loginAs, then logs out.
 * It checks the version text, the agreement page's intent and the version page. It then checks
 * that logging out finishes settings, shows a toast, clears the stored login and returns the Mine
 * tab to its logged-out look.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AccountJobSupport.loginAs;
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
import com.fendaria.sport.ui.activity.mine.MineSettingActivity;
import com.fendaria.sport.ui.activity.mine.MineSettingVersionUpdateActivity;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 8: settings from the Mine tab: read the agreements, see the version, log out (as u1004, whose role 999 row goes too). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12);
        // loginAs runs before any activity launches, so MainActivity starts logged in.
        loginAs(driver, "13800000004");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void agreementsVersionAndLogOut() {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));
        // Waits for the coupon statistics row, visible for this logged-in user, so the tab has
        // loaded before settings opens.
        driver.waitUntil("the coupon statistics row", () -> main.findViewById(R.id.mine_couponcount).getVisibility() == View.VISIBLE);
        driver.tap(main.findViewById(R.id.mine_setting));
        MineSettingActivity settings = driver.follow(main, MineSettingActivity.class);
        assertEquals("V2.10.0", ((TextView) settings.findViewById(R.id.mine_setting_about_versioncode)).getText().toString());

        driver.tap(settings.findViewById(R.id.mineUserAgreement));
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewWithTitleActivity.class.getName(), agreement.getComponent().getClassName());
        // The user agreement is a bundled asset page passed under the url extra.
        assertEquals("file:///android_asset/userRegisterAgreement.html", agreement.getStringExtra("url"));
        driver.tap(settings.findViewById(R.id.mine_setting_about));
        assertEquals(MineSettingVersionUpdateActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, settings.findViewById(R.id.mine_logout).getVisibility());
        driver.tap(settings.findViewById(R.id.mine_logout));
        // Logging out closes the settings page at once; the Mine tab underneath updates
        // afterwards, hence the wait below.
        assertTrue(settings.isFinishing());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PreUtils.getBoolean("LOGIN_STATUS", true));
        // With "x" as the default, only a stored empty token satisfies this check.
        assertEquals("", PreUtils.getString("TOKEN", "x"));
        // The Mine tab drops the user's counts and role rows.
        driver.waitUntil("the logged-out Mine tab", () -> "--".equals(((TextView) main.findViewById(R.id.mine_card_voucher)).getText().toString()));
        // Both rows shown for this user are hidden again once the logged-out state is drawn.
        assertEquals(View.GONE, main.findViewById(R.id.mine_couponcount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_content_line).getVisibility());
    }
}
