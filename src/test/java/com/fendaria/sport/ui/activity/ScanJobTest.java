package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AccountJobSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.matchManage.MatchManageSingleDetailActivity;
import com.fendaria.sport.utils.PreUtils;

import java.time.Duration;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 11: scan a QR code from the home page. The server checks the scanner's rights; a match
 * manager's entry code opens the entry check, a code beyond the user's rights is refused, and a
 * code of another platform gets the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        loginAs(driver, "13800000012"); // match and sign-up manager
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void scanEntryCodeRefusedCodeAndOtherPlatformCode() {
        MainActivity main = driver.launchMain();

        ScanActivity scanner = openScanner(main);
        show(scanner, "https://qr.sport.example/check?code=" + Uri.encode(
                "{\"qr_type\":\"1\",\"join_type\":\"1\",\"match_id\":\"101\",\"match_item_id\":\"10101\",\"join_id\":\"5001\"}"));
        driver.waitUntil("the entry check", scanner::isFinishing);
        Intent check = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MatchManageSingleDetailActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("5001", check.getStringExtra("join_id"));
        assertEquals("1", check.getStringExtra("CHECK_FLAG"));

        // A venue order needs a venue business: refused, and the scanner closes after its count-down.
        ScanActivity refused = openScanner(main);
        show(refused, "https://qr.sport.example/check?code=" + Uri.encode("{\"qr_type\":\"5\",\"order_no\":\"V20261201000001\"}"));
        driver.waitUntil("the refusal", () -> AppDriver.shows("您没有核验此二维码的权限"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        ScanActivity other = openScanner(main);
        show(other, "WIFI:S:cafe;T:WPA;P:secret;;");
        assertEquals(QrOtherPlatformTipActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    private ScanActivity openScanner(MainActivity main) {
        driver.tap(main.findViewById(R.id.iv_scan));
        return Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The user holds a code with this text in front of the camera. */
    private static void show(ScanActivity scanner, String code) {
        ((ZXingView) scanner.findViewById(R.id.zxingview)).showCode(code);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
