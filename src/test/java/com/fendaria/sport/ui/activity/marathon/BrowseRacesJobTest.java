/*
 * Walks the online race list as user u1002: it opens a personal race's detail, goes back, then
 * opens a team race and its team ranking. A fresh logged-in AppDriver is made before each test and
 * stopped after. The main looper is then idled so that work posted during stop runs before the
 * next test.
 */
package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.module.marathonTeamRank.MarathonTeamRankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: browse online races and read a personal and a team race. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRacesJobTest {

    private AppDriver flow;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1002");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listOpensPersonalAndTeamRaces() throws Exception {
        flow.open(flow.intent(MatathonListActivity.class));
        // Both races are waited for so the list is fully bound before any row is tapped.
        flow.waitText("泉城线上马拉松");
        flow.waitText("青岛海岸邀请赛");

        flow.tap("泉城线上马拉松");
        flow.waitScreen(MarathonDetailActivity.class);
        flow.waitText("立即报名");
        // The group names appear in tv_match_group joined by slashes.
        assertEquals("1公里体验组/5公里/10公里", flow.text("tv_match_group"));
        flow.tapId("title_back");

        flow.waitScreen(MatathonListActivity.class);
        // The team race is opened by its position, index 2, in rv_marathon rather than by its
        // text.
        flow.tapRow("rv_marathon", 2);
        flow.waitScreen(MarathonMatchTeamDetailActivity.class);
        flow.waitText("齐鲁百公里团队赛");
        flow.waitText("100km");
        assertEquals("加入团队", flow.text("tv_match_add_team"));

        // The team ranking is reached from the team race's detail through tv_team_rank.
        flow.tapId("tv_team_rank");
        flow.waitScreen(MarathonTeamRankActivity.class);
        flow.waitText("泉城跑团");
    }
}
