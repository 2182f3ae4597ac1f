/*
 * Drives the first-run user agreement through the real main screen. Each test launches the main
 * activity and waits for the agreement dialog. One test follows both links to their pages and then
 * accepts. The other declines and catches the app's exit through a security manager that is set
 * only for the click and then put back. Both tests check the first-run flag afterwards: accepting
 * clears it and declining leaves it set.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.widget.dialog.UserAgreementDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.security.Permission;

/** Job 1: on the first run the home tab asks for the user agreement; declining closes the app. */
@RunWith(RobolectricTestRunner.class)
public class AcceptUserAgreementJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(36.65, 117.12);
    }

    @After
    public void tearDown() {
        // Runs the tasks still queued on the main looper before the driver is stopped, so none of
        // them run after teardown.
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    /**
     * Checks both the type and isShowing, because a dismissed dialog can still be the latest one
     * Robolectric recorded.
     */
    private Dialog waitForAgreement() {
        driver.waitUntil("the agreement dialog", () -> ShadowDialog.getLatestDialog() instanceof UserAgreementDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunShowsAgreementWithBothPagesAndAcceptingKeepsItAway() throws Exception {
        MainActivity main = driver.launchMain();
        Dialog dialog = waitForAgreement();

        // Both links open their page from the app's assets.
        TextView content = dialog.findViewById(R.id.agreementContent);
        // Collects every clickable span over the whole text. Two are expected, one for each
        // agreement page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the page its own link started.
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewWithTitleActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra("url");
            assertTrue(url, url.startsWith("file:///android_asset/"));
            try (InputStream asset = main.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(asset.read() >= 0);
            }
        }

        driver.tap(dialog.findViewById(R.id.agreementButton));
        assertFalse(dialog.isShowing());
        // The default passed here is true, so the assertion fails unless accepting actually stored
        // false.
        assertFalse(PreUtils.getBoolean("IS_FIRST_RUN", true));
    }

    @Test
    public void decliningClosesTheApp() {
        driver.launchMain();
        Dialog dialog = waitForAgreement();
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        // From here on, System.exit reaches ExitTrap.checkExit instead of ending the JVM.
        System.setSecurityManager(trap);
        try {
            // The exit happens inside performClick, so the SecurityException escapes here and
            // skips fail. If no exit happens, fail throws an AssertionError, which this catch does
            // not take.
            dialog.findViewById(R.id.cancelButton).performClick();
            fail("declining did not close the app");
        } catch (SecurityException expected) {
            assertNotNull(trap.status);
            assertEquals(0, (int) trap.status);
        } finally {
            // Puts the earlier security manager back even if an assertion failed, so later tests
            // are not trapped.
            System.setSecurityManager(before);
        }
        // Declining must leave the flag true, or absent, since the default is true.
        assertTrue(PreUtils.getBoolean("IS_FIRST_RUN", true));
    }

    /** Turns the app's System.exit into an exception the test sees, and remembers the status. */
    private static class ExitTrap extends SecurityManager {
        Integer status;

        /**
         * An empty body allows every permission check, including the one setSecurityManager itself
         * makes; only exits are refused.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Records the status before throwing, so the test can check that the app exited with
            // 0.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }
}
