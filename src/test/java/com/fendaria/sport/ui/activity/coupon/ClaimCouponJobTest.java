package com.fendaria.sport.ui.activity.coupon;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static com.fendaria.sport.AppDriver.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: browse the coupon center and claim coupons: a general one (it then offers "去使用", which
 * opens the venues it is good at) and, on the venue coupons' tab, one of a venue.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimCouponJobTest extends CouponJobs {

    @Test
    public void claimAGeneralCouponThenUseIt() {
        driver.logIn("u1002");
        CouponCenterActivity center = driver.launch(CouponCenterActivity.class, new Intent());
        driver.waitUntil("the general coupons", () -> rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用") != null);

        View row = rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用");
        assertEquals(true, shows(row, "立即领取"));
        driver.tap(row.findViewById(R.id.llAction));
        driver.waitUntil("the claim", () -> "领取成功".equals(toast()));
        driver.waitUntil("the row's new state", () -> shows(rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用"), "去使用"));
        assertEquals(1, claims("101", "u1002").size());

        // A general coupon is good at many venues: "去使用" opens the venues filtered by it.
        driver.tap(rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用").findViewById(R.id.llAction));
        driver.waitUntil("the venue list", () -> shadowOf(center).peekNextStartedActivity() != null);
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(VenuesFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("couponId"));
        assertNotNull(next.getStringExtra("venuesFilter"));

        // The venue coupons' tab: a venue's directed coupon is claimed the same way.
        driver.tap(viewWithText(center.findViewById(R.id.magicIndicator), "场馆定向券"));
        ViewPager pager = center.findViewById(R.id.vpCouponCenter);
        driver.waitUntil("the venues with coupons", () -> venueRow(pager) != null);
        View venue = venueRow(pager);
        driver.tap(driver.waitOnScreen("the venue coupons' page", () -> rowShowing(venue.findViewById(R.id.rvCoupon), "仅限济南奥体中心游泳馆").findViewById(R.id.llAction)));
        driver.waitUntil("the second claim", () -> claims("201", "u1002").size() == 1);
    }

    /** The swimming venue's row on the venue coupons' page. */
    private static View venueRow(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View row = rowShowing(pager.getChildAt(i).findViewById(R.id.rvCouponCenter), "济南奥体中心游泳馆");
            if (row != null && row.findViewById(R.id.rvCoupon) != null) return row;
        }
        return null;
    }
}
