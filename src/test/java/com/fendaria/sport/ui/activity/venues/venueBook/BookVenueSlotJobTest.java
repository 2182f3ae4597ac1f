/*
 * Books two badminton slots and pays for them. The flow runs from the venue page's date strip to
 * the slot grid, then to the confirm screen, where coupons are applied. WeChat refuses to pay and
 * creates no order; Alipay creates the order and opens its detail. The test then checks the
 * order's amount, that the recommended coupon's claim changed, and that the booked slots show as
 * taken when the grid opens again. Started screens are launched from their intents by hand, as
 * shadowOf(...).getNextStartedActivity() hands them back.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.venues.VenueJobs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: book a venue time slot and pay; payment ends unpaid and the order stays payable. */
@RunWith(RobolectricTestRunner.class)
public class BookVenueSlotJobTest extends VenueJobs {

    @Test
    public void slotIsBookedAndOrderStaysPayable() {
        // The venue page: the third day of the badminton fields' date strip.
        com.fendaria.sport.module.venuesDetail.VenuesDetailActivity venue = driver.launch(
                com.fendaria.sport.module.venuesDetail.VenuesDetailActivity.class, new Intent().putExtra("venuesId", "v1003"));
        android.widget.LinearLayout days = venue.findViewById(R.id.yuyue_time_container);
        // The strip must have all seven day cells before one is tapped.
        driver.waitUntil("the booking days", () -> days.getChildCount() == 7);
        driver.tap(days.getChildAt(2));
        Intent toBook = shadowOf(venue).getNextStartedActivity();
        // The third day of this venue carries field type ft2, the badminton fields.
        assertEquals("ft2", toBook.getStringExtra("field_type_id"));
        VenueBookActivity book = driver.launch(VenueBookActivity.class, toBook);
        RecyclerView grid = book.findViewById(R.id.content_right_detail);
        driver.waitUntil("slot grid", () -> grid.getChildCount() > 0);
        driver.pass(600);

        driver.tap(book, R.id.venuebook_bottom_right);
        // Booking with no slot chosen is refused at once with a toast.
        assertEquals("请先选择场地", toast());

        // Two slots of fields 1 and 2 at 09:00: 80 yuan, so the venue's enterprise coupon (80 less 20) applies.
        driver.tap(grid.getChildAt(0).findViewById(R.id.item_venue_right0));
        // One slot costs 40.00, so two make 80, enough for the enterprise coupon's 80 threshold.
        driver.waitUntil("first slot priced", () -> shows(book, "40.00"));
        driver.tap(grid.getChildAt(1).findViewById(R.id.item_venue_right0));
        driver.waitUntil("enterprise coupon", () -> shows(book, "企业券减20"));

        driver.tap(book, R.id.venuebook_bottom_right);
        Intent confirmIntent = shadowOf(book).getNextStartedActivity();
        assertNotNull(confirmIntent);
        VenuesOrderConfirmAndPayActivity confirm = driver.launch(VenuesOrderConfirmAndPayActivity.class, confirmIntent);
        // The recommended coupon (badminton, 20 off) on top of the enterprise coupon: 40.00 to pay.
        driver.waitUntil("price with coupons", () -> shows(confirm, "40.00") && shows(confirm, "优惠 - ¥ 20.00"));

        // WeChat is preselected and not installed: the app says so and creates nothing.
        driver.tap(confirm, R.id.pay_button);
        assertEquals("微信支付，请先下载微信APP", toast());
        // No order for v1003 has order_state "1" after the WeChat attempt.
        assertEquals(0, driver.rows("orders", "venue_id", "v1003").stream().filter(o -> o.get("order_state").getAsString().equals("1")).count());

        // Switches to Alipay before paying again.
        driver.tap(confirm, R.id.ll_zhifubao);
        driver.tap(confirm, R.id.pay_button);
        driver.waitUntil("order detail after the cashier", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent detail = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MineVenuesOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject order = driver.row("orders", "order_no", detail.getStringExtra("order_no"));
        assertEquals("1", order.get("order_state").getAsString());
        assertEquals("40.00", order.get("pay_amount").getAsString());
        // The recommended coupon's claim r2 now has state "1".
        assertEquals("1", driver.row("userCoupons", "receiveId", "r2").get("state").getAsString());

        // The booked slots are sold now.
        VenueBookActivity again = driver.launch(VenueBookActivity.class, book.getIntent());
        RecyclerView grid2 = again.findViewById(R.id.content_right_detail);
        driver.waitUntil("slot grid", () -> grid2.getChildCount() > 1);
        driver.pass(600);
        // The first row's item_venue_right1 view is shown, the same view BookingChecksTest treats
        // as a taken slot.
        assertEquals(android.view.View.VISIBLE, grid2.getChildAt(0).findViewById(R.id.item_venue_right1).getVisibility());
    }
}
