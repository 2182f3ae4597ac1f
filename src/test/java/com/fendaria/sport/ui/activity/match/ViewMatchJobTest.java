package com.fendaria.sport.ui.activity.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: view a match: introduction, schedule, scoreboard and rankings; share it. */
@RunWith(RobolectricTestRunner.class)
public class ViewMatchJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow();
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introductionScheduleScoreboardAndRanking() throws Exception {
        flow.homeMatches();
        flow.waitText("青岛国信杯篮球赛");
        flow.tap("青岛国信杯篮球赛");
        flow.waitScreen(MatchListDetailActivity.class);
        flow.waitText("青岛国信体育馆");

        String pages = "saishi_xiangqing_viewpager";
        flow.tapId("tab_saichengbiao_layout");
        flow.waitOnPage(pages, "小组赛第一轮");
        flow.waitOnPage(pages, "88  :  79");

        flow.tapId("tab_scoreboard_layout");
        flow.waitOnPage(pages, "小组赛");
        flow.waitOnPage(pages, "雄鹰队");

        flow.tapId("tab_rank_layout");
        flow.waitOnPage(pages, "蓝鲸队");

        flow.tapId("share_btn");
        flow.tapId("wxhaoyou_layout");
        flow.waitToast("您还没有安装微信，请先安装微信");
    }

    @Test
    public void categoryTabsNotRepeatedAfterComingBack() throws Exception {
        flow.homeMatches();
        flow.waitText("山东省全民健身篮球联赛");
        flow.tap("山东省全民健身篮球联赛");
        flow.waitScreen(MatchListDetailActivity.class);
        ViewGroup tabs = flow.top().findViewById(R.id.ll_category_one_level);
        flow.waitUntil("the two category tabs", () -> tabs.getChildCount() == 2);

        // Logged out, signing up opens the login screen; backing out returns to the match.
        flow.tapId("ll_join");
        flow.waitScreen(LoginActivity.class);
        flow.top().onBackPressed();
        flow.waitScreen(MatchListDetailActivity.class);
        flow.settle(2000);
        assertEquals(2, tabs.getChildCount());
    }
}
