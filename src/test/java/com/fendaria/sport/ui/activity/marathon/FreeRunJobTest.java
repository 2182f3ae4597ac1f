package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.fendaria.sport.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 41: go for a free run outdoors and see it in my run history. */
@RunWith(RobolectricTestRunner.class)
// The run screen reads the device's clock (System.currentTimeMillis) to tell fixes apart in time.
@Config(instrumentedPackages = "com.fendaria.sport.ui.activity.marathon.PersonalOutdoorRun")
public class FreeRunJobTest {

    /** Degrees of longitude in about 12 m at latitude 36.65: the runner moves east every second. */
    private static final double STEP = 12 / (111320.0 * Math.cos(Math.toRadians(36.65)));

    private AppDriver flow;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1001").onDeviceClock();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outdoorRunIsSavedInTheHistory() throws Exception {
        double lng = 117.120;
        System.setProperty("sport.location.lat", "36.650");
        System.setProperty("sport.location.lng", String.valueOf(lng));
        flow.open(flow.intent(PersonalRunMainActivity.class));
        flow.tapId("iv_start_run");
        flow.tap("稍后");

        flow.waitScreen(PersonalOutdoorRunActivity.class);
        flow.pass(Duration.ofSeconds(5));// the 3-2-1 countdown
        for (int second = 0; second < 60; second++) {
            lng += STEP;
            System.setProperty("sport.location.lng", String.valueOf(lng));
            flow.pass(Duration.ofSeconds(1));
        }
        String distance = flow.text("tv_current_distance");
        flow.byId("iv_run_finish").performLongClick();
        flow.pass(Duration.ofSeconds(2));// press and hold until the ring closes

        flow.waitScreen(HistoryRunRecordActivity.class);
        flow.waitText("户外跑");
        flow.waitText(distance);
        assertEquals("ended", flow.lastRow("marathonRuns", "userId", "u1001", "joinId", "").get("state").getAsString());
    }
}
