/*
 * Checks, as user u1001, the my-races counts and list, confirming receipt of a shipped order, the
 * medal list and a medal's detail, and saving a finished race's certificate. A second test checks
 * one team-goal rule directly on the Marathon model. The flow test is one long path: each step
 * waits for its screen or text before tapping. Each return goes back through the screens with
 * title_back or onBackPressed so the next part starts again on MyMarathonActivity.
 */
package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.Marathon;

/** Job 43: see my races, confirm receipt of a shipped race order, see my medals and a medal's detail, and save a finished race's certificate. */
@RunWith(RobolectricTestRunner.class)
public class MyRacesJobTest {

    private AppDriver flow;

    @Before
    public void start() throws Exception {
        flow = new AppDriver().logIn("u1001");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void racesOrdersAndMedals() throws Exception {
        flow.open(flow.intent(MyMarathonActivity.class));
        flow.waitText("我的赛事");
        // The sign-up count of 3 and the finished count of 1 come from u1001's rows in the
        // backend.
        assertEquals("3", flow.text("tv_sign_count"));
        assertEquals("1", flow.text("tv_finish_count"));
        flow.waitText("黄河口半程马拉松");

        flow.tap("我的订单");
        // tv_order_type_dsh is waited for because the orders page opens after the tap; tapping it
        // lists the orders that hold the shipped order.
        flow.tap(flow.waitOnScreen("the orders' page", () -> AppDriver.find(R.id.tv_order_type_dsh)));
        flow.waitText("春季樱花线上跑");
        flow.tap("春季樱花线上跑");
        flow.waitScreen(MyMarathonOrderDetailActivity.class);
        flow.waitText("SF1234567890");
        // tv_confirm_receive opens a confirmation whose tv_confirm carries it out, and only then
        // does the success toast show.
        flow.tapId("tv_confirm_receive");
        flow.tapId("tv_confirm");
        flow.waitToast("收货成功");
        // Order o6's row is read after the toast to check the state that the confirmation wrote.
        assertEquals("3", flow.lastRow("marathonOrders", "orderNo", "o6").get("orderState").getAsString());
        flow.tapId("title_back");

        flow.waitScreen(MyMarathonActivity.class);
        flow.tapId("ll_my_honor");
        flow.waitScreen(MyMarathonHonorActivity.class);
        flow.waitText("春季樱花线上跑");
        flow.tap("春季樱花线上跑");
        flow.waitScreen(MyMarathonHonorDetailActivity.class);
        flow.waitText("完赛成绩 00:32:05");

        // The finished race's certificate is saved to the album.
        flow.top().onBackPressed();
        flow.waitScreen(MyMarathonHonorActivity.class);
        flow.top().onBackPressed();
        flow.waitScreen(MyMarathonActivity.class);
        flow.tap("我的赛事");
        // Row index 2 of the user's race list is the finished race whose certificate is saved.
        flow.tapRow("rv_my_marathon_match", 2);
        flow.waitScreen(MarathonDetailActivity.class);
        flow.waitText("已报名该线上赛");
        flow.tap("已报名该线上赛");
        flow.waitScreen(MarathonJoinSuccessActivity.class);
        flow.tapId("tv_show_certificate");
        flow.waitScreen(MarathonCertificateActivity.class);
        flow.tapId("tv_save");
        flow.waitToast("已保存至手机相册");
    }

    @Test
    public void teamRaceOneHundredthShortOfItsGoalIsNotFinished() {
        Marathon race = new Marathon();
        // The goals are strings; 0.28 against 0.29 checks that a result one hundredth short is not
        // counted as reaching the goal.
        race.setTeamGoals("0.29");
        race.setCompletedGoals("0.28");
        assertFalse(race.isMatchFinish());
    }
}
