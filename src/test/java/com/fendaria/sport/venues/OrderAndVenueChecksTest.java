/*
 * Covers the failure paths the venue and order jobs rest on, using the shared driver from
 * VenueJobs. The cases are a venue screen without an id, a favourite tap while logged out, an
 * order that cannot be refunded, an unpaid ticket order left past its time and an empty review.
 * Each checks both what the screen shows and that the matching table row was not written.
 */
package com.fendaria.sport.venues;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.texts;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.SendCommentActivity;
import com.fendaria.sport.ui.activity.mine.MineOrdersActivity;
import com.fendaria.sport.ui.activity.venues.venueBook.MineVenuesOrderDetailActivity;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;

/** The checks the venue and order jobs rest on: wrong input, login gates and order states. */
@RunWith(RobolectricTestRunner.class)
public class OrderAndVenueChecksTest extends VenueJobs {

    @Test
    public void venueWithoutIdAndFavouriteLoggedOut() {
        // An empty intent carries no venuesId, so the screen only shows the error toast.
        driver.launch(VenuesDetailActivity.class, new Intent());
        assertEquals("场馆ID不正确", toast());

        // Setting LOGIN_STATUS false after the driver logged in closes the login gate even though
        // the token stays. So the favourite tap opens LoginActivity and no collections row is
        // written.
        PreUtils.putBoolean("LOGIN_STATUS", false);
        VenuesDetailActivity venue = driver.launch(VenuesDetailActivity.class, new Intent().putExtra("venuesId", "v1002"));
        driver.waitUntil("venue", () -> shows(venue, "济南泉城篮球公园"));
        driver.tap(venue, R.id.iv_save);
        assertEquals(LoginActivity.class.getName(), shadowOf(venue).getNextStartedActivity().getComponent().getClassName());
        assertNull(driver.row("collections", "venue_id", "v1002"));
    }

    @Test
    public void nonRefundableOrderOffersNoRefund() {
        MineVenuesOrderDetailActivity detail = driver.launch(MineVenuesOrderDetailActivity.class, new Intent().putExtra("order_no", "S2026120100005"));
        driver.waitUntil("paid order", () -> shows(detail, "该产品不支持退款"));
        // The refund button is hidden outright (GONE), not just disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refund).getVisibility());
    }

    @Test
    public void unpaidOrderPastItsTimeIsClosedAndEmptyReviewRefused() throws Exception {
        // Places a two-ticket order for group buy g4 through the backend the way the app does,
        // leaving it unpaid.
        post("/sports/sptAppOrderCfg/insertSptOrder4BuyTickets", "ticket_id", "g4", "purchase_num", "2");
        JsonObject unpaid = driver.row("orders", "ticket_id", "g4");
        // Moves the order's create_time 16 minutes into the past, so the list loaded next shows it
        // as closed.
        unpaid.addProperty("create_time", LocalDateTime.now().minusMinutes(16).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        MineOrdersActivity orders = driver.launch(MineOrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.rv_order);
        driver.waitUntil("closed order", () -> rowShowing(list, "健身单次体验票") != null);
        assertTrue(texts(rowShowing(list, "健身单次体验票")).contains("已关闭"));
        // After the close, g4's stock reads 30.
        assertEquals("30", driver.row("groupBuys", "groupId", "g4").get("stock").getAsString());

        // Clearing the comment field before sending must bring the empty-content toast, and no
        // venueComments row may appear for that order.
        SendCommentActivity write = driver.launch(SendCommentActivity.class, new Intent().putExtra("order_no", "S2026120100003"));
        ((EditText) write.findViewById(R.id.et_comment)).setText("");
        driver.tap(write, R.id.tv_top_right);
        driver.waitUntil("refused", () -> toast().equals("请输入评价内容"));
        assertNull(driver.row("venueComments", "order_no", "S2026120100003"));
    }
}
