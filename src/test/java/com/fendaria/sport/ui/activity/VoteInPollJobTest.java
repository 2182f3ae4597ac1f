/*
 * Walks a poll from the home tile through voting, ranking and rules to the Mine tab's list of the
 * user's polls. setUp stores Jinan as the current city before MainActivity launches, and the user
 * logs in only after the poll page is open. The vote count is read from the bound row at adapter
 * position 1, the first item. Each helper returns null while its view is absent, so waitUntil
 * keeps polling.
 */
package com.fendaria.sport.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.EventJobSupport;
import com.fendaria.sport.R;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.ui.adapter.TouPiaoHuodongListAdapter;
import com.fendaria.sport.utils.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 50: from the start, the home tile 活动投票 → the polls → a poll: vote for an item (three
 * votes a day, the fourth is refused), its ranking and rules; Mine → 我的投票 then lists the poll.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VoteInPollJobTest {

    private EventJobSupport app;

    @Before
    public void setUp() throws Exception {
        app = new EventJobSupport();
        // Stored under CITY_Key before launchMain, setting the city the app starts with.
        CityEntity jinan = new CityEntity("370100", "济南市");
        jinan.setPlatformId("100001");
        jinan.setBelongArea("370000");
        jinan.setPlatformType("2");
        PreUtils.putEntity("CITY_Key", jinan);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        app.stop();
    }

    @Test
    public void voteSeeRankingAndRulesAndMyPolls() {
        MainActivity main = app.launchMain();
        // Home tiles come in asynchronously; find returns null until the vote tile exists.
        app.waitUntil("the home tiles", () -> EventJobSupport.find(R.id.activity_vote) != null);
        app.tap(EventJobSupport.find(R.id.activity_vote));
        HuodongActivity polls = app.follow(main, HuodongActivity.class);
        app.waitText("青岛十佳运动场馆评选");
        app.tapItem((RecyclerView) polls.findViewById(R.id.rv_saishi), 0);
        TouPiaoActivity poll = app.follow(polls, TouPiaoActivity.class);

        // Voting needs a login: the user logs in (as the login screen stores it) before voting.
        app.logIn("u1002", "token-u1002", "13800000002");
        RecyclerView items = poll.findViewById(R.id.rv_toupiao);
        // Waits for the poll detail (its daily limit text) and a bound first item row before
        // voting.
        app.waitUntil("the poll's items", () -> "每人每天可投3票".contentEquals(text(poll, R.id.tv_ticket_day_num))
                && items.findViewHolderForAdapterPosition(1) != null);
        assertEquals("济南最美健身步道评选", text(poll, R.id.venues_title));
        assertEquals("128", firstItemTickets(items));
        // Each vote raises the first item's count by one from 128: 129, 130, then 131 after the
        // third.
        for (int vote = 1; vote <= 3; vote++) {
            voteForFirstItem(items);
            String expected = String.valueOf(128 + vote);
            app.waitUntil("the count " + expected, () -> expected.equals(firstItemTickets(items)));
        }
        // The fourth vote of the day is refused, and the stored ticket count stays at 131.
        voteForFirstItem(items);
        app.waitToast("今日投票次数已用完，每人每天限投3票");
        assertEquals("131", app.row("votingItems", "voting_item_id", "t101-01").get("voting_item_ticket").getAsString());

        app.tap(poll.findViewById(R.id.toupiao_tab_ranking));
        // The ranking shows the voted item first with its new total of 131.
        app.waitUntil("the ranking", () -> "131".equals(shown(R.id.first_num)));
        assertEquals("英雄山步道", shown(R.id.first_name));
        assertEquals("千佛山步道", shown(R.id.second_name));

        app.tap(poll.findViewById(R.id.toupiao_tab_rules));
        app.waitUntil("the rules", () -> "每个账号每天限投3票".equals(shown(R.id.dayticket)));
        assertEquals("济南市体育局", shown(R.id.zhubanfang));

        // Mine → 我的投票 opens the user's polls; only the voted poll is listed.
        ToupiaoListActivity mine = app.fromMine(main, R.id.mine_myvote, ToupiaoListActivity.class);
        RecyclerView myPolls = mine.findViewById(R.id.rv_refresh);
        app.waitUntil("my polls", () -> titles(myPolls).equals(Collections.singletonList("济南最美健身步道评选")));
    }

    private void voteForFirstItem(RecyclerView items) {
        // Advances the main looper's clock by one second before each tap, so successive votes are
        // a second apart in app time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.tap(items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.toupiao_button));
    }

    private static String firstItemTickets(RecyclerView items) {
        // Position 1 holds the first item; this returns null while that row is not bound, so
        // waitUntil retries rather than failing.
        RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(1);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.piao_num)).getText().toString();
    }

    private static String text(TouPiaoActivity poll, int id) {
        return ((TextView) poll.findViewById(id)).getText().toString();
    }

    /**
     * Returns null while the view is not found, for the same reason.
     */
    private static String shown(int id) {
        TextView view = EventJobSupport.find(id);
        return view == null ? null : view.getText().toString();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data, not the screen, so unbound rows count too.
        for (TouPiaoListBean.ResponseObjBean row : ((TouPiaoHuodongListAdapter) list.getAdapter()).getData()) titles.add(row.getVoting_title());
        return titles;
    }
}
