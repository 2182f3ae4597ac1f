/*
 * Drives the team race job end to end: from a team's join-success screen into its run history and
 * back, then into the team race and an indoor run whose step count the test raises minute by
 * minute, to the team records after the finish. The setup logs in user u1004 and binds the step
 * service. The teardown stops the driver and drains the main looper.
 */
package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.fendaria.sport.AppDriver;
import com.hicon.stepcount.TodayStepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 40: run my team race indoors (step counter) and see the team's records. */
@RunWith(RobolectricTestRunner.class)
public class RunTeamRaceJobTest {

    private AppDriver flow;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1004").onDeviceClock();
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService call for TodayStepService gets the binder of a service Robolectric has
        // set up, so the indoor run screen can connect without a separate service process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.setupService(TodayStepService.class).onBind(null));
    }

    @After
    public void stop() {
        flow.stop();
        // Runs the tasks still queued on the main looper after the driver stops.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void indoorStepsCountForTheTeam() throws Exception {
        // The step property starts at zero, before the run screen opens.
        System.setProperty("sport.steps", "0");
        flow.open(flow.intent(TeamJoinSuccessActivity.class, "orderNo", "o8"));
        flow.waitText("泉城跑团");
        flow.tapId("ll_history_team_run");
        flow.waitScreen(TeamHistoryRunRecordActivity.class);
        flow.top().onBackPressed();
        flow.waitScreen(TeamJoinSuccessActivity.class);
        flow.tapId("tv_join_match_right_now");

        flow.waitScreen(TeamRunMainActivity.class);
        flow.waitText("齐鲁百公里团队赛");
        flow.tapId("tv_indoor_run");
        flow.tapId("iv_start_run");

        flow.waitScreen(PersonalIndoorRunActivity.class);
        flow.pass(Duration.ofSeconds(5));// the 3-2-1 countdown
        // Each of the twenty one-minute steps raises the property by 150, so minute 20 sets 3000,
        // and the screen is then expected to show 3.00.
        for (int minute = 1; minute <= 20; minute++) {
            System.setProperty("sport.steps", String.valueOf(minute * 150));
            flow.pass(Duration.ofMinutes(1));
        }
        assertEquals("3.00", flow.text("tv_current_distance"));
        flow.byId("iv_run_finish").performLongClick();
        flow.pass(Duration.ofSeconds(2));// press and hold until the ring closes

        flow.waitScreen(TeamHistoryRunRecordActivity.class);
        flow.waitText("53.70km");
        // The stored row of join j8 must carry the same 3.00 as the screen.
        assertEquals("3.00", flow.lastRow("marathonJoins", "joinId", "j8").get("runningMileage").getAsString());
    }
}
