package com.fendaria.sport.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.module.venuesDetail.couponList.VenuesCouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: my coupons by state; a coupon just claimed is there, opens its venue, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class UseMyCouponsJobTest extends CouponJobs {

    @Test
    public void aClaimedCouponIsInMyCouponsAndCanBeUsedOrDeleted() {
        logIn("u1001");
        VenuesCouponListActivity venue = launch(VenuesCouponListActivity.class, new Intent().putExtra("venueId", "v1001"));
        View list = venue.findViewById(R.id.rv_coupon);
        waitFor("the venue's coupons", () -> rowShowing(list, "仅限济南奥体中心游泳馆") != null);
        tap(rowShowing(list, "仅限济南奥体中心游泳馆").findViewById(R.id.llAction));
        waitFor("the claim", () -> "领取成功".equals(toast()));

        MyCouponActivity mine = launch(MyCouponActivity.class, new Intent());
        TextView unused = mine.findViewById(R.id.tv_no_use);
        TextView spent = mine.findViewById(R.id.tv_out_date);
        View coupons = mine.findViewById(R.id.coupon_recycle_view);
        waitFor("the counts and the unused coupon", () -> rowShowing(coupons, "满50可用") != null);
        // With the two coupons the user already held for bookings.
        assertEquals("未使用 (3)", unused.getText().toString());
        assertEquals("已使用/已过期 (2)", spent.getText().toString());

        // A coupon of one venue: "立即使用" opens that venue.
        tap(rowShowing(coupons, "满50可用").findViewById(R.id.tv_coupon_use));
        waitFor("the venue", () -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1001", next.getStringExtra("venuesId"));

        // The used and the expired coupon are on the other tab.
        tap(spent);
        waitFor("the spent coupons", () -> rowShowing(coupons, "2020-06-30") != null && rowShowing(coupons, "满30可用") != null);

        tap(unused);
        waitFor("the unused coupon again", () -> rowShowing(coupons, "满50可用") != null);
        tap(rowShowing(coupons, "满50可用").findViewById(R.id.iv_coupon_delete));
        tap(dialog().findViewById(R.id.tv_confirm));
        waitFor("the delete", () -> "删除成功".equals(toast()) && "未使用 (2)".equals(unused.getText().toString()));
        assertTrue(row("couponClaims", "couponId", "201").get("deleted").getAsBoolean());
    }
}
