package com.fendaria.sport.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendaria.sport.ui.activity.match.MatchFlow;
import com.fendaria.sport.ui.activity.match.MatchOrderConfirmAndPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 30: pay a match entry fee (WeChat is not installed here, so the order stays payable) and see the order. */
@RunWith(RobolectricTestRunner.class)
public class PayMatchOrderJobTest {

    private static final String ORDER = "M20260305000003";
    private MatchFlow flow;

    @Before
    public void start() throws Exception {
        flow = new MatchFlow().login("u1001", "1");
    }

    @After
    public void stop() {
        flow.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payingLeavesTheOrderPayableUntilItsWindowCloses() throws Exception {
        flow.open(flow.intent(MatchOrderConfirmAndPayActivity.class).putExtra("order_no", ORDER)
                .putExtra("from", "MatchConfirmActivity").putExtra("match_id", "101").putExtra("category_level", "2")
                .putExtra("match_type", "2").putExtra("match_name", "济南市羽毛球公开赛"));
        flow.waitText("¥50.00");
        flow.waitText("济南市羽毛球公开赛");
        flow.tapId("tv_to_pay");
        flow.waitToast("微信支付，请先下载微信APP");
        assertEquals("1", flow.row("matchOrders", "order_no", ORDER).get("order_state").getAsString());

        flow.open(flow.intent(MineMatchOrderDetailActivity.class).putExtra("order_no", ORDER));
        flow.waitText("待付款");
        flow.waitText("男子单打中年组");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(PAY_WINDOW + 1));
        flow.waitToast("已过支付有效期！");
        flow.waitText("已关闭");
    }

    private static final long PAY_WINDOW = 15 * 60;
}
