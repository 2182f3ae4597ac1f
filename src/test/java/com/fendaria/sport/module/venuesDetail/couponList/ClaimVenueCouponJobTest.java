/*
 * Logs in as u1002, opens venue v1001's coupon list and claims the coupon whose row carries that
 * venue's restriction text. It checks the toast, the row's new label and a single backend claim.
 * It then taps again and expects the reminder instead of a second claim.
 */
package com.fendaria.sport.module.venuesDetail.couponList;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: claim a venue's coupons from its detail page (the list VenuesDetailActivity opens). */
@RunWith(RobolectricTestRunner.class)
public class ClaimVenueCouponJobTest extends CouponJobs {

    @Test
    public void claimTheVenuesDirectedCoupon() {
        driver.logIn("u1002");
        VenuesCouponListActivity list = driver.launch(VenuesCouponListActivity.class, new Intent().putExtra("venueId", "v1001"));
        View rv = list.findViewById(R.id.rv_coupon);
        driver.waitUntil("the venue's coupons", () -> rowShowing(rv, "仅限济南奥体中心游泳馆") != null);

        // The tap goes to the llAction child of the row, found in the loaded list.
        driver.tap(rowShowing(rv, "仅限济南奥体中心游泳馆").findViewById(R.id.llAction));
        driver.waitUntil("the claim", () -> "领取成功".equals(toast()));
        // The row is looked up again because the list rebinds it after the claim.
        driver.waitUntil("the row's new state", () -> shows(rowShowing(rv, "仅限济南奥体中心游泳馆"), "已领取"));
        // claims("201", "u1002") must hold exactly one entry after the first tap.
        assertEquals(1, claims("201", "u1002").size());

        driver.tap(rowShowing(rv, "仅限济南奥体中心游泳馆").findViewById(R.id.llAction));
        // A second tap on the claimed coupon shows the usage reminder at once, with no wait.
        assertEquals("该优惠券可用于该场馆的团购和场地预订，快去下单吧！", toast());
    }
}
