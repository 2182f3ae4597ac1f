/*
 * Follows the team-join path for u1001 from match m103's team page, through the team list, a
 * team's detail page where the join code is entered, the sign-up form, the package page and the
 * success screen. Each waitScreen and waitText holds the next tap until the screen it needs has
 * loaded. The final check reads team t302's members from the backend and looks for the user.
 */
package com.fendaria.sport.module.marathonTeamList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.module.marathonTeamDetail.MarathonTeamDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MarathonJoinDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MarathonSetMealDetailActivity;
import com.fendaria.sport.ui.activity.marathon.TeamJoinSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: join a team of a team race with its join code and sign up in it. */
@RunWith(RobolectricTestRunner.class)
public class JoinRaceTeamJobTest {

    private AppDriver flow;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1001");
    }

    @After
    public void stop() {
        flow.stop();
        // Runs work still queued on the main looper after the driver stops, so it does not reach
        // the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teamWithCodeIsJoined() throws Exception {
        // matchType "2" is passed as an extra together with the match id to open match m103's team
        // page.
        flow.open(flow.intent(MarathonMatchTeamDetailActivity.class, "matchId", "m103", "matchType", "2"));
        flow.waitText("加入团队");
        flow.tapId("tv_match_add_team");

        flow.waitScreen(MarathonTeamListActivity.class);
        flow.waitText("海风跑者");
        flow.tap("海风跑者");

        flow.waitScreen(MarathonTeamDetailActivity.class);
        flow.waitText("申请加入");
        flow.tapId("tv_team_add");
        // The code 8866 goes into the join field and tv_confirm submits it; the test only reaches
        // the sign-up form if the code is taken.
        flow.type("et_team_code", "8866");
        flow.tapId("tv_confirm");

        flow.waitScreen(MarathonJoinDetailActivity.class);
        flow.waitText("海风跑者");
        flow.type("et_user_name", "王小明");
        flow.tapId("ll_relief");
        flow.tapId("tv_submit");
        // A second tv_confirm tap follows the submit before the package page opens.
        flow.tapId("tv_confirm");

        flow.waitScreen(MarathonSetMealDetailActivity.class);
        flow.waitText("团队电子证书");
        // Paying from the package page completes the join and opens the success screen.
        flow.tapId("tv_go_pay");

        flow.waitScreen(TeamJoinSuccessActivity.class);
        flow.waitText("海风跑者");
        // Membership is checked by searching the members array's JSON text for u1001, so any entry
        // containing that id matches.
        assertTrue(flow.lastRow("marathonTeams", "teamId", "t302").getAsJsonArray("members").toString().contains("u1001"));
    }
}
