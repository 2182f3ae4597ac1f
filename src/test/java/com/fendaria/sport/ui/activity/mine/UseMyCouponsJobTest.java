/*
 * Tests the My coupons screen against the backend that CouponJobs provides. A coupon claimed from
 * a venue's coupon list shows among the unused ones, its use button opens that venue, spent
 * coupons sit on the other tab, and deleting one updates both the tab count and the backend row. A
 * second test checks that the counts are asked for again when a tab is tapped after a refused
 * request. A third checks that more than one page of coupons all load. Screens load
 * asynchronously, so every check first waits with driver.waitUntil on what it needs to see.
 */
package com.fendaria.sport.ui.activity.mine;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.module.venuesDetail.couponList.VenuesCouponListActivity;
import com.fendaria.sport.ui.adapter.mine.MyCouponAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 25: my coupons by state; a coupon just claimed is there, opens its venue, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class UseMyCouponsJobTest extends CouponJobs {

    @Test
    public void aClaimedCouponIsInMyCouponsAndCanBeUsedOrDeleted() {
        driver.logIn("u1001");
        VenuesCouponListActivity venue = driver.launch(VenuesCouponListActivity.class, new Intent().putExtra("venueId", "v1001"));
        View list = venue.findViewById(R.id.rv_coupon);
        driver.waitUntil("the venue's coupons", () -> rowShowing(list, "仅限济南奥体中心游泳馆") != null);
        // The row is looked up again right before the tap instead of keeping the view found during
        // the wait.
        driver.tap(rowShowing(list, "仅限济南奥体中心游泳馆").findViewById(R.id.llAction));
        driver.waitUntil("the claim", () -> "领取成功".equals(toast()));

        // Launched only after the claim toast, so its first load already includes the claimed
        // coupon.
        MyCouponActivity mine = driver.launch(MyCouponActivity.class, new Intent());
        TextView unused = mine.findViewById(R.id.tv_no_use);
        TextView spent = mine.findViewById(R.id.tv_out_date);
        View coupons = mine.findViewById(R.id.coupon_recycle_view);
        driver.waitUntil("the counts and the unused coupon", () -> rowShowing(coupons, "满50可用") != null);
        // With the two coupons the user already held for bookings.
        assertEquals("未使用 (3)", unused.getText().toString());
        // The 2 on the second tab are the used and the expired coupon that are checked on that tab
        // further down.
        assertEquals("已使用/已过期 (2)", spent.getText().toString());

        // A coupon of one venue: "立即使用" opens that venue.
        driver.tap(rowShowing(coupons, "满50可用").findViewById(R.id.tv_coupon_use));
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it and
        // getNextStartedActivity below still returns it.
        driver.waitUntil("the venue", () -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(VenuesDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen's extra key is "venuesId", while the coupon list was launched with
        // "venueId"; both carry the same venue id.
        assertEquals("v1001", next.getStringExtra("venuesId"));

        // The used and the expired coupon are on the other tab.
        driver.tap(spent);
        // The date picks out the expired coupon and "满30可用" the used one; both must be present
        // before going on.
        driver.waitUntil("the spent coupons", () -> rowShowing(coupons, "2020-06-30") != null && rowShowing(coupons, "满30可用") != null);

        driver.tap(unused);
        driver.waitUntil("the unused coupon again", () -> rowShowing(coupons, "满50可用") != null);
        driver.tap(rowShowing(coupons, "满50可用").findViewById(R.id.iv_coupon_delete));
        // Deleting asks for confirmation first; ShadowDialog.getLatestDialog returns the dialog
        // shown last, whose confirm button is tapped here.
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Both conditions are required: the toast alone could come before the count is reloaded. 3
        // unused minus the deleted coupon gives 2.
        driver.waitUntil("the delete", () -> "删除成功".equals(toast()) && "未使用 (2)".equals(unused.getText().toString()));
        // The claim row for coupon 201 is still in couponClaims after the delete, now with deleted
        // set to true.
        assertTrue(driver.row("couponClaims", "couponId", "201").get("deleted").getAsBoolean());
    }

    /**
     * The screen is launched before any login, so its first counts request is refused. After
     * logging in, tapping the spent tab must fetch the list and the counts again, which the count
     * text checked at the end shows.
     */
    @Test
    public void aTabTappedAfterTheCountsFailedAsksForThemAgain() {
        // The counts are refused (no login yet), then answered once the tab is tapped.
        MyCouponActivity mine = driver.launch(MyCouponActivity.class, new Intent());
        driver.waitUntil("the refused counts", () -> "APP用户未登录！".equals(toast()));
        driver.logIn("u1001");
        driver.tap(mine.findViewById(R.id.tv_out_date));
        View coupons = mine.findViewById(R.id.coupon_recycle_view);
        driver.waitUntil("the counts and the spent coupons", () -> rowShowing(coupons, "满30可用") != null);
        assertEquals("已使用/已过期 (2)", ((TextView) mine.findViewById(R.id.tv_out_date)).getText().toString());
    }

    @Test
    public void moreCouponsThanOnePageAllShow() {
        driver.logIn("u1001");
        // 20 more unused coupons: 22 in all, more than the list's page of 15.
        JsonObject held = driver.row("userCoupons", "receiveId", "r1");
        for (int i = 0; i < 20; i++) {
            JsonObject more = held.deepCopy();
            more.addProperty("receiveId", "rp" + i);
            more.addProperty("couponId", "cpp" + i);
            driver.backend.table("userCoupons").add(more);
        }
        MyCouponActivity mine = driver.launch(MyCouponActivity.class, new Intent());
        RecyclerView coupons = mine.findViewById(R.id.coupon_recycle_view);
        MyCouponAdapter adapter = (MyCouponAdapter) coupons.getAdapter();
        // At least 15 rows, the list's first page, must arrive before the count is read.
        driver.waitUntil("the first page", () -> adapter.getData().size() >= 15);
        // 2 coupons held plus 20 added give 22. The count comes from the backend, not from the
        // rows loaded so far.
        assertEquals("未使用 (22)", ((TextView) mine.findViewById(R.id.tv_no_use)).getText().toString());

        // Scrolling to the last loaded row must bring in the rest: 15 on the first page plus 7
        // more make 22.
        coupons.scrollToPosition(adapter.getItemCount() - 1);
        driver.waitUntil("the rest at the list's end", () -> adapter.getData().size() == 22);
    }
}
