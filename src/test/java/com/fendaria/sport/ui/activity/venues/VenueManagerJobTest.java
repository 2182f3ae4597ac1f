/*
 * Follows a venue manager from the income figures, by day and by week, to the sales per sport type
 * and on to one type's bookings. Figures are checked as text on the screen. driver.follow takes
 * the activity that the previous tap started, and each followed screen's class is checked before
 * its views are read.
 */
package com.fendaria.sport.ui.activity.venues;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.ui.activity.VenuesOrderActivity;
import com.fendaria.sport.ui.activity.VenuesOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 58: the venue manager's income figures by range and the field sales down to their orders. */
@RunWith(RobolectricTestRunner.class)
public class VenueManagerJobTest extends CouponJobs {

    @Test
    public void incomeByRangeThenFieldSalesAndTheirOrders() {
        driver.logIn("u1001");
        VenuesManageActivity manage = driver.launch(VenuesManageActivity.class, new Intent());
        // Today: the booking paid this morning.
        driver.waitUntil("today's figures", () -> shows(manage, "¥60.00"));
        // The last 7 days add yesterday's tickets and the booking verified three days ago.
        driver.tap(manage, R.id.ll_week);
        // Both the week's total and its second figure must show before going on.
        driver.waitUntil("the week's figures", () -> shows(manage, "¥140.00") && shows(manage, "¥30.00"));

        driver.tap(manage, R.id.iv_venues_order);
        Activity sales = driver.follow(manage);
        assertEquals(VenuesOrderActivity.class, sales.getClass());
        View types = sales.findViewById(R.id.rv_venues_order);
        driver.waitUntil("sales per sport type", () -> rowShowing(types, "游泳") != null && rowShowing(types, "健身") != null);
        // The swimming row alone must carry both its amount and its booked hours.
        assertEquals(true, shows(rowShowing(types, "游泳"), "¥ 90.00"));
        assertEquals(true, shows(rowShowing(types, "游泳"), "3小时"));

        driver.tap(rowShowing(types, "游泳"));
        Activity orders = driver.follow(sales);
        assertEquals(VenuesOrderListActivity.class, orders.getClass());
        View list = orders.findViewById(R.id.rv_venues_order_list);
        // Both swimming bookings must show before the third booking is checked as absent from this
        // list.
        driver.waitUntil("the swimming bookings", () -> rowShowing(list, "2024120100001") != null && rowShowing(list, "2024120100002") != null);
        assertNull(rowShowing(list, "2024120100003"));
    }
}
