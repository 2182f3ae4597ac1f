/*
 * Drives real-name verification in IdInfoActivity, reached either through the profile's verify
 * button or straight from a coupon intent, using an AppDriver with a zero wait step and its
 * backend. openFromProfile goes from the Mine tab through the profile and the notice dialog and
 * checks the realFactor that the profile passes on. fill types the name and ID number and submits.
 * Results are checked in the backend's users and couponClaims rows, in the stored USER_ISREAL flag
 * and in the latest toast; the face case also launches LivenessActivity from the intent that
 * IdInfoActivity started.
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AccountJobSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendaria.sport.AppDriver;
import com.fendaria.sport.R;
import com.fendaria.sport.backend.Backend;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.ui.activity.mine.MineSettingInfoActivity;
import com.fendaria.sport.utils.PreUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 7: verify my real name from the profile (Mine tab). Where the city asks for name and ID number the
 * server checks them; where it also asks for a live face, the liveness SDK refuses its licence
 * and the app shows its own failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobTest {

    private AppDriver driver;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        PreUtils.putBoolean("IS_FIRST_RUN", false);
        driver = new AppDriver(36.65, 117.12).waitStep(Duration.ZERO);
        // Kept as a field for the coupon test, which reads the couponClaims table straight from
        // it.
        backend = driver.backend;
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.stop();
    }

    @Test
    public void verifyWithNameAndIdNumber() throws Exception {
        loginAs(driver, "13800000002");
        // With no city stored, the profile is expected to pass factor 2, the case that asks only
        // for a name and an ID number.
        IdInfoActivity idInfo = openFromProfile("2");
        fill(idInfo, "李娜", "11010519491231002X");
        driver.waitUntil("the form closed", idInfo::isFinishing);

        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = driver.row("users", "user_id", "u1002");
        // A completed verification leaves the certification field at 0; the face test expects 1
        // when verification does not complete.
        assertEquals("0", user.getAsJsonObject("sptUserSubInfo").get("user_is_certification").getAsString());
        assertEquals("李娜", user.get("real_name").getAsString());
        assertTrue(PreUtils.getBoolean("USER_ISREAL", false));
    }

    @Test
    public void faceCheckEndsInTheLivenessLicenceRefusal() throws Exception {
        // A city with platform 100002 and area 370200, stored before login, makes the profile pass
        // factor 3, which adds the face check.
        CityEntity qingdao = new CityEntity();
        qingdao.setPlatformId("100002");
        qingdao.setAreaId("370200");
        PreUtils.putEntity("CITY_Key", qingdao);
        loginAs(driver, "13800000002");
        IdInfoActivity idInfo = openFromProfile("3");
        fill(idInfo, "赵敏", "370102199505200028");
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity.
        driver.waitUntil("the face check", () -> shadowOf(idInfo).peekNextStartedActivity() != null);

        Intent liveness = shadowOf(idInfo).getNextStartedActivity();
        // The ID number typed into the form reaches the face check under LivenessActivity.CAR_NO.
        assertEquals("370102199505200028", liveness.getStringExtra(LivenessActivity.CAR_NO));
        LivenessActivity face = Robolectric.buildActivity(LivenessActivity.class, liveness).setup().get();
        // The liveness screen closes by itself after the licence refusal, which is the latest
        // toast, and the user stays uncertified.
        driver.waitUntil("the face check closed", face::isFinishing);
        assertEquals("包名绑定错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1", driver.row("users", "user_id", "u1002").getAsJsonObject("sptUserSubInfo")
                .get("user_is_certification").getAsString());
    }

    @Test
    public void verifyingFromACouponClaimsIt() throws Exception {
        loginAs(driver, "13800000001");
        // As the coupon lists send it when the coupon asks for a real name.
        Intent fromCoupon = new Intent(RuntimeEnvironment.getApplication(), IdInfoActivity.class)
                .putExtra("couponId", "104").putExtra("couponType", 1).putExtra("realFactor", "1");
        // Built straight from the coupon intent without passing through the profile, so the coupon
        // extras and realFactor 1 decide what submit does.
        IdInfoActivity idInfo = Robolectric.buildActivity(IdInfoActivity.class, fromCoupon).setup().get();
        fill(idInfo, "李娜", "11010519491231002X");
        driver.waitUntil("the form closed", idInfo::isFinishing);

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // ORed over every claim row, so the check passes if any row pairs coupon 104 with user
        // u1001, whatever other rows exist.
        boolean claimed = false;
        for (JsonElement claim : backend.table("couponClaims")) {
            JsonObject row = claim.getAsJsonObject();
            claimed |= "104".equals(row.get("couponId").getAsString()) && "u1001".equals(row.get("user_id").getAsString());
        }
        assertTrue(claimed);
    }

    /** Mine tab, profile, "去认证", the real-name notice, then the verification screen with the city's factor. */
    private IdInfoActivity openFromProfile(String factor) throws Exception {
        MainActivity main = driver.launchMain();
        driver.tap(main.findViewById(R.id.ll_tab_five));
        driver.tap(main.findViewById(R.id.login_layout));
        MineSettingInfoActivity info = driver.follow(main, MineSettingInfoActivity.class);
        TextView button = info.findViewById(R.id.btn_authentication);
        // The button is clicked only once it shows the unverified text, which it does after the
        // profile has loaded.
        driver.waitUntil("the verify button", () -> "去认证".equals(button.getText().toString()));
        button.performClick();
        // Confirming the notice dialog is what leads to the verification intent read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_known).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        // Checks the factor the profile chose for the current city before building the screen from
        // the same intent.
        assertEquals(factor, intent.getStringExtra("realFactor"));
        return Robolectric.buildActivity(IdInfoActivity.class, intent).setup().get();
    }

    private static void fill(IdInfoActivity idInfo, String name, String idCard) {
        ((TextView) idInfo.findViewById(R.id.et_real_name)).setText(name);
        ((TextView) idInfo.findViewById(R.id.et_id_card)).setText(idCard);
        // performClick is called directly, so the submit runs without going through the driver's
        // tap.
        idInfo.findViewById(R.id.tv_submit).performClick();
    }
}
