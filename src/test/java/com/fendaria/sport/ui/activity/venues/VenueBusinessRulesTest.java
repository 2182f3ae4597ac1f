/*
 * Checks access rules and input checks that the venue business screens share, against the
 * CouponJobs backend. Some checks call the API directly through the ApiRetrofit singleton, using
 * blockingFirst to wait for the first response. Others launch screens and wait for their toasts. A
 * user without rights gets no figures and cannot open a booking's check detail. Each search
 * refuses empty or malformed input. A booking already verified and a free coupon already used
 * cannot be verified again, either on screen or through the API.
 */
package com.fendaria.sport.ui.activity.venues;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static com.fendaria.sport.AppDriver.toast;
import static com.fendaria.sport.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.ui.activity.VenuesCheckDetailActivity;
import com.fendaria.sport.ui.activity.VenuesEnterTicketActivity;
import com.fendaria.sport.ui.activity.VenuesExperienceTicketActivity;
import com.fendaria.sport.ui.activity.VenuesExperienceTicketOrderActivity;
import com.fendaria.sport.ui.activity.VenuesOrderActivity;
import com.fendaria.sport.ui.activity.VenuesOrderListActivity;
import com.fendaria.sport.ui.activity.mine.MineCardCountsActivity;
import com.fendaria.sport.ui.activity.mine.MineConfirmVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the venue-business jobs rest on: roles, the search input checks, no second verification. */
@RunWith(RobolectricTestRunner.class)
public class VenueBusinessRulesTest extends CouponJobs {

    /**
     * Created when the test instance is built, before any login; each test logs in before calling
     * it.
     */
    private final ApiService api = ApiRetrofit.getInstance().getApiService();

    @Test
    public void onlyTheVenuesStaffAndTheStatisticsRoleGetTheirFigures() {
        driver.logIn("u1002");
        // For u1002 the income statistics call for range "ALL" must report no success.
        assertEquals(false, api.incomesStatisticsData("ALL", "0").blockingFirst().isSuccess());
        VenuesCheckDetailActivity booking = driver.launch(VenuesCheckDetailActivity.class, new Intent().putExtra("order_no", "2024120100001"));
        driver.waitUntil("the refusal", () -> "您没有该场馆的管理权限".equals(toast()));
        // The refused screen changes nothing: the booking's order_state stays at "2".
        assertEquals("2", driver.row("businessOrders", "order_no", "2024120100001").get("order_state").getAsString());

        driver.launch(MineCardCountsActivity.class, new Intent());
        driver.waitUntil("the refusal", () -> "您没有发券统计权限".equals(toast()));
    }

    @Test
    public void searchesCheckTheirInput() {
        driver.logIn("u1001");
        Activity types = driver.launch(VenuesOrderActivity.class, new Intent());
        // Tapping search with the field empty must give the enter-a-sport-type toast at once, with
        // no wait.
        driver.tap(types, R.id.tv_search);
        assertEquals("请输入运动类型名称！", toast());

        Activity orders = driver.launch(VenuesOrderListActivity.class, new Intent()
                .putExtra("venuesName", "游泳").putExtra("sport_type_id", "6").putExtra("venue_id", "v1001"));
        View list = orders.findViewById(R.id.rv_venues_order_list);
        driver.waitUntil("the bookings", () -> rowShowing(list, "2024120100001") != null);
        type(orders, R.id.et_search, "abc");
        driver.tap(orders, R.id.tv_search);
        // "abc" is refused as an order number before any search runs.
        assertEquals("请输入正确订单编号！", toast());
        type(orders, R.id.et_search, "2024120100002");
        driver.tap(orders, R.id.tv_search);
        // A valid number narrows the list to that booking alone, so 2024120100001 has to disappear
        // as well.
        driver.waitUntil("the one booking", () -> rowShowing(list, "2024120100002") != null && rowShowing(list, "2024120100001") == null);

        // The coupon and free-coupon screens refuse an empty search in the same way.
        driver.tap(driver.launch(VenuesEnterTicketActivity.class, new Intent()), R.id.tv_search);
        assertEquals("请输入优惠券名称！", toast());
        driver.tap(driver.launch(VenuesExperienceTicketActivity.class, new Intent()), R.id.tv_search);
        assertEquals("请输入免费券名称！", toast());
        Activity claims = driver.launch(VenuesExperienceTicketOrderActivity.class, new Intent()
                .putExtra("coupon_id", "301").putExtra("experience_name", "游泳免费体验券"));
        type(claims, R.id.et_search, "abc");
        driver.tap(claims, R.id.tv_search);
        // "abc" is refused as a phone number on the claims screen.
        assertEquals("请输入正确的手机号！", toast());
    }

    @Test
    public void whatIsUsedCannotBeVerifiedAgain() {
        driver.logIn("u1001");
        VenuesCheckDetailActivity booking = driver.launch(VenuesCheckDetailActivity.class, new Intent().putExtra("order_no", "2024120100002"));
        driver.waitUntil("the verified booking", () -> shows(booking.findViewById(R.id.tv_verify), "已验证"));
        // Opening an already verified booking leaves the verify button disabled.
        assertFalse(booking.findViewById(R.id.tv_verify).isEnabled());
        // The API is called directly, past the disabled button, and must still refuse a second
        // verification.
        CommonBean again = api.verifyOrder("2024120100002").blockingFirst();
        assertEquals("该订单已核销，请勿重复核销", again.getMessage());

        MineConfirmVerificationActivity coupon = driver.launch(MineConfirmVerificationActivity.class, new Intent()
                .putExtra("receive_id", 5002).putExtra("coupon_id", "301").putExtra("title", "免费券验证"));
        driver.waitUntil("the used free coupon", () -> shows(coupon, "已验证"));
        assertEquals(View.GONE, coupon.findViewById(R.id.tv_verify).getVisibility());
        assertEquals("该免费券已使用，请勿重复验证", api.getverifyFreeCoupon("token-u1001", "5002").blockingFirst().getMessage());
        // The used coupon's claim row has no deleted property at all, so get returns null.
        assertNull(driver.row("couponClaims", "receiveId", "5002").get("deleted"));
    }
}
