/*
 * Drives a match order from the My orders list into its detail screen, tries to pay it with
 * WeChat, and then lets the simulated main looper run past the payment window. One MatchFlow,
 * logged in before each test, carries every step. After each test the flow is stopped and the main
 * looper is drained, so work still queued from one test does not run into the next.
 */
package com.fendaria.sport.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.match.MatchFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 30: see a match order from My orders and pay it (WeChat is not installed here, so the order stays payable until its window closes). */
@RunWith(RobolectricTestRunner.class)
public class PayMatchOrderJobTest {

    private static final String ORDER = "M20260305000003";
    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().logIn("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payingLeavesTheOrderPayableUntilItsWindowCloses() throws Exception {
        flow.mineRow("mine_myorder");
        flow.waitScreen(MineOrdersActivity.class);
        flow.tapListed("rv_order", "济南市羽毛球公开赛");

        flow.waitScreen(MineMatchOrderDetailActivity.class);
        flow.waitText("待付款");
        flow.waitText("男子单打中年组");
        flow.waitText(ORDER);
        flow.tapId("tv_to_pay");
        flow.waitToast("微信支付，请先下载微信APP");
        // The failed WeChat attempt leaves the backend row's order_state at "1", so the order
        // stays as it was before the tap.
        assertEquals("1", flow.row("orders", "order_no", ORDER).get("order_state").getAsString());

        // PAY_WINDOW is 15 * 60 = 900 seconds, so this advances the main looper's clock by 901
        // seconds, one past the window, and runs whatever was posted for that time before the
        // expiry toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(PAY_WINDOW + 1));
        flow.waitToast("已过支付有效期！");
        flow.waitText("已关闭");
    }

    /**
     * Payment window in seconds, used only to decide how far the clock is advanced.
     */
    private static final long PAY_WINDOW = 15 * 60;
}
