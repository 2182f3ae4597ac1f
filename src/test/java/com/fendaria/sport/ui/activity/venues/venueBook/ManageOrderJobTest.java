/*
 * Drives order handling end to end. Each test reaches an order through the Mine tab's order list
 * and waits for the detail page to show the order with a drawn QR image. It then confirms a refund
 * in the dialog and checks the stored order rows. The driver comes from VenueJobs and is set up
 * and logged in before each test, so openOrder only works inside a test. The venue order also
 * checks copying the order number, and the ticket order checks that the group buy's stock goes
 * back up.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import static com.fendaria.sport.AppDriver.scrollTo;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderDetail;
import com.fendaria.sport.venues.VenueJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: use or manage a venue or ticket order (entry QR code, copy number, refund). */
@RunWith(RobolectricTestRunner.class)
public class ManageOrderJobTest extends VenueJobs {

    /** Mine tab, my orders, the order's row. */
    private static Intent openOrder(String name) {
        // Opens the orders list the way a user does: the fifth bottom tab, then the my-orders
        // entry. It waits until the list has at least one row, taps the row showing the given name
        // and returns the intent that row started, which the caller then launches.
        com.fendaria.sport.ui.activity.mine.MineOrdersActivity orders = driver.launch(com.fendaria.sport.ui.activity.mine.MineOrdersActivity.class,
                fromMain(R.id.ll_tab_five, R.id.mine_myorder));
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.rv_order);
        driver.waitUntil("my orders", () -> list.getChildCount() > 0);
        driver.tap(scrollTo(list, name));
        return org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity();
    }

    @Test
    public void paidVenueOrderShowsEntryCodeAndIsRefunded() {
        MineVenuesOrderDetailActivity detail = driver.launch(MineVenuesOrderDetailActivity.class, openOrder("篮球全场"));
        ImageView qr = detail.findViewById(R.id.iv_qrcode);
        // The QR check needs the view visible and holding a BitmapDrawable, so an empty or
        // placeholder image keeps the wait going.
        driver.waitUntil("paid order with its entry code", () -> shows(detail, "待使用") && shows(detail, "S2026120100001")
                && qr.getVisibility() == View.VISIBLE && qr.getDrawable() instanceof BitmapDrawable);

        // Copying shows a toast and puts the order number on the system clipboard, which is read
        // back through the activity's ClipboardManager.
        driver.tap(detail, R.id.tv_order_no_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("S2026120100001", clipboard.getText().toString());

        driver.tap(detail, R.id.btn_refund);
        // The refund asks for confirmation first; the latest dialog is the one the refund tap
        // opened, and its yes button sends the refund.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        driver.tap(ask.findViewById(R.id.cancel_sign_yes));
        driver.waitUntil("refunded", () -> shows(detail, "已退款"));
        // "已退款" can show before the stand-in's answer lands (a state label of the page): wait for the order itself
        driver.waitUntil("order refunded", () -> "4".equals(driver.row("orders", "order_no", "S2026120100001").get("order_state").getAsString()));
        // The stored row must also record the refunded amount for this order as "100.00".
        assertEquals("100.00", driver.row("orders", "order_no", "S2026120100001").get("refund_amount").getAsString());
    }

    @Test
    public void paidTicketOrderShowsEntryCodeAndIsRefunded() {
        EnterTicketOrderDetail detail = driver.launch(EnterTicketOrderDetail.class, openOrder("游泳单次票"));
        ImageView qr = detail.findViewById(R.id.iv_qrcode);
        driver.waitUntil("paid ticket order with its entry code", () -> shows(detail, "游泳单次票")
                && qr.getVisibility() == View.VISIBLE && qr.getDrawable() instanceof BitmapDrawable);
        // Stock is read before the refund so the check below can compare with it: for example 30
        // before the refund must become 31 after it.
        String stock = driver.row("groupBuys", "groupId", "g1").get("stock").getAsString();

        driver.tap(detail, R.id.btn_refund);
        // Same confirmation step as the venue order: the newest dialog's yes button sends the
        // refund.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_sign_yes));
        driver.waitUntil("refunded", () -> "4".equals(driver.row("orders", "order_no", "S2026120100002").get("order_state").getAsString()));
        // The refunded ticket goes back on sale.
        assertEquals(Integer.parseInt(stock) + 1, Integer.parseInt(driver.row("groupBuys", "groupId", "g1").get("stock").getAsString()));
    }
}
