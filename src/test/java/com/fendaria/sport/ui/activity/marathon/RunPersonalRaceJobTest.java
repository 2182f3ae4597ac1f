package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import com.fendaria.sport.AppDriver;
import com.google.gson.JsonArray;

/** Job 39: run my personal race outdoors until its distance is covered and get the medal. */
@RunWith(RobolectricTestRunner.class)
// The run screen reads the device's clock (System.currentTimeMillis) to tell fixes apart in time.
@Config(instrumentedPackages = "com.fendaria.sport.ui.activity.marathon.MapRun")
public class RunPersonalRaceJobTest {

    /** Degrees of latitude in 15 m: the runner moves this far north every second. */
    private static final double STEP = 15 / 111320.0;

    private AppDriver flow;
    private double lat = 36.651;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1001").onDeviceClock();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("sport.location.lat", String.valueOf(lat));
        System.setProperty("sport.location.lng", "117.120");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void kilometreRunFinishesTheRaceWithTheMedal() throws Exception {
        flow.open(flow.intent(MarathonJoinSuccessActivity.class, "orderNo", "o7", "matchType", "1"));
        flow.waitText("立即比赛");
        flow.tap("立即比赛");

        flow.waitScreen(MarathonMapActivity.class);
        startRun();
        runNorth(75);
        assertTrue(flow.text("tv_current_distance"), Double.parseDouble(flow.text("tv_current_distance")) >= 1.0);
        assertTrue(flow.text("tv_run_time"), flow.text("tv_run_time").startsWith("00:01:"));// the run clock kept pace

        flow.byId("iv_run_finish").performLongClick();
        flow.pass(Duration.ofSeconds(2));// press and hold until the ring closes

        flow.waitScreen(MapRunFinishedActivity.class);
        flow.waitText("泉城线上马拉松");
        assertEquals("finished", flow.lastRow("marathonJoins", "joinId", "j7").get("state").getAsString());
        assertTrue(flow.lastRow("marathonRuns", "joinId", "j7").getAsJsonArray("locus").size() > 30);
    }

    @Test
    public void runPausedOnceUploadsItsTrackInOrder() throws Exception {
        flow.open(flow.intent(MarathonMapActivity.class, "matchId", "m101", "joinId", "j7", "medalImg", ""));
        startRun();
        runNorth(40);
        flow.tapId("iv_run_pause");
        flow.pass(Duration.ofSeconds(2));
        flow.tapId("iv_run_continue");
        runNorth(40);
        flow.byId("iv_run_finish").performLongClick();
        flow.pass(Duration.ofSeconds(2));// press and hold until the ring closes

        flow.waitScreen(MapRunFinishedActivity.class);
        JsonArray locus = flow.lastRow("marathonRuns", "joinId", "j7").getAsJsonArray("locus");
        for (int i = 1; i < locus.size(); i++) {
            assertTrue("point " + i + " is earlier than the one before it",
                    locus.get(i - 1).getAsJsonObject().get("timeStamp").getAsLong()
                            <= locus.get(i).getAsJsonObject().get("timeStamp").getAsLong());
        }
    }

    /** Starts the run from the race's map screen and waits out the reveal and the 3-2-1 countdown. */
    private void startRun() {
        flow.waitText("1公里体验组");
        flow.tapId("iv_start_run");
        flow.waitScreen(MapRunActivity.class);
        flow.pass(Duration.ofSeconds(5));
    }

    /** Runs north one step of 15 m a second. */
    private void runNorth(int seconds) {
        for (int second = 0; second < seconds; second++) {
            lat += STEP;
            System.setProperty("sport.location.lat", String.valueOf(lat));
            flow.pass(Duration.ofSeconds(1));
        }
    }
}
