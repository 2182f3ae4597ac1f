/*
 * Checks the coupon statistics screen for user u1004, using the driver and coupon data inherited
 * from CouponJobs. It waits for a venue row and the first figure together, so no assertion reads a
 * half-loaded screen. It then compares the six counters and each venue's ownership label.
 */
package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: free-coupon issue statistics for user type 999, computed from the coupons and their claims. */
@RunWith(RobolectricTestRunner.class)
public class CouponStatisticsJobTest extends CouponJobs {

    @Test
    public void issuedClaimedAndUsedPerOwnerKindAndVenue() {
        driver.logIn("u1004");
        MineCardCountsActivity counts = driver.launch(MineCardCountsActivity.class, new Intent());
        View venues = counts.findViewById(R.id.mine_carcount_recycleview);
        driver.waitUntil("the figures", () -> rowShowing(venues, "青岛健身中心") != null
                && "20张".equals(text(counts, R.id.mine_carcount_left1)));

        assertEquals("2张", text(counts, R.id.mine_carcount_left2));
        assertEquals("1张", text(counts, R.id.mine_carcount_left3));
        assertEquals("10张", text(counts, R.id.mine_carcount_right1));
        assertEquals("1张", text(counts, R.id.mine_carcount_right2));
        assertEquals("1张", text(counts, R.id.mine_carcount_right3));
        // Each venue row carries its ownership kind: the swimming hall is public and the fitness
        // centre is self-run.
        assertTrue(shows(rowShowing(venues, "济南奥体中心游泳馆"), "公共"));
        assertTrue(shows(rowShowing(venues, "青岛健身中心"), "自营"));
    }

    /**
     * Reads a view's current text. The id must belong to a TextView, or the cast fails.
     */
    private static String text(MineCardCountsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
