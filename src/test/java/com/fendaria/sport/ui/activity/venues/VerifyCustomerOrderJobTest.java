/*
 * Verifies a booking and then a free coupon, each on its screen launched with the extras that
 * scanning supplies, then finds both in the manager's records. Each verification is checked three
 * ways: the toast, the button text and the backend row. Opening a record shows the booking's
 * detail with the verify button hidden, unlike the disabled button shown right after verifying.
 */
package com.fendaria.sport.ui.activity.venues;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.ui.activity.VenuesCheckDetailActivity;
import com.fendaria.sport.ui.activity.mine.MineConfirmVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 59: the venue staff verifies a scanned booking and a scanned free coupon (the screens open
 * with the extras ScanActivity sends); both then show as verified and are in today's records.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCustomerOrderJobTest extends CouponJobs {

    @Test
    public void verifyABookingAndAFreeCouponThenSeeThemInTheRecords() {
        driver.logIn("u1001");
        VenuesCheckDetailActivity booking = driver.launch(VenuesCheckDetailActivity.class, new Intent().putExtra("order_no", "2024120100001"));
        // The lane and the confirm label must both show, so the detail has loaded before the tap.
        driver.waitUntil("the booking", () -> shows(booking, "1号泳道") && shows(booking, "确认验证"));
        driver.tap(booking, R.id.tv_verify);
        driver.waitUntil("the verification", () -> "核销成功".equals(toast()) && shows(booking.findViewById(R.id.tv_verify), "已验证"));
        assertFalse(booking.findViewById(R.id.tv_verify).isEnabled());
        // The booking's order_state becomes "5"; VenueBusinessRulesTest expects the same booking
        // to stay at "2" when it is refused.
        assertEquals("5", driver.row("businessOrders", "order_no", "2024120100001").get("order_state").getAsString());

        MineConfirmVerificationActivity coupon = driver.launch(MineConfirmVerificationActivity.class, new Intent()
                .putExtra("receive_id", 5001).putExtra("coupon_id", "301").putExtra("title", "免费券验证"));
        driver.waitUntil("the free coupon", () -> shows(coupon, "游泳免费体验券") && shows(coupon, "待验证"));
        driver.tap(coupon, R.id.tv_verify);
        driver.waitUntil("the verification", () -> "验证成功".equals(toast()) && shows(coupon, "已验证"));
        // The free coupon's claim row now has state "2".
        assertEquals("2", driver.row("couponClaims", "receiveId", "5001").get("state").getAsString());

        VenuesManageActivity manage = driver.launch(VenuesManageActivity.class, new Intent());
        driver.tap(manage, R.id.tv_venues_check_record);
        driver.waitUntil("today's records", () -> {
            // The record list is looked up inside the wait, because it may not exist until the tab
            // has loaded, hence the null check.
            View records = manage.findViewById(R.id.rv_venues_check_record);
            return records != null && rowShowing(records, "830201") != null && rowShowing(records, "FC5001") != null;
        });
        // A record opens its order to look at, without the verify button.
        driver.tap(rowShowing(manage.findViewById(R.id.rv_venues_check_record), "830201"));
        Activity detail = driver.follow(manage);
        assertEquals(VenuesCheckDetailActivity.class, detail.getClass());
        driver.waitUntil("the verified booking", () -> shows(detail, "已验证"));
        // Opened from a record, the detail hides the verify button (GONE), while right after
        // verifying it stayed visible but disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_verify).getVisibility());
    }
}
