package com.fendaria.sport.ui.activity.coupon;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendaria.sport.R;
import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.coupons.CouponJobs;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.ui.activity.IdInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

/** The claim rules the coupon jobs rest on: once per user, stock, captcha and real name. */
@RunWith(RobolectricTestRunner.class)
public class CouponClaimRulesTest extends CouponJobs {

    @Test
    public void aCouponIsClaimedOncePerUserAndNotBeyondItsStock() {
        driver.logIn("u1002");
        assertTrue(claim("101").isSuccess());
        BaseResponseBean again = claim("101");
        assertFalse(again.isSuccess());
        assertEquals("您已领取过该优惠券", again.getMessage());
        assertEquals(1, claims("101", "u1002").size());

        // Coupon 102 had one left, and u1002 holds it: another user sees it sold out.
        driver.logIn("u1001");
        CouponCenterActivity center = driver.launch(CouponCenterActivity.class, new Intent());
        driver.waitUntil("the sold-out coupon", () -> rowShowing(center.findViewById(R.id.rvCouponCenter), "限量发放") != null);
        assertTrue(shows(rowShowing(center.findViewById(R.id.rvCouponCenter), "限量发放"), "已抢光"));
        BaseResponseBean soldOut = claim("102");
        assertEquals("优惠券已抢光", soldOut.getMessage());
        assertEquals(0, claims("102", "u1001").size());
    }

    @Test
    public void captchaAndRealNameCouponsAreNotClaimedDirectly() {
        driver.logIn("u1001");
        CouponCenterActivity center = driver.launch(CouponCenterActivity.class, new Intent());
        View list = center.findViewById(R.id.rvCouponCenter);
        driver.waitUntil("the coupons", () -> rowShowing(list, "领取前需完成图形验证") != null && rowShowing(list, "实名认证后领取") != null);

        // The captcha cannot be solved here (no captcha service): the coupon stays unclaimed.
        driver.tap(rowShowing(list, "领取前需完成图形验证").findViewById(R.id.llAction));
        driver.waitUntil("the captcha's first step", () -> driver.row("users", "user_id", "u1001").has("geetestChallenge"));
        assertEquals(0, claims("103", "u1001").size());
        assertEquals("请先完成验证", claim("103").getMessage());

        // u1001 has no real name yet: the claim goes to the real-name screen (a second later, past
        // the fast-click guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        driver.tap(rowShowing(list, "实名认证后领取").findViewById(R.id.llAction));
        driver.waitUntil("the real-name screen", () -> shadowOf(center).peekNextStartedActivity() != null);
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(IdInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("couponId"));
        assertEquals("1", next.getStringExtra("realFactor"));
        assertEquals(0, claims("104", "u1001").size());
    }

    /** The app's claim call, as the coupon screens send it. */
    private static BaseResponseBean claim(String couponId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("venueId", null);
        return ApiRetrofit.getInstance().getApiService().getCoupon(params).blockingFirst();
    }
}
