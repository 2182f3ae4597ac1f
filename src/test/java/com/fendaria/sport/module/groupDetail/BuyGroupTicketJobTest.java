/*
 * Drives the entry-ticket purchase in Robolectric with the driver inherited from VenueJobs, across
 * the venue page's ticket list, the group-buy page, the order form and the order detail that
 * follows the cashier. At each hop the test pops the intent the previous screen started and
 * launches the next activity from it. Each screen is therefore reached through the app's own
 * navigation. The first test then reads the backend rows the purchase wrote. The second test
 * starts the group-buy and order screens directly with extras, to reach the purchase-limit and
 * sold-out refusals.
 */
package com.fendaria.sport.module.groupDetail;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderActivity;
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderDetail;
import com.fendaria.sport.venues.VenueJobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: buy a group-buy / entry ticket and pay; payment ends unpaid and the order stays payable. */
@RunWith(RobolectricTestRunner.class)
public class BuyGroupTicketJobTest extends VenueJobs {

    @Test
    public void twoTicketsAreOrderedAndHeldFromStock() {
        // The venue page's ticket list.
        com.fendaria.sport.module.venuesDetail.VenuesDetailActivity venue = driver.launch(
                com.fendaria.sport.module.venuesDetail.VenuesDetailActivity.class, new Intent().putExtra("venuesId", "v1001"));
        // The ticket row is found by its text. The wait repeats until the list has loaded from the
        // backend, because tapping earlier would get a null row.
        androidx.recyclerview.widget.RecyclerView tickets = venue.findViewById(R.id.rv_enter_ticket);
        driver.waitUntil("the venue's tickets", () -> rowShowing(tickets, "游泳单次票") != null);
        driver.tap(rowShowing(tickets, "游泳单次票"));
        // Robolectric records a started intent instead of opening the screen, so the test launches
        // GroupDetailActivity itself from that intent. getNextStartedActivity also removes the
        // intent, so it can be read only once.
        GroupDetailActivity group = driver.launch(GroupDetailActivity.class, shadowOf(venue).getNextStartedActivity());
        driver.waitUntil("group-buy", () -> shows(group, "游泳单次票"));
        // Lets 1000 ms of the driver's clock pass after the group-buy shows and before the pay
        // tap.
        driver.pass(1000);
        driver.tap(group, R.id.tv_to_pay);
        Intent orderIntent = shadowOf(group).getNextStartedActivity();
        assertEquals(EnterTicketOrderActivity.class.getName(), orderIntent.getComponent().getClassName());

        EnterTicketOrderActivity order = driver.launch(EnterTicketOrderActivity.class, orderIntent);
        driver.waitUntil("ticket and price", () -> shows(order, "游泳单次票") && shows(order, "20.00"));
        // The group-buy's terms as its page gives them.
        TextView persons = order.findViewById(R.id.tv_person_num);
        // The terms are set after launch, so the wait for non-empty text keeps the two asserts
        // from reading a field that has not been filled yet.
        driver.waitUntil("the terms", () -> persons.getText().length() > 0);
        assertEquals("每张团购仅限5人使用", persons.getText().toString());
        assertEquals("无需预约，高峰期可能需要等待", ((TextView) order.findViewById(R.id.tv_reserve_info)).getText().toString());
        // One tap on the plus control takes the count to the two tickets priced below.
        driver.tap(order, R.id.iv_add);
        // 2 tickets of 30 less the recommended 10 yuan coupon.
        driver.waitUntil("two tickets", () -> shows(order, "50.00"));

        // Picks the payment option row, then pays; the detail screen appears only after the
        // cashier step returns.
        driver.tap(order, R.id.ll_zhifubao);
        driver.tap(order, R.id.tv_to_pay);
        // peekNextStartedActivity looks without removing, so polling inside the wait leaves the
        // intent in place for getNextStartedActivity. Using get inside the wait would consume it.
        driver.waitUntil("order detail after the cashier", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent detail = shadowOf(order).getNextStartedActivity();
        assertEquals(EnterTicketOrderDetail.class.getName(), detail.getComponent().getClassName());

        // The order_no extra on the detail intent is the key that finds the order row the purchase
        // wrote in the backend.
        JsonObject created = driver.row("orders", "order_no", detail.getStringExtra("order_no"));
        // After the cashier the order stays in state "1", and its count and amount match the
        // form's two tickets and 50.00.
        assertEquals("1", created.get("order_state").getAsString());
        assertEquals("2", created.get("ticket_num").getAsString());
        assertEquals("50.00", created.get("pay_amount").getAsString());
        // Group-buy g1's stock is read after the order: 48 is what remains once the two ordered
        // tickets are held.
        assertEquals("48", driver.row("groupBuys", "groupId", "g1").get("stock").getAsString());
    }

    @Test
    public void limitsAndStockStopTheSale() {
        // The face-entry month card allows one per person, and the user already has one.
        GroupDetailActivity card = driver.launch(GroupDetailActivity.class, new Intent()
                .putExtra("groupId", "g2").putExtra("venueName", "济南奥体中心游泳馆").putExtra("venueId", "v1001"));
        driver.waitUntil("group-buy", () -> shows(card, "游泳刷脸月卡"));
        driver.tap(card, R.id.tv_to_pay);
        // The toast is read straight after the tap with no wait, so the refusal must be shown by
        // that tap itself.
        assertEquals("您已达到限购数量，请勿重复购买！", toast());

        // The basketball ticket is sold out.
        EnterTicketOrderActivity soldOut = driver.launch(EnterTicketOrderActivity.class, new Intent()
                .putExtra("groupId", "g3").putExtra("venueName", "青岛国信体育馆").putExtra("venueId", "v2001"));
        // Nothing is tapped here: the stock refusal appears from loading group g3 alone, so the
        // test waits on the toast text.
        driver.waitUntil("stock toast", () -> toast().equals("库存不足，无法加购！"));
        // The pay button ends disabled, so no order can be sent for the sold-out ticket.
        assertEquals(false, soldOut.findViewById(R.id.tv_to_pay).isEnabled());
    }
}
