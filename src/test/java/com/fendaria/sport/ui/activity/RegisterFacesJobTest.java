/*
 * Walks a face-entry ticket from the Mine tab's order list to face collection and checks that a
 * refused face-SDK licence stops it there. The order row's action starts the hint page with the
 * order number and venue id. With the camera permissions granted, the hint page shows the init
 * failure and its collect button starts nothing. The camera page, launched directly with the same
 * intent plus collectType "1", shows the same failure and finishes, and the stored order keeps
 * isCollectionFace at "0".
 */
package com.fendaria.sport.ui.activity;

import static com.fendaria.sport.AppDriver.rowShowing;
import static com.fendaria.sport.AppDriver.texts;
import static com.fendaria.sport.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.activity.mine.MineOrdersActivity;
import com.fendaria.sport.venues.VenueJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 20: register faces for a face-entry ticket. The face SDK's licence is refused here, so the
 * app shows its own failure and the camera page is not opened.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFacesJobTest extends VenueJobs {

    @Test
    public void faceCollectionStopsAtTheRefusedLicence() {
        MineOrdersActivity orders = driver.launch(MineOrdersActivity.class, fromMain(R.id.ll_tab_five, R.id.mine_myorder));
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // The order list fills asynchronously, so the row is polled for until it is bound;
        // rowShowing returns null before that.
        driver.waitUntil("face-entry ticket order", () -> rowShowing(list, "游泳刷脸月卡") != null);
        View row = rowShowing(list, "游泳刷脸月卡");
        assertTrue(texts(row).contains("采集人脸"));
        driver.tap(row.findViewById(R.id.tv_order_action));
        // The orders page's shadow records the intent the tap started, and the hint page is then
        // built from that very intent.
        Intent collect = shadowOf(orders).getNextStartedActivity();
        assertEquals(FaceCollectHintActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("S2026120100004", collect.getStringExtra("order_no"));
        assertEquals("v1001", collect.getStringExtra("venueId"));

        // Granted before the hint page starts, so the failure asserted next comes from the licence
        // and not from a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceCollectHintActivity hint = driver.launch(FaceCollectHintActivity.class, collect);
        assertTrue(toast().startsWith("初始化失败 = -1"));
        driver.tap(hint, R.id.tv_face_collect);
        // Null here means tapping collect after the failure started no activity.
        assertNull(shadowOf(hint).getNextStartedActivity());

        // Opened all the same (as the multi-face list does), the camera page refuses too and closes.
        FaceLivenessSelfActivity camera = driver.launch(FaceLivenessSelfActivity.class, new Intent(collect).putExtra("collectType", "1"));
        assertTrue(toast().startsWith("初始化失败 = -1"));
        assertTrue(camera.isFinishing());
        assertEquals("0", driver.row("orders", "order_no", "S2026120100004").get("isCollectionFace").getAsString());
    }
}
