/*
 * Signs user u1002 up for race m101 across three screens: the detail page's sign-up, the entry
 * form with its group, name and ll_relief tick, and the pack page. It then checks the success
 * screen and the stored join and order.
 */
package com.fendaria.sport.ui.activity.marathon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.AppDriver;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: sign up for a personal online race, choose its free pack and get the entry. */
@RunWith(RobolectricTestRunner.class)
public class SignUpForRaceJobTest {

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
    public void groupEntrantAndFreePackGiveTheEntry() throws Exception {
        flow.open(flow.intent(MarathonDetailActivity.class, "matchId", "m101", "matchType", "1"));
        flow.waitText("立即报名");
        flow.tap("立即报名");

        flow.waitScreen(MarathonJoinDetailActivity.class);
        flow.waitText("1公里体验组");
        flow.tap("1公里体验组");
        flow.type("et_user_name", "李强");
        flow.tapId("ll_relief");
        flow.tapId("tv_submit");
        // Submitting needs a further confirm tap before the pack page opens.
        flow.tapId("tv_confirm");

        flow.waitScreen(MarathonSetMealDetailActivity.class);
        flow.waitText("电子证书套餐");
        // After the pack's button the next screen waited for is the success screen; no payment
        // screen comes between them.
        flow.tapId("tv_go_pay");

        flow.waitScreen(MarathonJoinSuccessActivity.class);
        flow.waitText("立即比赛");
        assertEquals("1公里体验组", flow.text("tv_group_name"));
        JsonObject join = flow.lastRow("marathonJoins", "matchId", "m101", "userId", "u1002");
        assertEquals("joined", join.get("state").getAsString());
        // The order is looked up through this join's own joinId, so the check is on the order of
        // this sign-up, whose orderState must be "1".
        assertEquals("1", flow.lastRow("marathonOrders", "joinId", join.get("joinId").getAsString()).get("orderState").getAsString());
    }
}
