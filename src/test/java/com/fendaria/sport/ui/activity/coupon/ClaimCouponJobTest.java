package com.fendaria.sport.ui.activity.coupon;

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
        logIn("u1002");
        CouponCenterActivity center = launch(CouponCenterActivity.class, new Intent());
        waitFor("the general coupons", () -> rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用") != null);

        View row = rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用");
        assertEquals(true, shows(row, "立即领取"));
        tap(row.findViewById(R.id.llAction));
        waitFor("the claim", () -> "领取成功".equals(toast()));
        waitFor("the row's new state", () -> shows(rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用"), "去使用"));
        assertEquals(1, claims("101", "u1002").size());

        // A general coupon is good at many venues: "去使用" opens the venues filtered by it.
        tap(rowShowing(center.findViewById(R.id.rvCouponCenter), "全省加V场馆通用").findViewById(R.id.llAction));
        waitFor("the venue list", () -> shadowOf(center).peekNextStartedActivity() != null);
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(VenuesFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("couponId"));
        assertNotNull(next.getStringExtra("venuesFilter"));

        // The venue coupons' tab: a venue's directed coupon is claimed the same way.
        tap(viewWithText(center.findViewById(R.id.magicIndicator), "场馆定向券"));
        ViewPager pager = center.findViewById(R.id.vpCouponCenter);
        waitFor("the venues with coupons", () -> venueRow(pager) != null);
        View venue = venueRow(pager);
        tap(rowShowing(venue.findViewById(R.id.rvCoupon), "仅限济南奥体中心游泳馆").findViewById(R.id.llAction));
        waitFor("the second claim", () -> claims("201", "u1002").size() == 1);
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
