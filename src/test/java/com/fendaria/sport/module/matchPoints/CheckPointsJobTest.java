/*
 * Opens the points screen from the Mine tab's points row. It checks the total, its breakdown, the
 * first history page and the rules page reached from the top-right button. A second test fails the
 * totals request, as if offline, and shows that the screen still opens and lists the history.
 * Before each test MatchFlow is logged in as u1001, and after each test it is stopped.
 */
package com.fendaria.sport.module.matchPoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.ui.activity.match.MatchFlow;
import com.fendaria.sport.ui.activity.mine.MyPointsRuleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: check my points: totals, the history and the rules. */
@RunWith(RobolectricTestRunner.class)
public class CheckPointsJobTest {

    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        // Runs work still queued on the main looper after the flow stops, so it does not reach the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void totalsHistoryAndRules() throws Exception {
        flow.mineRow("mine_current_integral_ly");
        flow.waitScreen(MatchPointsActivity.class);
        // 120 is the sum the breakdown spells out: 80 for sign-up plus 40 for results.
        flow.waitText("120");
        flow.waitText("赛事积分：报名80分+成绩40分");
        flow.waitListed("points_recycle_view", "青岛市五人制足球赛 报名");
        // The screen shows the first page of the history (it asks for no further pages).
        RecyclerView history = (RecyclerView) flow.byId("points_recycle_view");
        // Counts the adapter's data, not the laid-out rows, so the 15 entries of the first page
        // hold even where rows are off screen.
        assertEquals(15, count(history));

        flow.tapId("tv_top_right");
        flow.waitScreen(MyPointsRuleActivity.class);
        flow.waitText("赛事积分为报名积分与成绩积分之和");
    }

    @Test
    public void pointsOpenBeforeTheMineTabHasTheTotals() throws Exception {
        // The totals request fails, as offline, so the Mine tab has no totals to pass on.
        flow.backend.route("/sports/sptUserSubInfoCfg/getSptUserSubInfoById", request -> {
            // Throwing inside the route makes that request fail, as it would with no network.
            throw new IllegalStateException("no network");
        });
        // Here the Mine tab is reached from the main screen, so the points row is tapped without
        // any totals to pass on.
        flow.openMain();
        flow.tapId("ll_tab_five");
        flow.tapId("mine_current_integral_ly");
        flow.waitScreen(MatchPointsActivity.class);
        flow.waitListed("points_recycle_view", "青岛市五人制足球赛 报名");
    }

    /**
     * Reads the size of the BaseQuickAdapter's data list, which leaves out header, footer and
     * load-more rows.
     */
    private static int count(RecyclerView list) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter.getData().size();
    }
}
