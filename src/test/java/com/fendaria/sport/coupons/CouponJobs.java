package com.fendaria.sport.coupons;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * What the coupon and venue-business job tests share: a fresh backend stand-in per test at the
 * venues' position, waits that let the clock run 100 ms a round, taps that take 100 ms (past
 * ButterKnife's click debounce, so the next tap counts), and the claims of coupons. The screen is
 * a tall phone's, so a list shows all its seeded rows.
 */
@Config(qualifiers = "w360dp-h1280dp")
public abstract class CouponJobs {

    protected static AppDriver driver;

    @Before
    public void startBackend() throws IOException {
        driver = new AppDriver().waitStep(Duration.ofMillis(100)).tapPace(Duration.ofMillis(100));
        PreUtils.putString("LONGITUDE_ID", "117.0235");
        PreUtils.putString("LATIYUDE_ID", "36.6653");
    }

    @After
    public void stopBackend() {
        driver.stop();
    }

    /** The claims of a coupon by a user. */
    protected static List<JsonObject> claims(String couponId, String userId) {
        return driver.rows("couponClaims", "couponId", couponId, "user_id", userId);
    }
}
