/*
 * Creates an unpaid ticket order through the ticket screen's own backend call, then opens the
 * orders screen from the Mine tab. Continuing to pay must open the order detail with the order's
 * number. Cancelling must store state 3, show the row as closed and leave group-buy g4's stock at
 * 30. The driver and post helper come from VenueJobs.
 */
package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderDetail;
import com.fendaria.sport.venues.VenueJobs;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: see all my orders; continue paying or cancel an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest extends VenueJobs {

    @Test
    public void unpaidOrderIsContinuedThenCancelled() throws Exception {
        // An unpaid ticket order, as the ticket screen makes it.
        String made = post("/sports/sptAppOrderCfg/insertSptOrder4BuyTickets", "ticket_id", "g4", "purchase_num", "1");
        // The order number is read from responseObj.order_no in the reply. It is later matched
        // against the intent and the stored row.
        String orderNo = JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("responseObj").get("order_no").getAsString();

        MineOrdersActivity orders = driver.launch(MineOrdersActivity.class, fromMain(R.id.ll_tab_five, R.id.mine_myorder));
        RecyclerView list = orders.findViewById(R.id.rv_order);
        driver.waitUntil("orders, latest first", () -> rowShowing(list, "健身单次体验票") != null);
        View unpaid = rowShowing(list, "健身单次体验票");
        assertTrue(texts(unpaid).contains("继续支付"));

        driver.tap(unpaid.findViewById(R.id.tv_order_action));
        // The action button starts the ticket order detail. The intent is read rather than
        // launched, and must carry the same order_no.
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(EnterTicketOrderDetail.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("order_no"));

        driver.tap(unpaid.findViewById(R.id.quit_order));
        // Cancel asks for confirmation in a dialog, and the yes button is tapped on the latest
        // dialog shown.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_sign_yes));
        driver.waitUntil("cancelled", () -> "3".equals(driver.row("orders", "order_no", orderNo).get("order_state").getAsString()));
        // The row's 已取消 label is awaited separately from the stored state, because the list
        // refreshes only after the server answers.
        driver.waitUntil("list shows it closed", () -> rowShowing(list, "健身单次体验票") != null
                && texts(rowShowing(list, "健身单次体验票")).contains("已取消"));
        assertEquals("30", driver.row("groupBuys", "groupId", "g4").get("stock").getAsString());
    }
}
