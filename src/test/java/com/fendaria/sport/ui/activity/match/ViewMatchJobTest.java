package com.fendaria.sport.ui.activity.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.google.gson.JsonObject;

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
        openMatch(null, "青岛国信杯篮球赛");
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
        openMatch(null, "山东省全民健身篮球联赛");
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

    @Test
    public void rankingOfTwoPagesShowsEveryTeam() throws Exception {
        // Two teams are seeded; 18 more make a full first page of 15 and a second page of 5.
        for (int i = 3; i <= 20; i++) addRanking("202", "20201", i, "第" + i + "队");
        openMatch(null, "青岛国信杯篮球赛");
        rankingShowsAll("第%d队", 3);
    }

    @Test
    public void resultRankingOfTwoPagesShowsEveryPlayer() throws Exception {
        for (int i = 1; i <= 20; i++) addRanking("103", "10301", i, "跑者" + i + "号");
        openMatch("全民健身", "山东省全民健身运动会");
        rankingShowsAll("跑者%d号", 1);
    }

    @Test
    public void scheduleOfAnItemShowsAfterAnItemWithoutRounds() throws Exception {
        // 男子单打青年组, the first item, has no rounds; 女子单打青年组 gets one with a game.
        JsonObject round = new JsonObject();
        round.addProperty("match_point_id", "9");
        round.addProperty("match_point_name", "半决赛");
        round.addProperty("match_id", "101");
        round.addProperty("match_item_id", "10102");
        flow.backend.table("matchMileposts").add(round);
        JsonObject game = flow.row("matchGames", "match_point_id", "1").deepCopy();
        game.addProperty("match_id", "101");
        game.addProperty("match_item_id", "10102");
        game.addProperty("match_point_id", "9");
        game.addProperty("match_field", "历城羽毛球馆三号场");
        flow.backend.table("matchGames").add(game);
        openMatch("羽毛球", "济南市羽毛球公开赛");
        flow.tapId("tab_saichengbiao_layout");
        flow.waitOnPage("saishi_xiangqing_viewpager", "女子单打青年组");
        flow.settle(1000); // the first item's answer: no rounds
        flow.tap(flow.find(flow.page("saishi_xiangqing_viewpager"), "女子单打青年组"));
        flow.waitOnPage("saishi_xiangqing_viewpager", "历城羽毛球馆三号场");
    }

    @Test
    public void scheduleRowWithoutScoreShowsNoUnitAfterScoredRows() throws Exception {
        // The item has no unit: scored rows show "-" as unit, a row with no score its placeholder only.
        flow.row("matchItems", "match_item_id", "10201").addProperty("unit", "");
        JsonObject result = flow.row("matchResults", "normal_id", "2").deepCopy();
        result.addProperty("normal_name", "吴未跑");
        result.addProperty("normal_score", "");
        flow.backend.table("matchResults").add(result);
        View row = nightRunScheduleRow("吴未跑");
        assertEquals("", ((TextView) row.findViewById(R.id.score_unit_text)).getText().toString());
    }

    @Test
    public void timedScheduleRowWithoutTimeShowsPlaceholderOnly() throws Exception {
        // The race's results are times; a runner added last has no time yet.
        for (JsonObject r : flow.rows("matchResults", "match_item_id", "10201")) r.addProperty("match_item_score_type", "2");
        JsonObject result = flow.row("matchResults", "normal_id", "2").deepCopy();
        result.addProperty("normal_name", "吴未跑");
        for (String part : new String[]{"hour", "minute", "second", "millisecond"}) result.addProperty("normal_score_" + part, "");
        flow.backend.table("matchResults").add(result);
        View row = nightRunScheduleRow("吴未跑");
        assertEquals(View.VISIBLE, row.findViewById(R.id.score_default_img).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.time_score_group).getVisibility());
    }

    /** Opens 济南泉城夜跑's schedule and gives the row of the runner. */
    private View nightRunScheduleRow(String runner) {
        openMatch("马拉松", "济南泉城夜跑");
        flow.tapId("tab_saichengbiao_layout");
        View page = flow.page("saishi_xiangqing_viewpager");
        flow.waitListed(page, "rv_team", runner);
        return AppDriver.rowShowing(AppDriver.find(page, R.id.rv_team), runner);
    }

    /** Opens a match from the home's match list, under its category tab when one is given. */
    private void openMatch(String category, String name) {
        flow.homeMatches();
        if (category != null) flow.tap(category);
        flow.waitText(name);
        flow.tap(name);
        flow.waitScreen(MatchListDetailActivity.class);
    }

    /**
     * Opens the ranking tab, scrolls it to its end, where the second page is asked for, and waits
     * for every name from {@code first} to 20.
     */
    private void rankingShowsAll(String name, int first) {
        flow.tapId("tab_rank_layout");
        flow.waitOnPage("saishi_xiangqing_viewpager", String.format(name, 15));
        RecyclerView list = flow.page("saishi_xiangqing_viewpager").findViewById(R.id.rv_team);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = first; i <= 20; i++) flow.waitOnPage("saishi_xiangqing_viewpager", String.format(name, i));
    }

    private void addRanking(String matchId, String itemId, int index, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("match_id", matchId);
        row.addProperty("match_item_id", itemId);
        row.addProperty("ranking_index", String.valueOf(index));
        row.addProperty("ranking_team", name);
        row.addProperty("ranking_users", name);
        row.addProperty("ranking_users_player_no", "");
        row.addProperty("ranking_score", "10");
        row.addProperty("ranking_extra_time_index", "");
        flow.backend.table("matchRankings").add(row);
    }
}
